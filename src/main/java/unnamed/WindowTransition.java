/*
 * Moves a floating capsule window and its content between the live layout and a stored state held
 * in the public fields: window position and size, content size, scale, scroll offset, content
 * alpha and edge alpha. animateTo compares the live views with that state and ends at once when
 * they match. Otherwise it starts a 0-to-1 ValueAnimator whose listener receives every starting
 * value. applyProgress writes a single numbered property to the window, content or side views, and
 * restoreState writes the whole state back in one step and updates the window layout. All three
 * return quietly when the capsule's window view, its LayoutParams or its first child is missing.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

public final class WindowTransition {
    /**
     * Holds the last animator started by animateTo. It is not replaced when animateTo finds
     * nothing to change or exits at a guard.
     */
    public ValueAnimator animator;
    /**
     * No method in this class writes these fields; animateTo and restoreState only read them.
     */
    public float startX;
    public float startY;
    public int startWidth;
    public int startHeight;
    public int contentWidth;
    public int contentHeight;
    public float startScale;
    public int scrollX;
    public float contentAlpha;
    public float edgeAlpha;

    /**
     * Writes value to the property selected by property. 1 to 4 are window x, y, width and height,
     * and 5 is the alpha of the expanded view, or of the window view when there is none. 6 and 7
     * are content width and height, 8 is the expanded view's scrollX, 9 is the content scale and
     * 10 is the edge alpha. Any other number does nothing.
     */
    public static void applyProgress(WindowTransition search, float value, int property, FloatingCapsule capsuleController, boolean skip) {
        FloatingCapsuleView parentView = capsuleController.parentView;
        // Nothing changes unless the window view is attached and has window LayoutParams and a
        // first child. skip also stops here, after those checks.
        if (parentView == null) {
            return;
        }
        if (!parentView.isAttachedToWindow()) {
            return;
        }
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) parentView.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        if (parentView.getChildCount() <= 0) {
            return;
        }
        View childAt = parentView.getChildAt(0);
        if (skip || childAt == null) {
            return;
        }
        View view = capsuleController.expandedView;
        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) childAt.getLayoutParams();
        // property从1开始编号
        switch (property - 1) {
            case 0:
                // The int cast truncates, so 12.9 sets 12. Only the LayoutParams fields change
                // here; this method makes no updateViewLayout call.
                layoutParams.x = (int) value;
                return;
            case 1:
                layoutParams.y = (int) value;
                return;
            case 2:
                layoutParams.width = (int) value;
                return;
            case 3:
                layoutParams.height = (int) value;
                return;
            case 4:
                if (view != null) {
                    view.setAlpha(value);
                    return;
                } else {
                    parentView.setAlpha(value);
                    return;
                }
            case 5:
                contentParams.width = (int) value;
                return;
            case 6:
                contentParams.height = (int) value;
                return;
            case 7:
                if (view != null) {
                    view.setScrollX((int) value);
                    return;
                }
                return;
            case 8:
                // A pivot x of 0 keeps the left edge in place while scaling, and the blur corner
                // radius is scaled by the same factor.
                childAt.setPivotX(0.0f);
                childAt.setScaleX(value);
                childAt.setScaleY(value);
                capsuleController.setBlurCornerRadiusScale(value);
                return;
            case 9:
                // The half-hidden and hidden views get the same alpha, each only when it is
                // present.
                if (capsuleController.halfHiddenView != null) {
                    capsuleController.halfHiddenView.setAlpha(value);
                }
                if (capsuleController.hiddenView != null) {
                    capsuleController.hiddenView.setAlpha(value);
                    return;
                }
                return;
            default:
        }
    }

    public final void animateTo(FloatingCapsule capsuleController, StateAnimator stateAnimator, boolean foo, CapsuleBounds bounds) {
        FloatingCapsuleView capsuleParentView = capsuleController.parentView;
        if (capsuleParentView == null) {
            return;
        }
        if (capsuleParentView.getLayoutParams() == null) {
            return;
        }
        if (!(capsuleParentView.getLayoutParams() instanceof WindowManager.LayoutParams)) {
            return;
        }
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) capsuleParentView.getLayoutParams();
        if (capsuleParentView.getChildCount() <= 0) {
            return;
        }
        View childAt = capsuleParentView.getChildAt(0);
        if (childAt == null) {
            return;
        }
        if (!(childAt.getLayoutParams() instanceof LinearLayout.LayoutParams)) {
            return;
        }
        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) childAt.getLayoutParams();
        View view = capsuleController.expandedView;
        int height = contentParams.height;
        int width = contentParams.width;
        int scrollX = view == null ? 0 : view.getScrollX();
        WindowManager.LayoutParams windowParams = (WindowManager.LayoutParams) capsuleController.parentView.getLayoutParams();
        // A missing half-hidden view counts as alpha 1, so a stored edgeAlpha of 1 matches it.
        float currentEdgeAlpha = capsuleController.halfHiddenView != null ? capsuleController.halfHiddenView.getAlpha() : 1.0f;
        // A difference below Float.MIN_VALUE, the smallest positive float, can only be 0, so these
        // checks test exact equality. The four groups cover window bounds, content size with
        // scroll, content alpha and edge alpha.
        boolean skipPosition = Math.abs(this.startX - ((float) windowParams.x)) < Float.MIN_VALUE && Math.abs(this.startY - ((float) windowParams.y)) < Float.MIN_VALUE && windowParams.width == this.startWidth && windowParams.height == this.startHeight;
        boolean skipSize = height == this.contentHeight && width == this.contentWidth && Math.abs(((float) scrollX) - ((float) this.scrollX)) < Float.MIN_VALUE;
        boolean skipAlpha = view != null ? Math.abs(view.getAlpha() - this.contentAlpha) < Float.MIN_VALUE : Math.abs(capsuleParentView.getAlpha() - this.contentAlpha) < Float.MIN_VALUE;
        boolean skipEdge = Math.abs(currentEdgeAlpha - this.edgeAlpha) < Float.MIN_VALUE;
        ValueAnimator valueAnimator = null;
        // When nothing differs, the end listener is called at once with a null animator and no
        // animation is created.
        if (skipPosition && skipSize && skipAlpha && skipEdge) {
            if (stateAnimator.endListener != null) {
                stateAnimator.endListener.onAnimationEnd(null);
            }
            return;
        }
        WindowManager windowManager = capsuleController.windowManager;
        View contentView;
        if (capsuleParentView.getChildCount() > 0 && (contentView = capsuleParentView.getChildAt(0)) != null) {
            View expandedView = capsuleController.expandedView;
            float fromX = (float) layoutParams.x;
            float fromY = (float) layoutParams.y;
            // Taking the larger of the param size and the measured size turns MATCH_PARENT (-1) or
            // WRAP_CONTENT (-2) into a real start size. For example, a params width of -2 with a
            // measured width of 300 starts at 300.
            float fromWidth = Math.max((float) layoutParams.width, (float) capsuleParentView.getMeasuredWidth());
            float fromHeight = Math.max((float) layoutParams.height, (float) capsuleParentView.getMeasuredHeight());
            float fromAlpha = expandedView != null ? expandedView.getAlpha() : capsuleParentView.getAlpha();
            float fromContentWidth = Math.max((float) contentParams.width, (float) contentView.getMeasuredWidth());
            float fromContentHeight = Math.max((float) contentParams.height, (float) contentView.getMeasuredHeight());
            float fromScrollX = expandedView == null ? 0.0f : (float) expandedView.getScrollX();
            float fromScale = contentView.getScaleX();
            float fromEdgeAlpha = capsuleController.halfHiddenView != null ? capsuleController.halfHiddenView.getAlpha() : 1.0f;
            // The animator runs from 0 to 1, and its update listener receives this object and
            // every starting value captured above.
            valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
            if (expandedView != null && !stateAnimator.skipWidthAdjust) {
                ViewGroup.LayoutParams expandedParams = expandedView.getLayoutParams();
                // The expanded view is widened to the stored width minus the content's horizontal
                // padding, but never narrowed. A start width of 400 with 16 padding on each side
                // gives 368, which replaces a width of 300 but leaves 400 as it is.
                int targetWidth = this.startWidth - (contentView.getPaddingStart() + contentView.getPaddingEnd());
                if (targetWidth > expandedParams.width) {
                    expandedParams.width = targetWidth;
                }
            }
            valueAnimator.addUpdateListener(new WindowTransitionUpdateListener(this, fromX, capsuleController, stateAnimator, foo, fromY, fromWidth, fromHeight, fromAlpha, fromContentWidth, fromContentHeight, bounds, fromScrollX, fromScale, fromEdgeAlpha, capsuleParentView, windowManager, layoutParams));
        }
        this.animator = valueAnimator;
        if (valueAnimator == null) {
            return;
        }
        if (stateAnimator.endListener != null) {
            this.animator.addListener(stateAnimator.endListener);
        }
        if (stateAnimator.useNoTranslation) {
            capsuleController.setParamsNoSystemTranslationAnim(layoutParams, true);
        }
        this.animator.addListener(new WindowRemoveAnimatorListener(this, capsuleController, stateAnimator, layoutParams));
        this.animator.setDuration(stateAnimator.duration);
        this.animator.setInterpolator(stateAnimator.interpolator);
        this.animator.start();
    }

    /**
     * Writes the stored state straight back without animation. Nothing happens unless the window
     * view is attached and has LayoutParams and a first child.
     */
    public final void restoreState(FloatingCapsule capsuleController) {
        FloatingCapsuleView capsuleParentView = capsuleController.parentView;
        if (capsuleParentView != null && capsuleParentView.isAttachedToWindow()) {
            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) capsuleParentView.getLayoutParams();
            if (layoutParams == null) {
                return;
            }
            if (capsuleParentView.getChildCount() <= 0) {
                return;
            }
            View childAt = capsuleParentView.getChildAt(0);
            if (childAt == null) {
                return;
            }
            layoutParams.x = (int) this.startX;
            layoutParams.y = (int) this.startY;
            layoutParams.width = this.startWidth;
            int height = this.startHeight;
            // The stored height is restored only when the width equals it. Otherwise the height
            // becomes WRAP_CONTENT.
            if (layoutParams.width == height) {
                layoutParams.height = height;
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) childAt.getLayoutParams();
            contentParams.width = this.contentWidth;
            // Content height is always reset to WRAP_CONTENT, whatever contentHeight holds.
            contentParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            View view = capsuleController.expandedView;
            // Scroll and alpha go to the expanded view, and scale to the content, only when an
            // expanded view exists. Otherwise only the window view's alpha is restored.
            if (view != null) {
                ViewGroup.LayoutParams expandedParams = view.getLayoutParams();
                int targetWidth = this.startWidth - (childAt.getPaddingStart() + childAt.getPaddingEnd());
                if (targetWidth > expandedParams.width) {
                    expandedParams.width = targetWidth;
                }
                view.setScrollX(this.scrollX);
                view.setAlpha(this.contentAlpha);
                childAt.setScaleX(this.startScale);
                childAt.setScaleY(this.startScale);
            } else {
                capsuleParentView.setAlpha(this.contentAlpha);
            }
            float alpha = this.edgeAlpha;
            if (capsuleController.halfHiddenView != null) {
                capsuleController.halfHiddenView.setAlpha(alpha);
            }
            if (capsuleController.hiddenView != null) {
                capsuleController.hiddenView.setAlpha(alpha);
            }
            WindowManager windowManager = capsuleController.windowManager;
            // Only the window LayoutParams are pushed through updateViewLayout, and only when a
            // WindowManager is present. Without one, the changed params are not applied here.
            if (windowManager != null) {
                windowManager.updateViewLayout(capsuleParentView, layoutParams);
            }
        }
    }
}
