/*
 * Holds the constructing thread's Choreographer, so that thread needs a Looper, and each
 * scheduleFrame call posts the one FrameScheduler callback for the next frame; the super call
 * passes the detector and 7.
 */
package unnamed;

import android.view.Choreographer;

public final class FrameScheduler2 extends ValueSet {
    public final Choreographer choreographer;
    public final FrameScheduler frameCallback;

    public FrameScheduler2(GestureListenerDetector gestureListenerDetector) {
        super(gestureListenerDetector, 7);
        this.choreographer = Choreographer.getInstance();
        this.frameCallback = new FrameScheduler(this, 1);
    }

    public final void scheduleFrame() {
        this.choreographer.postFrameCallback(this.frameCallback);
    }
}
