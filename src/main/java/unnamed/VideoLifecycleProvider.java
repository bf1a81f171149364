/*
 * Interface exposing a VideoEventListener through getVideoLifecycleCallbacks.
 */
package unnamed;

public interface VideoLifecycleProvider {
    VideoEventListener getVideoLifecycleCallbacks();

}
