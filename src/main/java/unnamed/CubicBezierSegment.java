/*
 * Holds one path vertex and two control points as PointF objects; the no-argument constructor
 * creates all three at the origin. toString prints the vertex first, then both control points, to
 * two decimals.
 */
package unnamed;

import android.graphics.PointF;

public final class CubicBezierSegment {
    public final PointF control1;
    public final PointF control2;
    public final PointF vertex;

    public CubicBezierSegment() {
        this.control1 = new PointF();
        this.control2 = new PointF();
        this.vertex = new PointF();
    }

    @Override
    public final String toString() {
        Object[] objArr = new Object[6];
        objArr[0] = Float.valueOf(this.vertex.x);
        objArr[1] = Float.valueOf(this.vertex.y);
        objArr[2] = Float.valueOf(this.control1.x);
        objArr[3] = Float.valueOf(this.control1.y);
        objArr[4] = Float.valueOf(this.control2.x);
        objArr[5] = Float.valueOf(this.control2.y);
        return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f", objArr);
    }

    /**
     * The arguments run control1, control2, vertex, and the given PointF objects are stored as
     * they are, so later changes to them show up here.
     */
    public CubicBezierSegment(PointF pointF, PointF pointF2, PointF pointF3) {
        this.control1 = pointF;
        this.control2 = pointF2;
        this.vertex = pointF3;
    }
}
