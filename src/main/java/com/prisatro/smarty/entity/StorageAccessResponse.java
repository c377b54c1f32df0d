/*
 * Holds the response that hands out an upload location: the upload URI, a resource id, an expiry
 * time, and the request's status and message.
 */
package com.prisatro.smarty.entity;

import java.io.Serializable;

/**
 * 上传地址返回结果
 */
public class StorageAccessResponse implements Serializable {
    /**
     * Stored as a String, not as a Uri object, so callers must parse it before use.
     */
    private String uploadUri;
    private String resourceId;
    /**
     * The expiry is kept as unparsed text, and nothing here compares it with the current time.
     */
    private String expireTime;
    private int status;
    private String message;

    public String getUploadUri() {
        return uploadUri;
    }

    public void setUploadUri(String uploadUri) {
        this.uploadUri = uploadUri;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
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
