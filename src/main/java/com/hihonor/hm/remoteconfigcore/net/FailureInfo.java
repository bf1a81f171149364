/*
 * Holds one failed request: HTTP code, service code, message and an optional exception. @Keep
 * stops code shrinking from removing or renaming it. equals and hashCode cover all four fields.
 */
package com.hihonor.hm.remoteconfigcore.net;

import androidx.annotation.Keep;

import java.util.Objects;

import unnamed.StringHelpers;

@Keep
public class FailureInfo {
    private final int serviceCode;
    private final String message;
    /**
     * The only non-final field. setHttpCode can change it after construction, and because it is
     * part of equals and hashCode, changing it while the object sits in a hash set changes its
     * bucket.
     */
    private int httpCode;
    private final Exception exception;

    public FailureInfo(int httpCode, int serviceCode, String message, Exception exception) {
        this.httpCode = httpCode;
        this.serviceCode = serviceCode;
        this.message = message;
        this.exception = exception;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FailureInfo that = (FailureInfo) o;
        if (httpCode != that.httpCode) return false;
        if (serviceCode != that.serviceCode) return false;
        if (!message.equals(that.message)) return false;
        // The exception may be null on either side; Objects.equals treats two nulls as equal.
        return Objects.equals(exception, that.exception);
    }

    public Exception getException() {
        return exception;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public String getMessage() {
        return message;
    }

    public int getServiceCode() {
        return serviceCode;
    }

    @Override
    public int hashCode() {
        int result = httpCode;
        // Example: httpCode 404 and serviceCode 7 give 404 * 31 + 7 = 12531 before the message is
        // combined in.
        result = 31 * result + serviceCode;
        result = StringHelpers.hashCombine(message, 31 * result, 31);
        // The exception hash is added without another multiplier, and a null exception adds 0.
        result = result + (exception != null ? exception.hashCode() : 0);
        return result;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    @Override
    public String toString() {
        return "FailureInfo{" +
                "httpCode=" + httpCode +
                ", serviceCode=" + serviceCode +
                ", message='" + message + '\'' +
                ", exception=" + exception +
                '}';
    }
}
