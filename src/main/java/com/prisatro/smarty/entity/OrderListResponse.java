/*
 * Wraps a list of OrderInfo entries together with the request's int status and message.
 */
package com.prisatro.smarty.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表返回结果
 */
public class OrderListResponse implements Serializable {
    /**
     * Null until set, so callers should check for null before reading the size or looping over it.
     */
    private List<OrderInfo> orderInfo;
    private int status;
    private String message;

    public List<OrderInfo> getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(List<OrderInfo> orderInfo) {
        this.orderInfo = orderInfo;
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
