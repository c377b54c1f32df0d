/*
 * Holds the result of submitting a clue: the new clue id, status and message.
 */
package com.prisatro.smarty.entity;

import java.io.Serializable;

/**
 * 提交线索返回结果
 */
public class SubmitClueResponse implements Serializable {
    /**
     * A String here, while ClueInfoResponse keeps clueId as an int, so moving a value between them
     * needs a conversion.
     */
    private String clueId;
    private int status;
    private String message;

    public String getClueId() {
        return clueId;
    }

    public void setClueId(String clueId) {
        this.clueId = clueId;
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
