package com.renrolix.sell.utils;

/**
 * 文件路径常量: folders under the storage root that StorageUtil creates.
 */
public class FileConstans {

    public static class DIR {
        public static final String ROOT = "/duoshu";
        public static final String IMAGE = ROOT + "/image";
        public static final String TEMP = ROOT + "/temp";
        public static final String CACHE = ROOT + "/cache";
        public static final String APP_DIR = ROOT + "/app";
    }
}
