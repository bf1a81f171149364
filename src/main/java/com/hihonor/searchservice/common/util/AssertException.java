package com.hihonor.searchservice.common.util;

/**
 * The exception when assertion of Assertion fails.
 *
 */
public class AssertException extends RuntimeException {
    /**
     * Unchecked, so a failed assertion unwinds through callers that do not declare it.
     */
    public AssertException(String msg) { super(msg); }
}
