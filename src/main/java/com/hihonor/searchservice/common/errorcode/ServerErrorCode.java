package com.hihonor.searchservice.common.errorcode;

/**
 * Result codes the search service returns for a file transfer.
 */
public enum ServerErrorCode {
    SUCCESS(0, "success"),
    SERVER_INDEX_UPDATES_FAIL(-4, "no permission to update the index");

    private final int code;
    private final String message;

    ServerErrorCode(int code, String message) {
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
