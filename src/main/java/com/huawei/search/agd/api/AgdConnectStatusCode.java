package com.huawei.search.agd.api;

/**
 * Status codes a connection failure may report. The values run 1, 2, 4, 5; no constant here is
 * defined as 3.
 */
public class AgdConnectStatusCode {

    /**
     * Unable to connect to HUAWEI APP GALLERY because the service process unexpectedly shutting down or service required a reboot
     * but no failure occurred on the client side.
     */
    public static final int CAUSE_SERVICE_DISCONNECTED = 1;
    /**
     * Unable to connect to HUAWEI APP GALLERY because the client does not have permission to bind services.
     */
    public static final int CAUSE_SERVICE_BIND_EXECPTION = 2;

    /**
     * The HUAWEI APP GALLERY cannot be found.
     */
    public static final int CAUSE_CLIENT_UNFOUND = 4;

    /**
     * The function is not supported.
     */
    public static final int CAUSE_FUNCTION_UNSUPPORT = 5;
}
