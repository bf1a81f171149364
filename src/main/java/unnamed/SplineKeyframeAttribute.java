/*
 * Animates a custom attribute along a curve. setupCurve turns keyed frame values into time and
 * value arrays and builds the curve; applyTo samples it and writes the values to a view.
 * setupCurve must run first, since it allocates mTempValues and sets curve.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

public final class SplineKeyframeAttribute extends BaseKeyframeAttribute {
    public SparseArray mConstraintKeyFrameValues;
    public float[] mTempValues;

    @Override
    public final void setPointValue(float f, int i) {
        // Points arrive only through mConstraintKeyFrameValues, so this numeric setter always
        // throws.
        throw new RuntimeException("don't call for custom attribute call setPoint(pos, ConstraintAttribute)");
    }

    @Override
    public final void applyTo(View view, float f) {
        this.curve.getPos(f, this.mTempValues);
        AttributeUtils.setInterpolatedValue((KeyFrameValue) this.mConstraintKeyFrameValues.valueAt(0), view, this.mTempValues);
    }

    @Override
    public final void setupCurve(int i) {
        SparseArray sparseArray = this.mConstraintKeyFrameValues;
        int size = sparseArray.size();
        // Every row is sized from the first entry's value count, so the array needs at least one
        // entry.
        int valueCount = ((KeyFrameValue) sparseArray.valueAt(0)).getValueCount();
        double[] times = new double[size];
        this.mTempValues = new float[valueCount];
        double[][] values = new double[size][];
        for (int row = 0; row < size; row++) {
            values[row] = new double[valueCount];
        }
        for (int index = 0; index < size; index++) {
            int key = sparseArray.keyAt(index);
            KeyFrameValue keyFrameValue = (KeyFrameValue) sparseArray.valueAt(index);
            // Keys are scaled by 0.01 into curve time, so key 50 becomes 0.5.
            times[index] = key * 0.01d;
            keyFrameValue.fillValues(this.mTempValues);
            for (int column = 0; column < this.mTempValues.length; column++) {
                values[index][column] = this.mTempValues[column];
            }
        }
        this.curve = CurveBase.create(i, times, values);
    }
}
