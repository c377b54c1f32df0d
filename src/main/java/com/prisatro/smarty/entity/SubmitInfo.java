/*
 * Carries the fields of a clue submission: type, task id, description, coordinate type, longitude
 * and latitude, a location text, and four lists of resource and media strings. It only stores
 * these values, with no checks or links between them.
 */
package com.prisatro.smarty.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 提交线索参数
 */
public class SubmitInfo implements Serializable {
    private String clueType;
    /**
     * A String here, while ManagerUserItem keeps taskId as an int.
     */
    private String taskId;
    private String description;
    private String coordType;
    /**
     * Both coordinates are doubles that default to 0.0, so an unset pair reads as 0.0, 0.0 and
     * cannot be told apart from a real point there.
     */
    private double longitude;
    private double latitude;
    private String location;
    /**
     * Each list setter keeps the caller's list reference as is, without copying it, so later
     * changes the caller makes to that list show up here. Any list never set stays null.
     */
    private List<String> resourcesList;
    /**
     * The image, vedio and audio lists are three separate fields, and none of them is derived from
     * resourcesList.
     */
    private List<String> imgUrlList;
    private List<String> vedioUrlList;
    private List<String> audioUrlList;

    public String getClueType() {
        return clueType;
    }

    public void setClueType(String clueType) {
        this.clueType = clueType;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCoordType() {
        return coordType;
    }

    public void setCoordType(String coordType) {
        this.coordType = coordType;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public List<String> getResourcesList() {
        return resourcesList;
    }

    public void setResourcesList(List<String> resourcesList) {
        this.resourcesList = resourcesList;
    }

    public List<String> getImgUrlList() {
        return imgUrlList;
    }

    public void setImgUrlList(List<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    public List<String> getVedioUrlList() {
        return vedioUrlList;
    }

    public void setVedioUrlList(List<String> vedioUrlList) {
        this.vedioUrlList = vedioUrlList;
    }

    public List<String> getAudioUrlList() {
        return audioUrlList;
    }

    public void setAudioUrlList(List<String> audioUrlList) {
        this.audioUrlList = audioUrlList;
    }
}
