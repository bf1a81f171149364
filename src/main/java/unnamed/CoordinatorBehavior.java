/*
 * Default do-nothing base for behaviors attached to CoordinatorLayout children, so subclasses
 * override only the callbacks they need. Every boolean hook returns false: not handled, no
 * dependency, no interception and no nested scroll started. Attach and detach hooks are empty, and
 * saving state returns the shared empty saved state.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CoordinatorBehavior {

    public void onAttachedToLayoutParams(CoordinatorLayoutParams params) {
    }

    public boolean getInsetDodgeRect(View child, Rect rect) {
        return false;
    }

    public boolean isDependentOn(View view, View dependency) {
        return false;
    }

    public boolean onDependentViewChanged(CoordinatorLayout coordinator, View child, View dependency) {
        return false;
    }

    public void onDetachedFromLayoutParams() {
    }

    public void onDetachedFromParent() {
    }

    public void onDetachedFromWindow(CoordinatorLayout parent, View child) {
    }

    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        return false;
    }

    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        return false;
    }

    public boolean onMeasureChild(CoordinatorLayout parent, View child, int widthMeasureSpec, int widthUsed, int heightMeasureSpec) {
        return false;
    }

    public boolean blocksInteractionBelow(View child) {
        return false;
    }

    public void onNestedPreScroll(View child, View target, int dx, int[] consumed, int type) {
    }

    // reports the unconsumed distances as consumed
    public void onNestedScroll(CoordinatorLayout parent, View child, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] consumed) {
        // Adding into consumed instead of overwriting keeps amounts already claimed earlier in the
        // same pass. For example, consumed {0,5} with dxUnconsumed 0 and dyUnconsumed 7 becomes
        // {0,12}.
        consumed[0] += dxUnconsumed;
        consumed[1] += dyUnconsumed;
    }

    public void onRestoreInstanceState(View child, Parcelable state) {
    }

    public Parcelable onSaveInstanceState(View child) {
        // EMPTY_STATE is a shared placeholder, so a subclass that saves nothing needs no state
        // object of its own.
        return View.BaseSavedState.EMPTY_STATE;
    }

    public boolean onStartNestedScroll(View child, int axes, int type) {
        return false;
    }

    public void onStopNestedScroll(View child, View target, int type) {
    }

    public boolean onTouchEvent(View child, MotionEvent ev) {
        return false;
    }
}
