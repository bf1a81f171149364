/*
 * Scrolls a recycler view vertically by a fixed step on each animation frame until stopped. start
 * cancels any pending run of this object before posting, so each instance has only one loop
 * queued. run posts itself again after every scroll.
 */
package unnamed;

import android.view.animation.LinearInterpolator;

import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;

public final class SmoothScrollRunnable2 implements Runnable {
    private int scrollStep;

    final HwRecyclerView recyclerView;

    private SmoothScrollRunnable2(HwRecyclerView hwRecyclerView) {
        this.recyclerView = hwRecyclerView;
    }

    public void start(int i) {
        stop();
        this.scrollStep = i;
        this.recyclerView.postOnAnimation(this);
    }

    public SmoothScrollRunnable2(HwRecyclerView hwRecyclerView, ScrollRunnableKey key) {
        this(hwRecyclerView);
    }

    public void stop() {
        this.recyclerView.removeCallbacks(this);
    }

    @Override
    public void run() {
        if (HwRecyclerView.q(this.recyclerView) != null && HwRecyclerView.q(this.recyclerView).r) {
            HwRecyclerView.q(this.recyclerView).i(HwRecyclerView.r(this.recyclerView), HwRecyclerView.s(this.recyclerView), HwRecyclerView.t(this.recyclerView));
        }
        // The vertical offset is scrollStep with a linear interpolator, so start(10) moves about
        // 10 pixels per frame, and a negative step scrolls the other way.
        this.recyclerView.smoothScrollBy(0, this.scrollStep, new LinearInterpolator());
        this.recyclerView.postOnAnimation(this);
    }
}
