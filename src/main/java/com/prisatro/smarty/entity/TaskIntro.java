/*
 * Holds one entry of a task list as a mutable bean with getters and setters and no logic of its
 * own. Unset fields keep Java defaults: strings read as null, ints as 0 and booleans as false.
 * Besides the image resource id and URL, it can carry a Bitmap that has already been loaded. That
 * Bitmap is kept out of serialization so the rest of the object still serializes.
 */
package com.prisatro.smarty.entity;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * 任务列表中的一个任务
 */
public class TaskIntro implements Serializable {
    private int taskId;
    private String title;
    private String imageResourceId;
    private String imgUrl;
    /**
     * This field is transient because Bitmap does not implement Serializable. Java serialization
     * skips it, so a copy rebuilt from serialized form has imgBitmap as null and the image must be
     * loaded again.
     */
    private transient Bitmap imgBitmap;
    private String type;
    private String time;
    private String location;
    private String award;
    private String importance;
    /**
     * banner and enabled are independent flags; nothing in this class keeps them consistent with
     * each other or with status.
     */
    private boolean banner;
    private boolean enabled;
    private int status;
    private String message;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageResourceId() {
        return imageResourceId;
    }

    public void setImageResourceId(String imageResourceId) {
        this.imageResourceId = imageResourceId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Bitmap getImgBitmap() {
        return imgBitmap;
    }

    public void setImgBitmap(Bitmap imgBitmap) {
        this.imgBitmap = imgBitmap;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAward() {
        return award;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public String getImportance() {
        return importance;
    }

    public void setImportance(String importance) {
        this.importance = importance;
    }

    public boolean isBanner() {
        return banner;
    }

    public void setBanner(boolean banner) {
        this.banner = banner;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
