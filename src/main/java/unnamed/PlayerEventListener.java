package unnamed;

public final class PlayerEventListener implements PlayerListener {
    public final MediaCacheManager manager;

    public PlayerEventListener(MediaCacheManager manager) {
        this.manager = manager;
    }

    @Override // unnamed.PlayerListener
    public final void onEvents(Player player, EventFlags flags) {
        // The player is handed off on event 10, or on event 3 once at least 10000 is buffered.
        if (flags.contains(10) || (flags.contains(3) && ((ExoPlayer) player).getBufferedPosition() >= 10000)) {
            this.manager.handlePlayer(player);
        }
    }
}
