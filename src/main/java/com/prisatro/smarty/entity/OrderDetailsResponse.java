/*
 * Holds the full detail of one order: ids, package type and name, amount, price, quantity and
 * total, phone number, created and finish times, the order's state text, and the request result
 * with its message. It has only getters and setters, so no field is derived from another.
 */
package com.prisatro.smarty.entity;

import java.io.Serializable;

/**
 * 订单详情返回结果，status 为订单状态文字，myStatus 为请求结果
 */
public class OrderDetailsResponse implements Serializable {
    private String orderId;
    private String packageId;
    private String packageType;
    private String packageTypeName;
    /**
     * amount is text while price, quantity and totalPrice are ints, so the two kinds of value
     * cannot be compared without conversion.
     */
    private String amount;
    /**
     * Nothing here links totalPrice to price and quantity. For example, price 10, quantity 3 and
     * totalPrice 25 would all be stored and returned exactly as given.
     */
    private int price;
    private int quantity;
    private int totalPrice;
    private String phoneNumber;
    private String createdTime;
    /**
     * Stays null until set, so it can be absent even when createdTime is present.
     */
    private String finishTime;
    /**
     * getStatus returns a String and getMyStatus returns an int, so code that checks the request
     * result as a number must call getMyStatus.
     */
    private String status;
    private int myStatus;
    private String message;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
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

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getMyStatus() {
        return myStatus;
    }

    public void setMyStatus(int myStatus) {
        this.myStatus = myStatus;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
