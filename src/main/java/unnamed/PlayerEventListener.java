package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

public final class PlayerEventListener implements Player.Listener {
    public final MediaCacheManager manager;

    public PlayerEventListener(MediaCacheManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onEvents(Player player, Player.Events flags) {
        // The player is handed off on a player error (event 10), or on a loading change (event 3)
        // once at least 10000 ms are buffered: the manager takes it out of the preload pool and
        // releases it.
        if (flags.contains(Player.EVENT_PLAYER_ERROR) || (flags.contains(Player.EVENT_IS_LOADING_CHANGED) && ((ExoPlayer) player).getBufferedPosition() >= 10000)) {
            this.manager.releaseItem(player);
        }
    }
}
