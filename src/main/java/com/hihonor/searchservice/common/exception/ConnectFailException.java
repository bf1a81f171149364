package com.hihonor.searchservice.common.exception;

/**
 * The search service could not be connected.
 */
public class ConnectFailException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public ConnectFailException(String message) {
        super(message);
    }
}
