package com.hihonor.intellianalytics.unifiedaccess.auth;

/**
 * Stand-in for the unified-access SDK (the maker's cloud authentication and access service, not available): called members only.
 * Told the result of an asynchronous authentication.
 */
public interface IntelliAccessAuthCallback {
    void onResult(IntelligentAccessAuthResp authResp);
}
