/*
 * Shows up to five main product pictures in a RecyclerView and forwards taps to an
 * OnRecyclerViewListener. Each entry appears either as a downsampled network thumbnail or as a
 * placeholder tile. For each position, onBindViewHolder chooses between a thumbnail with a cancel
 * button and a placeholder, and marks the first filled picture, or a lone placeholder, as the main
 * one. The holder's click handlers compare the tapped position with the list's last index to
 * choose between adding, selecting and cancelling a picture. The adapter keeps the caller's list
 * by reference, so the caller's changes show here, and the listener has to be set before any tap
 * arrives.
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

public class GoodsAddMainPictruesAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<GoodsAddPictruesBean> mList;
    private OnRecyclerViewListener onRecyclerViewListner;


    public GoodsAddMainPictruesAdapter(Context context, List<GoodsAddPictruesBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so it gets no layout params from the
        // RecyclerView; the next lines give it full width and content height.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pictrues, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    public void setOnRecyclerViewClickListner(OnRecyclerViewListener onRecyclerViewListner){
        this.onRecyclerViewListner = onRecyclerViewListner;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        // A non-null, non-empty URL means a chosen picture; any other entry is drawn as the add
        // placeholder.
        if (mList.get(position).getUrl() != null && !"".equals(mList.get(position).getUrl())){
            showThumb(Uri.parse(mList.get(position).getUrl()), myHolder.image);
            myHolder.cancel.setVisibility(View.VISIBLE);
            // Only position 0 carries the main badge. For example, with [url, url, empty] the
            // badge shows on item 0 alone.
            if(position==0){
                myHolder.isMainPictrue.setVisibility(View.VISIBLE);
            }else{
                myHolder.isMainPictrue.setVisibility(View.INVISIBLE);
            }
        }else{
            // A list of size 1 holding only a placeholder means no picture has been chosen yet, so
            // that tile uses pic_tjzt and shows the badge; otherwise it uses pic_tjxjt with no
            // badge.
            if(mList.size()==1){
                myHolder.image.setImageResource(R.drawable.pic_tjzt);
                myHolder.isMainPictrue.setVisibility(View.VISIBLE);
            }else{
                myHolder.image.setImageResource(R.drawable.pic_tjxjt);
                myHolder.isMainPictrue.setVisibility(View.INVISIBLE);
            }
            myHolder.image.setBackgroundDrawable(null);
            // Cancel is hidden here because a recycled holder may still show it from an earlier
            // bind that had a picture.
            myHolder.cancel.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // Caps the visible count at five; for example, seven entries show only the first five.
        return mList.size() <=5 ? mList.size() : 5;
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
                    // Reports the position given by getPosition() when the tap happens, not a
                    // value stored at bind time.
                    onRecyclerViewListner.cancelMain(getPosition());
                }
            });
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the item at the list's last index asks to add a picture; a tap at
                    // any other index reports a picture tap with that position.
                    if(getPosition()==mList.size()-1){
                        onRecyclerViewListner.addMain();
                    }else{
                        onRecyclerViewListner.onMainPictrueClick(getPosition());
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
        // ResizeOptions(50, 50) asks Fresco to decode the image at about 50 by 50 pixels, which
        // keeps thumbnail memory small.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(50, 50))
                .build();

        // Passing the view's existing controller lets Fresco reuse it when the holder is rebound.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setUri(uri)                        //设置uri
                .setOldController(image.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>())
                .build();

        image.setController(controller);
    }

    //添加事件监听接口
    public interface OnRecyclerViewListener {
        //点击事件
        void onMainPictrueClick(int position);

        void addMain();

        void cancelMain(int position);


    }
}
