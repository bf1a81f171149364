/*
 * Serves several HwRecyclerView animations from one listener, with classId choosing the per-frame
 * work. Value 0 sets alpha on item views and overlays, 1 recomputes item heights, 2 sets overlay
 * drawable alpha only, and any other value feeds over-scroll. Cases 0 to 2 walk the
 * CollapseAnimator entries in the list from HwRecyclerView.v and change only entries whose flags
 * match. A null animator is logged and that frame is skipped.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;

public final class RecyclerAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * The animator must yield Integer values for case 2 and Float values otherwise, or the cast in
     * onAnimationUpdate fails.
     */
    public final int classId;
    public final HwRecyclerView recyclerView;

    public RecyclerAnimationListener(HwRecyclerView recyclerView, int i) {
        this.classId = i;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // i is shared: it is the loop index in cases 0 and 2, and in case 1 it receives each
        // entry's initialHeight.
        int i = 0;
        switch (this.classId) {
            case 0:
                if (valueAnimator == null) {
                    HnLogger.error("HwRecyclerView", "getAlphaListener: onAnimationUpdate: animation is null");
                    return;
                } else {
                    float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                    int size3 = HwRecyclerView.v(this.recyclerView).size();
                    while (i < size3) {
                        CollapseAnimator collapseAnimator3 = (CollapseAnimator) HwRecyclerView.v(this.recyclerView).get(i);
                        if (collapseAnimator3.hasPayload) {
                            View view2 = collapseAnimator3.itemView;
                            if (view2 != null) {
                                view2.setAlpha(floatValue2);
                            }
                            // scale follows the animated value but is forced to 0 for an entry
                            // whose currentHeight is 0, so that entry gets alpha 0.
                            collapseAnimator3.scale = floatValue2;
                            if (collapseAnimator3.currentHeight == 0) {
                                collapseAnimator3.scale = 0.0f;
                            }
                            Drawable drawable2 = collapseAnimator3.overlayDrawable;
                            if (drawable2 != null) {
                                // Drawable alpha uses the 0 to 255 range, truncated, so scale 0.5
                                // gives 127.
                                drawable2.setAlpha((int) (collapseAnimator3.scale * 255.0f));
                            }
                            if (view2 != null) {
                                // This alpha replaces the one set above: 0 when an overlay was
                                // added, otherwise scale.
                                if (collapseAnimator3.overlayAdded) {
                                    view2.setAlpha(0.0f);
                                } else {
                                    view2.setAlpha(collapseAnimator3.scale);
                                }
                            }
                        }
                        i++;
                    }
                    return;
                }
            case 1:
                if (valueAnimator == null) {
                    HnLogger.error("HwRecyclerView", "getHeightListener: onAnimationUpdate: animation is null");
                    return;
                }
                int size2 = HwRecyclerView.v(this.recyclerView).size();
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                int i2 = 0;
                for (int i3 = 0; i3 < size2; i3++) {
                    CollapseAnimator collapseAnimator2 = (CollapseAnimator) HwRecyclerView.v(this.recyclerView).get(i3);
                    if (collapseAnimator2.hasPayload) {
                        int i4 = collapseAnimator2.pendingHeight;
                        // Both heights must be positive. Otherwise the entry is logged and left
                        // unchanged.
                        if (i4 <= 0 || (i = collapseAnimator2.initialHeight) <= 0) {
                            HnLogger.error("HwRecyclerView", "getHeightListener: mHeightTotal or mHeightOriginal is invalid.");
                        } else {
                            // For example, pendingHeight 200 at value 0.5 gives 100; with
                            // fixedHeight 20 and initialHeight 150 the new height is 150 + 20 -
                            // 100 = 70. At value 1.0 the result is -30, so the height is set to 0,
                            // and only while currentHeight is still positive.
                            int i5 = (int) (((float) i4) * floatValue);
                            int i6 = collapseAnimator2.fixedHeight;
                            // Heights change only once the scaled amount passes fixedHeight.
                            if (i5 > i6) {
                                View view = collapseAnimator2.itemView;
                                if (view == null) {
                                    HnLogger.error("HwRecyclerView", "getHeightListener: view is null.");
                                } else {
                                    int i7 = (i + i6) - i5;
                                    if (i7 <= 0) {
                                        if (collapseAnimator2.currentHeight > 0) {
                                            // i2 is threaded through every updateHeight call, with
                                            // each call returning the value passed to the next.
                                            i2 = CollapseAnimator.updateHeight(collapseAnimator2, 0, i2);
                                        }
                                    } else {
                                        i2 = CollapseAnimator.updateHeight(collapseAnimator2, i7, i2);
                                    }
                                }
                            }
                        }
                    }
                }
                // After every entry is updated, run() is called on what HwRecyclerView.w returns,
                // if that is not null.
                if (HwRecyclerView.w(this.recyclerView) != null) {
                    HwRecyclerView.w(this.recyclerView).run();
                    return;
                }
                return;
            case 2:
                // This case checks the list for null first, then the animator.
                if (HwRecyclerView.v(this.recyclerView) == null) {
                    HnLogger.error("HwRecyclerView", "startDisappearAnimator: onAnimationUpdate: mVisibleItemInfos is null");
                    return;
                } else if (valueAnimator == null) {
                    HnLogger.error("HwRecyclerView", "addUpdateListener: onAnimationUpdate: animation is null");
                    return;
                } else {
                    // The animated value is already an integer alpha and is applied unchanged to
                    // each overlay drawable of an entry with overlayAdded.
                    int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                    int size = HwRecyclerView.v(this.recyclerView).size();
                    while (i < size) {
                        CollapseAnimator collapseAnimator = (CollapseAnimator) HwRecyclerView.v(this.recyclerView).get(i);
                        if (collapseAnimator.overlayAdded) {
                            Drawable drawable = collapseAnimator.overlayDrawable;
                            if (drawable != null) {
                                drawable.setAlpha(intValue);
                            } else {
                                HnLogger.warning("HwRecyclerView", "startDisappearAnimator: onAnimationUpdate: mAnimDrawable is null.");
                            }
                        }
                        i++;
                    }
                    return;
                }
            default:
                if (valueAnimator == null) {
                    HnLogger.error("HwRecyclerView", "mSpringBackAnimator: onAnimationUpdate: animation is null");
                    return;
                } else {
                    // The float value drives onOverScrollRunning, and invalidate then requests a
                    // redraw.
                    this.recyclerView.onOverScrollRunning(((Float) valueAnimator.getAnimatedValue()).floatValue());
                    this.recyclerView.invalidate();
                    return;
                }
        }
    }
}
