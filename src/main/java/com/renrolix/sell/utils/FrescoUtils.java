package com.renrolix.sell.utils;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * 图片加载 through Fresco. A null url shows the view's placeholder.
 */
public class FrescoUtils {

    /**
     * Edge, in px, that showThumb decodes to.
     */
    private static final int THUMB_SIZE = 200;

    public static void loadImage(String url, SimpleDraweeView view) {
        view.setImageURI(url == null ? null : Uri.parse(url));
    }

    /**
     * Shows a drawable resource of this app.
     */
    public static void loadLocalImage(int resId, SimpleDraweeView view) {
        Uri uri = new Uri.Builder()
                .scheme("res")
                .authority(view.getContext().getPackageName())
                .path(String.valueOf(resId))
                .build();
        view.setImageURI(uri);
    }

    /**
     * Shows the image decoded at thumbnail size (THUMB_SIZE px), for small pictures in long lists.
     */
    public static void showThumb(String url, SimpleDraweeView view) {
        showThumb(Uri.parse(url == null ? "" : url), view, THUMB_SIZE, THUMB_SIZE);
    }

    /**
     * Shows the image decoded at width x height px, reusing the view's controller.
     */
    public static void showThumb(Uri uri, SimpleDraweeView view, int width, int height) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(view.getController())
                .build();
        view.setController(controller);
    }
}
