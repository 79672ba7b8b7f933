/*
 * Reads a file's byte count and turns a byte count into short text ending in B, K, M or G. The
 * work is done through one shared instance that getInstance creates on first use.
 */
package com.renrolix.sell.utils;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;

public class GetFileSizeUtil {
    private static final String TAG = "GetFileSizeUtil";
    private static GetFileSizeUtil instance;

    public static GetFileSizeUtil getInstance() {
        if (instance == null) {
            instance = new GetFileSizeUtil();
        }
        return instance;
    }

    /**
     * 获取指定文件大小
     */
    public long getFileSize(java.io.File file) {
        long size = 0;
        try {
            // A missing file yields 0 and is created empty. Any exception while opening, reading
            // or creating is printed and also yields 0.
            if (file.exists()) {
                FileInputStream fis = null;
                fis = new FileInputStream(file);
                try {
                    // The size is whatever available() reports on a freshly opened stream; the
                    // finally block closes the stream even if that call throws.
                    size = fis.available();
                } finally {
                    fis.close();
                }
            } else {
                file.createNewFile();
                Log.i(TAG, "文件不存在,请重试");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 转换文件大小
     */
    public String formatFileSize(long fileS) {
        // The thresholds are powers of 1024 and the pattern always prints two decimals, so 1536
        // becomes 1.50K and 3145728 becomes 3.00M.
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString;
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "K";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "M";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "G";
        }
        return fileSizeString;
    }
}
