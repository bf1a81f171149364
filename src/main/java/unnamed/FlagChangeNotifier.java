/*
 * Carries a boolean and a kind; invoke forwards the boolean to the player listener callback that
 * the kind selects, while apply ignores the kind.
 */
package unnamed;

import com.hihonor.hianalytics.threads.Function1;

public final class FlagChangeNotifier implements Consumer2, Consumer0, Function1 {
    public final int kind;
    public final boolean enabled;

    @Override
    public final Object apply() {
        return com.hihonor.hianalytics.hnha.g3.g(this.enabled);
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        boolean z = this.enabled;
        // Kind 0 expects a media3 listener and reports skip-silence, kind 1 an ExoPlayer2 listener
        // and reports shuffle mode, and any other kind an ExoPlayer2 listener and reports
        // skip-silence; a listener of another type throws ClassCastException.
        switch (i) {
            case 0:
                ((androidx.media3.common.Player.Listener) obj).onSkipSilenceEnabledChanged(z);
                return;
            case 1:
                com.google.android.exoplayer2.Player.Listener playerListener = (com.google.android.exoplayer2.Player.Listener) obj;
                playerListener.onShuffleModeEnabledChanged(z);
                return;
            default:
                ((com.google.android.exoplayer2.Player.Listener) obj).onSkipSilenceEnabledChanged(z);
                return;
        }
    }

    public FlagChangeNotifier(boolean z, int i) {
        this.kind = i;
        this.enabled = z;
    }
}
