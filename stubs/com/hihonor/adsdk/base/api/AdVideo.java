// Stand-in for the ad SDK's ad video interface (com.hihonor.adsdk), which no registry serves. Ads are not rebuilt here: no ad loads and nothing paid shows.
package com.hihonor.adsdk.base.api;

import android.view.View;
import com.hihonor.adsdk.common.video.AdVideoSize;
import com.hihonor.adsdk.common.video.OnVideoPlayListener;

/** The video part of an ad; no ad loads here, so nothing hands one out. */
public interface AdVideo {
    View getVideoView();

    View getVideoView(AdVideoSize size);

    View getPureVideoView(AdVideoSize size);

    void setVideoListener(OnVideoPlayListener listener);

    void start();

    void start(boolean autoPlay);

    void setMuted(boolean muted);

    void pause();

    void resume();

    void replay();

    int getPlayerState();

    void releasePlayer();
}
