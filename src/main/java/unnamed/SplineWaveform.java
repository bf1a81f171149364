/*
 * Waveform generator built on a piecewise-linear curve of sorted position and amplitude points.
 * addPoint inserts points in order. interpolate returns the integral of the curve up to a position
 * clamped to [0, 1]. evaluate feeds that integral plus a phase into one of several periodic
 * shapes. addPoint resets offsets to a zeroed array of the new length, so until offsets is
 * refilled, interpolate adds zero for every earlier segment.
 */
package unnamed;

import java.util.Arrays;

public final class SplineWaveform {
    public double[] offsets;
    public float[] amplitudes;
    public double[] positions;
    public int shape;
    public WaveCurve customCurve;

    public final void addPoint(double curPosition, float curAmplitude) {
        int length = this.amplitudes.length + 1;
        // The binary search keeps positions ascending. Example: positions [0, 1] and a new point
        // at 0.5 give index 1, making [0, 0.5, 1]. An equal position is inserted before the
        // existing one.
        int binarySearch = Arrays.binarySearch(this.positions, curPosition);
        if (binarySearch < 0) {
            // Recovers the insertion point from the negative not-found result.
            binarySearch = -binarySearch - 1;
        }
        this.positions = Arrays.copyOf(this.positions, length);
        this.amplitudes = Arrays.copyOf(this.amplitudes, length);
        this.offsets = new double[length];
        double[] grown = this.positions;
        // Shifts the tail right by one slot to open the insertion index; amplitudes are shifted
        // the same way.
        System.arraycopy(grown, binarySearch, grown, binarySearch + 1, (length - binarySearch) - 1);
        System.arraycopy(this.amplitudes, binarySearch, this.amplitudes, binarySearch + 1, (length - binarySearch) - 1);
        this.positions[binarySearch] = curPosition;
        this.amplitudes[binarySearch] = curAmplitude;
    }

    public final double interpolate(double v) {
        double result;
        if (v < 0.0d) {
            v = 0.0d;
        } else if (v > 1.0d) {
            v = 1.0d;
        }
        int binarySearch = Arrays.binarySearch(this.positions, v);
        // A positive index, meaning an exact match past the first point, returns 1.0. Index 0
        // returns 0.0. Neither case uses offsets.
        if (binarySearch > 0) {
            result = 1.0d;
        } else if (binarySearch != 0) {
            // On a miss, insertion - 1 is the first position above v and insertion - 2 the last
            // one below it. This needs positions[0] to be below the clamped v, or lower would be
            // -1.
            int insertion = -binarySearch;
            int upper = insertion - 1;
            float[] amps = this.amplitudes;
            float upperAmp = amps[upper];
            int lower = insertion - 2;
            float lowerAmp = amps[lower];
            double[] pos = this.positions;
            double upperPos = pos[upper];
            double lowerPos = pos[lower];
            // Example: positions [0, 1], amplitudes [1, 3] and a v of 0.5 give a slope of 2 and a
            // result of 0.25 + 0.5 = 0.75, the area under 1 + 2x from 0 to 0.5.
            double slope = (upperAmp - lowerAmp) / (upperPos - lowerPos);
            // integral of the linear segment between lowerPos and v, plus the accumulated offset
            result = (v * v - lowerPos * lowerPos) * slope / 2.0d + ((v - lowerPos) * (lowerAmp - slope * lowerPos) + this.offsets[lower]);
        } else {
            result = 0.0d;
        }
        return result;
    }

    public final double evaluate(double v, double phase) {
        double interpolate = interpolate(v) + phase;
        // Shape 1 is a square wave and 2 a triangle. 3 and 4 are rising and falling sawtooths, 5
        // is cosine, 6 is one minus a squared triangle and 7 is the custom curve at the fractional
        // phase. Any other value gives sine.
        int waveShape = this.shape;
        if (waveShape == 1) {
            // A phase of 0.25 gives +1, 0.75 gives -1 and exactly 0.5 gives 0.
            return Math.signum(0.5d - (interpolate % 1.0d));
        }
        if (waveShape == 2) {
            return 1.0d - Math.abs(((4.0d * interpolate) + 1.0d) % 4.0d - 2.0d);
        }
        if (waveShape == 3) {
            return (((2.0d * interpolate) + 1.0d) % 2.0d) - 1.0d;
        }
        if (waveShape == 4) {
            return 1.0d - (((2.0d * interpolate) + 1.0d) % 2.0d);
        }
        if (waveShape == 5) {
            return Math.cos((Math.PI * 2 * interpolate));
        }
        if (waveShape != 6) {
            return waveShape != 7 ? Math.sin(Math.PI * 2 * interpolate) : this.customCurve.valueAt(interpolate % 1.0d);
        }
        double abs = 1.0d - Math.abs((4.0d * interpolate) % 4.0d - 2.0d);
        return 1.0d - (abs * abs);
    }

    @Override
    public final String toString() {
        // The amplitudes array is printed under the label period.
        return "pos =" + Arrays.toString(this.positions) + " period=" + Arrays.toString(this.amplitudes);
    }
}
