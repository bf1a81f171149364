package com.hihonor.searchservice.kit;

/**
 * The connected search service has no implementation of a called method (an older service).
 */
public class RemoteMethodNotImplementedException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public RemoteMethodNotImplementedException(String method) {
        super(method + " is not implemented by the search service");
    }
}
