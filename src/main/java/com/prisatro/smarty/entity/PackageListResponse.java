/*
 * Wraps a list of PackageInfo entries together with the request's status and message.
 */
package com.prisatro.smarty.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 套餐列表返回结果
 */
public class PackageListResponse implements Serializable {
    /**
     * Null until set, so an unset list has to be handled apart from an empty one.
     */
    private List<PackageInfo> packageInfos;
    private int status;
    private String message;

    public List<PackageInfo> getPackageInfos() {
        return packageInfos;
    }

    public void setPackageInfos(List<PackageInfo> packageInfos) {
        this.packageInfos = packageInfos;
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
