package unnamed;

/** A custom wave shape (one period over [0, 1)) that SplineWaveform reads for wave shape 7; written from that call. */
public interface WaveCurve {
    double valueAt(double position);
}
