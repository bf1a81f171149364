package com.hihonor.searchservice.common.exception;

/**
 * The search service refused an index change.
 */
public class PermissionException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public PermissionException(String message) {
        super(message);
    }
}
