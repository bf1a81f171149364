package com.hihonor.searchservice.common.exception;

/**
 * The search service could not store a transferred file.
 */
public class ReceiveFileException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public ReceiveFileException(String message) {
        super(message);
    }
}
