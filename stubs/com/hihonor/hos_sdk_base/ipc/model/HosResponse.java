// Stand-in for the device maker's service-platform SDK's call result HosResponse (com.hihonor.hos_sdk_base), which no registry serves: the record the tree's HosCall / provider calls build.
package com.hihonor.hos_sdk_base.ipc.model;

import android.os.Bundle;

/** The answer of one call to the service: code, message and the data string. */
public class HosResponse {
    /** IPCConstants.CALL_SUCCESS_CODE. */
    private static final int SUCCESS_CODE = 200;

    private final int code;
    private final String message;
    private final String data;
    private Bundle bundle;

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

    /** The extras the service sent with the answer. */
    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }
}
