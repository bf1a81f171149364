// Stand-in for the device maker's GRS (global route service) SDK GrsBaseInfo, which no registry serves: the query parameters (app name, serving country).
package com.hihonor.framework.network.grs;

import android.content.Context;

public class GrsBaseInfo {
    private String appName;
    private String serCountry;

    public GrsBaseInfo() {
    }

    public GrsBaseInfo(Context context) {
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getSerCountry() {
        return serCountry;
    }

    public void setSerCountry(String serCountry) {
        this.serCountry = serCountry;
    }

    /** The cache key of these parameters. */
    public String uniqueCode() {
        return appName + "#" + serCountry;
    }
}
