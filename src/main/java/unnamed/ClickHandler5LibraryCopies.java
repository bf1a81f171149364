/*
 * A click listener that chooses one of several behaviours by classId and reads its two untyped
 * operands, first and second, cast to whatever that case needs. Each handled case wraps its work
 * between NBSActionInstrumentation.onClickEventEnter and onClickEventExit and then returns, so
 * every exit path of a case, early returns included, has to call onClickEventExit. The cases cover
 * picking a negative-feedback item, a hot-word floor's see-more link, a preorder app card, a
 * refresh button with spinning animations, an agreement checkbox, a voice-assistant chip deep
 * link, and expanding or collapsing a news floor. A classId with no case falls out of the switch
 * and does nothing, not even the instrumentation calls.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.CompoundButton;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppClient;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch;
import com.hihonor.search.feature.mainpage.data.remote.model.NegativeFeedBack;
import com.hihonor.search.feature.mainpage.data.remote.model.SeeMore;
import com.hihonor.search.feature.privacyprotocol.presentation.dialog.AgreementDialog;
import com.hihonor.search.feature.resultpage.data.entity.Chips;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.ExtKt;
import com.hihonor.search.widget.exposure.IExposureDatas;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;
import com.hihonor.uikit.hwcheckbox.widget.HwCheckBox;
import com.hihonor.uikit.hwfloatingactionbutton.widget.HwFloatingActionButton;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

// ClickHandler5LibraryCopies.java: kinds 0-3, 5, 6, 9 and 10 of ClickHandler5 (same package) and its video
// feedback constructor, unchanged, kept out of the build (build-excludes.txt). Nothing creates
// them: the tree creates ClickHandler5 with kinds 4, 7, 8, 11, 12 and 13.
public final class ClickHandler5LibraryCopies implements View.OnClickListener {
    /**
     * Selects the switch case in onClick; it is final, so it is fixed when the listener is built.
     */
    public final int classId;
    /**
     * Case-specific operands whose real types depend on classId; onClick recovers them with casts,
     * which throw ClassCastException if the stored objects do not match the case.
     */
    public final Object first;
    public final Object second;

    /**
     * Builds the feedback listener with classId 2, the feedback item in first and its handler in
     * second; case 2 hands the item to onFeedbackSelected.
     */
    public ClickHandler5LibraryCopies(VideoPlayEventHandler second, NegativeFeedBack first) {
        this.classId = 2;
        this.second = second;
        this.first = first;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean isChecked;
        // Default floor_status for case 10, replaced by "1" when initialized ends up false after
        // the toggle.
        String floorStatus = "0";
        // Stays null unless the news list's adapter is a FloorAdapter, in which case no list is
        // submitted.
        FloorAdapter floorAdapter = null;
        // Stays null, and is logged as null, if hotSearch or its seeMore is gone by the time it is
        // read again.
        String seeMoreText = null;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (this.classId) {
            case 0:
                NegativeFeedBack negativeFeedBack = (NegativeFeedBack) firstValue;
                NegativeFeedbackAdapter negativeFeedbackAdapter = (NegativeFeedbackAdapter) secondValue;
                NBSActionInstrumentation.onClickEventEnter(view);
                // A null item is ignored; otherwise the adapter's callback, when one is set,
                // receives it.
                if (negativeFeedBack != null) {
                    Function1 callback3 = negativeFeedbackAdapter.callback;
                    if (callback3 != null) {
                        callback3.invoke(negativeFeedBack);
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 1:
                HotFloorBAdapter hotFloorBAdapter = (HotFloorBAdapter) firstValue;
                HotWordViewHolder hotWordViewHolder = (HotWordViewHolder) secondValue;
                NBSActionInstrumentation.onClickEventEnter(view);
                MainPageConfigManager activePageConfig = MainPageConfigManager.INSTANCE;
                // Nothing happens unless the see-more entry is enabled in config and the hot
                // search has a non-empty seeMore; hotSearch is read again at each step because it
                // may be null.
                if (MainPageConfigManager.isSeeMoreShown()) {
                    IHotSearch currentSearch = hotFloorBAdapter.hotSearch;
                    if (!ViewFinder.isEmptyValue(currentSearch != null ? currentSearch.seeMore() : null)) {
                        IHotSearch iHotSearch = hotFloorBAdapter.hotSearch;
                        if (iHotSearch != null) {
                            SeeMore seeMore = iHotSearch.seeMore();
                            if (seeMore != null) {
                                // A click within 300 ms of the previous one on this view is
                                // dropped, and this early return still closes the instrumentation.
                                if (ClickThrottle.isFastClick(300, view)) {
                                    LogUtils.INSTANCE.w("Hot_FloorAptB", "itemClick isFastClick");
                                    NBSActionInstrumentation.onClickEventExit();
                                    return;
                                }
                                LogUtils logUtils = LogUtils.INSTANCE;
                                IHotSearch iHotSearch2 = hotFloorBAdapter.hotSearch;
                                if (iHotSearch2 != null) {
                                    SeeMore seeMore2 = iHotSearch2.seeMore();
                                    if (seeMore2 != null) {
                                        seeMoreText = seeMore2.toString();
                                    }
                                }
                                logUtils.longLog("Hot_FloorAptB", "clickMore", seeMoreText, true);
                                View view2 = ((HotWordBinding) hotWordViewHolder.binding).redDotScope;
                                // 0 is View.VISIBLE, so updateSeeMoreRedDot(2) is called only
                                // while the red dot is showing.
                                if (view2.getVisibility() == 0) {
                                    HotSearchController abConfig = HotSearchController.INSTANCE;
                                    HotSearchController.updateSeeMoreRedDot(2);
                                }
                                // The fifth argument tells handleSeeMore whether the hot search is
                                // a HotSearchAppClient; the last is always true here.
                                HotSearchExposureReporter.handleSeeMore(hotFloorBAdapter.activity, seeMore, hotFloorBAdapter.hotSearch, (HomeViewModel2) hotFloorBAdapter.stateLazy.getValue(), hotFloorBAdapter.hotSearch instanceof HotSearchAppClient, true);
                            }
                        }
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 2:
                NegFeedbackManager2 videoPlayEventHandler = (NegFeedbackManager2) secondValue;
                NegativeFeedBack negativeFeedBack2 = (NegativeFeedBack) firstValue;
                NBSActionInstrumentation.onClickEventEnter(view);
                // The feedback item goes to the handler as stored, without a null check.
                videoPlayEventHandler.onFeedbackSelected(negativeFeedBack2);
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 3:
                AppData2 appData2 = (AppData2) firstValue;
                TopAppCardPreorderViewHolder topAppCardPreorderViewHolder = (TopAppCardPreorderViewHolder) secondValue;
                int defaultFlag = TopAppCardPreorderViewHolder.DEFAULT_FLAG;
                NBSActionInstrumentation.onClickEventEnter(view);
                LogUtils.INSTANCE.i("TopAppCardDefStylePreorderViewHolder", StringUtils3.format("click ", appData2.appInfo.getGetPkgName()));
                View view3 = topAppCardPreorderViewHolder.itemView;
                // The card's whole item view is passed as the clicked view, with false as the
                // third argument.
                topAppCardPreorderViewHolder.onItemClick(view3, appData2, false);
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 5:
                RefreshBtnHelper refreshBtnHelper = (RefreshBtnHelper) firstValue;
                Callback0 onRefresh = (Callback0) secondValue;
                NBSActionInstrumentation.onClickEventEnter(view);
                // The fab is disabled first, so further taps on it are not delivered while the
                // refresh runs.
                HwFloatingActionButton hwFloatingActionButton = refreshBtnHelper.fab;
                if (hwFloatingActionButton != null) {
                    hwFloatingActionButton.setEnabled(false);
                }
                refreshBtnHelper.resetState();
                // Spins the fab a full turn about its own centre (1 is Animation.RELATIVE_TO_SELF,
                // 0.5 the midpoint) every 500 ms; a repeat count of -1 is INFINITE, so it runs
                // until stopped, and fillAfter keeps the last frame.
                Animation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
                rotateAnimation.setDuration(500);
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setRepeatCount(-1);
                View view4 = refreshBtnHelper.fab;
                if (view4 != null) {
                    view4.startAnimation(rotateAnimation);
                }
                // An endless 0-to-1 animator whose updates go to ViewHeightUpdateListener kind 6
                // together with the helper.
                ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                ofFloat.setDuration(500L);
                ofFloat.setRepeatCount(-1);
                ofFloat.addUpdateListener(new ViewHeightUpdateListener(refreshBtnHelper, 6));
                // The AnimatorSet is built once and cached on the helper; later clicks reuse it
                // and do not add the new ValueAnimator or another listener, so the listener keeps
                // the RotateAnimation from the first click.
                if (refreshBtnHelper.animatorSet == null) {
                    refreshBtnHelper.animatorSet = new AnimatorSet();
                    AnimatorSet animatorSet = refreshBtnHelper.animatorSet;
                    if (animatorSet != null) {
                        animatorSet.playSequentially(ofFloat);
                    }
                    AnimatorSet animatorSet2 = refreshBtnHelper.animatorSet;
                    if (animatorSet2 != null) {
                        animatorSet2.setDuration(500L);
                    }
                    Animator animator = refreshBtnHelper.animatorSet;
                    if (animator != null) {
                        animator.addListener(new OverScrollAnimatorListener(5, rotateAnimation, refreshBtnHelper));
                    }
                }
                AnimatorSet animatorSet3 = refreshBtnHelper.animatorSet;
                if (animatorSet3 != null) {
                    animatorSet3.start();
                }
                // onRefresh may be null; the refresh coroutine below is launched either way.
                if (onRefresh != null) {
                    onRefresh.invoke();
                }
                Context helperContext = refreshBtnHelper.context;
                LifecycleOwner lifecycleOwner;
                // The coroutine starts only when the helper's context is itself a LifecycleOwner,
                // and it runs in that owner's lifecycle scope.
                if (helperContext instanceof LifecycleOwner) {
                    lifecycleOwner = (LifecycleOwner) helperContext;
                } else {
                    lifecycleOwner = null;
                }
                if (lifecycleOwner != null) {
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
                    if (lifecycleScope != null) {
                        CoroutineDispatchUtils.launchInScope(lifecycleScope, new RefreshCoroutine(refreshBtnHelper, null));
                    }
                }
                // The helper is marked refreshing only after the animations, callback and
                // coroutine have all been started.
                refreshBtnHelper.refreshing = true;
                LogUtils.INSTANCE.i("RefreshBtnHelper", "click refresh button");
                Tracker2 analyticsReporter = AnalyticsHolder.tracker;
                kotlin.Pair[] pairs = new kotlin.Pair[3];
                pairs[0] = new kotlin.Pair("tp_id", "H00");
                pairs[1] = new kotlin.Pair("event_type", "0");
                pairs[2] = new kotlin.Pair("btn_type", "7");
                analyticsReporter.report("881301010019", kotlin.collections.MapsKt.mapOf(pairs));
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 6:
                AgreementDialog agreementDialog = (AgreementDialog) firstValue;
                CompoundButton hwCheckBox = (HwCheckBox) secondValue;
                int dialogDefault = AgreementDialog.DEFAULT_VALUE;
                NBSActionInstrumentation.onClickEventEnter(view);
                // Copies the checkbox state at the time of the click into interestChecked; the
                // if/else amounts to assigning isChecked() directly.
                if (hwCheckBox.isChecked()) {
                    isChecked = true;
                } else {
                    isChecked = false;
                }
                agreementDialog.interestChecked = isChecked;
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 9:
                Chips chips2 = (Chips) firstValue;
                YoyoAgentCardData yoyoAgentCardData = (YoyoAgentCardData) secondValue;
                NBSActionInstrumentation.onClickEventEnter(view);
                Context context3 = view.getContext();
                // Opens the chip's deep link in the com.hihonor.magicvoice package, then reports
                // the chip with the card's request id, the query text and "0".
                CoroutineDispatchUtils.openDeepLink(context3, chips2.getDeeplink(), "com.hihonor.magicvoice");
                String query2 = yoyoAgentCardData.query.payload.text;
                String chipName2 = chips2.getChipsName();
                ChipReporter.report(yoyoAgentCardData.reqId, query2, "0", chipName2);
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 10:
                RecommendNewsViewHolder recommendNewsViewHolder = (RecommendNewsViewHolder) firstValue;
                RecommendNewsData recommendNewsData = (RecommendNewsData) secondValue;
                int newsIndex = RecommendNewsViewHolder.DEFAULT_INDEX;
                NBSActionInstrumentation.onClickEventEnter(view);
                // Taps within 800 ms of the last one are only logged, and the floor stays as it
                // is.
                if (ClickThrottle.isFastClick(800, view)) {
                    LogUtils.INSTANCE.i("RecommendNewsVH", "isFastClick");
                } else {
                    LogUtils.INSTANCE.i("RecommendNewsVH", StringUtils2.format("setMoreIconClick : ", Boolean.valueOf(recommendNewsData.initialized)));
                    // The value of initialized before the toggle picks the event name; it is
                    // flipped right after, and every step below uses the flipped value.
                    String eventName = recommendNewsData.initialized ? "hideFloorExpandSoft" : "hideFloorCollapseSoft";
                    MutableLiveData sharedLiveData2 = AppInstallEvents.sharedLiveData;
                    CopyOnWriteArrayList activities = ActivityStack.activities;
                    EventPublisher.publish(ActivityStack.getTopActivity(), new ButtonClickTrack(eventName));
                    recommendNewsData.initialized = !recommendNewsData.initialized;
                    RecommendNewsBinding recommendNewsBinding = (RecommendNewsBinding) recommendNewsViewHolder.binding;
                    RecyclerView.Adapter adapter = recommendNewsBinding.recyclerView.getAdapter();
                    if (adapter instanceof FloorAdapter) {
                        floorAdapter = (FloorAdapter) adapter;
                    }
                    if (floorAdapter != null) {
                        // When initialized is now true and there are more items than
                        // getMaxVisibleItems, only that many are shown; for example, 7 items with
                        // a maximum of 4 submit the first 4, and otherwise all 7 are submitted.
                        floorAdapter.submitList(recommendNewsData.initialized && recommendNewsData.data.size() > recommendNewsViewHolder.getMaxVisibleItems() ? CollectionsKt.take(recommendNewsData.data, recommendNewsViewHolder.getMaxVisibleItems()) : recommendNewsData.data);
                    }
                    recommendNewsViewHolder.updateMoreButton(recommendNewsData.initialized);
                    ExposureLinearLayout exposureLinearLayout = recommendNewsBinding.root;
                    boolean collapsed = !recommendNewsData.initialized;
                    // floor_status in the exposure bind map becomes "1" when initialized is now
                    // false and "0" when it is true, so later exposure reports carry the new
                    // state; without an exposure view or bind map this step is skipped.
                    IExposureDatas exposureData = ExtKt.exposureData(ExtKt.findExposureView(exposureLinearLayout));
                    if (exposureData != null) {
                        Map bindMap = exposureData.getBindMap();
                        if (bindMap != null) {
                            bindMap.put("floor_status", collapsed ? "1" : "0");
                        }
                    }
                    String valueOf = String.valueOf(recommendNewsViewHolder.position);
                    boolean expandClick = !recommendNewsData.initialized;
                    Tracker2 analyticsReporter3 = AnalyticsHolder.tracker;
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    linkedHashMap.put("tp_id", recommendNewsViewHolder.exposureCode);
                    linkedHashMap.put("sub_tp_id", recommendNewsViewHolder.moreCode);
                    linkedHashMap.put("floor_id", recommendNewsViewHolder.sourceCode);
                    linkedHashMap.put("floor_pos", valueOf);
                    // click_type is "1" when initialized is now false and "2" when it is true, the
                    // same split as floor_status.
                    linkedHashMap.put("click_type", expandClick ? "1" : "2");
                    linkedHashMap.put("web_req_id", analyticsReporter3.webReqId);
                    analyticsReporter3.report("881301107", linkedHashMap);
                    // Keeps floorStatus equal to the floor_status just written to the bind map.
                    if (!recommendNewsData.initialized) {
                        floorStatus = "1";
                    }
                    String finalStatus = floorStatus;
                    RepositoryState repositoryState = RepositoryRegistry.state;
                    // The status is saved for this floor's source code and position only while the
                    // AI search switch is on.
                    if (CrossDeviceReporter.isAiSearchSwitchOn()) {
                        SearchRepository2.INSTANCE.saveFloorStatus(recommendNewsViewHolder.sourceCode, String.valueOf(recommendNewsViewHolder.position), finalStatus);
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
        }
    }
}
