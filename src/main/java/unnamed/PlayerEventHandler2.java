/*
 * Consumer that casts each argument to Target2 and dereferences it, so a null or other type
 * throws. Both kind branches do the same, and the constructor keeps only kind, ignoring its other
 * three arguments.
 */
package unnamed;

import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class PlayerEventHandler2 implements Consumer2 {

    public final int kind;

    public PlayerEventHandler2(AnalyticsListener.EventTime marker, androidx.media3.common.Format media, DecoderReuseEvaluation stateCallbacks, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Target2) obj).getClass();
                break;
            default:
                ((Target2) obj).getClass();
                break;
        }
    }
}
