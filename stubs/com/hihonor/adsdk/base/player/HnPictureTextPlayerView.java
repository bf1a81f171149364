// Stand-in for the ad SDK's HnPictureTextPlayerView (com.hihonor.adsdk), which no registry serves: the video player of
// a picture-text ad, which checks its visibility when the page scrolls. Ads are not rebuilt here: no ad video plays,
// so a scroll changes nothing.
package com.hihonor.adsdk.base.player;

import android.content.Context;
import android.widget.FrameLayout;

public class HnPictureTextPlayerView extends FrameLayout {
    public HnPictureTextPlayerView(Context context) {
        super(context);
    }

    /** The page scrolled. */
    public static void a(HnPictureTextPlayerView view) {
    }
}
