// Stand-in for the device maker's app market download-install SDK ApiRequest (com.hihonor.dlinstall), which no registry serves: one operation request to the market: its code (5 to 14) and the arguments its command takes.
package com.hihonor.dlinstall.clone;

import java.util.List;

public class ApiRequest {
    public final int requestCode;
    public String params;
    public String channel;
    public String subChannel;
    public boolean isInstall;
    public List<String> pkgs;
    public int maxSize;

    public ApiRequest(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    @Override
    public String toString() {
        return "ApiRequest{requestCode=" + requestCode + ", channel=" + channel + ", subChannel=" + subChannel
                + ", isInstall=" + isInstall + ", pkgs=" + pkgs + ", maxSize=" + maxSize + "}";
    }
}
