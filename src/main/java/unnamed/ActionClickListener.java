/*
 * Routes clicks from several buttons of one LocalAiViewHolder, using mode to pick the branch.
 * Modes 0 and 5 flip an expanded flag on the view model's tracker and rebind the toggle. Mode 2
 * launches a one-click intent URI from the top activity. Mode 3 builds a UI-agent bundle and
 * dispatches an awareness fence request. Mode 4 rebinds the local result cards. Every branch
 * reports the click through reportClickWithDefaults and reads its state from
 * holder.viewModel.getTracker(), so the tracker is the state the holder and this listener share.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.hihonor.awareness.client.serviceInterface.AwarenessRequest;
import com.hihonor.search.feature.resultpage.data.entity.QueryDagInfo;
import com.hihonor.search.feature.resultpage.data.entity.UIAgentSlots;
import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.squareup.moshi.JsonAdapter;

import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {

    // selects which of the holder's buttons this listener serves
    public final int mode;

    /**
     * Every branch reads the view model tracker and the views through this holder, and each branch
     * checks that it is non-null before using it.
     */
    public final LocalAiViewHolder holder;

    public ActionClickListener(LocalAiViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        LocalAiViewHolder holder = this.holder;
        switch (i) {
            case 0: {
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(holder, "this$0");
                MutableLiveData imeState = ImeStatement.sharedLiveData;
                AppSearchHelper.closeKeyboard(holder.getContext(), new ImeCloseParam());
                // The report code comes from the state before the toggle. When the tips are
                // already expanded the click collapses them and reports "27"; otherwise it reports
                // "26".
                LocalAiViewHolder.reportClickWithDefaults(holder, holder.viewModel.getTracker().isTipsExpanded() ? "27" : "26", null, null, 6);
                // The flag is flipped before bindTipsToggle runs, so the rebind sees the new
                // value.
                holder.viewModel.getTracker().setTipsExpanded(!holder.viewModel.getTracker().isTipsExpanded());
                holder.bindTipsToggle();
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            case 2: {
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // The click is reported before the URL check, so it is recorded even when there is
                // no one-click URL.
                LocalAiViewHolder.reportClickWithDefaults(holder, "20", "setting_one_click_access", null, 4);
                OneClickUrl oneClick = holder.viewModel.getTracker().getFollowup().getFlow().getValue();
                // A null value means the follow-up flow holds no URL. In that case the click does
                // nothing beyond the report.
                if (oneClick != null) {
                    MutableLiveData imeState = ImeStatement.sharedLiveData;
                    AppSearchHelper.closeKeyboard(holder.getContext(), new ImeCloseParam());
                    SettingsUploadManager manager = SettingsUploadManager.INSTANCE;
                    String intentUri = oneClick.url;
                    String sceneId = holder.viewModel.getTracker().getRequestId();
                    try {
                        LogUtils logUtils = LogUtils.INSTANCE;
                        // parseUri throws URISyntaxException on a malformed URI. The catch below
                        // logs it under "SettingsManager" and nothing is launched.
                        Intent intent = Intent.parseUri(intentUri, Intent.URI_INTENT_SCHEME);
                        // FLAG_ACTIVITY_CLEAR_TASK with FLAG_ACTIVITY_NEW_TASK starts the target in a fresh task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("use_transition_animation", false);
                        CopyOnWriteArrayList activities = ActivityStack.activities;
                        Activity activity = ActivityStack.getTopActivity();
                        // When ActivityStack has no top activity, the prepared intent is dropped
                        // without a log.
                        if (activity != null) {
                            // 252 is the default-argument mask
                            ActivityLauncher.startActivityWithCallbacks(ActivityLauncher.INSTANCE, intent, activity, 0, 0, 0, false, false, null,
                                    new AppTaskFunction(sceneId, 18), new LaunchResultAction(sceneId, 7), 252);
                        }
                    } catch (Exception e) {
                        LogUtils.INSTANCE.e("SettingsManager", e);
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            case 3: {
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // A true result is treated as a repeated tap. The click is logged as a double
                // click and the method returns before reporting or sending anything.
                if (ClickThrottle.allowClick(view, false)) {
                    LogUtils.INSTANCE.i("LocalAiVH", "isDoubleClick");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LogUtils logUtils = LogUtils.INSTANCE;
                logUtils.i("LocalAiVH", "startUiAgentFence");
                LocalAiViewHolder.reportClickWithDefaults(holder, "20", "setting_one_click_action", null, 4);
                QueryDagInfo dagInfo = holder.viewModel.getTracker().getQueryDag().getFlow().getValue();
                if (dagInfo != null) {
                    String sessionId = dagInfo.getSessionId();
                    String instructionCode = dagInfo.getInstructionCode();
                    String sceneId = holder.viewModel.getTracker().getRequestId();
                    boolean valid = true;
                    // sessionId and instructionCode must both be non-null and non-empty. For
                    // example, an empty instructionCode only logs "param error <sessionId>," and
                    // dispatches nothing.
                    if (sessionId == null || sessionId.length() == 0 || instructionCode == null || instructionCode.length() == 0) {
                        valid = false;
                    }
                    if (!valid) {
                        logUtils.i("UIAgentHelper", StringFormat.concat("param error ", sessionId, ",", instructionCode));
                    } else {
                        BaseBundle bundle = new Bundle();
                        bundle.putString("sessionId", sessionId);
                        bundle.putString("UIAgentIntent", "setting_one_click_action");
                        bundle.putString("entryApp", AppContextHolder2.getAppContext().getPackageName());
                        bundle.putString("instructionCode", instructionCode);
                        UIAgentSlots slots = new UIAgentSlots(true, "FULL_SCREEN_EXE", "PHISICAL_ONLY");
                        JsonAdapter adapter = MoshiHolder.instance.adapter(UIAgentSlots.class);
                        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
                        String json = adapter.toJson(slots);
                        // A null JSON result is stored as an empty string, so the "slots" key is
                        // always present.
                        bundle.putString("slots", json == null ? "" : json);
                        logUtils.i("UIAgentHelper", "req:" + bundle);
                        // The bundle and the request id travel inside this FeedPredicate. The
                        // awareness request itself carries only the fence id in its extras.
                        FeedPredicate fenceAction = new FeedPredicate(6, bundle, sceneId);
                        AwarenessRequestBuilder builder = new AwarenessRequestBuilder(20);
                        // The request type is unregister_fence, and the fence id is
                        // searchUiAgentFence.
                        builder.setRequestType("unregister_fence");
                        builder.getExtras().putString("fence_id", "searchUiAgentFence");
                        AwarenessRequest request = builder.buildAwarenessRequest(AppContextHolder2.getApplication());
                        // The listener is bound before dispatch, so fenceAction is attached to the
                        // request by the time it is sent.
                        request.bindEventListener(new FenceEventListener(fenceAction, 1));
                        AwarenessClient.getInstance(AppContextHolder2.getApplication()).dispatchRequest(request);
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            case 4:
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(holder, "this$0");
                LocalAiViewHolder.reportClickWithDefaults(holder, "21", null, null, 6);
                // Rebinds the cards from the current display results with the flag true. A null
                // flow value is passed through unchanged.
                holder.bindLocalCards(holder.viewModel.getTracker().getDisplayResults().getFlow().getValue(), true);
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 5: {
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(holder, "this$0");
                MutableLiveData imeState = ImeStatement.sharedLiveData;
                AppSearchHelper.closeKeyboard(holder.getContext(), new ImeCloseParam());
                // This follows the same pattern as mode 0, but for the answer section. The code
                // reflects the state before the flip, and bindAnswerToggle runs after it.
                LocalAiViewHolder.reportClickWithDefaults(holder, holder.viewModel.getTracker().isAnswerExpanded() ? "27" : "26", null, null, 6);
                holder.viewModel.getTracker().setAnswerExpanded(!holder.viewModel.getTracker().isAnswerExpanded());
                holder.bindAnswerToggle();
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            default:
                // Kind 1 and the follow-up click branch are in ActionClickListenerLibraryCopies.java.
                throw new UnsupportedOperationException("ActionClickListener mode " + i + " is not built");
        }
    }
}

