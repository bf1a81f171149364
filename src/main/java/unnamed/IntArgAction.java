/*
 * Holds one int value and a mode and reuses them across several callback interfaces: accept passes
 * the value as progress to a ListenerBroadcaster, apply hands it to one of two u2 helper methods,
 * and invoke forwards it as a repeat mode to a player listener. The mode chooses the branch only
 * in apply and invoke.
 */
package unnamed;

import com.hihonor.hianalytics.threads.Function1;

public final class IntArgAction implements Consumer2, ValueCallback2, Consumer0, TaskSupplier, Function1 {
    public final int mode;
    public final int value;

    /**
     * Argument order matters: value comes first and mode second.
     */
    public IntArgAction(int value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final void accept(Object obj) {
        ((ListenerBroadcaster) obj).notifyProgress(this.value);
    }

    @Override
    public final Object apply() {
        switch (this.mode) {
            case 4:
                return com.hihonor.hianalytics.hnha.u2.v(this.value);
            default:
                return com.hihonor.hianalytics.hnha.u2.d(this.value);
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Mode 0 casts obj to the media3 Player.Listener and any other mode to the ExoPlayer one;
        // a listener of the other type throws ClassCastException.
        switch (this.mode) {
            case 0:
                ((androidx.media3.common.Player.Listener) obj).onRepeatModeChanged(this.value);
                return;
            default:
                ((com.google.android.exoplayer2.Player.Listener) obj).onRepeatModeChanged(this.value);
                return;
        }
    }
}
