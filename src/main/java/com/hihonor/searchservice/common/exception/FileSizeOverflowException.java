package com.hihonor.searchservice.common.exception;

/**
 * A file is too large to hand to the search service.
 */
public class FileSizeOverflowException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public FileSizeOverflowException(String message) {
        super(message);
    }
}
