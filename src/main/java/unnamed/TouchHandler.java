/*
 * Touch listener whose mode picks one of three behaviours over three untyped objects given at
 * construction. Mode 8 passes the event to the search box. Mode 0 tracks the last raw pointer
 * position and hides the keyboard on mostly vertical moves. Any other mode acts when a touch goes
 * down: it records a view's window position and visible rectangle on a fragment and sets a
 * pressed-state animator on the item view. Every branch returns false, so the event is not
 * consumed and goes on to the view.
 */
package unnamed;

import android.animation.AnimatorInflater;
import android.animation.StateListAnimator;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.AisoAnswerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TouchHandler implements View.OnTouchListener {
    public final int mode;
    /**
     * Depends on mode: the search box for 8, the stored y position for 0, and the target frame
     * layout otherwise.
     */
    public final Object first;
    /**
     * The stored x position for mode 0 and the fragment otherwise; mode 8 does not use it.
     */
    public final Object second;
    /**
     * The activity for mode 0 and the view holder otherwise; mode 8 does not use it.
     */
    public final Object third;

    public TouchHandler(int mode, Object first, Object second, Object third) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /** Kind 8: the home search box's edit text (HomeCustomSearchAction). */
    public TouchHandler(Object first, int mode) {
        this(mode, first, null, null);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int mode = this.mode;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (mode) {
            case 8: {
                // The search box's own touch handling: pressed background on down, restored on
                // up and cancel; the event still goes on to the edit text.
                SearchBoxView.onEditTextTouch((SearchBoxView) first, event);
                return false;
            }
            case 0: {
                // These casts throw ClassCastException if the objects do not match the types this
                // mode expects.
                FloatHolder downY = (FloatHolder) first;
                FloatHolder downX = (FloatHolder) second;
                AisoAnswerActivity activity = (AisoAnswerActivity) third;
                int initialValue = AisoAnswerActivity.initialValue;
                Intrinsics.checkNotNullParameter(downY, "$downY");
                Intrinsics.checkNotNullParameter(downX, "$downX");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                int action = event.getAction();
                // Actions other than down and move leave the stored position unchanged.
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_MOVE) {
                        // Deltas are measured from the last down or move, not from the start of
                        // the gesture, because the stored position is updated after every move.
                        float deltaY = event.getRawY() - downY.value;
                        float deltaX = event.getRawX() - downX.value;
                        // A mostly vertical move hides the keyboard.
                        if (Math.abs(deltaY) > Math.abs(deltaX)) {
                            AiAgentImeAnimator imeAnimator = activity.imeAnimator;
                            // An animator that was never set on the activity throws here instead
                            // of skipping the hide.
                            if (imeAnimator == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mImeAnimator");
                                throw null;
                            }
                            imeAnimator.hideKeyBoard();
                        }
                        downX.value = event.getRawX();
                        downY.value = event.getRawY();
                    }
                } else {
                    downY.value = event.getRawY();
                    downX.value = event.getRawX();
                }
                return false;
            }
            default: {
                View targetView = (FrameLayout) first;
                HotSearchFragment fragment = (HotSearchFragment) second;
                RecyclerView.ViewHolder holder = (HotSearchViewHolder3) third;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The x and y go into scrollPosition and scrollOffset: a view at window
                    // position (40, 300) stores 40 and 300.
                    int[] location = {0, 0};
                    targetView.getLocationInWindow(location);
                    fragment.scrollPosition = location[0];
                    fragment.scrollOffset = location[1];
                    Rect rect = fragment.visibleRect;
                    // When no part of the view is visible the shared rectangle is emptied, so it
                    // does not keep an area from an earlier touch.
                    if (!targetView.getLocalVisibleRect(rect)) {
                        rect.setEmpty();
                    }
                    // The animator is inflated and set again on every down, replacing any earlier
                    // one on the item view.
                    StateListAnimator animator = AnimatorInflater.loadStateListAnimator(holder.itemView.getContext(), R.animator.selector_animator);
                    holder.itemView.setStateListAnimator(animator);
                }
                return false;
            }
        }
    }
}
