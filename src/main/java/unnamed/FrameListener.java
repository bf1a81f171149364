/*
 * A callback that receives a timestamped transform array on each update, plus a release hook.
 */
package unnamed;

public interface FrameListener {
    void onTransformUpdate(long timestamp, float[] transform);

    void release();
}
