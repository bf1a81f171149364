/*
 * Curve parameters built from three floats, plus mutable time, mass, speed and drag fields.
 */
package unnamed;

public final class MotionVector extends CurveParams {
    public long timeMillis;
    public float mass;
    public float speed;
    public float drag;

    public MotionVector(float x, float y, float z) {
        super(x, y, z);
    }
}
