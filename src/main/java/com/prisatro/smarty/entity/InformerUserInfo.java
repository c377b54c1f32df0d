/*
 * Describes one informer user in a list: their id, phone number, real name, id number, role and
 * how many clues they have.
 */
package com.prisatro.smarty.entity;

import java.io.Serializable;

/**
 * 我的线人中的一个线人
 */
public class InformerUserInfo implements Serializable {
    private int userId;
    private String phoneNumber;
    private String realName;
    /**
     * Kept as a String, so leading zeros and non-digit characters are preserved exactly.
     */
    private String idNumber;
    private String role;
    /**
     * Reads 0 when never set, which looks the same as a user with no clues.
     */
    private int clueCount;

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

    public int getClueCount() {
        return clueCount;
    }

    public void setClueCount(int clueCount) {
        this.clueCount = clueCount;
    }
}
