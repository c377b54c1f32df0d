/*
 * Holds a points query result: the points total, a date range, the list of PointHistory records,
 * and the request's status and message.
 */
package com.prisatro.smarty.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 积分记录返回结果
 */
public class PointHistoryResponse implements Serializable {
    /**
     * A single int total, kept apart from the records. Nothing here recomputes it from points, so
     * the two can differ if set differently.
     */
    private int point;
    private String fromDate;
    private String toDate;
    /**
     * Null until set, so callers must check before looping over it.
     */
    private List<PointHistory> points;
    private int status;
    private String message;

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public List<PointHistory> getPoints() {
        return points;
    }

    public void setPoints(List<PointHistory> points) {
        this.points = points;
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
