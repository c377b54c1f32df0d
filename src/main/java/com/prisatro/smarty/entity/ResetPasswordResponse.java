/*
 * Holds the result of a password change: success flag, error code, status and message. Fields the
 * parser does not fill keep their defaults of false, 0 or null.
 */
package com.prisatro.smarty.entity;

import java.io.Serializable;

/**
 * 修改密码返回结果
 */
public class ResetPasswordResponse implements Serializable {
    private boolean success;
    private int errorCode;
    private int status;
    private String message;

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
