package unnamed;

/**
 * Callback taking a float array and one float.
 */
public interface FloatArrayProcessor {
    void process(float[] values, float value);
}
