// Stand-in for the ad SDK's video bean of an ad (com.hihonor.adsdk), which no registry serves. Ads are not rebuilt here: no ad loads and nothing paid shows.
package com.hihonor.adsdk.base.bean;

public class Video {
    private String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }
}
