/*
 * Handles a click on a local-AI result view holder, choosing its action by the mode fixed at
 * construction. Mode 1 reports a file-result click with code "24" and the file result flow's
 * current value. Every other mode runs the follow-up action, but only when the holder's state has
 * follow-up enabled. Each branch brackets its work with NBSActionInstrumentation enter and exit
 * calls, and both fields are final, so one listener serves one holder in one mode.
 */
package unnamed;

import android.view.View;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import kotlin.jvm.internal.Intrinsics;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;
import java.util.List;

// ActionClickListenerLibraryCopies: kept out of the build (build-excludes.txt). ActionClickListener's mode 1
// (a file-result click report) and its default branch (the follow-up click, over an ad result's card and the
// Followup1 marker no file defines), unchanged: LocalAiViewHolder, the one creator, makes modes 0, 2,
// 3, 4 and 5.
final class ActionClickListenerLibraryCopies {
    public final int mode;
    public final LocalAiViewHolder holder;

    /**
     * The constructor is private, so instances are made only from inside this class.
     */
    private ActionClickListenerLibraryCopies(LocalAiViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    public final void onClick(View view) {
        int i = this.mode;
        LocalAiViewHolder holder = this.holder;
        switch (i) {
            case 1:
                NBSActionInstrumentation.onClickEventEnter(view);
                // Throws at once if the holder is null, before any of its fields are read.
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // The flow value is read at click time, so the report carries whatever file result
                // the tracker holds at that moment.
                LocalAiViewHolder.reportClickWithDefaults(holder, "24", null, holder.viewModel.getTracker().getFileResult().getFlow().getValue(), 2);
                NBSActionInstrumentation.onClickEventExit();
                return;
            default: {
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // With follow-up off the click does nothing else, and the early return still makes
                // the exit call so it pairs with the enter.
                if (!holder.viewModel.getState().followupEnabled) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                ContentCombineData adResult = (ContentCombineData) holder.viewModel.ad.data.getValue();
                Followup1 followup1 = null;
                // A Followup1 is made only on page "H27". Its flag is true when the ad result's
                // card index differs from this holder's (e.g. ad card 3, holder card 5 gives
                // true). On other pages null is passed on.
                if (Intrinsics.areEqual(holder.pageCode, "H27")) {
                    followup1 = new Followup1(adResult.card.index != holder.card.index);
                }
                if (followup1 != null) {
                    LogUtils logUtils = LogUtils.INSTANCE;
                    followup1.toString();
                }
                // The state is both the receiver and an argument, together with the ad result's
                // source and extras and a Followup1 that may be null.
                holder.viewModel.getState().apply(holder.context, holder.card, adResult.source, holder.viewModel.getState(), adResult.extras, followup1);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
        }
    }
}
