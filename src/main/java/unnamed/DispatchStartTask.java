package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Posted by SPContentProvider's first accepted move of a gesture (GestureDispatcher.startPosted): starts the gesture
 * on the home page's animator unless its session has already ended.
 */
public final class DispatchStartTask implements Runnable {
    public final String session;
    public final HomeGestureAnimator animator;

    public DispatchStartTask(String session, HomeGestureAnimator animator) {
        this.session = session;
        this.animator = animator;
    }

    @Override
    public void run() {
        if (!Intrinsics.areEqual(GestureDispatcher.lastEndSession, session)) {
            animator.onGestureStart();
        }
    }
}
