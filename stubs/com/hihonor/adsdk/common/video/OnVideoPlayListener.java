// Stand-in for the ad SDK's ad video play listener (com.hihonor.adsdk), which no registry serves. Ads are not rebuilt here: no ad loads and nothing paid shows.
package com.hihonor.adsdk.common.video;

public abstract class OnVideoPlayListener {
    public void onVideoPrepare() {
    }

    public void onVideoStart() {
    }

    public void onVideoPause() {
    }

    public void onVideoResume() {
    }

    public void onVideoEnd() {
    }

    public void onVideoBuffering(boolean isBuffering) {
    }

    public void onVideoError(int errorCode, String errorMessage) {
    }
}
