// Stand-in for GalleryFinal (cn.finalteam.galleryfinal), written from the app's callers.
package cn.finalteam.galleryfinal;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import cn.finalteam.galleryfinal.model.PhotoInfo;

/**
 * Picks photos on the device without a picking screen: the newest images (jpg, jpeg, png, webp,
 * gif) in the photo folder, at most as many as asked for. The folder is the system property
 * galleryfinal.dir, by default the device's DCIM/Camera folder, then its Pictures folder. The
 * callback hears the photos on the main thread, or a failure when the folder holds none.
 */
public class GalleryFinal {

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    public static void openGalleryMuti(final int requestCode, int maxSize,
                                       final OnHanlderResultCallback callback) {
        final List<PhotoInfo> picked = new ArrayList<PhotoInfo>();
        final String failure;
        if (maxSize <= 0) {
            failure = "最多可选0张图片";
        } else {
            for (File file : newestImages(maxSize)) {
                PhotoInfo info = new PhotoInfo();
                info.setPhotoPath(file.getAbsolutePath());
                picked.add(info);
            }
            failure = picked.isEmpty() ? "没有找到图片" : null;
        }
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (failure == null) {
                    callback.onHanlderSuccess(requestCode, picked);
                } else {
                    callback.onHanlderFailure(requestCode, failure);
                }
            }
        });
    }

    private static List<File> newestImages(int max) {
        List<File> images = new ArrayList<File>();
        for (File dir : photoDirs()) {
            File[] files = dir.listFiles();
            if (files == null) {
                continue;
            }
            for (File f : files) {
                if (f.isFile() && isImage(f.getName())) {
                    images.add(f);
                }
            }
            if (!images.isEmpty()) {
                break;
            }
        }
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                long diff = b.lastModified() - a.lastModified();
                return diff > 0 ? 1 : diff < 0 ? -1 : a.getName().compareTo(b.getName());
            }
        });
        return images.size() > max ? images.subList(0, max) : images;
    }

    private static List<File> photoDirs() {
        List<File> dirs = new ArrayList<File>();
        String configured = System.getProperty("galleryfinal.dir");
        if (configured != null && configured.length() > 0) {
            dirs.add(new File(configured));
            return dirs;
        }
        dirs.add(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera"));
        dirs.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        return dirs;
    }

    private static boolean isImage(String name) {
        String n = name.toLowerCase(Locale.US);
        return n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png")
                || n.endsWith(".webp") || n.endsWith(".gif");
    }
}
