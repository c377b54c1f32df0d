/*
 * Wraps one page of users together with paging counts, a status and a message, as a mutable
 * Serializable bean.
 */
package com.prisatro.smarty.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 用户列表返回结果
 */
public class UserListResponse implements Serializable {
    private List<UserInfo> users;
    private int total;
    private int pageNumber;
    private int pageSize;
    private int pageTotal;
    private int status;
    private String message;

    /**
     * Stores the caller's list reference as it is, so later changes to that list show through this
     * object. Serializing the object also serializes each UserInfo in it.
     */
    public void setUsers(List<UserInfo> users) {
        this.users = users;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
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
