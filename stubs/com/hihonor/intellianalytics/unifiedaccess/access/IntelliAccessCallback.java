package com.hihonor.intellianalytics.unifiedaccess.access;

/**
 * Stand-in for the unified-access SDK (the maker's cloud authentication and access service, not available): called members only.
 * Told the response of an asynchronous access request.
 */
public interface IntelliAccessCallback {
    void onResult(IntelligentAccessResponse response);
}
