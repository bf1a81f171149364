package unnamed;

import android.view.View;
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

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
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
