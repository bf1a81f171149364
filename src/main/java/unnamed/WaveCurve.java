package unnamed;

/** A custom wave shape (one period over [0, 1)) that SplineWaveform reads for wave shape 7. */
public interface WaveCurve {
    double valueAt(double position);
}
