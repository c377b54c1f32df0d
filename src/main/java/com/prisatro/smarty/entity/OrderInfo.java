/*
 * Holds one order in a list. Its fields are a subset of OrderDetailsResponse: orderId, package
 * type and name, amount, totalPrice, state text and created time. It has no packageId, price,
 * quantity, phone number or finish time.
 */
package com.prisatro.smarty.entity;

import java.io.Serializable;

/**
 * 订单列表中的一个订单
 */
public class OrderInfo implements Serializable {
    private String orderId;
    private String packageType;
    private String packageTypeName;
    private String amount;
    /**
     * totalPrice is an int while amount is a String, which matches how OrderDetailsResponse stores
     * the same two values.
     */
    private int totalPrice;
    /**
     * This is the order's state as text, not the int request status that OrderListResponse holds.
     */
    private String status;
    private String createdTime;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getPackageTypeName() {
        return packageTypeName;
    }

    public void setPackageTypeName(String packageTypeName) {
        this.packageTypeName = packageTypeName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }
}
