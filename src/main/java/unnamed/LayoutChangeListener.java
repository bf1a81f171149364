package unnamed;

import android.view.View;

import com.hihonor.uikit.hwdotspageindicator.widget.HnDotsIndicator;
import java.util.List;

/**
 * The layout listener a holder adds to its item view (AiVideoHolder passes kind 2 and removes it
 * again in release). Kind 2: when the row's width changes, the selected time of the video's
 * timeline is scrolled back to the centre (AiVideoHolder.postIdleTask, as a tap on a time does).
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final Object owner;
    public final int kind;

    public LayoutChangeListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** Kind 0: the UI kit's dots indicator listens to its dots view (HnDotsIndicator.createDotsView). */
    public LayoutChangeListener(HnDotsIndicator indicator) {
        this(indicator, 0);
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Kind 0: in right-to-left mode the dots are placed from the view's far edge, so a width change
        // recomputes them (the indicator's accessIsRtlMode, which nothing else calls, and accessRefreshDots).
        if (this.kind == 0) {
            HnDotsIndicator indicator = (HnDotsIndicator) this.owner;
            if (right - left != oldRight - oldLeft && HnDotsIndicator.accessIsRtlMode(indicator)) {
                HnDotsIndicator.accessRefreshDots(indicator);
            }
            return;
        }
        if (this.kind != 2 || right - left == oldRight - oldLeft) {
            return;
        }
        AiVideoHolder holder = (AiVideoHolder) this.owner;
        TimeTile tile = holder.videoData != null ? holder.videoData.timeTitle : null;
        List items = tile != null ? tile.items : null;
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (((TimelineItem) items.get(i)).selected) {
                holder.postIdleTask(i);
                return;
            }
        }
    }
}
