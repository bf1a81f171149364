package unnamed;

import android.animation.ValueAnimator;
import android.view.WindowManager;

/**
 * Moves a floating capsule one animation frame towards the WindowTransition's target: each of the
 * ten properties goes from the value captured when the animation started to the target by the
 * animator's 0-to-1 fraction (WindowTransition.applyProgress), then the window layout is updated.
 */
public final class WindowTransitionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final WindowTransition transition;
    private final FloatingCapsule capsule;
    private final float[] from;
    private final FloatingCapsuleView parentView;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams layoutParams;

    public WindowTransitionUpdateListener(WindowTransition transition, float fromX, FloatingCapsule capsule,
            StateAnimator stateAnimator, boolean animate, float fromY, float fromWidth, float fromHeight,
            float fromAlpha, float fromContentWidth, float fromContentHeight, CapsuleBounds bounds,
            float fromScrollX, float fromScale, float fromEdgeAlpha, FloatingCapsuleView parentView,
            WindowManager windowManager, WindowManager.LayoutParams layoutParams) {
        this.transition = transition;
        this.capsule = capsule;
        // In applyProgress's property order: x, y, width, height, content alpha, content width,
        // content height, scrollX, scale, edge alpha.
        this.from = new float[]{fromX, fromY, fromWidth, fromHeight, fromAlpha, fromContentWidth,
                fromContentHeight, fromScrollX, fromScale, fromEdgeAlpha};
        this.parentView = parentView;
        this.windowManager = windowManager;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (Float) animation.getAnimatedValue();
        WindowTransition t = this.transition;
        float[] to = {t.startX, t.startY, t.startWidth, t.startHeight, t.contentAlpha, t.contentWidth,
                t.contentHeight, t.scrollX, t.startScale, t.edgeAlpha};
        for (int i = 0; i < to.length; i++) {
            WindowTransition.applyProgress(t, from[i] + (to[i] - from[i]) * fraction, i + 1, capsule, false);
        }
        if (parentView.isAttachedToWindow() && windowManager != null) {
            windowManager.updateViewLayout(parentView, layoutParams);
        }
    }
}
