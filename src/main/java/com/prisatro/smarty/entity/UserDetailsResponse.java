/*
 * Holds one user's details as a mutable Serializable bean. Every field is set and read only
 * through its accessors, and unset fields stay null, 0 or false.
 */
package com.prisatro.smarty.entity;

import java.io.Serializable;

/**
 * 用户详情返回结果
 */
public class UserDetailsResponse implements Serializable {
    private int userId;
    private String phoneNumber;
    private String realName;
    private String idNumber;
    private String role;
    /**
     * point and clueCount are ints here, while the login and personal-info responses keep point as
     * a String. Values moved between those beans therefore need a conversion.
     */
    private int point;
    private int clueCount;
    private boolean verified;
    private boolean banned;
    /**
     * createdTime stays a plain string; this class does not parse it.
     */
    private String createdTime;
    /**
     * status and message sit next to the user fields and are independent of them.
     */
    private int status;
    private String message;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getClueCount() {
        return clueCount;
    }

    public void setClueCount(int clueCount) {
        this.clueCount = clueCount;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setBanned(boolean banned) {
        this.banned = banned;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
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
