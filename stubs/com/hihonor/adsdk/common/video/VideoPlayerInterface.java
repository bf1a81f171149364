// Stand-in for the ad SDK's video player interface VideoPlayerInterface (com.hihonor.adsdk), which no registry serves:
// one ad video player, as VideoPlayerManager keeps it by id. The ad SDK's players are not rebuilt: nothing plays.
package com.hihonor.adsdk.common.video;

public interface VideoPlayerInterface {
}
