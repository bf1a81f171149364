/*
 * Forwards player events to an ExoPlayer Player.Listener: dispatch delivers a batch of event flags
 * and invoke reports the available commands.
 */
package unnamed;

public final class PlayerEventsBinder implements EventInvoker, Consumer0 {
    public final xj2 player;

    public PlayerEventsBinder(xj2 player) {
        this.player = player;
    }

    @Override
    public final void dispatch(Object listener, SparseBooleanKeys sparseBooleanKeys) {
        com.google.android.exoplayer2.Player.Listener playerListener = (com.google.android.exoplayer2.Player.Listener) listener;
        xj2 player = this.player;
        // getClass here makes a null player fail before the listener is called.
        player.getClass();
        playerListener.onEvents(player.f, new EventFlags(sparseBooleanKeys));
    }

    @Override
    public final void invoke(Object listener) {
        ((com.google.android.exoplayer2.Player.Listener) listener).onAvailableCommandsChanged(this.player.N);
    }
}
