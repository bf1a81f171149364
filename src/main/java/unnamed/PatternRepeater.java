/*
 * Builds a repeating path: count copies of a RectShape interleaved with spacer segments, all sized
 * from the measurer's value at the request index.
 */
package unnamed;

public final class PatternRepeater
        extends Measurable {
    public float startX;
    public float startZ;
    public int count;

    @Override
    public final Bounds createPath(RequestArgs pathRequest) {
        int totalLength = count;
        // A count of 0 yields a single zero-sized segment.
        if (totalLength == 0) {
            return new FixedSegment(0.0F, 0.0F, 0.0F, 0.0F);
        }
        // The context must be a Measurer, or the cast throws ClassCastException.
        Measurer measurer = (Measurer) pathRequest.context;
        int index = pathRequest.index;
        float middleLength = measurer.measureAt(index);
        RectShape pathItem = new RectShape(startX, middleLength, startZ);
        FixedSegment mediaTrackGroup = new FixedSegment(middleLength * 2.0F, 0.0F, 0.0F, 0.0F);
        ShapeGroup defaultTrackSelector8 = new ShapeGroup(null, null);
        // Adds count - 1 shape/gap pairs. For example, count 3 yields shape, gap, shape, gap,
        // shape: five parts.
        for (int i = 0; i < totalLength - 1; i++) {
            defaultTrackSelector8.add(pathItem);
            defaultTrackSelector8.add(mediaTrackGroup);
        }
        // A negative count skips both the loop and this guard, which returns an empty group.
        if (totalLength > 0) {
            defaultTrackSelector8.add(pathItem);
        }
        return defaultTrackSelector8;
    }
}
