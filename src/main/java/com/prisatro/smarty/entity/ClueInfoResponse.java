/*
 * Holds one clue row as plain fields with paired getters and setters, and no method computes or
 * checks anything, so whatever a caller or parser sets is read back unchanged. Because the class
 * is Serializable and all of its fields are ints, Strings or a boolean, a whole instance can go
 * through Java serialization as is.
 */
package com.prisatro.smarty.entity;

import java.io.Serializable;

/**
 * 线索列表中的一条线索
 */
public class ClueInfoResponse implements Serializable {
    /**
     * Numeric clue key; if it is never set it reads as 0, because int fields default to zero.
     */
    private int clueId;
    private String clueType;
    private String location;
    private int userId;
    private String realName;
    private String submitTime;
    /**
     * The three media counts are separate ints, and any left unset stay 0, so a missing count and
     * a real count of zero look the same.
     */
    private int imageCount;
    private int videoCount;
    private int voiceCount;
    /**
     * Reads false unless set, so a clue counts as read by default.
     */
    private boolean unread;
    /**
     * The request's status and message sit in the same object as the clue data, not in a separate
     * wrapper.
     */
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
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
