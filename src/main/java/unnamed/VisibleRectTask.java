package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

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
import com.hihonor.voiceaccess.VoiceAccessAuthType;
import com.hihonor.voiceaccess.VoiceAccessService;
import com.hihonor.voiceaccess.auth.VoiceAccessAuthCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Runnable multiplexes several posted tasks; type selects the branch and fixes how first,
 * second and third are cast, so a caller must pass objects matching the branch's casts or run
 * throws ClassCastException.
 */
public final class VisibleRectTask implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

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
        boolean z = true;
        // Type 12 has no case and falls to default, as does any value outside 0 to 13.
        switch (i) {
            case 0:
                SpeechOfflineRecognizerImpl.stopTick((SpeechOfflineRecognizerImpl) this.first, (AtomicInteger) this.second, (AtomicInteger) this.third);
                return;
            case 1:
                AiHeadAdapter aiHeadAdapter = (AiHeadAdapter) this.first;
                AiHeadBinding aiHeadBinding = (AiHeadBinding) this.second;
                Rect rect = (Rect) this.third;
                Intrinsics.checkNotNullParameter(aiHeadAdapter, "this$0");
                Intrinsics.checkNotNullParameter(aiHeadBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(rect, "$viewRect");
                AisoResultViewModel aisoResultViewModel = aiHeadAdapter.answerViewModel;
                // Minimum height is only pinned while there is no view model or the search stage
                // is below 4; from stage 4 on the layout keeps its current height.
                if (aisoResultViewModel == null || aisoResultViewModel.getSearchStage() < 4) {
                    ExposureMotionLayout root = aiHeadBinding.rootView;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    // The root never shrinks below minHeight; with rect height 300 and minHeight
                    // 480, 480 is applied.
                    ViewHeightUtils.setMinHeight(Math.max(rect.height(), aiHeadAdapter.minHeight), root);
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
                // A missing key counts as collapsed, so the fold icon only shows for an explicit
                // true entry.
                boolean booleanValue = bool != null ? bool.booleanValue() : false;
                String expandDescription = ExpandDescriptions.getExpandDescription(booleanValue);
                HwImageView hwImageView = itemAiMindBinding.ivExpand;
                hwImageView.setContentDescription(expandDescription);
                hwImageView.setImageResource(booleanValue ? R.drawable.ic_aiso_fold : R.drawable.ic_aiso_expand);
                StreamTextView streamTextView = itemAiMindBinding.aiOutput;
                Intrinsics.checkNotNullExpressionValue(streamTextView, "tvAiMind");
                // Text of four lines or fewer gets no expand icon, whatever the stored state.
                if (!AiMindAdapter.hasMoreThanFourLines(streamTextView)) {
                    hwImageView.setVisibility(8);
                }
                View view = itemAiMindBinding.tvAiMore;
                View view2 = itemAiMindBinding.llExpand;
                // The expand tip shows only for collapsed text longer than four lines; otherwise
                // the collapse tip takes its place.
                if (booleanValue || !AiMindAdapter.hasMoreThanFourLines(streamTextView)) {
                    view.setVisibility(8);
                    view2.setVisibility(0);
                } else {
                    view.setVisibility(0);
                    view2.setVisibility(8);
                }
                // With the AI feature disabled the collapse tip is always hidden, overriding the
                // choice above.
                if (ShotUtil.isAiFeatureEnabled()) {
                    return;
                }
                view2.setVisibility(8);
                return;
            case 4:
                ActionResultListener actionResultListener = (ActionResultListener) this.first;
                ViewHolderFactory viewHolderFactory = (ViewHolderFactory) this.second;
                UseCaseResponse useCaseResponse = (UseCaseResponse) this.third;
                // A null listener silently drops the result.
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
                // Item counts of all laid-out flex lines are summed into the holder, adding to
                // whatever value it already carried.
                for (FlexLine flexLine : flexLines) {
                    LogUtils.INSTANCE.i("HistoryStyle1", CommonUtils.concatInt("--- itemCount", flexLine.getItemCount()));
                    intHolder.value = flexLine.getItemCount() + intHolder.value;
                }
                // With a total of 5 and a list of 7, 5 + 2 >= 7 hides the history view and zeroes
                // visibleCount; a list of 8 keeps it visible with visibleCount 5.
                if (intHolder.value + 2 >= floorListData.list.size()) {
                    ((ItemSearchHistory2Binding) defaultHistoryViewHolder.binding).historyView.setVisibility(8);
                    defaultHistoryViewHolder.itemCount = 0;
                } else {
                    ((ItemSearchHistory2Binding) defaultHistoryViewHolder.binding).historyView.setVisibility(0);
                    defaultHistoryViewHolder.itemCount = intHolder.value;
                }
                // Exposure is tracked with "1" when the view is visible and "7" when hidden.
                defaultHistoryViewHolder.reportExposure(((ItemSearchHistory2Binding) defaultHistoryViewHolder.binding).historyView.getVisibility() == 0 ? "1" : "7", floorListData.list);
                return;
            case 6:
                StreamTextView streamTextView2 = (StreamTextView) this.first;
                LocalAiViewHolder localAiViewHolder = (LocalAiViewHolder) this.second;
                LocalAiAnswerShowMoreBinding localAiAnswerShowMoreBinding = (LocalAiAnswerShowMoreBinding) this.third;
                int i3 = LocalAiViewHolder.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(streamTextView2, "$tvContent");
                Intrinsics.checkNotNullParameter(localAiViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(localAiAnswerShowMoreBinding, "$buttonBD");
                // More lines than collapsedLines set the flag that the text is truncated.
                if (streamTextView2.getLineCount() <= localAiViewHolder.viewModel.getConfig().collapsedLines) {
                    z = false;
                }
                // Measuring with 0, 0 (UNSPECIFIED) yields the show-more button's natural width so
                // the pending line can reserve room for it.
                localAiAnswerShowMoreBinding.rootView.measure(0, 0);
                streamTextView2.setPendingLine(localAiViewHolder.viewModel.getConfig().pendingOffset, localAiAnswerShowMoreBinding.rootView.getMeasuredWidth(), z);
                return;
            case 7:
                HnBubblePop hnBubblePop = (HnBubblePop) this.first;
                View view3 = (View) this.second;
                Context context = (Context) this.third;
                Intrinsics.checkNotNullParameter(hnBubblePop, "$it");
                Intrinsics.checkNotNullParameter(context, "$context");
                // Animation is turned off before any show attempt, even when no show follows.
                hnBubblePop.setIsShowAnim(false);
                // No anchor view, or a bubble already showing, means nothing to do.
                if (view3 == null || hnBubblePop.isShowing()) {
                    return;
                }
                Activity activity;
                if (context instanceof FragmentActivity) {
                    activity = (FragmentActivity) context;
                } else {
                    activity = null;
                }
                // Showing over a destroyed or finishing activity is skipped; a
                // non-FragmentActivity context passes both checks.
                if (activity == null || !activity.isDestroyed()) {
                    if (context instanceof FragmentActivity) {
                        fragmentActivity = (FragmentActivity) context;
                    }
                    if (fragmentActivity == null || !fragmentActivity.isFinishing()) {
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
            case 8:
                EventBusLiveData eventBusLiveData = (EventBusLiveData) this.first;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.second;
                Observer observer = (Observer) this.third;
                Intrinsics.checkNotNullParameter(eventBusLiveData, "this$0");
                Intrinsics.checkNotNullParameter(lifecycleOwner, "$owner");
                Intrinsics.checkNotNullParameter(observer, "$observer");
                eventBusLiveData.observe(lifecycleOwner, observer);
                return;
            case 9:
                HnHieventUtil.reportEvent((String) this.first, (String) this.second, (String) this.third);
                return;
            case 10:
                VoiceAccessService.dispatchAuthAsync((VoiceAccessService) this.first, (VoiceAccessAuthCallback) this.second, (VoiceAccessAuthType) this.third);
                return;
            case 11:
                EventLogWriter eventLogWriter = (EventLogWriter) this.first;
                String str = (String) this.second;
                Map<String, String> map2 = (Map) this.third;
                Context context2 = eventLogWriter.context;
                // Without a context nothing is written.
                if (context2 != null) {
                    File file = new File(context2.getExternalCacheDir() + File.separator + FileNames.LOG_FILE_NAME);
                    File parentFile = file.getParentFile();
                    // Proceeds when there is no parent, the parent exists, or it was created;
                    // otherwise the event is dropped.
                    if (parentFile == null || parentFile.exists() || parentFile.mkdirs()) {
                        if (!file.exists()) {
                            try {
                                // Returning false here means another writer created the file
                                // meanwhile; this event is then dropped.
                                if (!file.createNewFile()) {
                                    return;
                                }
                            } catch (IOException e) {
                                Log.e("FileUtils", "Error creating new file", e);
                                return;
                            }
                        }
                        // Integer division in whole MiB: a 10.9 MiB file gives 10 and still
                        // passes, only 11 MiB and up is refused.
                        if (file.length() / 1048576 > 10) {
                            Log.e("FileUtils", "File size is larger than 10MB");
                            return;
                        }
                        try {
                            try {
                                // Opened in append mode so each event is added after earlier ones.
                                outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file, true));
                                StringBuilder sb = new StringBuilder();
                                sb.append("Event code: ");
                                sb.append(str);
                                sb.append("\n");
                                sb.append("Params: ");
                                sb.append("\n");
                                // Each parameter becomes a "key: value" line and a blank line ends
                                // the record.
                                for (Map.Entry<String, String> entry : map2.entrySet()) {
                                    sb.append(entry.getKey());
                                    sb.append(": ");
                                    sb.append(entry.getValue());
                                    sb.append("\n");
                                }
                                sb.append("\n");
                                outputStreamWriter.write(sb.toString());
                                outputStreamWriter.flush();
                                try {
                                    outputStreamWriter.close();
                                    return;
                                } catch (IOException e2) {
                                    Log.e("FileUtils", "Error closing OutputStreamWriter", e2);
                                    return;
                                }
                            } catch (IOException e3) {
                                Log.e("FileUtils", "Error appending event to file", e3);
                                if (outputStreamWriter != null) {
                                    try {
                                        outputStreamWriter.close();
                                        return;
                                    } catch (IOException e4) {
                                        Log.e("FileUtils", "Error closing OutputStreamWriter", e4);
                                        return;
                                    }
                                }
                                return;
                            }
                        } catch (Throwable th2) {
                            if (outputStreamWriter != null) {
                                try {
                                    outputStreamWriter.close();
                                } catch (IOException e5) {
                                    Log.e("FileUtils", "Error closing OutputStreamWriter", e5);
                                }
                            }
                            throw th2;
                        }
                    }
                    return;
                }
                return;
            case 13:
                MetaSource metaSource = (MetaSource) this.first;
                Handler handler = (Handler) this.second;
                Runnable runnable = (Runnable) this.third;
                // Fails with NullPointerException on a null source before anything else runs.
                metaSource.getClass();
                Log.i("HosCall", "enqueue Task timed end");
                // The timeout task is removed so it cannot fire again for this request.
                handler.removeCallbacks(runnable);
                HosResponseCallback callback = (HosResponseCallback) metaSource.callback;
                // The isCalled flag keeps the callback to one response; only an uncalled callback
                // gets the 1014 timeout.
                if (callback != null && !callback.isCalled.get()) {
                    ((HosResponseCallback) metaSource.callback).isCalled.set(true);
                    HosResponse hosResponse = new HosResponse(1014, "request timeout", null);
                    ((HosResponseCallback) metaSource.callback).onResponse(hosResponse);
                    return;
                }
                return;
            default:
                DrawableTarget drawableTarget = (DrawableTarget) this.first;
                TrackedDrawable trackedDrawable = (TrackedDrawable) this.second;
                Drawable drawable = (Drawable) this.third;
                Intrinsics.checkNotNullParameter(drawableTarget, "this$0");
                Intrinsics.checkNotNullParameter(trackedDrawable, "$drawable");
                Intrinsics.checkNotNullParameter(drawable, "$result");
                // The result is applied only if this drawable was still pending and still has a
                // callback attached; a drawable already removed or detached is ignored.
                if (drawableTarget.pendingDrawables.remove(trackedDrawable) == null || trackedDrawable.getCallback() == null) {
                    return;
                }
                trackedDrawable.setResultDrawable(drawable);
                return;
        }
    }
}
