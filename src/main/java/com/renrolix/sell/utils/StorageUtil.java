/*
 * Resolves each of the app's storage folders through FileUtils.mkDirs and returns the File it
 * yields. The root uses a literal path, while the other folders take theirs from FileConstans.DIR.
 */
package com.renrolix.sell.utils;

import java.io.File;

public class StorageUtil {
    /**保存所有出数据的根目录*/
    public static File getRootDir() {
        return FileUtils.mkDirs("/duoshu");
    }
    /**图片保存的路径*/
    public static File getImagesDir() {
        return FileUtils.mkDirs(FileConstans.DIR.IMAGE);
    }
    /**临时文件保存的路径*/
    public static File getTempDir() {
        return FileUtils.mkDirs(FileConstans.DIR.TEMP);
    }
    /**缓存文件保存的路径*/
    public static File getCacheDir() {
        return FileUtils.mkDirs(FileConstans.DIR.CACHE);
    }
    /**APP升级下载的文件所在的路径*/
    public static File getAPPDownloadDir() {
        return FileUtils.mkDirs(FileConstans.DIR.APP_DIR);
    }
}
