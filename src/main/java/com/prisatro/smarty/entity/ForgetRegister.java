/*
 * Carries the fields of a forgotten-password reset request: phone number, verification code, new
 * password, appId, a Unix timestamp and a hash. Nothing here computes or checks the hash or the
 * timestamp, so callers must set them before the object is sent.
 */
package com.prisatro.smarty.entity;

import java.io.Serializable;

/**
 * 忘记密码重置参数
 */
public class ForgetRegister implements Serializable {
    private String phoneNumber;
    private String verifyCode;
    /**
     * Kept as plain text in memory and in any serialized form of this object.
     */
    private String newPassword;
    private String appId;
    /**
     * Stored as a long here, while RegisterUser keeps its timestamp as a String, so filling the
     * two request types needs different conversions.
     */
    private long unixTimestamp;
    private String hash;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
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
