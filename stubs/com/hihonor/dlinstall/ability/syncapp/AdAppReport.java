// Stand-in for the device maker's app market download-install SDK AdAppReport (com.hihonor.dlinstall), which no registry serves: the ad attribution passed with a download.
package com.hihonor.dlinstall.ability.syncapp;

public class AdAppReport {
    private String adId;
    private String adType;
    private String adRequestId;
    private String mediaId;
    private String mediaRequestId;
    private String adUnitId;
    private String extraJson;
    private String channelInfo;

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setAdRequestId(String adRequestId) {
        this.adRequestId = adRequestId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setMediaRequestId(String mediaRequestId) {
        this.mediaRequestId = mediaRequestId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setExtraJson(String extraJson) {
        this.extraJson = extraJson;
    }

    public void setChannelInfo(String channelInfo) {
        this.channelInfo = channelInfo;
    }
}
