/*
 * Holds the local path of one image that has been downloaded.
 */
package com.prisatro.smarty.entity;

import java.io.Serializable;

/**
 * 下载到本地的图片
 */
public class ShowImageDownload implements Serializable {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
