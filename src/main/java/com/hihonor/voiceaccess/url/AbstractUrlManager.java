package com.hihonor.voiceaccess.url;

import android.text.TextUtils;

/**
 * The type Abstract url manager.
 *
 */
public abstract class AbstractUrlManager {
    /**
     * Access Url for business gateway.
     */
    protected String accessUrl = "";

    /**
     * Access url for open ai gateway
     */
    protected String openAccessUrl = "";

    /**
     * Access url for voice gateway
     */
    protected String voiceUrl = "";

    private int requestGateWay;

    /**
     * Initial the URL of the cloud access gateway.
     */
    public abstract void initAccessUrl();

    /**
     * Get the url of the given gateway.
     *
     * @param gateWay the gateWay
     * @return the gateway url string
     */
    public synchronized String getAccessUrl(String gateWay) {
        // Lazy initialization: an empty business, open AI or voice URL triggers initAccessUrl on
        // every call until all three are set. The data platform URL is not part of this check.
        if (TextUtils.isEmpty(accessUrl) ||
            TextUtils.isEmpty(openAccessUrl) ||
            TextUtils.isEmpty(voiceUrl)) {
            initAccessUrl();
        }

        // Gateway names take priority over requestGateWay, which is consulted only when the name
        // matches none of the four below.
        if ("businessGateway".equals(gateWay)) {
            return accessUrl;
        }
        if ("openAiGateway".equals(gateWay)) {
            return openAccessUrl;
        }
        if ("dataPlatformGateway".equals(gateWay)) {
            return getDataPlatformUrl();
        }

        if ("voiceGateway".equals(gateWay)) {
            return voiceUrl;
        }

        // Unknown or null gateway names fall back to the numeric selector set through
        // setRequestGateWay, which defaults to 0 and therefore to the business URL.
        return mappingUrlByGateWay();
    }

    /**
     * Get data platform url string.
     *
     * @return the string
     */
    public abstract String getDataPlatformUrl();

    /**
     * Set request gate way.
     *
     * @param requestGateWay the request gate way
     */
    public void setRequestGateWay(int requestGateWay) {
        this.requestGateWay = requestGateWay;
    }

    // 1: open ai gateway, 2: data platform gateway, 3: voice gateway, otherwise business gateway
    private String mappingUrlByGateWay() {
        // Codes 1, 2 and 3 map to the open AI, data platform and voice URLs, and any other value
        // falls through to accessUrl.
        if (requestGateWay == 1) {
            return openAccessUrl;
        }

        if (requestGateWay == 2) {
            return getDataPlatformUrl();
        }

        if (requestGateWay == 3) {
            return voiceUrl;
        }
        return accessUrl;
    }
}
