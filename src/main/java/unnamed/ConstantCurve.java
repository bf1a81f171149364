/*
 * A curve whose values and slopes never change, so every reader ignores t. Readers return the
 * stored values array, and all derivatives are zero.
 */
package unnamed;

public final class ConstantCurve extends CurveBase {
    /**
     * Read only by getValues, which wraps it in a one-element array; valueAt and the array readers
     * use values instead.
     */
    public double value;
    public double[] values;

    @Override
    public final double valueAt(double t) {
        return this.values[0];
    }

    @Override
    public final void getValuesInto(double t, double[] out) {
        double[] source = this.values;
        System.arraycopy(source, 0, out, 0, source.length);
    }

    @Override
    public final void getFloatValuesInto(double t, float[] out) {
        int i = 0;
        while (i < this.values.length) {
            out[i] = (float) this.values[i];
            i++;
        }
    }

    @Override
    public final double derivativeAt(double t) {
        return 0.0d;
    }

    @Override
    public final void derivativesInto(double t, double[] out) {
        int i = 0;
        while (i < this.values.length) {
            out[i] = 0.0d;
            i++;
        }
    }

    @Override
    public final double[] getValues() {
        return new double[]{this.value};
    }

    public ConstantCurve(int i) {
        super(i);
    }
}
