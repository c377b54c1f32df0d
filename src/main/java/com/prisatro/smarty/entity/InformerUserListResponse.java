/*
 * Wraps a list of InformerUserInfo entries together with the request's status and message.
 */
package com.prisatro.smarty.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 我的线人列表返回结果
 */
public class InformerUserListResponse implements Serializable {
    /**
     * Stays null until it is set, so code that loops over it must handle null as well as an empty
     * list.
     */
    private List<InformerUserInfo> informerUserInfoList;
    private int status;
    private String message;

    public List<InformerUserInfo> getInformerUserInfoList() {
        return informerUserInfoList;
    }

    public void setInformerUserInfoList(List<InformerUserInfo> informerUserInfoList) {
        this.informerUserInfoList = informerUserInfoList;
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
