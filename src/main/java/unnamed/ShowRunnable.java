package unnamed;

/**
 * Posted by FloatingCapsule.show once the capsule's window is added (far off-screen): after that
 * layout the capsule takes its parent's measured size and moves in to the chosen border at the
 * asked height (capsuleToBorder). isTarget is false from show: as in changeToNextState, a drag or
 * the ball mode then holds the move back.
 */
public final class ShowRunnable implements Runnable {
    public final FloatingCapsule capsule;
    public final boolean isRight;
    public final int capsuleY;
    public final boolean isTarget;

    public ShowRunnable(FloatingCapsule capsule, boolean isRight, int capsuleY, boolean isTarget) {
        this.capsule = capsule;
        this.isRight = isRight;
        this.capsuleY = capsuleY;
        this.isTarget = isTarget;
    }

    @Override
    public final void run() {
        FloatingCapsuleView parentView = capsule.parentView;
        // As in changeToNextState, a drag or the ball mode holds the move back unless isTarget.
        if (parentView == null || ((parentView.isDragging || parentView.isBallMode) && !isTarget)) {
            return;
        }
        capsule.parentWidth = parentView.getWidth();
        capsule.parentHeight = parentView.getHeight();
        FloatingCapsule.capsuleToBorder(capsule, isRight, capsuleY);
    }
}
