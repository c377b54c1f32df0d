/*
 * Holds one task's details as a mutable bean whose private fields are reached only through the get
 * and set methods below. Implementing Serializable lets the whole object go through Java
 * serialization. Nothing here validates or converts values. Fields that are never set keep Java
 * defaults, so strings read as null, taskId and status as 0, and enabled as false.
 */
package com.prisatro.smarty.entity;

import java.io.Serializable;

/**
 * 任务详情返回结果
 */
public class TaskDetailsResponse implements Serializable {
    private int taskId;
    private String title;
    private String content;
    private String imageResourceId;
    private String videoResourceId;
    private String type;
    /**
     * Time, location, award and importance are kept as free-form strings; no parsing or range
     * check happens in this class.
     */
    private String time;
    private String location;
    private String award;
    private String importance;
    private boolean enabled;
    /**
     * status and message are plain values stored next to the task fields; setting them changes
     * nothing else in the object.
     */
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageResourceId() {
        return imageResourceId;
    }

    public void setImageResourceId(String imageResourceId) {
        this.imageResourceId = imageResourceId;
    }

    public void setVideoResourceId(String videoResourceId) {
        this.videoResourceId = videoResourceId;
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
