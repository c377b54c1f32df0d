/*
 * Holds one review opinion on a clue: review id, type, message, time text, an int status and
 * messageRes.
 */
package com.prisatro.smarty.entity;

import java.io.Serializable;

/**
 * 线索的一条审核意见，messageRes 为提交审核的结果
 */
public class ReviewInfo implements Serializable {
    private int reviewId;
    private String type;
    /**
     * message and messageRes are separate strings, and setting one does not change the other.
     */
    private String message;
    private String time;
    /**
     * An int that defaults to 0 when never set.
     */
    private int status;
    private String messageRes;

    public void setReviewId(int reviewId) {
        this.reviewId = reviewId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMessageRes(String messageRes) {
        this.messageRes = messageRes;
    }
}
