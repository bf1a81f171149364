package com.hihonor.hianalytics.hnha;

/**
 * Stand-in for the hianalytics SDK's {@code com.hihonor.hianalytics.hnha.SslFactoryException} (the maker's outside
 * analytics SDK, which no registry serves): no SSL socket factory could be set up for an https connection.
 */
public class SslFactoryException extends Exception {
    public SslFactoryException(String message) {
        super(message);
    }
}
