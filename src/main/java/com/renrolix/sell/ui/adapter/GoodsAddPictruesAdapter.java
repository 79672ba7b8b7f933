/*
 * Shows up to ten detail pictures of a product in a RecyclerView and forwards taps to an
 * OnRecyclerViewListener. Each entry is either a downsampled network thumbnail with a cancel
 * button or a placeholder tile. onBindViewHolder picks the thumbnail or the placeholder by whether
 * the entry has a URL. It always hides the main-picture badge in the item_pictrues layout, which
 * this adapter shares with the main-picture list. The holder's click handlers compare the tapped
 * position with the list's last index to choose between adding a picture and changing a detail,
 * while the cancel icon reports removal. The caller owns the list and must set the listener before
 * taps arrive.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.GoodsAddPictruesBean;

import java.util.List;

public class GoodsAddPictruesAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<GoodsAddPictruesBean> mList;
    private OnRecyclerViewListener onRecyclerViewListener;


    public GoodsAddPictruesAdapter(Context context, List<GoodsAddPictruesBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pictrues, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener){
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        // The layout is shared with the main-picture list, so the badge is hidden on every bind.
        myHolder.isMainPictrue.setVisibility(View.INVISIBLE);
        myHolder.position = position;
        // A non-null, non-empty URL marks a picture; any other entry shows the add placeholder.
        if (mList.get(position).getUrl() != null && !"".equals(mList.get(position).getUrl())){
            showThumb(Uri.parse(mList.get(position).getUrl()), myHolder.image);
            myHolder.cancel.setVisibility(View.VISIBLE);
        }else{
            myHolder.image.setImageResource(R.drawable.pic_tjspxq);
            myHolder.image.setBackgroundDrawable(null);
            // Cancel is reset here because a recycled holder may still show it from a previous
            // picture.
            myHolder.cancel.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // Caps the rows at ten; for example, twelve entries show only the first ten.
        return mList.size() <=10 ? mList.size() : 10;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView image;
        public ImageView cancel;
        public ImageView isMainPictrue;
        public int position;
        public MyViewHolder(View itemView) {
            super(itemView);
            image = (SimpleDraweeView) itemView.findViewById(R.id.goods_imageview_pictrue);
            cancel = (ImageView) itemView.findViewById(R.id.goods_imageview_cancle);
            isMainPictrue = (ImageView) itemView.findViewById(R.id.imageview_ismainpictrue);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position from getPosition() to cancel so the caller can remove
                    // that entry.
                    onRecyclerViewListener.cancel(getPosition());
                }
            });
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list's last index acts as the add tile; a tap at any other index reports
                    // a detail change for that index.
                    if(getPosition()==mList.size()-1){
                        onRecyclerViewListener.add();

                    }else{
                        onRecyclerViewListener.onDetaileChange(getPosition());
                    }

                }
            });
        }
    }

    /**
     * 加载网络缩略图
     *
     * @param uri
     * @param image
     */
    public void showThumb(Uri uri, SimpleDraweeView image) {
        // Asks for the image to be decoded at about 50 by 50 pixels, which keeps thumbnails light.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(50, 50))
                .build();

        // Reusing the view's old controller lets Fresco avoid building a new one when the holder
        // is rebound.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setImageRequest(request)
                .setOldController(image.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>())
                .build();
        image.setController(controller);
    }

    //添加事件监听接口
    public interface OnRecyclerViewListener {
        //点击事件
        void onDetaileChange(int position);

        void check(int position, boolean isChecked);

        void add();

        void cancel(int position);
    }
}
