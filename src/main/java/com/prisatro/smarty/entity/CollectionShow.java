/*
 * Keeps one attachment shown on the collection screen in memory, pairing its type and two location
 * strings with a decoded image and a media Uri.
 */
package com.prisatro.smarty.entity;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.Serializable;

/**
 * 采集页面中展示的一个附件（1 图片，2 视频，3 音频），只在内存中使用
 */
public class CollectionShow implements Serializable {
    /**
     * The attachment kind is stored as a String, not as a number.
     */
    private String type;
    private String urlStr;
    private String urlStr2;
    /**
     * Marked transient, so Java serialization skips bm and uriVeidio, and a deserialized copy has
     * both as null until they are set again.
     */
    private transient Bitmap bm;
    private transient Uri uriVeidio;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrlStr() {
        return urlStr;
    }

    public void setUrlStr(String urlStr) {
        this.urlStr = urlStr;
    }

    public String getUrlStr2() {
        return urlStr2;
    }

    public void setUrlStr2(String urlStr2) {
        this.urlStr2 = urlStr2;
    }

    public Bitmap getBm() {
        return bm;
    }

    public void setBm(Bitmap bm) {
        this.bm = bm;
    }

    public Uri getUriVeidio() {
        return uriVeidio;
    }

    public void setUriVeidio(Uri uriVeidio) {
        this.uriVeidio = uriVeidio;
    }
}
