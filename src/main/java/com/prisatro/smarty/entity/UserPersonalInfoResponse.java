/*
 * Holds a user's personal settings as a mutable Serializable bean: points, bank card, industry,
 * the assigned police station and supervisor each as an id and a name, a referral code, plus
 * status and message. Values are only stored. Unset strings read as null and ints as 0.
 */
package com.prisatro.smarty.entity;

import java.io.Serializable;

/**
 * 用户个人信息返回结果
 */
public class UserPersonalInfoResponse implements Serializable {
    private int userId;
    /**
     * point is a String here while userId is an int, so the two need different handling when
     * copied into other beans.
     */
    private String point;
    private String bankCard;
    private String industry;
    /**
     * Each id is held next to its name, and nothing here keeps the pair matched; setting one
     * leaves the other unchanged.
     */
    private String policeStationId;
    private String policeStationName;
    private String supervisorId;
    private String supervisorName;
    private String referralCode;
    private int status;
    private String message;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getPoliceStationId() {
        return policeStationId;
    }

    public void setPoliceStationId(String policeStationId) {
        this.policeStationId = policeStationId;
    }

    public String getPoliceStationName() {
        return policeStationName;
    }

    public void setPoliceStationName(String policeStationName) {
        this.policeStationName = policeStationName;
    }

    public void setSupervisorId(String supervisorId) {
        this.supervisorId = supervisorId;
    }

    public String getSupervisorName() {
        return supervisorName;
    }

    public void setSupervisorName(String supervisorName) {
        this.supervisorName = supervisorName;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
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
