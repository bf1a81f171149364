/*
 * Callback that receives a float value together with a boolean flag.
 */
package unnamed;

public interface FloatUpdateListener {
    void onUpdate(float value, boolean flag);
}
