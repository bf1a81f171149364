/*
 * Draws one edge as an arc scaled by rotation times arcLength, followed by a straight line.
 */
package unnamed;

public final class ArcPathEdge extends TextBindingAdapter {
    @Override
    public final void getEdgePath(float rotation, float arcLength, ArcPathBuilder pathBuilder) {
        pathBuilder.reset(rotation * arcLength, 180.0f, 90.0f);
        // sin(90°) is 1 and sin(0°) is 0, so this is lineTo(arcLength * rotation, 0). For example,
        // rotation 2 and arcLength 10 give lineTo(20, 0).
        pathBuilder.lineTo((float) (Math.sin(Math.toRadians(90.0f)) * arcLength * rotation), (float) (Math.sin(Math.toRadians(0.0f)) * arcLength * rotation));
    }
}
