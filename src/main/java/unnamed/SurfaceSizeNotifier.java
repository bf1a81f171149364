/*
 * Reports a fixed width and height to a player listener: kind 0 casts the argument to a media3
 * Player.Listener, any other kind to a com.google.android.exoplayer2 Player.Listener, and then
 * calls onSurfaceSizeChanged(width, height).
 */
package unnamed;

public final class SurfaceSizeNotifier implements Consumer2,
        Consumer0 {
    public final int kind;
    public final int width;
    public final int h;

    public SurfaceSizeNotifier(int width, int h, int kind) {
        this.kind = kind;
        this.width = width;
        this.h = h;
    }

    @Override
    public final void invoke(Object obj) {
        int kind = this.kind;
        int height = this.h;
        int width = this.width;
        // A listener from the other library makes the cast throw ClassCastException.
        switch (kind) {
            case 0:
                ((androidx.media3.common.Player.Listener) obj).onSurfaceSizeChanged(width, height);
                return;
            default:
                com.google.android.exoplayer2.Player.Listener playerListener = (com.google.android.exoplayer2.Player.Listener) obj;
                int sharedState = PlayerInternals.sharedState;
                playerListener.onSurfaceSizeChanged(width, height);
                return;
        }
    }
}
