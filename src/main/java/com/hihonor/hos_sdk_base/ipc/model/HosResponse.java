package com.hihonor.hos_sdk_base.ipc.model;

import com.hihonor.hos_sdk_base.ipc.constants.IPCConstants;

/**
 * Result of one HOS IPC call: a code, a message and the data string. Success is the code
 * IPCConstants.CALL_SUCCESS_CODE.
 */
public class HosResponse {
    private final int code;
    private final String message;
    private final String data;

    public HosResponse(int code, String message, String data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    public Boolean isSuccess() {
        return code == IPCConstants.CALL_SUCCESS_CODE;
    }
}
