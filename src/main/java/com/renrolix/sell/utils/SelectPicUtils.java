/*
 * Opens the GalleryFinal multi-picture picker with request code 1000, letting the user pick up to
 * maxCount images for the callback.
 */
package com.renrolix.sell.utils;

import cn.finalteam.galleryfinal.GalleryFinal;

public class SelectPicUtils {
    public static void selectPic(int maxCount, GalleryFinal.OnHanlderResultCallback callback) {
        GalleryFinal.openGalleryMuti(SelectPicUtils.REQUSET_PIC_CODE, maxCount, callback);
    }

    public final static int REQUSET_PIC_CODE = 1000;//开启打开相册
}
