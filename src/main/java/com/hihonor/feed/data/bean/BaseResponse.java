/*
 * Serializable reply envelope carrying a payload of type T, a text message and a numeric result
 * code.
 */
package com.hihonor.feed.data.bean;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {
    private T data;

    private String message;

    private Integer resultCode;

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getResultCode() {
        return resultCode;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * True only when resultCode is set and equals 0. The null check comes first because comparing
     * a null Integer with 0 would unbox it and throw.
     */
    public boolean isSuccess() {
        if (resultCode == null) {
            return false;
        } else {
            return resultCode == 0;
        }
    }
}
