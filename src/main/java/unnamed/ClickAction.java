/*
 * Dispatches a click to one of four behaviours chosen by switching_field, using up to five
 * captured objects whose types depend on that value. Value 0 handles negative feedback on a
 * suggested app card, 1 and 2 open a recommended service from a top card, and any other value
 * handles the local AI authorization button. Each branch casts the captures back to the types it
 * expects, so the order of objects given to the constructor must match the branch that will read
 * them. Every branch brackets its work between NBSActionInstrumentation enter and exit calls, and
 * branches 1, 2 and the default drop clicks that ClickThrottle reports as too fast.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.hihonor.adsdk.base.api.feed.AdDislike;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.local.model.SuggestData;
import com.hihonor.search.feature.mainpage.data.remote.model.NegativeWord;
import com.hihonor.search.feature.mainpage.data.remote.model.RecomServiceCard;
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos;
import com.hihonor.search.feature.mainpage.domain.logic.AggrFeedbackController;
import com.hihonor.search.feature.mainpage.presentation.floor.topcard.TopCardAdapter;
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment;
import com.hihonor.search.feature.mainpage.presentation.view.negtivefeedback.NegSecondConfirmDialog;
import com.hihonor.search.feature.resultpage.data.entity.Query;
import com.hihonor.search.liveeventbus.LiveEventBus;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.ICheckExposureByUser;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeping the captures as plain Objects lets one listener class serve several views; a capture of
 * the wrong type only fails, with a ClassCastException, when the click runs.
 */
public final class ClickAction implements View.OnClickListener {
    // Selects which click behaviour onClick runs.
    public final int switching_field;
    /**
     * onClick reads the five captures by position, and what each one holds depends on the branch;
     * the casts in each case show the expected types.
     */
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;
    public final Object fourthCapture;
    public final Object fifthCapture;

    /**
     * Stores the captures in argument order; i picks the branch, and any value other than 0, 1 or
     * 2 runs the default branch.
     */
    public ClickAction(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.switching_field = i;
        this.firstCapture = obj;
        this.secondCapture = obj2;
        this.thirdCapture = obj3;
        this.fourthCapture = obj4;
        this.fifthCapture = obj5;
    }


    /**
     * Fixes switching_field to 3 so the default branch runs, and stores the string second even
     * though it is the fourth parameter, because the default branch reads it from secondCapture.
     */
    public ClickAction(AuthStrategyViewHolder authStrategyViewHolder, LocalAiAuthItem localAiAuthItem, ValueHolder2 valueHolder2, String str, LocalAiAuthBinding localAiAuthBinding) {
        this.switching_field = 3;
        this.firstCapture = authStrategyViewHolder;
        this.secondCapture = str;
        this.thirdCapture = localAiAuthItem;
        this.fourthCapture = valueHolder2;
        this.fifthCapture = localAiAuthBinding;
    }

    @Override
    public final void onClick(View view) {
        int index = this.switching_field;
        Object fifth = this.fifthCapture;
        Object second = this.secondCapture;
        Object fourth = this.fourthCapture;
        Object third = this.thirdCapture;
        Object first = this.firstCapture;
        // Only 0, 1 and 2 have their own cases; every other value, including the 3 set by the
        // typed constructor, falls to default.
        switch (index) {
            case 0: {
                NegFeedbackPopLayer negLayer = (NegFeedbackPopLayer) first;
                String pkgName = (String) second;
                AppCardAdapter adapter = (AppCardAdapter) third;
                SuggestData value = (SuggestData) fourth;
                BaseViewHolder3 holder = (BaseViewHolder3) fifth;
                NBSActionInstrumentation.onClickEventEnter(view);
                // The popup held by the layer's fragment is dismissed before any toast or dialog,
                // and only when it exists.
                PopupWindow popupWindow = negLayer.fragment.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Takes the negative words stored under key "6" (null when the map or that key is
                // missing) and clears the check flag on each one, so the dialog starts with
                // nothing selected; the same list object then becomes resetWords.
                Map wordsByType = AggrFeedbackController.INSTANCE.getWords();
                List words = wordsByType != null ? (List) wordsByType.get("6") : null;
                List resetWords;
                if (words != null) {
                    Iterable iterable = (Iterable) words;
                    for (NegativeWord word : (Iterable<NegativeWord>) iterable) {
                        word.setCheck(false);
                    }
                    resetWords = (List) iterable;
                } else {
                    resetWords = null;
                }
                // Whether the package is already blacklisted picks between the "no more
                // suggestions" toast and the other paths below.
                boolean alreadyDisliked = ActivateFeedBackKvHelper.instance.isBlacklisted(pkgName);
                Collection collection = (Collection) resetWords;
                Context context = adapter.activity;
                // There are three outcomes. With words to offer, a confirm dialog opens, unless
                // the app is already disliked and the dialog was confirmed once before, in which
                // case only a toast appears. With no words, an app that is already disliked only
                // gets a toast, while a new one is blacklisted at once with a success toast.
                // Example: an empty word list and a package not yet blacklisted reach the last
                // branch and call onBlacklistItem.
                if (collection != null && !collection.isEmpty()) {
                    if (alreadyDisliked && NegSecondConfirmDialog.confirmedOnce) {
                        String string = context.getString(R.string.no_more_sug_apps);
                        ToastUtils2.show(0, string);
                    } else {
                        // The dialog gets the app name, the reset words and the dislike flag;
                        // confirming runs a ResultHandler holding the adapter, item, holder and
                        // package, and cancelling runs a FeedPredicate built with 12.
                        NegSecondConfirmDialog dialog = new NegSecondConfirmDialog();
                        dialog.appName = value.getCacheAppName();
                        dialog.negativeWords = resetWords;
                        dialog.alreadyDisliked = alreadyDisliked;
                        dialog.onConfirmListener = new ResultHandler(adapter, value, alreadyDisliked, holder, pkgName);
                        dialog.onCancelListener = new FeedPredicate(12, adapter, value);
                        ICheckExposureByUser exposureChecker = adapter.getCheckExposure();
                        Fragment fragment;
                        // The dialog is shown through the child fragment manager only when the
                        // adapter's exposure checker is a HomeFragment. Otherwise it is built but
                        // never shown, and the ad and report steps below still run.
                        if (exposureChecker instanceof HomeFragment) {
                            fragment = (HomeFragment) exposureChecker;
                        } else {
                            fragment = null;
                        }
                        if (fragment != null) {
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            if (childFragmentManager != null) {
                                dialog.show(childFragmentManager, "NegSecondConfirmDialog");
                            }
                        }
                        // For items of type 1, onShow is also called on the adapter's AdDislike,
                        // but only when one is set.
                        if (value.getType() == 1L) {
                            LogUtils utils = LogUtils.INSTANCE;
                            AdDislike dislike = adapter.adDislike;
                            if (dislike != null) {
                                dislike.onShow();
                            }
                        }
                        // The report goes out with null as its first two arguments and false,
                        // whether or not the dialog was actually shown.
                        AppCardAdapter.reportNegativeFeedback(null, null, value, false);
                    }
                } else if (alreadyDisliked) {
                    String string = context.getString(R.string.no_more_sug_apps);
                    ToastUtils2.show(0, string);
                } else {
                    String string = context.getString(R.string.feeds_negative_feedback_success_toast);
                    ToastUtils2.show(0, string);
                    adapter.onBlacklistItem(value, holder, pkgName);
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            case 1: {
                // The item view is used for the fast-click check and for the context. reportClick
                // (RecommendedServiceHelper.trackRecommendedServiceBtn) gets "0" here and "8" in the button branch.
                View itemView = (View) first;
                TopCardAdapter topCardAdapter = (TopCardAdapter) second;
                TopCardVos topCard = (TopCardVos) third;
                List list = (List) fourth;
                RecomServiceCard card = (RecomServiceCard) fifth;
                NBSActionInstrumentation.onClickEventEnter(itemView);
                // A click that ClickThrottle judges too fast (300 passed as its first argument,
                // keyed on the item view) is logged and ignored, and the instrumentation exit
                // still runs.
                if (ClickThrottle.isFastClick(300, itemView)) {
                    LogUtils.INSTANCE.w("TopCardAdapter", "RecommendedService Item isFastClick");
                    NBSActionInstrumentation.onClickEventExit();
                } else {
                    Context context = itemView.getContext();
                    RecommendedServiceHelper.openRecommendedService(topCard, list, context, card);
                    RecommendedServiceHelper.trackRecommendedServiceBtn(topCard, "0");
                    NBSActionInstrumentation.onClickEventExit();
                }
                return;
            }
            case 2: {
                View button = (HwButton) first;
                TopCardAdapter topCardAdapter = (TopCardAdapter) second;
                TopCardVos topCard = (TopCardVos) third;
                List list = (List) fourth;
                RecomServiceCard card = (RecomServiceCard) fifth;
                // Unlike case 1, instrumentation enters with the clicked view, while the throttle
                // check and the context use the captured button; the rest of the flow matches case
                // 1.
                NBSActionInstrumentation.onClickEventEnter(view);
                if (ClickThrottle.isFastClick(300, button)) {
                    LogUtils.INSTANCE.w("TopCardAdapter", "RecommendedService btnOpen isFastClick");
                    NBSActionInstrumentation.onClickEventExit();
                } else {
                    Context context = button.getContext();
                    RecommendedServiceHelper.openRecommendedService(topCard, list, context, card);
                    RecommendedServiceHelper.trackRecommendedServiceBtn(topCard, "8");
                    NBSActionInstrumentation.onClickEventExit();
                }
                return;
            }
            default: {
                AuthStrategyViewHolder viewHolder = (AuthStrategyViewHolder) first;
                LocalAiAuthItem item = (LocalAiAuthItem) third;
                ValueHolder2 aiLocalType = (ValueHolder2) fourth;
                String subTpId = (String) second;
                LocalAiAuthBinding binding = (LocalAiAuthBinding) fifth;
                int itemType = AuthStrategyViewHolder.DEFAULT_TYPE;
                NBSActionInstrumentation.onClickEventEnter(view);
                // The throttle here is keyed on the clicked view, not on a captured one.
                if (ClickThrottle.isFastClick(300, view)) {
                    LogUtils.INSTANCE.w("LocalAiAuthVH", "btnAuth isFastClick");
                    NBSActionInstrumentation.onClickEventExit();
                } else {
                    // The local type is the holder's value cast to String, and only the
                    // cross-search report sends it.
                    String localType = (String) aiLocalType.value;
                    // A null cross-search flag counts as the local (not cross) search.
                    boolean authorized = Intrinsics.areEqual(item.isCrossSearch, Boolean.TRUE);
                    Query query = item.query;
                    // A cross-search click reports 881301010082 with a fixed sub_tp_id of H29 plus
                    // ai_local_type. Any other click reports 881301010068 with the captured
                    // subTpId, which falls back to H29 when it is null, and sends no local type.
                    if (authorized) {
                        Tracker2 reporter = Tracking.tracker;
                        LinkedHashMap map = MapFactory.linkedMapOf("tp_id", "H02", "sub_tp_id", "H29");
                        map.put("event_type", "0");
                        map.put("ai_module", "18");
                        // item.query and its request track must be non-null, or this throws.
                        map.put("web_req_id", query.bReqTrack.getBRequestId());
                        map.put("ai_local_type", localType);
                        reporter.report("881301010082", map);
                    } else {
                        Tracker2 reporter = Tracking.tracker;
                        LinkedHashMap map = MapFactory.linkedMapOf("tp_id", "H02");
                        map.put("sub_tp_id", subTpId == null ? "H29" : subTpId);
                        map.put("event_type", "0");
                        map.put("ai_module", "18");
                        map.put("web_req_id", query.bReqTrack.getBRequestId());
                        reporter.report("881301010068", map);
                    }
                    // A card on its login tip (no user id) goes on to login. Otherwise the agreement
                    // dialog is requested for this item.
                    if (viewHolder.isNetWorkError) {
                        LiveEventBus.INSTANCE.get("agreement_dialog_to_login", int.class).post(1);
                    } else {
                        LiveEventBus.INSTANCE.get("show_agreement_dialog", LocalAiAuthItem.class).post(item);
                    }
                    // Runs after either event-bus post and clears accessibility focus on the auth
                    // button.
                    binding.btnAuth.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
                    NBSActionInstrumentation.onClickEventExit();
                }
                return;
            }
        }
    }
}
