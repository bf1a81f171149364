/*
 * Wraps a measurable so that it measures at its own scale and rescales the result by the ratio.
 */
package unnamed;

public final class ScaleTransformation extends MeasurableWrapper {
    public float scale;

    public ScaleTransformation(Measurable measurable, double d, double d2) {
        super(measurable, d, d2);
    }

    @Override
    public final Bounds transform(RequestArgs requestArgs) {
        RequestArgs args = requestArgs.copy();
        float f = args.scale;
        float f2 = this.scale;
        args.scale = f2;
        // ratio of the new scale to the incoming one
        double d = f2 / f;
        // Example: an incoming scale of 2 and an own scale of 1 give 0.5 on both axes.
        return new ScaledBounds(this.delegate.transform(args), d, d);
    }
}
