/*
 * Receiver for path commands in float coordinates: move, line, quadratic and cubic curves, close,
 * and elliptical arcs with large-arc and sweep flags.
 */
package unnamed;

public interface PathCommandSink {
    void moveTo(float x, float y);

    void lineTo(float x, float y);

    void quadTo(float cpx, float cpy, float endX, float endY);

    void cubicTo(float c1x, float c1y, float c2x, float c2y, float endX, float endY);

    void close();

    void arcTo(float rx, float ry, float xAxisRotationDegrees, boolean largeArcFlag, boolean sweepFlag, float endX, float endY);
}
