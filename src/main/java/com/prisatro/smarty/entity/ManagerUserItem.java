/*
 * Holds one row of the clue management list: task id, type, name, address, time text, media counts
 * and an unread flag.
 */
package com.prisatro.smarty.entity;

import java.io.Serializable;

/**
 * 线索管理列表中的一行
 */
public class ManagerUserItem implements Serializable {
    /**
     * A numeric id, while SubmitInfo keeps its taskId as a String, so passing a value between them
     * needs a conversion.
     */
    private int taskId;
    private String type;
    private String name;
    private String idCard;
    private String address;
    /**
     * The time is held as raw text and is never parsed here, so its format is whatever the source
     * sends.
     */
    private String datatime;
    /**
     * The image, audio and vedio counts default to 0 when unset.
     */
    private int imgNum;
    private int audioNum;
    private int vedioNum;
    /**
     * Defaults to false, so a row counts as read unless it is set.
     */
    private boolean unRead;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDatatime() {
        return datatime;
    }

    public void setDatatime(String datatime) {
        this.datatime = datatime;
    }

    public int getImgNum() {
        return imgNum;
    }

    public void setImgNum(int imgNum) {
        this.imgNum = imgNum;
    }

    public int getAudioNum() {
        return audioNum;
    }

    public void setAudioNum(int audioNum) {
        this.audioNum = audioNum;
    }

    public int getVedioNum() {
        return vedioNum;
    }

    public void setVedioNum(int vedioNum) {
        this.vedioNum = vedioNum;
    }

    public boolean isUnRead() {
        return unRead;
    }

    public void setUnRead(boolean unRead) {
        this.unRead = unRead;
    }
}
