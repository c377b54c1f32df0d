/*
 * Holds one points record: serial id, user id, type, reason, status text, time text, comment and
 * quantity.
 */
package com.prisatro.smarty.entity;

import java.io.Serializable;

/**
 * 一条积分记录
 */
public class PointHistory implements Serializable {
    private int serialId;
    private int userId;
    private String type;
    private String reason;
    /**
     * Unlike the int status on the response classes, this status is text.
     */
    private String status;
    /**
     * The time is stored as unparsed text.
     */
    private String time;
    private String comment;
    /**
     * A plain int that defaults to 0. Nothing here fixes its sign or range, so it holds whatever
     * value is set.
     */
    private int quantity;

    public void setSerialId(int serialId) {
        this.serialId = serialId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
