/*
 * Shows one square SimpleDraweeView per string in imgs, built in code without a layout file.
 * onBindViewHolder hands the string and the view to FrescoUtils.loadImage.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.utils.FrescoUtils;

import java.util.List;

/**
 * 评价里买家上传的图片，一格一张（列表行里四列的网格）。
 */
public class EvaluateImageAdapter extends RecyclerView.Adapter<EvaluateImageAdapter.ImageHolder> {

    private Context context;
    private List<String> imgs;

    public EvaluateImageAdapter(Context context, List<String> imgs) {
        this.context = context;
        this.imgs = imgs;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleDraweeView image = new SimpleDraweeView(context);
        // 72 dp converted to pixels and truncated: a density of 2.0 gives 144 px and 1.5 gives 108
        // px, used for both width and height.
        int size = (int) (72 * context.getResources().getDisplayMetrics().density);
        // RecyclerView.LayoutParams are used because the image view is the item view itself, with
        // no wrapping layout.
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new ImageHolder(image);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        FrescoUtils.loadImage(imgs.get(position), holder.image);
    }

    @Override
    public int getItemCount() {
        return imgs == null ? 0 : imgs.size();
    }

    class ImageHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView image;

        public ImageHolder(SimpleDraweeView image) {
            super(image);
            this.image = image;
        }
    }
}
