/*
 * An interpolator on PhysicsInterpolator whose output comes from a CurveParams curve. Most
 * constructors build the curve from f and f2 with a threshold scaled by 0.75, call solve, then set
 * its target. getFinalPosition and getInterpolation both read that curve. getInterpolation turns
 * the input fraction into a time, evaluates the curve there and normalises the result, returning
 * exactly 1 at f = 1.
 */
package unnamed;

import android.util.Log;
import android.view.animation.PathInterpolator;

public class DecayInterpolator extends PhysicsInterpolator {

    static {
        new PathInterpolator(0.51f, 0.86f, 0.7f, 0.93f);
    }

    public DecayInterpolator(float f, float f2) {
        super(new DensityConverter(0.0f, 0));
        // The threshold is three quarters of the inherited one, and the range is the distance to
        // target 1 times CurveParams.scale.
        CurveParams curveParams = new CurveParams(f, f2, threshold * 0.75f);
        curveParams.setRange(Math.abs(1.0f) * CurveParams.scale);
        curveParams.solve();
        curveParams.setTarget(1.0f, 0.0f);
        this.curve = curveParams;
    }

    public DecayInterpolator(float f, float f2, float f3) {
        super(new DensityConverter(0.0f, 0));
        CurveParams curveParams = new CurveParams(f, f2, threshold * 0.75f);
        // Same as above, but with target f3; the range uses |f3 - 0|.
        curveParams.setRange(Math.abs(f3 - 0.0f) * CurveParams.scale);
        curveParams.solve();
        curveParams.setTarget(f3, 0.0f);
        this.curve = curveParams;
    }

    /**
     * No setRange call is made on this path.
     */
    public DecayInterpolator(ViewProperty viewProperty, float f, float f2, float f3) {
        super(viewProperty, null);
        CurveParams curveParams = new CurveParams(f, f2, threshold * 0.75f);
        curveParams.solve();
        curveParams.setTarget(f3, 0.0f);
        this.curve = curveParams;
    }

    @Override
    public final float getFinalPosition() {
        return this.curve.getFinalPosition();
    }

    /**
     * Here the caller supplies the threshold f5, still scaled by 0.75, and both setTarget
     * arguments.
     */
    public DecayInterpolator(float f, float f2, float f3, float f4, float f5) {
        super(new DensityConverter(0.0f, 0));
        CurveParams curveParams = new CurveParams(f, f2, f5 * 0.75f);
        curveParams.solve();
        curveParams.setTarget(f3, f4);
        this.curve = curveParams;
    }

    @Override
    public float getInterpolation(float f) {
        super.getInterpolation(f);
        // f = 1 returns exactly 1 so the output ends on its target.
        if (Float.compare(f, 1.0f) == 0) {
            return 1.0f;
        }
        // The fraction becomes a time scaled by the final position over 1000; for example, final
        // position 500 and f 0.5 give 0.25.
        float finalPosition = (this.curve.getFinalPosition() * f) / 1000.0f;
        float computeVelocity = this.curve.computeVelocity(finalPosition);
        // isFinished only adds a log line; it does not change the result.
        if (this.curve.isFinished(finalPosition)) {
            StringBuilder sb = new StringBuilder("done at");
            sb.append(finalPosition);
            Log.i("qk8", sb.toString());
        }
        AnimationCurve animationCurve = this.curve;
        // The divisor is getVelocity() minus position.
        float velocity = animationCurve.getVelocity() - animationCurve.position;
        // Curves with a segment add its magnitude to the span used near zero.
        float segmentValue = 0.0f;
        if (animationCurve instanceof CurveParams) {
            CurveSegment segment = ((CurveParams) animationCurve).segment;
            if (segment != null) {
                segmentValue = segment.getValue();
            }
            segmentValue = Math.abs(segmentValue);
        }
        float span = segmentValue + velocity;
        // A divisor below 1e-5 in size is avoided by dividing the shifted value by the span
        // instead.
        if (Math.abs(velocity) < 1.0E-5f) {
            return (computeVelocity + span) / span;
        }
        return computeVelocity / velocity;
    }

    public DecayInterpolator(ViewProperty viewProperty, ValueHolder valueHolder) {
        super(viewProperty, valueHolder);
    }
}
