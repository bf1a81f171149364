package unnamed;

import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.hnbubble.widget.HnBubblePop;

/**
 * The posted drop-down step of a bubble, used by its caller (BubbleShowTask posts it 20 ms
 * after laying out the right bubble): kind 0 shows the bubble below its anchor; a failure is
 * logged under the helper's tag.
 */
public final class BubbleDropDownTask implements Runnable {
    public final HnBubblePop bubble;
    public final int kind;

    public BubbleDropDownTask(HnBubblePop bubble, int kind) {
        this.bubble = bubble;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            try {
                bubble.showAsDropDown();
            } catch (Throwable e) {
                LogUtils.INSTANCE.e("HnBubbleHelper", e);
            }
        }
    }
}
