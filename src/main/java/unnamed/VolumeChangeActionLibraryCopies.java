package unnamed;

/**
 * VolumeChangeAction's invoke(Object), unchanged (kept out of the build): kinds 0 and 1,
 * the decompiled player's volume-change event for its listener sets (CueSink, LegacyCueSink, which
 * no file defines). No file creates VolumeChangeAction with kind 0 or 1 (CornerRadiusTransform makes
 * kind 2 only, the rounded-corner drawer), so the closure does not reach the player's sinks.
 */
final class VolumeChangeActionLibraryCopies {
    public final int kind = 0;
    public final float volume = 0f;

    public final void invoke(Object obj) {
        float f = this.volume;
        switch (this.kind) {
            // Kind 0 expects a CueSink; every other kind expects a LegacyCueSink, and a wrong type
            // throws ClassCastException.
            case 0:
                ((CueSink) obj).onVolumeChanged(f);
                return;
            default: {
                LegacyCueSink sink = (LegacyCueSink) obj;
                int marker = VideoPlayerCore.initMarker;
                sink.onVolumeChanged(f);
                return;
            }
        }
    }
}
