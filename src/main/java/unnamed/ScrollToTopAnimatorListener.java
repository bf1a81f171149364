/*
 * Drives a scroll-to-top animation on a HwRecyclerView frame by frame. Each update turns the
 * animated value into a step since the last frame. At or below targetY the step scrolls the list;
 * above targetY the overshoot is shown as translationY instead, and coming back folds that
 * translation into the scroll. HwRecyclerView.m is called once, when l(...) reports no expandable
 * view and the remaining distance to targetY is at most threshold.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;

/**
 * 滑动到顶部导航，属性动画更新值得观察者
 *
 */
public final class ScrollToTopAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public int lastValue;

    public final int targetY;

    public final HwRecyclerView recyclerView;

    public final int threshold;

    public boolean translationApplied;

    public boolean loadTriggered;

    public ScrollToTopAnimatorListener(HwRecyclerView recyclerView, int targetY, int threshold) {
        this.recyclerView = recyclerView;
        this.targetY = targetY;
        this.threshold = threshold;
        this.translationApplied = false;
        this.loadTriggered = false;
        this.lastValue = 0;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (animation == null) {
            HnLogger.error("HwRecyclerView", "scrollToTop: onAnimationUpdate: animation is null");
            return;
        }
        // Example: lastValue 950, animated value 1030, targetY 1000. The step is 80, but on the
        // first frame past targetY it is replaced with 1030 - 1000 = 30, so translationY becomes
        // 30.
        int values = ((int) animation.getAnimatedValue()) - this.lastValue;
        if (!HwRecyclerView.l(this.recyclerView).isExpandableViewExists()
            && !this.loadTriggered
            && this.targetY - ((int) animation.getAnimatedValue()) <= this.threshold) {
            this.loadTriggered = true;
            HwRecyclerView.m(this.recyclerView);
        }
        if (((int) animation.getAnimatedValue()) > this.targetY) {
            values += (int) this.recyclerView.getTranslationY();
            if (!this.translationApplied) {
                values = ((int) animation.getAnimatedValue()) - this.targetY;
                this.translationApplied = true;
            }
            this.recyclerView.setTranslationY(values);
        } else {
            if (this.translationApplied) {
                values = (int) (this.recyclerView.getTranslationY() + values);
                this.recyclerView.setTranslationY(0.0F);
                this.translationApplied = false;
            }
            // The step is negated, so a growing animated value scrolls the list toward its start.
            this.recyclerView.scrollBy(0, -values);
        }
        this.lastValue = ((int) animation.getAnimatedValue());
        this.recyclerView.invalidate();
    }
}
