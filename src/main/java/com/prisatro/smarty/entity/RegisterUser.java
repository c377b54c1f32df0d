/*
 * Carries the fields of a user registration request: phone number, verification code, password,
 * real name, id number, appId, a Unix timestamp and a hash. The class only stores these values, so
 * callers must fill every one before sending.
 */
package com.prisatro.smarty.entity;

import java.io.Serializable;

/**
 * 用户注册参数
 */
public class RegisterUser implements Serializable {
    private String phoneNumber;
    private String verifyCode;
    /**
     * Kept as plain text in memory and in any serialized form of this object.
     */
    private String password;
    private String realName;
    /**
     * A String, so leading zeros and letters are preserved.
     */
    private String idNumber;
    private String appId;
    /**
     * A String here, while ForgetRegister stores its timestamp as a long, so a numeric time must
     * be turned into text before it is set.
     */
    private String unixTimestamp;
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUnixTimestamp() {
        return unixTimestamp;
    }

    public void setUnixTimestamp(String unixTimestamp) {
        this.unixTimestamp = unixTimestamp;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }
}
