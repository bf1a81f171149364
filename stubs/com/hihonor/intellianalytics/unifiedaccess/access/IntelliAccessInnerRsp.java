package com.hihonor.intellianalytics.unifiedaccess.access;

/**
 * Stand-in for the unified-access SDK's raw reply (the maker's cloud access service, not available):
 * called members only. A request's HTTP code and its body read as text, as AbstractAccessMethod's
 * streaming post makes it and AbstractAccessService hands them on.
 */
public class IntelliAccessInnerRsp {
    public final int httpCode;
    public final String respBody;

    public IntelliAccessInnerRsp(int httpCode, String respBody) {
        this.httpCode = httpCode;
        this.respBody = respBody;
    }
}
