package unnamed;

/**
 * Posted by FloatingCapsule when a state animation starts, ALL_ANIM_TIME later and independent of
 * the animator's own end callback: the state change is over by then, so the capsule stops counting
 * as animating even when no end callback came (a cancelled or removed animation). Used by its
 * callers (changeToNextState and capsuleToBorder set isAnimating before posting it).
 */
public final class StateChangeRunnable implements Runnable {
    final FloatingCapsule capsule;

    public StateChangeRunnable(FloatingCapsule capsule) {
        this.capsule = capsule;
    }

    @Override
    public void run() {
        this.capsule.isAnimating = false;
    }
}
