/*
 * Passes track and end calls straight to the wrapped sink. A seek map, however, is wrapped in an
 * offset map before it is forwarded, and that wrapper receives this delegate, which carries
 * startOffset.
 */
package unnamed;

public final class WrappingDelegate implements OutputSink {
    public final long startOffset;
    public final OutputSink output;

    public WrappingDelegate(long startOffset, OutputSink output) {
        this.startOffset = startOffset;
        this.output = output;
    }

    @Override
    public final void endTracks() {
        this.output.endTracks();
    }

    @Override
    public final TrackSink track(int id, int type) {
        return this.output.track(id, type);
    }

    @Override
    public final void seekMap(SeekPointMap seekPointMap) {
        this.output.seekMap(new OffsetSeekPointMap(this, seekPointMap));
    }
}
