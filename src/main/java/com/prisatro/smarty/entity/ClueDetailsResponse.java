/*
 * Plain bean holding one clue's detail from the server: what was reported, where, by whom and
 * when, its review state and reviews, the resource ids and counts of its attached media, and the
 * call's status and message. It has no logic. Being Serializable lets an instance travel in a
 * Bundle, and any field left unset keeps its Java default.
 */
package com.prisatro.smarty.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 线索详情返回结果
 */
public class ClueDetailsResponse implements Serializable {
    private int clueId;
    private String clueType;
    private String taskTitle;
    private String description;
    private String location;
    /**
     * Names the coordinate system that longitude and latitude are given in; nothing here converts
     * between systems.
     */
    private String coordType;
    /**
     * These are boxed Double rather than double, so a clue without a position can leave them null.
     * Unboxing a null one into a double throws NullPointerException.
     */
    private Double longitude;
    private Double latitude;
    private int userId;
    private String realName;
    private String submitTime;
    private String reviewStatus;
    private String[] reviewTypes;
    private List<ReviewInfo> reviews;
    /**
     * Holds one resource id per attached picture; the video and voice arrays below work the same
     * way. It is null until set.
     */
    private String[] imageResources;
    private String[] videoResources;
    private String[] voiceResources;
    /**
     * The counts are kept apart from the arrays, and nothing checks that imageCount equals
     * imageResources.length, so code that loops should use the array it indexes.
     */
    private int imageCount;
    private int videoCount;
    private int voiceCount;
    /**
     * This is false when never set.
     */
    private boolean unread;
    private int status;
    private String message;

    public int getClueId() {
        return clueId;
    }

    public void setClueId(int clueId) {
        this.clueId = clueId;
    }

    public String getClueType() {
        return clueType;
    }

    public void setClueType(String clueType) {
        this.clueType = clueType;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCoordType() {
        return coordType;
    }

    public void setCoordType(String coordType) {
        this.coordType = coordType;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    /**
     * Returns the stored array itself, not a copy, so changes a caller makes show up in this
     * object.
     */
    public String[] getReviewTypes() {
        return reviewTypes;
    }

    public void setReviewTypes(String[] reviewTypes) {
        this.reviewTypes = reviewTypes;
    }

    /**
     * The getter returns, and the setter keeps, the same list object, so both sides share it.
     */
    public List<ReviewInfo> getReviews() {
        return reviews;
    }

    public void setReviews(List<ReviewInfo> reviews) {
        this.reviews = reviews;
    }

    public String[] getImageResources() {
        return imageResources;
    }

    public void setImageResources(String[] imageResources) {
        this.imageResources = imageResources;
    }

    public String[] getVideoResources() {
        return videoResources;
    }

    public void setVideoResources(String[] videoResources) {
        this.videoResources = videoResources;
    }

    public String[] getVoiceResources() {
        return voiceResources;
    }

    public void setVoiceResources(String[] voiceResources) {
        this.voiceResources = voiceResources;
    }

    public int getImageCount() {
        return imageCount;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public int getVoiceCount() {
        return voiceCount;
    }

    public void setVoiceCount(int voiceCount) {
        this.voiceCount = voiceCount;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    /**
     * This is 0 when never set, since an int defaults to 0.
     */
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
