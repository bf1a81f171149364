/*
 * Handles every click on the local AI card through one listener type; the action value picks one
 * of seven behaviours. These are a help bubble (0 and 2), the auth prompt button (1), a jump to
 * the online AI tab (3), like (4), dislike (5) and stop (any other value). Every branch is wrapped
 * in NBSActionInstrumentation enter and exit calls, and each early return calls exit first. All
 * branches read the binding and the view holder. The like and dislike branches also share the
 * tracker's feedback state, looked up by the tracker's current request id, and keep like and
 * dislike from both being on.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.data.model.AiNegFeedbackLikeState;
import com.hihonor.search.feature.resultpage.data.entity.BReqTrack;
import com.hihonor.search.feature.resultpage.data.entity.Query;
import com.hihonor.search.feature.resultpage.domain.model.ResultModel;
import com.hihonor.search.feature.resultpage.domain.model.TabModel;
import com.hihonor.search.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;
import com.hihonor.search.base.listener.NetworkStateManager;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.hnbubble.widget.HnBubbleStyle;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Click handler for the local AI card; {@link #action} selects which of the card's views was clicked.
 */
public final class LocalAiClickListener implements View.OnClickListener {
    /**
     * Chooses the switch branch in onClick. Values 0 to 5 each have their own case, and any other
     * value runs the stop branch.
     */
    public final int action;
    public final GeneralTabLocalAisoBinding binding;
    public final LocalAiViewHolder holder;

    public LocalAiClickListener(GeneralTabLocalAisoBinding generalTabLocalAisoBinding, LocalAiViewHolder localAiViewHolder, int i) {
        this.action = i;
        this.binding = generalTabLocalAisoBinding;
        this.holder = localAiViewHolder;
    }

    /**
     * Stores the same three fields as the other constructor; only the parameter order differs,
     * which gives two distinct signatures.
     */
    public LocalAiClickListener(LocalAiViewHolder localAiViewHolder, GeneralTabLocalAisoBinding generalTabLocalAisoBinding, int i) {
        this.action = i;
        this.holder = localAiViewHolder;
        this.binding = generalTabLocalAisoBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        // Both locals serve only action 1. webReqId stays empty when the card has no request id,
        // and authType stays null when there is no auth prompt state.
        String webReqId = "";
        Integer authType = null;
        switch (i) {
            case 0: {
                GeneralTabLocalAisoBinding binding = this.binding;
                LocalAiViewHolder holder = this.holder;
                NBSActionInstrumentation.onClickEventEnter(view);
                HwImageView btnHelp = binding.btnHelp;
                // A second tap within 300 ms on btnHelp is only logged. It does not close the
                // keyboard, report or show a bubble.
                if (ClickThrottle.isFastClick(300, btnHelp)) {
                    LogUtils.INSTANCE.i("LocalAiVH", "isFastClick");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                AppSearchHelper.closeKeyboard(holder.getContext(), new ImeCloseParam());
                LocalAiViewHolder.reportClickWithDefaults(holder, "29", null, null, 6);
                String tips;
                // Only the argument put into the shared prefix string changes between cross AI and
                // local AI. The dp values below are turned into pixels with the holder's context,
                // so offsets and width follow screen density.
                if (holder.viewModel.getTracker().isCrossAi()) {
                    tips = holder.getContext().getString(R.string.local_ai_analyze_tips_prefix, holder.getContext().getString(R.string.cross_ai_analyze_bubble));
                } else {
                    tips = holder.getContext().getString(R.string.local_ai_analyze_tips_prefix, holder.getContext().getString(R.string.local_ai_analyze_tips));
                }
                HnBubbleHelper.showLocalAiBubble(holder.getContext(), binding.btnHelp, new BubbleParams(tips, -ScreenUtils.dpToPx(holder.getContext(), 2.0f), -ScreenUtils.dpToPx(holder.getContext(), 93.0f), HnBubbleStyle.ArrowDirection.TOP, ScreenUtils.dpToPx(holder.getContext(), 258.0f)));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            case 1: {
                NBSActionInstrumentation.onClickEventEnter(view);
                LocalAiViewHolder holder = this.holder;
                GeneralTabLocalAisoBinding binding = this.binding;
                // This branch throttles on the clicked view itself, not on a named binding field.
                if (ClickThrottle.isFastClick(300, view)) {
                    LogUtils.INSTANCE.w("LocalAiVH", "btnAuth isFastClick");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Takes the first AiSearchCard among the repository items, or null when there is
                // none. Both userId and the web request id fall back to an empty string when the
                // card or any field along the chain is missing.
                ArrayList cards = new ArrayList<>();
                for (Object item : (Iterable) (holder.viewModel.getRepository().getValue()).items) {
                    if (item instanceof AiSearchCard) {
                        cards.add(item);
                    }
                }
                AiSearchCard aiSearchCard = (AiSearchCard) CollectionsKt.firstOrNull(cards);
                String userId;
                if (aiSearchCard == null || (userId = aiSearchCard.userId) == null) {
                    userId = "";
                }
                AuthPrompt value = holder.viewModel.getTracker().getAuthPromptState().getValue();
                if (value != null) {
                    authType = value.type;
                }
                String aiLocalType;
                // The auth type is sent as its decimal text, so type 3 becomes "3". It becomes an
                // empty string when there is no prompt state.
                if (authType == null || (aiLocalType = authType.toString()) == null) {
                    aiLocalType = "";
                }
                Tracker2 tracking = Tracking.tracker;
                LinkedHashMap params = MapFactory.linkedMapOf("tp_id", "H02");
                String pageTag = holder.pageTag;
                // sub_tp_id uses the holder's page tag and falls back to "H29" only when the tag
                // is null.
                params.put("sub_tp_id", pageTag == null ? "H29" : pageTag);
                params.put("event_type", "0");
                params.put("ai_module", "18");
                if (aiSearchCard != null) {
                    Query query = aiSearchCard.query;
                    if (query != null) {
                        BReqTrack bReqTrack = query.bReqTrack;
                        if (bReqTrack != null) {
                            String requestId = bReqTrack.getBRequestId();
                            if (requestId != null) {
                                webReqId = requestId;
                            }
                        }
                    }
                }
                params.put("web_req_id", webReqId);
                params.put("ai_local_type", aiLocalType);
                tracking.track("881301010082", params);
                // Auth types 3 and 4 post an agreement dialog request, and type 5 posts a login
                // request with the value 1. Every other type, including null, only sends the
                // tracking event above.
                if ((authType == null || authType.intValue() != 3) && (authType == null || authType.intValue() != 4)) {
                    if (authType != null && authType.intValue() == 5) {
                        LiveEventBus liveEventBus = LiveEventBus.INSTANCE;
                        liveEventBus.get("agreement_dialog_to_login", Integer.TYPE).post(1);
                    }
                } else {
                    Observable observable = LiveEventBus.INSTANCE.get("show_agreement_dialog", LocalAiAuthItem.class);
                    Query authQuery;
                    if (aiSearchCard == null || (authQuery = aiSearchCard.query) == null) {
                        // Without a card query, the Query is rebuilt from the query, request id
                        // and query type held by Tracking.tracker.
                        authQuery = new Query(new BReqTrack(tracking.query, tracking.requestId, tracking.queryType));
                    }
                    observable.post(new LocalAiAuthItem(authQuery, 0, userId, Boolean.TRUE, Boolean.FALSE));
                }
                // Runs for every auth type once any event has been posted, clearing accessibility
                // focus from the auth button.
                binding.btnAuth.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            case 2: {
                GeneralTabLocalAisoBinding binding = this.binding;
                LocalAiViewHolder holder = this.holder;
                NBSActionInstrumentation.onClickEventEnter(view);
                HwImageView ivHelp = binding.ivHelp;
                // The throttle is keyed on ivHelp, a different view from btnHelp in action 0, so
                // the two help buttons are throttled separately.
                if (ClickThrottle.isFastClick(300, ivHelp)) {
                    LogUtils.INSTANCE.i("LocalAiVH", "isFastClick");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                AppSearchHelper.closeKeyboard(holder.getContext(), new ImeCloseParam());
                LocalAiViewHolder.reportClickWithDefaults(holder, "29", null, null, 6);
                // In cross AI mode, the tips text nests two formatted strings and the bubble is
                // built with only a 4 dp offset. The local branch also passes a 258 dp width.
                if (holder.viewModel.getTracker().isCrossAi()) {
                    String tips = holder.getContext().getString(R.string.local_ai_analyze_tips_prefix, holder.getContext().getString(R.string.cross_ai_analyze_tips, holder.getContext().getString(R.string.cross_ai_check_tips)));
                    Context context = holder.getContext();
                    HnBubbleHelper.showLocalAiBubble(context, binding.ivHelp, new BubbleParams(tips, ScreenUtils.dpToPx(context, 4.0f), HnBubbleStyle.ArrowDirection.TOP));
                } else {
                    String tips = holder.getContext().getString(R.string.local_ai_analyze_tips_prefix, holder.getContext().getString(R.string.local_ai_analyze_tips));
                    // prefixOnly is the prefix formatted with an empty argument. Its trimmed form is
                    // replaced by the title in tips.
                    String prefixOnly = holder.getContext().getString(R.string.local_ai_analyze_tips_prefix, "");
                    String trimmedPrefix = StringsKt.trim(prefixOnly).toString();
                    String title = holder.getContext().getString(R.string.local_ai_analyze_tips_title);
                    // With ignoreCase false the match is case-sensitive, and Kotlin's replace
                    // swaps every occurrence of the trimmed prefix, not just the first.
                    String bubbleText = StringsKt.replace(tips, trimmedPrefix, title, false);
                    Context context = holder.getContext();
                    HnBubbleHelper.showLocalAiBubble(context, binding.ivHelp, new BubbleParams(bubbleText, ScreenUtils.dpToPx(context, 4.0f), 0, HnBubbleStyle.ArrowDirection.TOP, ScreenUtils.dpToPx(holder.getContext(), 258.0f)));
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            case 3: {
                NBSActionInstrumentation.onClickEventEnter(view);
                GeneralTabLocalAisoBinding binding = this.binding;
                LocalAiViewHolder holder = this.holder;
                LinearLayout llOnlineAi = binding.llOnlineAi;
                // This button uses a longer 800 ms throttle window than the 300 ms of the help and
                // auth buttons.
                if (ClickThrottle.isFastClick(800, llOnlineAi)) {
                    LogUtils.INSTANCE.i("LocalAiVH", "isFastClick");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                AppSearchHelper.closeKeyboard(holder.getContext(), new ImeCloseParam());
                // The AI result view model gets the new query word before the tab switch below.
                // The query word carries the current query and the queryFrom value of the result
                // page's query state.
                AisoResultViewModel aisoResultVm = holder.aisoResultVm.getValue();
                AiSoQueryWord aiSoQueryWord = new AiSoQueryWord(4, holder.query.value, "29", 0);
                aiSoQueryWord.trackSearchWord = (holder.resultVm.getValue()).query.state.getValue().queryFrom;
                AisoResultViewModel.setQueryWord(aisoResultVm, aiSoQueryWord);
                long tabId;
                // The target tab id is 6 where AI search is offered, otherwise 2.
                if (AppLog.isAiSearchSupported()) {
                    tabId = 6;
                } else {
                    tabId = 2;
                }
                // Finds the first Tab item on the result page. From it come the request track and
                // the tab with id 1, which is used as the source tab in the report.
                Iterator it = (holder.resultVm.getValue()).pageState.getValue().items.iterator();
                Object item;
                while (true) {
                    if (!it.hasNext()) {
                        item = null;
                        break;
                    }
                    item = it.next();
                    if (((ResultItem) item) instanceof ResultModel.Tab) {
                        break;
                    }
                }
                ResultItem resultItem = (ResultItem) item;
                BReqTrack bReqTrack;
                TabModel sourceTab;
                if (resultItem != null) {
                    ResultModel.Tab tabItem = (ResultModel.Tab) resultItem;
                    bReqTrack = tabItem.getQuery().bReqTrack;
                    List tabs = tabItem.getTabs();
                    if (tabs != null) {
                        Iterator tabIterator = tabs.iterator();
                        Object tab;
                        while (true) {
                            if (!tabIterator.hasNext()) {
                                tab = null;
                                break;
                            }
                            tab = tabIterator.next();
                            if (((TabModel) tab).getId() == 1) {
                                break;
                            }
                        }
                        sourceTab = (TabModel) tab;
                    } else {
                        sourceTab = null;
                    }
                } else {
                    bReqTrack = null;
                    sourceTab = null;
                }
                // Scans the page items again for the first Tab item and picks the tab whose id
                // equals tabId. With AI search supported, that means id 6.
                Iterator it2 = (holder.resultVm.getValue()).pageState.getValue().items.iterator();
                Object item2;
                while (true) {
                    if (!it2.hasNext()) {
                        item2 = null;
                        break;
                    }
                    item2 = it2.next();
                    if (((ResultItem) item2) instanceof ResultModel.Tab) {
                        break;
                    }
                }
                ResultItem resultItem2 = (ResultItem) item2;
                List tabs2;
                TabModel targetTab;
                if (resultItem2 != null && (tabs2 = ((ResultModel.Tab) resultItem2).getTabs()) != null) {
                    Iterator tabIterator2 = tabs2.iterator();
                    Object tab2;
                    while (true) {
                        if (!tabIterator2.hasNext()) {
                            tab2 = null;
                            break;
                        }
                        tab2 = tabIterator2.next();
                        if (((TabModel) tab2).getId() == tabId) {
                            break;
                        }
                    }
                    targetTab = (TabModel) tab2;
                } else {
                    targetTab = null;
                }
                // The selection is reported only when both tabs exist. If the page has no tab 6,
                // the switch below still happens but no selection event is sent.
                if (targetTab != null && sourceTab != null) {
                    TabTracker.INSTANCE.reportSelect(targetTab.getIndex(), targetTab, sourceTab, "12", bReqTrack);
                }
                // The click report and tab selection report are sent before switchTab, so they
                // describe the state before the switch.
                LocalAiViewHolder.reportClickWithDefaults(holder, "19", null, null, 6);
                ResultViewModel.switchTab(holder.resultVm.getValue(), tabId, true, null, 12);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            case 4: {
                LocalAiViewHolder holder = this.holder;
                GeneralTabLocalAisoBinding binding = this.binding;
                NBSActionInstrumentation.onClickEventEnter(view);
                // The report code comes from the state before the toggle: "9" when the answer is
                // already liked and the tap will unlike it, otherwise "8".
                LocalAiViewHolder.reportClickWithDefaults(holder, holder.viewModel.getTracker().getFeedbackState(holder.viewModel.getTracker().getRequestId()).isLike() ? "9" : "8", null, null, 6);
                // The keyboard helper receives the context only when it is an Activity, and null
                // otherwise.
                InvalidClickHelper.hideKeyboard(holder.getContext() instanceof android.app.Activity ? (android.app.Activity) holder.getContext() : null, "like btn click");
                // When offline, a failure toast is shown and the like state is left unchanged,
                // although the click has already been reported above.
                if (!NetworkStateManager.isNetworkAvailable(false)) {
                    String failToast = AppContextHolder2.getAppContext().getString(R.string.feeds_negative_feedback_fail_toast);
                    ToastUtils2.showToast(0, failToast);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                CrossLocalAiProcessor tracker = holder.viewModel.getTracker();
                AiNegFeedbackLikeState aiNegFeedbackLikeState = tracker.getFeedbackState(tracker.getRequestId());
                // Toggles like for the current request id. Turning like on plays the like
                // animation and clears any dislike, so both flags are never left on together.
                // Turning it off only resets the like button.
                aiNegFeedbackLikeState.setLike(!aiNegFeedbackLikeState.isLike());
                if (aiNegFeedbackLikeState.isLike()) {
                    binding.btnLikeAnim.setVisibility(View.VISIBLE);
                    binding.btnLikeAnim.setAnimation(R.raw.like_light);
                    binding.btnLikeAnim.addAnimatorListener(new AnimationListener3(binding, holder, aiNegFeedbackLikeState, 1));
                    binding.btnLikeAnim.playAnimation();
                    if (aiNegFeedbackLikeState.isDislike()) {
                        tracker.getFeedbackState(tracker.getRequestId()).setDislike(false);
                        LocalAiViewHolder.updateDislikeButton(binding, false);
                    }
                } else {
                    LocalAiViewHolder.updateLikeButton(binding, false);
                }
                // Runs after either direction of the toggle, so the coroutine sees the new like
                // state.
                CoroutineLauncher.launch(holder, null, null, new EmitSourceIdCoroutine(tracker, holder, null), 3);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            case 5: {
                LocalAiViewHolder holder = this.holder;
                GeneralTabLocalAisoBinding binding = this.binding;
                NBSActionInstrumentation.onClickEventEnter(view);
                // The click is reported with "10" only when this tap turns dislike on.
                if (!holder.viewModel.getTracker().getFeedbackState(holder.viewModel.getTracker().getRequestId()).isDislike()) {
                    LocalAiViewHolder.reportClickWithDefaults(holder, "10", null, null, 6);
                }
                InvalidClickHelper.hideKeyboard(holder.getContext() instanceof android.app.Activity ? (android.app.Activity) holder.getContext() : null, "dislike btn click");
                if (!NetworkStateManager.isNetworkAvailable(false)) {
                    String failToast = AppContextHolder2.getAppContext().getString(R.string.feeds_negative_feedback_fail_toast);
                    ToastUtils2.showToast(0, failToast);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                CrossLocalAiProcessor tracker = holder.viewModel.getTracker();
                AiNegFeedbackLikeState aiNegFeedbackLikeState = tracker.getFeedbackState(tracker.getRequestId());
                aiNegFeedbackLikeState.setDislike(!aiNegFeedbackLikeState.isDislike());
                if (aiNegFeedbackLikeState.isDislike()) {
                    // While dislike is on, the like button is disabled.
                    binding.btnLike.setEnabled(false);
                    // Marks dislike as reported at most once per request id, and skips this when
                    // the request id is null.
                    if (!tracker.getFeedbackState(tracker.getRequestId()).isDislikeReported()) {
                        String requestId = tracker.getRequestId();
                        if (requestId != null) {
                            tracker.getFeedbackState(requestId).setDislikeReported(true);
                        }
                    }
                    binding.btnDislikeAnim.setVisibility(View.VISIBLE);
                    binding.btnDislikeAnim.setAnimation(R.raw.dislike_light);
                    binding.btnDislikeAnim.addAnimatorListener(new AnimationListener3(binding, holder, aiNegFeedbackLikeState, 0));
                    binding.btnDislikeAnim.playAnimation();
                    // The feedback display task runs on the view model's scope only when feature D
                    // is on and isDr1 holds.
                    if (FeatureFlags2.isFeatureD() && AreaControl.isDr1()) {
                        LogUtils.INSTANCE.i("LocalAiProcessor", "feedback show:true");
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(tracker.getViewModel()), null, null, new FeedbackShowTask(tracker, true, null), 3);
                    }
                    // Turning dislike on clears any like, the mirror of the like branch.
                    if (aiNegFeedbackLikeState.isLike()) {
                        tracker.getFeedbackState(tracker.getRequestId()).setLike(false);
                        LocalAiViewHolder.updateLikeButton(binding, false);
                    }
                } else {
                    LocalAiViewHolder.updateDislikeButton(binding, false);
                }
                // Runs after either direction of the toggle.
                CoroutineLauncher.launch(holder, null, null, new EmitTokenCoroutine(tracker, holder, null), 3);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            default: {
                NBSActionInstrumentation.onClickEventEnter(view);
                LocalAiViewHolder holder = this.holder;
                GeneralTabLocalAisoBinding binding = this.binding;
                // Any action outside 0 to 5 lands here. It has no fast-click throttle, unlike the
                // help, auth and online AI buttons.
                AppSearchHelper.closeKeyboard(holder.getContext(), new ImeCloseParam());
                LocalAiViewHolder.reportClickWithDefaults(holder, "25", null, null, 6);
                // The tracker is stopped with "2", the current scene and the query. tvAnswer.stopStreaming()
                // then runs only under feature C.
                holder.viewModel.getTracker().stop("2", holder.getSceneName(), holder.query);
                if (FeatureFlags2.isFeatureC()) {
                    binding.tvAnswer.stopStreaming();
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
        }
    }
}
