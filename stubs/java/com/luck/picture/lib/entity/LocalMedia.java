// Stand-in for PictureSelector (com.luck.picture.lib), written from the app's callers.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * A picked image or video: its path, its MIME type ("image/jpeg", "video/mp4", ...) and, for a
 * compressed image, the path of the compressed copy.
 */
public class LocalMedia implements Serializable {

    private String path;
    private String pictureType;
    private boolean compressed;
    private String compressPath;

    public LocalMedia(String path, String pictureType) {
        this.path = path;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public String getPictureType() {
        return pictureType;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
        this.compressed = compressPath != null;
    }
}
