/*
 * Serves many click handlers through one View.OnClickListener, with the integer kind given to the
 * constructor choosing the behaviour. Kinds 0, 1, 4 and 5 pass the view straight to static
 * handlers on adapter and card classes. The other kinds wrap their work between
 * NBSActionInstrumentation.onClickEventEnter and onClickEventExit, and several of them dismiss a
 * bubble popup held in a static field of HnBubbleHelper.
 */
package unnamed;

import android.view.View;

import com.hihonor.feed.ui.littlevideo.adapter.LittleVideoDetailAdapter;
import com.hihonor.feed.ui.mixvideo.adapter.MixVideoAdapter;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.hnbubble.widget.HnBubblePop;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Values 0 to 9 select their own case, and any other value, negative
     * ones included, selects the default branch, which dismisses the local AI bubble.
     */
    public final int kind;

    public DispatchClickListener(final int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(final View view) {
        // Every instrumented branch calls onClickEventExit before it returns, so each enter call
        // is matched by exactly one exit call.
        switch (this.kind) {
            case 0:
                LittleVideoDetailAdapter.onItemViewClicked(view);
                return;
            case 1:
                MixVideoAdapter.onItemViewClicked(view);
                return;
            case 2: {
                NBSActionInstrumentation.onClickEventEnter(view);
                LogUtils.INSTANCE.i("HomeFeedsItemHolder", "v clicked");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            case 3:
                NBSActionInstrumentation.onClickEventEnter(view);
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 4:
                BaseContentCardView.onActionClick(view);
                return;
            case 5:
                BaseContentCardView.onCardClick(view);
                return;
            case 6: {
                NBSActionInstrumentation.onClickEventEnter(view);
                final LogUtils utils = LogUtils.INSTANCE;
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            case 7:
                NBSActionInstrumentation.onClickEventEnter(view);
                // allowClick is called with the view and false; whichever result it returns, the
                // branch then just closes the instrumentation.
                if (ClickThrottle.allowClick(view, false)) {
                    NBSActionInstrumentation.onClickEventExit();
                } else {
                    NBSActionInstrumentation.onClickEventExit();
                }
                return;
            case 8: {
                NBSActionInstrumentation.onClickEventEnter(view);
                // The static bubble field can be null. In that case the click only records the
                // instrumentation events.
                final HnBubblePop bubble = HnBubbleHelper.mainBubble;
                if (bubble != null) {
                    bubble.dismiss();
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            case 9: {
                NBSActionInstrumentation.onClickEventEnter(view);
                // The closed flag is set before the null check, so it becomes true even when no
                // right bubble exists to dismiss.
                HnBubbleHelper.rightBubbleClosed = true;
                final HnBubblePop bubble = HnBubbleHelper.rightBubble;
                if (bubble != null) {
                    bubble.dismiss();
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            default: {
                NBSActionInstrumentation.onClickEventEnter(view);
                final HnBubblePop bubble = HnBubbleHelper.localAiBubble;
                if (bubble != null) {
                    bubble.dismiss();
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
        }
    }
}
