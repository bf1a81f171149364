// Stand-in for the ad SDK's dislike reason entry (com.hihonor.adsdk), which no registry serves. Ads are not rebuilt here: no ad loads and nothing paid shows.
package com.hihonor.adsdk.base.bean;

public class DislikeInfo {
    private final String text;

    public DislikeInfo(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
