/*
 * Shows a dialog in the lower right corner that lists article categories as tappable rows and
 * reports the chosen row to a listener. init fills a default list when none was given, sizes and
 * styles the window and action bar, and then seturl attaches CouponDialogAdapter to the
 * RecyclerView. The adapter reads the dialog's mList directly, so mList has to be set before rows
 * are bound. Tapping a row passes its index as a string plus its label to the listener and closes
 * the dialog.
 */
package com.renrolix.sell.ui.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.PackResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.BaseDialog;
import com.renrolix.sell.utils.ResourcesUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.CustomeLayoutManager;
import com.renrolix.sell.view.LoadingFrameView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择文章分类
 */
public class SelectClassficitionDialog extends BaseDialog {

    private Context mContext;
    private OnClickListener listener;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.express_rv)
    RecyclerView recyclerView;
    @BindView(R.id.express_fv)
    LoadingFrameView expressFv;
    private CouponDialogAdapter adapter;
    private int type;
    /**
     * Row labels shown by the adapter; the index of a label in this list is what the listener
     * receives as its type argument.
     */
    private List<String> mList;

    /**
     * Receives the tapped row's position as a decimal string together with that row's label; for
     * example, tapping the second row gives "1" and mList.get(1).
     */
    public interface OnClickListener {
        void onclick(String type, String alias);
    }

    /**
     * Leaves mList null, so init supplies the three built-in categories.
     */
    public SelectClassficitionDialog(Context context, OnClickListener listener) {
        super(context);
        mContext = context;
        this.listener = listener;
    }

    /**
     * type and mList are stored here. init fills mList with its own three entries only when no
     * list was passed in.
     */
    public SelectClassficitionDialog(Context context, int type, List<String> mList, OnClickListener listener) {
        super(context);
        mContext = context;
        this.listener = listener;
        this.type = type;
        this.mList = mList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_addexpress;
    }

    /**
     * Subscribes to the category request; onNext receives the PackResponse but does not change
     * mList or the adapter.
     */
    public void getClassList() {
        StringHttp.getInstance().getClassfication()
                .subscribe(new HttpSubscriber<PackResponse>() {
                    @Override
                    public void onNext(PackResponse packResponse) {
                    }
                });

    }

    @Override
    protected void init() {
        getClassList();
        // Only a null list is replaced; a list passed in empty stays empty, and the adapter then
        // shows no rows.
        if (mList == null) {
            mList = new ArrayList<>();
            mList.add("军事");
            mList.add("娱乐");
            mList.add("历史");
        }
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setWindowAnimations(R.style.PopupAnimation);
        WindowManager.LayoutParams params = window.getAttributes();
        // AutoUtils scales 600 and 1010 design units to pixels; both use the width scale, so the
        // ratio between width and height is the same on every screen.
        params.width = AutoUtils.getPercentWidthSize(600);
        params.height = AutoUtils.getPercentWidthSize(1010);
        // Anchors the dialog to the bottom right corner of the screen.
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        actionBar.addLeftTextView(R.string.button_cancel);
        actionBar.getLeftTextView().setTextColor(ResourcesUtils.getColor(R.color.c666666));
        actionBar.getTitleTextView().setTextColor(ResourcesUtils.getColor(R.color.c666666));
        actionBar.setBackground(R.color.transparent);
        actionBar.setLeftTextListenner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        actionBar.setTitleText("文章分类");
        // Vertical and not reversed, so row 0 is at the top.
        RecyclerView.LayoutManager layoutManager = new CustomeLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        seturl();
    }


    /**
     * Turns on the progress indicator, calls delayShowContainer on the frame, and attaches a new
     * adapter that reads mList.
     */
    private void seturl() {
        expressFv.setProgressShown(true);
        expressFv.delayShowContainer(true);
        adapter = new CouponDialogAdapter(mContext);
        recyclerView.setAdapter(adapter);
    }

    class CouponDialogAdapter extends RecyclerView.Adapter<CouponDialogAdapter.MyHolder> {

        private Context context;


        public CouponDialogAdapter(Context context) {
            this.context = context;
        }


        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so inflation does not apply the layout parameters of the
            // item layout's root.
            View view = View.inflate(context, R.layout.dialog_addexpress_item, null);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyHolder holder, final int position) {
            // The tag stores the position as text, e.g. row 2 gets "2"; the click handler parses
            // it back to look up the label.
            holder.dialogItemTv.setText(mList.get(position));
            holder.dialogItemLl.setTag(position + "");
            holder.dialogItemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = Integer.parseInt(v.getTag().toString());
                    // With no listener the tap does nothing and the dialog stays open.
                    if (listener != null) {
                        listener.onclick(p + "", mList.get(p));
                        dismiss();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 when mList is null or empty, otherwise its size.
            return mList != null && mList.size() > 0 ? mList.size() : 0;
        }

        /**
         * Holds one row's views; ButterKnife fills the three fields from itemView when the holder
         * is constructed.
         */
        class MyHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.dialog_item_tv)
            TextView dialogItemTv;
            @BindView(R.id.dialog_item_iv)
            ImageView dialogItemIv;
            @BindView(R.id.dialog_item_ll)
            AutoLinearLayout dialogItemLl;

            public MyHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
