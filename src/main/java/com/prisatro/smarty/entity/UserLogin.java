/*
 * Carries the login parameters as a mutable Serializable bean with getters and setters. It
 * computes nothing itself, so the caller must fill in the timestamp and hash.
 */
package com.prisatro.smarty.entity;

import java.io.Serializable;

/**
 * 用户登录参数
 */
public class UserLogin implements Serializable {
    private String appId;
    private String phoneNumber;
    /**
     * The password is an ordinary field, not transient, so it is included whenever this object is
     * serialized.
     */
    private String password;
    private long unixTimestamp;
    private String hash;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public long getUnixTimestamp() {
        return unixTimestamp;
    }

    public void setUnixTimestamp(long unixTimestamp) {
        this.unixTimestamp = unixTimestamp;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }
}
