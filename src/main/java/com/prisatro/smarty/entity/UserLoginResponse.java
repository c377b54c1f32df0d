/*
 * Holds the login result as a mutable Serializable bean: the token and its expiry, basic user
 * fields, a showManagement flag, and two separate pairs of code and text (errorCode with
 * errorMessage, and status with message). The setters only store values. Nothing in this class
 * links the two pairs, so a caller has to read whichever pair was filled.
 */
package com.prisatro.smarty.entity;

import java.io.Serializable;

/**
 * 用户登录返回结果，status 为 errorCode（0 为成功）
 */
public class UserLoginResponse implements Serializable {
    private String token;
    /**
     * tokenExpireTime is kept as a string and is never compared with the clock here.
     */
    private String tokenExpireTime;
    /**
     * userId and point are Strings in this class, unlike the int fields of UserDetailsResponse, so
     * callers passing them between the two must convert.
     */
    private String userId;
    private String realName;
    private String phoneNumber;
    private boolean verified;
    private String point;
    private String role;
    private boolean showManagement;
    private int errorCode;
    private String errorMessage;
    private int status;
    private String message;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTokenExpireTime() {
        return tokenExpireTime;
    }

    public void setTokenExpireTime(String tokenExpireTime) {
        this.tokenExpireTime = tokenExpireTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public boolean isShowManagement() {
        return showManagement;
    }

    public void setShowManagement(boolean showManagement) {
        this.showManagement = showManagement;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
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
