// Stand-in for the ad SDK's player choice PlayerTypeProvider (com.hihonor.adsdk), which no registry serves: which video
// player the ad SDK plays ads with. The ad SDK's players are not rebuilt and none is chosen, so the type stays 0.
package com.hihonor.adsdk.common.video.player;

public final class PlayerTypeProvider {
    private PlayerTypeProvider() {
    }

    public static int getPlayerType() {
        return 0;
    }
}
