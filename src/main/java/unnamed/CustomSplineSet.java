/*
 * Animates a custom view attribute as a wave whose amplitude, frequency and offset come from a
 * curve fitted over key frames. setup must run first: it builds the curve from customAttributes
 * and customAttributeValues. After that, each setProperty call samples the curve at the given
 * progress, advances the wave phase by the time since the last call, and writes the results to the
 * target through the first key frame's value. setPoint always throws, so points enter only through
 * those two sparse arrays.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

import java.lang.reflect.Array;

public final class CustomSplineSet extends ViewPropertyBase {

    public String customAttributeName;

    public SparseArray customAttributes;
    public SparseArray customAttributeValues;
    public float[] outputValues;
    public float[] splineValues;

    @Override
    public final void setPoint(float timecursor, float mprev, float mtotal, int next, int mtotalm)	 {
        // Custom attributes take their points through the sparse arrays, so the plain numeric form
        // is rejected outright.
        throw new RuntimeException("don't call for custom attribute call setPoint(pos, ConstraintAttribute,...)");
    }
    @Override
    public final void setup(int type)	 {
        float[] splinePoint;
        SparseArray attributes = this.customAttributes;
        // customAttributes must not be empty, because valueAt(0) below sets the row width.
        int count = attributes.size();
        int valueCount = ((KeyFrameValue)attributes.valueAt(0)).getValueCount();
        double[] time = new double[count];
        int[] shape = new int[]{count, valueCount + 2};  // dimensions of the value table: one row per key frame, valueCount + 2 columns
        double[][] values2 = (double[][])Array.newInstance(Double.TYPE, shape);
        float[] lastPointValue0 = new float[valueCount + 2];
        // splineValues holds the per-attribute values followed by the frequency and offset slots;
        // setProperty reuses it as its sampling buffer.
        this.splineValues = lastPointValue0;
        this.outputValues = new float[valueCount];
        for(int index = 0; index < count; ++index) {
            int frame = attributes.keyAt(index);
            KeyFrameValue keyFrameValue = (KeyFrameValue)attributes.valueAt(index);
            float[] values = (float[])this.customAttributeValues.valueAt(index);
            // Frame keys are treated as percentages, so frame 50 becomes time 0.5 on the curve.
            time[index] = ((double)frame) * 0.01;
            keyFrameValue.fillValues(this.splineValues);
            // This copies all valueCount + 2 slots; the last two are then overwritten with this
            // frame's frequency and offset.
            for(int index2 = 0; true;) {
                splinePoint = this.splineValues;
                if(index2 >= splinePoint.length) {
                    break;
                }
                values2[index][index2] = (double)splinePoint[index2];
                ++index2;
            }
            values2[index][valueCount] = (double)values[0];
            values2[index][valueCount + 1] = (double)values[1];
        }
        this.curveFit = CurveBase.create(type, time, values2);
    }
    @Override
    public final boolean setProperty(float progress, long nanotime, View target, MotionKeyframeMap keyframe)	 {
        this.curveFit.getPos(progress, this.splineValues);
        // The last two curve columns hold the sampled frequency and offset that setup stored from
        // customAttributeValues.
        float frequency = this.splineValues[this.splineValues.length - 2];
        float offset = this.splineValues[this.splineValues.length - 1];
        long elapsedTime = nanotime - this.lastTime;
        // NaN marks a wave that has not started yet, so the phase is seeded from the attribute's
        // current value, or from 0 if that is also NaN.
        if(Float.isNaN(this.lastCycle)) {
            this.lastCycle = keyframe.getFloatAttribute(this.customAttributeName, target);
            if(Float.isNaN(this.lastCycle)) {
                this.lastCycle = 0.0f;
            }
        }
        // The phase advances by elapsed seconds times frequency and wraps into [0, 1). For
        // example, frequency 2 over 0.25 s adds 0.5 cycles, so 0.7 becomes 0.2.
        this.lastCycle = (float)((elapsedTime * 1.0E-9 * ((double)frequency) + ((double)this.lastCycle)) % 1.0);
        this.lastTime = nanotime;
        float mTempValue = this.calcWave(this.lastCycle);
        this.continuous = false;
        for(int index = 0; index < this.outputValues.length; ++index) {
            // The animation counts as continuous if any sampled amplitude is non-zero.
            this.continuous |= this.splineValues[index] != 0.0f;
            this.outputValues[index] = this.splineValues[index] * mTempValue + offset;
        }
        HashCombiner.applyValues(((KeyFrameValue)this.customAttributes.valueAt(0)), target, this.outputValues);
        // A non-zero frequency keeps the caller updating even when every amplitude is zero.
        if(frequency != 0.0f) {
            this.continuous = true;
        }
        return this.continuous;
    }
}
