package com.hihonor.intellianalytics.unifiedaccess.http;

/**
 * Stand-in for the unified-access SDK (the maker's cloud authentication and access service, not available): called members only.
 * When the service connects: ahead of the first request (PRECONNECT) or when a request needs it.
 */
public enum ConnectTimingEnum {
    PRECONNECT,
    DEFAULT
}
