/*
 * Handles two kinds of LiveData events for the answer activity, chosen by kind. Kind 0 takes a
 * pill click: it opens the web detail page for the clicked query, using context read from the view
 * model, then records a follow-up question click. Any other kind takes a network-state Boolean. It
 * shows or hides a tip view, which is inflated once, and counts the head adapters in the result
 * list. On loss it can freeze the results and tells the view model. On reconnect it restores or
 * reruns the search. activity.columnPadding carries state between the two: loss sets it to 2, and
 * reconnect acts on it and resets it to 0.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.view.View;
import android.view.ViewStub;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.NetWorkNoticeTipView;
import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.AisoAnswerActivity;
import com.hihonor.search.feature.aiso.HomeNetViewClickListener;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * One instance serves one event stream, and kind must match the value type that stream delivers:
 * PillClickEvent for 0, Boolean otherwise.
 */
public final class AisoAnswerObserver implements Observer {
    /**
     * 0 selects the pill-click path; every other value selects the network-state path.
     */
    public final int kind;
    public final AisoAnswerActivity activity;

    public AisoAnswerObserver(AisoAnswerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        int defaultIndex = 0;
        AiHeadAdapter headAdapter = null;
        String headQuery = null;
        Object found = null;
        switch (kind) {
            case 0:
                {
                    AisoAnswerActivity activity = this.activity;
                    PillClickEvent event = (PillClickEvent) value;
                    int initial = AisoAnswerActivity.initialValue;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(event, "it");
                    String query = event.query;
                    String llmCode = activity.getViewModel().currentLlmCode();
                    String chatId = activity.getViewModel().getSessionId();
                    // A missing session id is sent as an empty string, not null.
                    String chatIdOrEmpty = chatId == null ? "" : chatId;
                    boolean agentStyle = activity.isYoyoAgent;
                    String searchId = activity.getViewModel().getSearchId();
                    AisoResultViewModel viewModel = activity.getViewModel();
                    if (viewModel != null) {
                        LinkedHashMap messages = viewModel.getChatMessages();
                        if (messages != null) {
                            // Finds the chat-message key for the clicked floor position. When no
                            // index is found, key 0 (defaultIndex) is used, so the first entry's
                            // query word can be picked.
                            Integer index = CoroutineLauncher.findIndex(event.position, "head", activity.getViewModel().floorFunctionList);
                            AiSoQueryWord queryWord = (AiSoQueryWord) messages.get(index != null ? index.intValue() : defaultIndex);
                            // headQuery stays null when no message matches, and the request below
                            // is built with a null head query.
                            if (queryWord != null) {
                                headQuery = queryWord.queryWord;
                                found = headQuery;
                            }
                        }
                    }
                    // Most request fields are left null. The page carries the search id, the chat
                    // id, the agent-style flag and the matched head query.
                    ActivityRouter.openWebDetail(activity, new AdRequest(query, llmCode, "ai_history_detail", null, Boolean.FALSE, null, "9", null, null, null, null,
                            null, null, null, null, null, null, null, searchId, chatIdOrEmpty, Boolean.TRUE, null, agentStyle, headQuery, null, null,
                            null, 119799720));
                    boolean disabled = SearchTrackUtil.trackDisabled;
                    String label = event.label;
                    // The floor title falls back to the request id, then to an empty string, so
                    // the tracker never gets null.
                    String floorTitle = activity.getViewModel().floorTitles.get(event.position);
                    if (floorTitle == null) {
                        floorTitle = activity.getViewModel().getRequestId();
                        if (floorTitle == null) {
                            floorTitle = "";
                        }
                    }
                    int position = event.position;
                    String floorSubtitle = activity.getViewModel().floorSubtitles.get(position);
                    // An empty floor web request id is replaced by the tracker's current one, and
                    // the replacement is cached in the map so later clicks report the same value.
                    if (floorSubtitle == null || floorSubtitle.length() == 0) {
                        floorSubtitle = Tracking.tracker.webReqId;
                        Integer integer = position;
                        activity.getViewModel().floorSubtitles.put(integer, floorSubtitle);
                    }
                    String currentSearchId = activity.getViewModel().getSearchId();
                    String currentLlmCode = activity.getViewModel().currentLlmCode();
                    String firstTitle = activity.getViewModel().getFirstTitle();
                    // Reports the click with the view model's current follow-up count, search id,
                    // model code and first title, read after the page was opened.
                    SearchTrackUtil.trackThenAskClick(activity.getViewModel().thenAskCount, label, "0", floorTitle, floorSubtitle,
                            currentSearchId, currentLlmCode, firstTitle);
                    return;
                }
            default:
                {
                    // true means the network is available and false means it was lost.
                    boolean booleanValue = (Boolean) value;
                    int initial = AisoAnswerActivity.initialValue;
                    AisoAnswerActivity activity = this.activity;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    LogUtils utils = LogUtils.INSTANCE;
                    utils.i("AisoAnswerActivity", StringFormat.concat("network state change:", booleanValue));
                    utils.i("AisoAnswerActivity", CommonUtils.concatBooleans("NetStateChg: ", booleanValue, " isNetWork:", activity.isVisibleToUser));
                    if (!booleanValue) {
                        // The tip view is inflated from its stub on the first loss only. Later
                        // losses reuse activity.netTipView.
                        if (activity.netTipView == null) {
                            ViewStub stub = activity.getBinding().stubNetworkTipView;
                            utils.i("AisoAnswerActivity", "homeNetView inflate");
                            NetWorkNoticeTipView view = (NetWorkNoticeTipView) stub.inflate();
                            activity.netTipView = view;
                            if (view != null) {
                                boolean blurEnabled = BlurUtil2.viewBlurEnabled;
                                view.setContentStyle(BlurUtil2.isBlurAvailable());
                                // In agent style, the icons, text colors and background are
                                // retinted to the agent palette. Otherwise only the card
                                // background is set.
                                if (activity.isYoyoAgent) {
                                    HwImageView tipIv = view.getBinding().tipIcon;
                                    Intrinsics.checkNotNullExpressionValue(tipIv, "tipIv");
                                    ImageTint.setImageTint(tipIv, R.color.magic_color_primary);
                                    view.getBinding().titleText
                                            .setTextColor(view.getContext().getColor(R.color.magic_text_primary));
                                    view.getBinding().settingText
                                            .setTextColor(view.getContext().getColor(R.color.magic_text_primary));
                                    HwImageView rightArrow = view.getBinding().rightArrow;
                                    Intrinsics.checkNotNullExpressionValue(rightArrow, "rightArrow");
                                    ImageTint.setImageTint(rightArrow, R.color.magic_primary);
                                    view.setBackgroundResource(R.drawable.bg_ai_recommend_word_agent_item);
                                } else {
                                    view.setBackgroundResource(R.drawable.search_card_bg);
                                }
                                view.setClickListener(new HomeNetViewClickListener(activity));
                            }
                        }
                        NetWorkNoticeTipView view = activity.netTipView;
                        if (view != null) {
                            // The tip view gets state 2 on loss and state 8 on reconnect.
                            view.setState(2);
                        }
                        // Posting on the root view runs AisoAnswerRunnable kind 3 after the
                        // pending layout pass, not during this callback.
                        activity.getBinding().getRoot().post(new AisoAnswerRunnable(activity, 3));
                    } else {
                        NetWorkNoticeTipView view = activity.netTipView;
                        if (view != null) {
                            view.setState(8);
                        }
                    }
                    if (activity.isVisibleToUser != booleanValue) {
                        activity.isVisibleToUser = booleanValue;
                    }
                    // Counts how many adapters in the result list are AiHeadAdapter. A missing
                    // adapter list, a null list or an empty list all give 0. For example,
                    // [AiHeadAdapter, AiHintAdapter, AiHeadAdapter] gives 2.
                    AdapterList adapterList = activity.getResultAdapter();
                    int adapterCount;
                    if (adapterList != null) {
                        List list = adapterList.getAdapters();
                        if (list != null) {
                            Iterable iterable = (Iterable) list;
                            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                                adapterCount = 0;
                                for (RecyclerView.Adapter adapter : (Iterable<RecyclerView.Adapter>) iterable) {
                                    // The count is checked for int wraparound. throwCountOverflow
                                    // throws, so the following throw null is never reached.
                                    if (adapter instanceof AiHeadAdapter && ++adapterCount < 0) {
                                        CollectionsKt.throwCountOverflow();
                                        throw null;
                                    }
                                }
                            } else {
                                adapterCount = 0;
                            }
                        } else {
                            adapterCount = 0;
                        }
                    } else {
                        adapterCount = 0;
                    }
                    int one = 1;
                    if (booleanValue) {
                        // The search is restored only when the stage is past 6 and columnPadding
                        // is 2, which marks a recorded loss. Otherwise the pending full reset is
                        // cleared.
                        if (activity.getViewModel().getSearchStage() > 6 && activity.columnPadding == 2) {
                            // Puts the saved query word back into the search box when the box no
                            // longer shows it.
                            if (!Intrinsics.areEqual(activity.getBinding().searchViewInput.getQuery(), activity.getViewModel().leftState.queryWord)) {
                                activity.getBinding().searchViewInput.setText(activity.getViewModel().leftState.queryWord);
                            }
                            activity.getBinding().recyclerView.setScrollable(true);
                            // With more than one head adapter, the index of the first
                            // AiHintAdapter is posted to DispatchRunnable4 kind 8. found stays
                            // null if there is none. With one head adapter or none, the search is
                            // run again.
                            if (adapterCount > 1) {
                                AdapterList currentAdapterList = activity.getResultAdapter();
                                List list;
                                if (currentAdapterList != null) {
                                    list = currentAdapterList.getAdapters();
                                } else {
                                    list = null;
                                }
                                if (list != null) {
                                    for (int index = 0; index < list.size(); index++) {
                                        RecyclerView.Adapter adapter = (RecyclerView.Adapter) ListUtils.getOrNull(index, list);
                                        if (adapter instanceof AiHintAdapter) {
                                            found = Integer.valueOf(index);
                                            break;
                                        }
                                    }
                                    found = (Integer) found;
                                }
                                View resultRecyclerView = activity.resultRecyclerView;
                                if (resultRecyclerView != null) {
                                    resultRecyclerView.post(new DispatchRunnable4(8, found, activity));
                                }
                            } else {
                                activity.executeSearch("networkObserver", false);
                            }
                        } else {
                            activity.getViewModel().fullResetPending = false;
                        }
                        // Clears the loss marker, so a second reconnect event does not restore
                        // again.
                        activity.columnPadding = 0;
                    } else {
                        int stage = activity.getViewModel().getSearchStage();
                        // The full-reset view is used only for a single head adapter, and only
                        // when the stage is below 4, or the stage is 10 with no answer images. For
                        // example, stage 2 with one head adapter qualifies, and stage 5 does not.
                        if (stage < 4 && adapterCount == 1 || stage == 10 && !activity.hasAnswerImages() && adapterCount == 1) {
                            activity.getViewModel().fullResetPending = true;
                            AdapterList currentAdapterList = activity.getResultAdapter();
                            List list;
                            RecyclerView.Adapter adapter;
                            if (currentAdapterList != null && (list = currentAdapterList.getAdapters()) != null) {
                                // Finds the first AiHeadAdapter in the list, or null if there is
                                // none.
                                Iterator iterator = ((Iterable) list).iterator();
                                Object next;
                                do {
                                    if (!iterator.hasNext()) {
                                        next = null;
                                        break;
                                    }
                                    next = iterator.next();
                                } while (!((RecyclerView.Adapter) next instanceof AiHeadAdapter));
                                adapter = (RecyclerView.Adapter) next;
                            } else {
                                adapter = null;
                            }
                            if (adapter instanceof AiHeadAdapter) {
                                headAdapter = (AiHeadAdapter) adapter;
                                found = headAdapter;
                            }
                            // found is non-null only when a head adapter was found above, so
                            // headAdapter is non-null inside this block.
                            if (found != null) {
                                AiHeadBinding binding = headAdapter.binding;
                                if (binding != null) {
                                    View root = binding.root;
                                    if (root != null) {
                                        root.post(new DispatchRunnable4(10, found, activity));
                                    }
                                }
                            }
                            activity.getBinding().noticeView.setVisibility(View.VISIBLE);
                            activity.getBinding().noticeView.setState(2);
                            activity.getBinding().noticeView.refreshState();
                            // Scrolling stays disabled until the reconnect path turns it back on.
                            activity.getBinding().recyclerView.setScrollable(false);
                            View homeNet = activity.homeNetView;
                            if (homeNet != null) {
                                homeNet.setVisibility(View.GONE);
                            }
                            // Marks that the full-reset branch ran; the flag below reads it
                            // through defaultIndex.
                            defaultIndex = 1;
                        }
                        // The flag is 1 when follow-ups are supported, there is more than one head
                        // adapter and the stage is below 4. Otherwise it is 1 only if the
                        // full-reset branch ran. For example, stage 2 with three head adapters
                        // gives true, and stage 5 with one gives false.
                        int fullFlag = !activity.getViewModel().isThenAskSupported() || adapterCount <= 1 || stage >= 4 ? defaultIndex : one;
                        activity.getViewModel().onNetworkLost(fullFlag != 0);
                        // Records the loss for the check on the next reconnect.
                        activity.columnPadding = 2;
                    }
                    return;
                }
        }
    }
}
