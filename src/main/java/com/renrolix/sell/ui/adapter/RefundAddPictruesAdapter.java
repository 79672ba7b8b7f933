/*
 * Shows up to three picture slots for a refund from a list that the caller owns. An entry with a
 * null or empty url draws the add-picture placeholder with no cancel button. Any other entry draws
 * a 50x50 thumbnail with a cancel button. Taps go to OnRecyclerViewListener: cancel calls
 * cancelMain, while an image tap calls addMain on the list's last entry and onMainPictrueClick on
 * any other.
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
import com.renrolix.sell.utils.FrescoUtils;

import java.util.List;

public class RefundAddPictruesAdapter extends RecyclerView.Adapter {

	private OnRecyclerViewListener onRecyclerViewListner;
	/**
	 * Caller's list, used directly; the caller changes it and must notify the adapter itself.
	 */
	private List<GoodsAddPictruesBean> mList;
	private Context context;
	public RefundAddPictruesAdapter(Context context, List<GoodsAddPictruesBean> list) {
		this.context=context;
		mList=list;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		RecyclerView.ViewHolder holder = null;


		// Inflated without a parent, so full-width, content-height params are set by hand below.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pictrues, null);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(lp);

		holder = new MyViewHolder(view);


		return holder;


	}
	public void setOnRecyclerViewClickListner(OnRecyclerViewListener onRecyclerViewListner) {
		this.onRecyclerViewListner = onRecyclerViewListner;

	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


			MyViewHolder myViewHolderolder = (MyViewHolder) holder;


			// An empty url marks the placeholder slot: the main badge and cancel button are hidden
			// and the background is cleared.
			if (mList.get(position).getUrl()==null||"".equals(mList.get(position).getUrl())) {
				myViewHolderolder.isMainPictrue.setVisibility(View.INVISIBLE);
				FrescoUtils.loadLocalImage(R.drawable.refund_add_pictrue,myViewHolderolder.image );
				myViewHolderolder.image.setBackgroundDrawable(null);
				myViewHolderolder.cancel.setVisibility(View.INVISIBLE);
			}else {
				// Only the cancel button is updated here; the main badge keeps whatever visibility
				// the recycled holder last had.
				this.showThumb(Uri.parse(mList.get(position).getUrl()), myViewHolderolder.image);
				myViewHolderolder.cancel.setVisibility(View.VISIBLE);
			}


	}
    @Override
	public int getItemCount() {
		// Caps the row count at three; for example, five entries show only indexes 0 to 2.
		return mList.size()<=3?mList.size():3;
	}

	class MyViewHolder extends RecyclerView.ViewHolder{
		public SimpleDraweeView image;
		public ImageView  cancel;
		public ImageView isMainPictrue;
		public int position;
		public MyViewHolder(View itemView) {
			super(itemView);
			image = (SimpleDraweeView) itemView.findViewById(R.id.goods_imageview_pictrue);
			cancel=(ImageView) itemView.findViewById(R.id.goods_imageview_cancle);
			isMainPictrue=(ImageView) itemView.findViewById(R.id.imageview_ismainpictrue);




			cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
						// No null check is made, so a listener must be set before any cancel or
						// image tap.
						onRecyclerViewListner.cancelMain(getPosition());

				}
			});

			image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// The last list entry is treated as the add slot by its index, not by its url;
					// with two entries, a tap on position 1 calls addMain.
					if (getPosition()==mList.size()-1){
						onRecyclerViewListner.addMain();
					}else{
						onRecyclerViewListner.onMainPictrueClick(getPosition());
					}

				}
			});

		}
	}

	/**
	 * Receives cancel, add and picture taps with the tapped adapter position.
	 */
	public interface OnRecyclerViewListener {
		void cancelMain(int position);
		void addMain();
		void onMainPictrueClick(int position);
	}
	/**
	 * Decodes the image at no more than 50x50 through ResizeOptions, and passes the old controller
	 * so a recycled view can reuse it.
	 */
	public void showThumb(Uri uri, SimpleDraweeView draweeView) {
    // 设置显示图片的缩略图


    //设置缩略图总尺寸
    int width = 50;
    int height = 50;

    ImageRequest requestLow = ImageRequestBuilder.newBuilderWithSource(uri)
            // 设置缩略图参数
            .setResizeOptions(new ResizeOptions(width, height)).build();

    DraweeController draweeController = Fresco.newDraweeControllerBuilder()
            .setImageRequest(requestLow).setUri(uri)
            .setOldController(draweeView.getController())
            .setControllerListener(new BaseControllerListener<ImageInfo>())
            .build();

    draweeView.setController(draweeController);

  }



}
