// Stand-in for the ad SDK's video player VideoPlayer (com.hihonor.adsdk), which no registry serves: the player that
// VideoPlayerManager creates for an id. The ad SDK's players are not rebuilt: it holds its context and plays nothing.
package com.hihonor.adsdk.common.video.player;

import android.content.Context;
import com.hihonor.adsdk.common.video.VideoPlayerInterface;

public class VideoPlayer implements VideoPlayerInterface {
    private final Context context;

    public VideoPlayer(Context context) {
        this.context = context;
    }
}
