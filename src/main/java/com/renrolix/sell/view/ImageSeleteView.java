/*
 * Shows a grid of image thumbnails built from a list of URI strings, with an optional empty extra
 * cell, and can return that list as one comma-joined string. init inflates the layout, binds
 * mRecyclerView and attaches the inner adapter. setList then swaps in the data and the isRemove
 * flag and refreshes. The adapter reads list and isRemove from the enclosing view on every count
 * and bind, and tapping a filled thumbnail opens a UserHeadDialog at that image's index.
 */
package com.renrolix.sell.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.utils.FrescoUtils;
import com.renrolix.sell.utils.LayoutManagerUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageSeleteView extends LinearLayout {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private ImageSeleteAdapter adapter;
    private List<String> list;
    /**
     * When true, the adapter may add one empty cell after the images while fewer than three are
     * shown.
     */
    boolean isRemove;

    public ImageSeleteView(Context context) {
        super(context);
        init();
    }

    public ImageSeleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageSeleteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        // The list is created before the adapter is attached, so getItemCount works even if
        // setList is never called.
        list = new ArrayList<>();

        View view = View.inflate(getContext(), R.layout.imageselectview, this);

        // Binding has to come before the RecyclerView is used below, or mRecyclerView would still
        // be null.
        ButterKnife.bind(this, view);

        // The span argument of 3 matches the three-image limit that getItemCount uses for the
        // extra cell.
        GridLayoutManager mLayoutManager = LayoutManagerUtils.getGridLayoutManager(getContext(), 3);

        mRecyclerView.setLayoutManager(mLayoutManager);

        adapter = new ImageSeleteAdapter();
        mRecyclerView.setAdapter(adapter);

    }

    public void setList(List<String> list, boolean isRemove) {
        // The caller's list object itself is kept, and the dialog later receives this same
        // reference; null is replaced with an empty list so the adapter never sees null.
        this.list = list;
        this.isRemove = isRemove;
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        adapter.notifyDataSetChanged();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    // Joins the image URIs with commas.
    public String getList() {

        // For the list a, b, c the body grows from a to a,b to a,b,c, with no trailing comma.
        String body = "";
        for (int i = 0; i < list.size(); i++) {

            if (i == 0) {
                body = list.get(i);
            } else {
                body = body + "," + list.get(i);
            }

        }

        return body;
    }

    public class ImageSeleteAdapter extends RecyclerView.Adapter<ImageSeleteAdapter.ImageSeleteHolder> {

        @Override
        public ImageSeleteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(getContext(), R.layout.item_imageseleteview, null);

            return new ImageSeleteHolder(view);
        }

        @Override
        public void onBindViewHolder(ImageSeleteHolder holder, final int position) {

            holder.imgSeleteRemove.setTag(-1);

            holder.imgSeleteIv.setTag(position);
            // Positions past the end of the list can only be the extra cell, which is shown with
            // no image.
            if (position < list.size()) {
                FrescoUtils.showThumb(Uri.parse(list.get(position)), holder.imgSeleteIv, 50, 50);
            } else {
                holder.imgSeleteIv.setImageURI((Uri) null);
            }
            holder.imgSeleteIv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The tag holds the bound position, so the extra cell's index equals
                    // list.size() and the check below opens no dialog for it.
                    int index = Integer.parseInt(v.getTag().toString());
                    if (list.size() > index) {
                        UserHeadDialog dialog = new UserHeadDialog(getContext(), list, index);
                        dialog.show();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // With isRemove true, two images give 3 items, the last one empty, while three images
            // give exactly 3 items; with isRemove false the count is always list.size().
            return isRemove && list.size() < 3 ? list.size() + 1 : list.size();
        }

        class ImageSeleteHolder extends RecyclerView.ViewHolder {


            @BindView(R.id.img_selete_iv)
            SimpleDraweeView imgSeleteIv;
            @BindView(R.id.img_selete_remove)
            ImageView imgSeleteRemove;

            public ImageSeleteHolder(View itemView) {
                super(itemView);

                ButterKnife.bind(this, itemView);


                // Each cell is 176 scaled units square; the image is 140 plus 18 of margin on each
                // side, and 18 + 140 + 18 = 176, so it fills the cell exactly.
                ViewGroup.LayoutParams autoLayoutParams = new ViewGroup.LayoutParams(
                        AutoUtils.getPercentWidthSize(176),
                        AutoUtils.getPercentWidthSize(176));
                itemView.setLayoutParams(autoLayoutParams);


                FrameLayout.LayoutParams headParams = new FrameLayout.LayoutParams(
                        AutoUtils.getPercentWidthSize(140),
                        AutoUtils.getPercentWidthSize(140));
                headParams.setMargins(AutoUtils.getPercentWidthSize(18), AutoUtils.getPercentWidthSize(18), AutoUtils.getPercentWidthSize(18), AutoUtils.getPercentWidthSize(18));

                imgSeleteIv.setLayoutParams(headParams);


            }
        }
    }

}
