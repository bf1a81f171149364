/*
 * Runnable that performs one of several unrelated deferred UI or IPC actions, chosen by the type
 * code given at construction. The three Object slots carry that action's arguments and each case
 * casts them to the types it needs, so the type and arguments must be passed as a matching set or
 * the casts fail with ClassCastException. Cases covering history layout, AI answer headers,
 * mind-map expansion, show-more buttons, bubble popups, event reporting and IPC timeouts read the
 * live state of their arguments when run() executes, not when the task is built.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.flexbox.FlexLine;
import com.hihonor.hos_sdk_base.ipc.base.HosResponseCallback;
import com.hihonor.hos_sdk_base.ipc.model.HosResponse;
import com.hihonor.intelligent.asr.impl.SpeechOfflineRecognizerImpl;
import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.view.StreamTextView;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.view.ExposureMotionLayout;
import com.hihonor.uikit.hwcommon.utils.HnHieventUtil;
import com.hihonor.uikit.phone.hnbubble.widget.HnBubblePop;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.internal.Intrinsics;

public final class VisibleRectTask implements Runnable {
    /**
     * Selects the branch in run(); codes 0 to 7, 9 and 13 act, any other code reaches default and
     * does nothing.
     */
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Arguments are stored unchecked; their meaning and required types depend entirely on the type
     * code.
     */
    public VisibleRectTask(int i, Object obj, Object obj2, Object obj3) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        OutputStreamWriter outputStreamWriter = null;
        FragmentActivity fragmentActivity = null;
        // Only case 6 reads this flag, clearing it when the text fits within the collapsed line
        // count.
        boolean z = true;
        switch (i) {
            case 0:
                // Delegates to the recognizer's static stopTick with the two counters it needs.
                SpeechOfflineRecognizerImpl.stopTick((SpeechOfflineRecognizerImpl) this.first, (AtomicInteger) this.second, (AtomicInteger) this.third);
                return;
            case 1:
                AiHeadAdapter aiHeadAdapter = (AiHeadAdapter) this.first;
                AiHeadBinding aiHeadBinding = (AiHeadBinding) this.second;
                Rect rect = (Rect) this.third;
                // These checks make the task fail fast if any captured argument is null.
                Intrinsics.checkNotNullParameter(aiHeadAdapter, "this$0");
                Intrinsics.checkNotNullParameter(aiHeadBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(rect, "$viewRect");
                AisoResultViewModel aisoResultViewModel = aiHeadAdapter.answerViewModel;
                // The minimum height is pinned only while no view model exists or its search stage
                // is below 4; from stage 4 on the height is left alone. For example, a rect of
                // height 300 with minHeight 480 sets the root minimum to 480.
                if (aisoResultViewModel == null || aisoResultViewModel.getSearchStage() < 4) {
                    ExposureMotionLayout root = aiHeadBinding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    root.setMinimumHeight(Math.max(rect.height(), aiHeadAdapter.minHeight));
                    return;
                }
                return;
            case 2:
                AiHeadAdapter aiHeadAdapter2 = (AiHeadAdapter) this.first;
                AiHeadTransitionListener transitionListener = (AiHeadTransitionListener) this.second;
                AiHeadBinding aiHeadBinding2 = (AiHeadBinding) this.third;
                Intrinsics.checkNotNullParameter(aiHeadAdapter2, "$this_runCatching");
                Intrinsics.checkNotNullParameter(transitionListener, "$transitionListener");
                Intrinsics.checkNotNullParameter(aiHeadBinding2, "$this_apply");
                // Only a collapsed header is forced to the top; an expanded one is left where it
                // is.
                if (!aiHeadAdapter2.isExpanded) {
                    LogUtils.INSTANCE.i("AiHeadAdpt", "force trans to top");
                    transitionListener.forceToTop();
                    return;
                }
                return;
            case 3:
                Map<String, Boolean> map = (Map) this.first;
                AiMindAdapter aiMindAdapter = (AiMindAdapter) this.second;
                ItemAiMindBinding itemAiMindBinding = (ItemAiMindBinding) this.third;
                Intrinsics.checkNotNullParameter(map, "$expands");
                Intrinsics.checkNotNullParameter(aiMindAdapter, "this$0");
                Intrinsics.checkNotNullParameter(itemAiMindBinding, "$this_apply");
                Boolean bool = map.get(aiMindAdapter.itemKey);
                // A key missing from the map counts as collapsed.
                boolean booleanValue = bool != null ? bool.booleanValue() : false;
                String expandDescription = ExpandDescriptions.getExpandDescription(booleanValue);
                HwImageView hwImageView = itemAiMindBinding.ivExpand;
                hwImageView.setContentDescription(expandDescription);
                // Expanded items show the fold icon, collapsed items the expand icon.
                hwImageView.setImageResource(booleanValue ? R.drawable.ic_aiso_fold : R.drawable.ic_aiso_expand);
                StreamTextView streamTextView = itemAiMindBinding.aiOutput;
                Intrinsics.checkNotNullExpressionValue(streamTextView, "tvAiMind");
                // Text of four lines or fewer hides the expand icon whatever the stored state.
                if (!AiMindAdapter.hasMoreThanFourLines(streamTextView)) {
                    hwImageView.setVisibility(View.GONE);
                }
                View view = itemAiMindBinding.tvAiMore;
                View view2 = itemAiMindBinding.llExpand;
                // The "more" label is shown only for collapsed text that overflows four lines; in
                // every other case the expand row is shown instead.
                if (booleanValue || !AiMindAdapter.hasMoreThanFourLines(streamTextView)) {
                    view.setVisibility(View.GONE);
                    view2.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.GONE);
                }
                // With the AI feature disabled the expand row is hidden, overriding the choice
                // just made.
                if (ShotUtil.isAiFeatureEnabled()) {
                    return;
                }
                view2.setVisibility(View.GONE);
                return;
            case 4:
                ActionResultListener actionResultListener = (ActionResultListener) this.first;
                ViewHolderFactory viewHolderFactory = (ViewHolderFactory) this.second;
                UseCaseResponse useCaseResponse = (UseCaseResponse) this.third;
                // A null listener drops the result silently.
                if (actionResultListener != null) {
                    actionResultListener.onResult(viewHolderFactory, useCaseResponse);
                    return;
                }
                return;
            case 5:
                DefaultHistoryViewHolder defaultHistoryViewHolder = (DefaultHistoryViewHolder) this.first;
                IntHolder intHolder = (IntHolder) this.second;
                FloorListData floorListData = (FloorListData) this.third;
                                Intrinsics.checkNotNullParameter(defaultHistoryViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(intHolder, "$itemCountTemp");
                Intrinsics.checkNotNullParameter(floorListData, "$data");
                List<FlexLine> flexLines = defaultHistoryViewHolder.layoutManager.getFlexLines();
                Intrinsics.checkNotNullExpressionValue(flexLines, "getFlexLines(...)");
                // Item counts of every flex line are added onto whatever the holder already
                // contains, so a holder starting at 0 with lines of 3 and 4 items ends at 7.
                for (FlexLine flexLine : flexLines) {
                    LogUtils.INSTANCE.i("HistoryStyle1", CommonUtils.concatInt("--- itemCount", flexLine.getItemCount()));
                    intHolder.value = flexLine.getItemCount() + intHolder.value;
                }
                // With 7 items laid out, a list of 9 gives 7 + 2 >= 9 and the view is hidden with
                // itemCount 0, while a list of 10 keeps it visible with itemCount 7.
                if (intHolder.value + 2 >= floorListData.list.size()) {
                    ((ItemSearchHistory2Binding) defaultHistoryViewHolder.binding).historyView.setVisibility(View.GONE);
                    defaultHistoryViewHolder.itemCount = 0;
                } else {
                    ((ItemSearchHistory2Binding) defaultHistoryViewHolder.binding).historyView.setVisibility(View.VISIBLE);
                    defaultHistoryViewHolder.itemCount = intHolder.value;
                }
                // Exposure is reported as "1" when the history view ended up visible and "7"
                // otherwise, always with the full list.
                defaultHistoryViewHolder.reportExposure(((ItemSearchHistory2Binding) defaultHistoryViewHolder.binding).historyView.getVisibility() == View.VISIBLE ? "1" : "7", floorListData.list);
                return;
            case 6:
                StreamTextView streamTextView2 = (StreamTextView) this.first;
                LocalAiViewHolder localAiViewHolder = (LocalAiViewHolder) this.second;
                LocalAiAnswerShowMoreBinding localAiAnswerShowMoreBinding = (LocalAiAnswerShowMoreBinding) this.third;
                int i3 = LocalAiViewHolder.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(streamTextView2, "$tvContent");
                Intrinsics.checkNotNullParameter(localAiViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(localAiAnswerShowMoreBinding, "$buttonBD");
                // More lines than the collapsed count (the tracker's startStage, as LocalAiViewHolder reads it) set the flag that the text is truncated.
                if (streamTextView2.getLineCount() <= localAiViewHolder.viewModel.getTracker().getStartStage()) {
                    z = false;
                }
                // A spec of 0 is UNSPECIFIED in both directions, so the button is measured at its
                // natural size before its width is handed to the text view.
                localAiAnswerShowMoreBinding.rootView.measure(0, 0);
                // The pending line gets the tracker's max results, the button width and whether
                // the text is longer than the collapsed count.
                streamTextView2.setPendingLine(localAiViewHolder.viewModel.getTracker().getMaxResults(), localAiAnswerShowMoreBinding.rootView.getMeasuredWidth(), z);
                return;
            case 7:
                HnBubblePop hnBubblePop = (HnBubblePop) this.first;
                View view3 = (View) this.second;
                Context context = (Context) this.third;
                Intrinsics.checkNotNullParameter(hnBubblePop, "$it");
                Intrinsics.checkNotNullParameter(context, "$context");
                // Animation is turned off before any show attempt, even when the popup ends up not
                // being shown.
                hnBubblePop.setIsShowAnim(false);
                // Without an anchor view, or with the popup already showing, nothing more happens.
                if (view3 == null || hnBubblePop.isShowing()) {
                    return;
                }
                Activity activity;
                // The destroyed and finishing checks apply only to a FragmentActivity context; any
                // other context goes straight to showing the popup.
                if (context instanceof FragmentActivity) {
                    activity = (FragmentActivity) context;
                } else {
                    activity = null;
                }
                if (activity == null || !activity.isDestroyed()) {
                    if (context instanceof FragmentActivity) {
                        fragmentActivity = (FragmentActivity) context;
                    }
                    if (fragmentActivity == null || !fragmentActivity.isFinishing()) {
                        // Any Throwable from showing is logged under HnBubbleHelper and swallowed,
                        // so it does not propagate out of run().
                        try {
                            hnBubblePop.showAsDropDown();
                            return;
                        } catch (Throwable th) {
                            LogUtils.INSTANCE.e("HnBubbleHelper", th);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 9:
                // Forwards the three strings unchanged to the event reporter.
                HnHieventUtil.reportEvent((String) this.first, (String) this.second, (String) this.third);
                return;
            case 13:
                MetaSource metaSource = (MetaSource) this.first;
                Handler handler = (Handler) this.second;
                Runnable runnable = (Runnable) this.third;
                // Throws NullPointerException at once when metaSource is null, before the handler
                // is touched.
                metaSource.getClass();
                Log.i("HosCall", "enqueue Task timed end");
                // Removes the given runnable from the handler's queue so it does not also run
                // after this timeout path.
                handler.removeCallbacks(runnable);
                HosResponseCallback callback = (HosResponseCallback) metaSource.callback;
                // The isCalled flag keeps the callback to one response; only an uncalled callback
                // gets the 1014 timeout. The flag is claimed atomically, so a result arriving on a
                // binder thread at the same moment is not delivered as well.
                if (callback != null && callback.isCalled.compareAndSet(false, true)) {
                    HosResponse hosResponse = new HosResponse(1014, "request timeout", null);
                    ((HosResponseCallback) metaSource.callback).onResponse(hosResponse);
                    return;
                }
                return;
            default:
                // Kinds 8, 10, 11 and the default body (library lambdas nothing creates) are in
                // VisibleRectTaskLibraryCopies.java.
                return;
        }
    }
}
