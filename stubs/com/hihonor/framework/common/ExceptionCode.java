// Stand-in for the device maker's network framework common library class ExceptionCode, which no registry serves: the error code of a network exception.
package com.hihonor.framework.common;

public final class ExceptionCode {
    public static final int NETWORK_UNKNOWN = 10000000;
    public static final int TIMEOUT = 10000101;
    public static final int UNKNOWN_HOST = 10000102;
    public static final int CONNECT_FAILED = 10000103;
    public static final int SSL_ERROR = 10000104;
    public static final int INTERRUPTED = 10000105;

    private ExceptionCode() {
    }

    public static int getErrorCodeFromException(Throwable e) {
        if (e instanceof java.net.SocketTimeoutException) {
            return TIMEOUT;
        }
        if (e instanceof java.net.UnknownHostException) {
            return UNKNOWN_HOST;
        }
        if (e instanceof java.net.ConnectException) {
            return CONNECT_FAILED;
        }
        if (e instanceof javax.net.ssl.SSLException) {
            return SSL_ERROR;
        }
        if (e instanceof java.io.InterruptedIOException) {
            return INTERRUPTED;
        }
        return NETWORK_UNKNOWN;
    }
}
