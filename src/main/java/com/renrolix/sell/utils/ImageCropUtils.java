package com.renrolix.sell.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩 before upload: images are scaled down and saved as JPEG.
 */
public class ImageCropUtils {

    /**
     * Longest edge, in px, of an image prepared for upload.
     */
    private static final int MAX_EDGE = 1280;

    /**
     * Largest upload, in bytes (the upload refuses files over 2 MB).
     */
    private static final int MAX_UPLOAD_BYTES = 2 * 1024 * 1024;

    /**
     * Scales the image at imagePath down to at most MAX_EDGE px on its longest edge and writes it
     * as JPEG, lowering the quality until it fits the upload limit, into the folder dirName under
     * the storage root. An image that can't be decoded is returned as its original file.
     */
    public static File compressImage(String imagePath, String dirName, Activity activity) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int longest = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        while (longest / (sampleSize * 2) >= MAX_EDGE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        if (bitmap == null) {
            return new File(imagePath);
        }
        int edge = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (edge > MAX_EDGE) {
            float scale = (float) MAX_EDGE / edge;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        int quality = 90;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        while (bos.size() > MAX_UPLOAD_BYTES && quality > 10) {
            quality -= 10;
            bos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        }
        bitmap.recycle();
        File dir = FileUtils.mkDirs(FileConstans.DIR.ROOT + "/" + dirName);
        File file = new File(dir, "upload_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bos.writeTo(out);
            out.flush();
        } finally {
            out.close();
        }
        return file;
    }

    /**
     * Saves the bitmap as JPEG named fileName in the image folder, lowering the quality until the
     * file is at most maxSizeKb KB, and returns its path (null when it can't be written). The
     * bitmap is recycled afterwards when recycle is set.
     */
    public static String compressImage(Bitmap bitmap, String fileName, boolean recycle, float maxSizeKb) {
        if (bitmap == null) {
            return null;
        }
        int quality = 100;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        while (bos.size() / 1024f > maxSizeKb && quality > 10) {
            quality -= 10;
            bos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        }
        if (recycle && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        File file = new File(StorageUtil.getImagesDir(), fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bos.writeTo(out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
