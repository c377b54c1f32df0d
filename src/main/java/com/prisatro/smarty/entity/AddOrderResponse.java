/*
 * Plain bean with getters and setters for the answer to placing an order; being Serializable, it
 * can be put in a Bundle.
 */
package com.prisatro.smarty.entity;

import java.io.Serializable;

/**
 * 下单（积分兑换）返回结果
 */
public class AddOrderResponse implements Serializable {
    /**
     * Unset fields keep Java defaults: null strings, false and 0.
     */
    private String orderId;
    /**
     * success, errorCode and errorMessage form one outcome report, and status and message form
     * another. Nothing here links the two, so a caller reads whichever one the server fills.
     */
    private boolean success;
    private int errorCode;
    private String errorMessage;
    private int status;
    private String message;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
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
