// Stand-in for the device maker's app market download-install SDK ResponseData (com.hihonor.dlinstall), which no registry serves: one market query's answer (data, error code, error message).
package com.hihonor.dlinstall.ability.base;

public class ResponseData<T> {
    private final T data;
    private final int errorCode;
    private final String errorMessage;

    public ResponseData(T data, int errorCode, String errorMessage) {
        this.data = data;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public T getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
