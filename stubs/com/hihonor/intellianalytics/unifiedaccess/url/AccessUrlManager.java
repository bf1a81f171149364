package com.hihonor.intellianalytics.unifiedaccess.url;

/**
 * Stand-in for the unified-access SDK (the maker's cloud authentication and access service, not available): called members only.
 * Where the service's requests go: the maker's gateways are not reachable here, so no address is
 * known (every lookup answers an empty address, and the area is empty); the gateway code is kept.
 */
public class AccessUrlManager {
    private static final AccessUrlManager INSTANCE = new AccessUrlManager();

    private int requestGateWay;

    public static AccessUrlManager getInstance() {
        return INSTANCE;
    }

    public void setRequestGateWay(int requestGateWay) {
        this.requestGateWay = requestGateWay;
    }

    public String getAccessUrl(String key) {
        return "";
    }

    public String getArea() {
        return "";
    }
}
