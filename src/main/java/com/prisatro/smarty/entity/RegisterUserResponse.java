/*
 * Holds a registration result: success flag, user id, error code, status and message.
 */
package com.prisatro.smarty.entity;

import java.io.Serializable;

/**
 * 用户注册返回结果
 */
public class RegisterUserResponse implements Serializable {
    /**
     * Fields that are never set read as false or 0, so an absent success flag looks like a failure
     * and an absent userid reads as 0.
     */
    private boolean success;
    private int userid;
    private int errorCode;
    private int status;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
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
