package com.hihonor.adsdk.common.video;

import android.content.Context;
import android.util.ArrayMap;

import com.hihonor.adsdk.common.video.player.VideoPlayer;

import java.util.Map;

public class VideoPlayerManager {

    /**
     * Static and shared across the process; ArrayMap is not synchronized, so callers must use it
     * from one thread.
     */
    private static final Map<String, VideoPlayerInterface> players = new ArrayMap<>();

    /**
    * getPlayer.
    *
    * @param uniqueId player id
    * @return player, or null if none is registered for the id
    */
    public static VideoPlayerInterface getPlayer(String uniqueId) {
        // Checking the key first keeps null as the only answer when no player is registered for
        // the id.
        if (hasPlayer(uniqueId)) {
            return players.get(uniqueId);
        }
        return null;
    }

    /**
     * create VideoPlayer.
     *
     * @param context context
     * @param uniqueId player id
     * @return player
     */
    public static VideoPlayerInterface createPlayer(Context context, String uniqueId) {
        // Always builds a new player, replacing any player already mapped to the same id without
        // releasing it.
        VideoPlayer player = new VideoPlayer(context);
        players.put(uniqueId, player);
        return player;
    }

    public static boolean hasPlayer(String uniqueId) {
        return players.containsKey(uniqueId);
    }

    public static void removePlayer(String uniqueId) {
        if (!hasPlayer(uniqueId)) {
            return;
        }
        players.remove(uniqueId);
    }

}
