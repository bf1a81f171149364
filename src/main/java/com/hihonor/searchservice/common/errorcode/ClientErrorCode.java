/*
 * Pairs each client-side failure with a numeric code and a fixed message that a response carries.
 * The codes are grouped by thousand: 1xxx for version and method mismatch, 2xxx for search calls,
 * and 3xxx for file and memory transfers, with 3999 for an undefined transfer error.
 */
package com.hihonor.searchservice.common.errorcode;

/**
 * Failures the client side of the search service kit reports in a response's code and message.
 */
public enum ClientErrorCode {
    COMMON_CODE_VERSION_NOT_MATCH(1001, "search service version not match"),
    REMOTE_METHOD_NOT_IMPLEMENTED(1002, "remote method not implemented"),
    SEARCH_CODE_CONNECT_FAILED(2001, "search connect failed"),
    SEARCH_CODE_INVALID_PARAMS(2002, "search invalid params"),
    SEARCH_CODE_TIME_OUT(2003, "search time out"),
    TRANSMIT_CODE_CONNECT_FAILED(3001, "connect failed"),
    TRANSMIT_CODE_INVALID_PARAMS(3002, "invalid params"),
    TRANSMIT_CODE_INVALID_FORMAT(3003, "invalid format"),
    TRANSMIT_CODE_HASH_EXCEPTION(3004, "hash exception"),
    TRANSMIT_CODE_FILE_READ_ERR(3005, "file read error"),
    TRANSMIT_CODE_RECEIVE_FILE_ERR(3006, "receive file error"),
    TRANSMIT_CODE_SHARE_MEMORY_WRITE_ERR(3007, "share memory write error"),
    TRANSMIT_CODE_SIZE_OVER_FLOW(3008, "size over flow"),
    TRANSMIT_CODE_UNDEFINE_ERR(3999, "undefined error");

    /**
     * Both fields are final and set once per constant, so a constant's code and message never
     * change.
     */
    private final int code;
    private final String message;

    ClientErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
