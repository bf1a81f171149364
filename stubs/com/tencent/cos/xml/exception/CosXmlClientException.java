// Stand-in for the Tencent Cloud COS (object storage) SDK CosXmlClientException, which no registry serves: a client-side transfer error with its numeric code.
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public final int errorCode;

    public CosXmlClientException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
