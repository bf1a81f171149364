/*
 * Dispatches each LiveData value to one of several handlers chosen by caseId, casting the stored
 * target and the incoming value to the types that case expects. The constructor fixes both fields,
 * so one instance serves exactly one case for its whole life. onChanged switches on caseId and
 * returns after the matching branch. Cases 1 to 10 pass the value to a static method together with
 * the target, while cases 0, 11, 17 to 22 and 28 read and write the target's fields directly. A
 * cast that does not fit the delivered value throws ClassCastException, so caseId must match the
 * LiveData the observer is registered on.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.os.Looper;
import android.os.MessageQueue;
import android.os.RemoteCallbackList;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.feed.config.PopConfigManager;
import com.hihonor.feed.ui.channel.viewholder.AdBigCoverViewHolder;
import com.hihonor.feed.ui.channel.viewholder.AdLittleCoverViewHolder;
import com.hihonor.feed.ui.channel.viewholder.AdShortBigCoverViewHolder;
import com.hihonor.feed.ui.channel.viewholder.AdShortVideoListViewHolder;
import com.hihonor.feed.ui.channel.viewholder.AdThreeCoverViewHolder;
import com.hihonor.feed.ui.channel.viewholder.AdVideoViewHolder;
import com.hihonor.feed.ui.feedback.FeedBackHwPopupWindowManager;
import com.hihonor.feed.ui.feedback.FeedbackHwBottomSheetActivity;
import com.hihonor.feed.utils.NetworkStateManager;
import com.hihonor.search.R;
import com.hihonor.search.aidlservice.GlobalSearchGestureService;
import com.hihonor.search.feature.aiso.AisoBlankActivity;
import com.hihonor.search.feature.aiso.DeferredSearchFragment;
import com.hihonor.search.feature.aiso.data.model.PowerByResp;
import com.hihonor.search.feature.aiso.dialog.AiSoLLmDialog;
import com.hihonor.search.feature.aiso.dldmanager.AiSoDldManagerActivity;
import com.hihonor.search.feature.aiso.view.CrossFileDldButton;
import com.hihonor.search.feature.mainpage.data.local.model.SuggestData;
import com.hihonor.search.feature.mainpage.data.remote.model.SearchHeadRspKt;
import com.hihonor.search.feature.mainpage.data.remote.model.TagData;
import com.hihonor.search.feature.mainpage.data.remote.model.TagVos;
import com.hihonor.search.feature.mainpage.life.base.HomeFragmentAnimWrapper;
import com.hihonor.search.feature.mainpage.life.base.HomeAnimActivity;
import com.hihonor.search.feature.mainpage.life.exposure.AppStatusExposureCenter;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.view.HomeLayout;
import com.hihonor.search.liveeventbus.LiveEventBus;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.hwbottomsheet.widget.HwBottomSheet;
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Routes a LiveData change to the owner selected by {@code caseId}. */
// TaggedObserverLibraryCopies.java: kinds 0-11, 17-22 and 28 of TaggedObserver (same package) moved here
// unchanged, kept out of the build (build-excludes.txt). The compiled tree creates TaggedObserver only as kinds 12-16,
// 23, 24, 25, 26, 27 and 29 (the default branch); 19 and 22 are created only in other LibraryCopies files. These
// branches are decompiled library or feed-SDK internals (popup configs, ad cover holders, ...) that nothing observes with.
public final class TaggedObserverLibraryCopies implements Observer {
    /**
     * Picks the branch in onChanged. A value outside 0 to 11, 17 to 22 and 28 matches no case, so
     * every change is ignored.
     */
    public final int caseId;
    /**
     * The receiver for the chosen case. Its real type depends on caseId and is cast again on each
     * change.
     */
    public final Object target;

    /**
     * The arguments come as target first, then caseId, which is the reverse of the order the
     * fields are declared in.
     */
    public TaggedObserverLibraryCopies(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        // The switch has no default branch, so an unlisted caseId falls through and does nothing.
        switch (caseId) {
            // Only sets the flag. The delivered value is never read.
            case 0: {
                PopupFlagHolder holder = (PopupFlagHolder) target;
                holder.shown = true;
                return;
            }
            // The value is cast to a raw Map and passed on as it is. A null value gets through the
            // cast and reaches updateConfigs.
            case 1:
                PopConfigManager.updateConfigs((PopConfigManager) target, (Map) o);
                return;
            // Cases 2 to 9 all take the same shape: the value cast to String goes to a static
            // handler on the target's class, with the target as the first argument.
            case 2:
                AdBigCoverViewHolder.onStatusBarClick((AdBigCoverViewHolder) target, (String) o);
                return;
            case 3:
                AdLittleCoverViewHolder.onStatusBarClick((AdLittleCoverViewHolder) target, (String) o);
                return;
            case 4:
                AdShortBigCoverViewHolder.handleStatusBarClick((AdShortBigCoverViewHolder) target, (String) o);
                return;
            case 5:
                AdShortVideoListViewHolder.onStatusBarClick((AdShortVideoListViewHolder) target, (String) o);
                return;
            case 6:
                AdThreeCoverViewHolder.onStatusBarClick((AdThreeCoverViewHolder) target, (String) o);
                return;
            case 7:
                AdVideoViewHolder.onStatusBarClick((AdVideoViewHolder) target, (String) o);
                return;
            case 8:
                FeedBackHwPopupWindowManager.onStatusBarClickEvent((FeedBackHwPopupWindowManager) target, (String) o);
                return;
            case 9:
                FeedbackHwBottomSheetActivity.onStatusBarClickEvent((FeedbackHwBottomSheetActivity) target, (String) o);
                return;
            // Here the target is the callback, and the arguments are in the order value, then
            // callback.
            case 10:
                NetworkStateManager.invokeOnChange(o, (Function1<Object, Unit>) target);
                return;
            // Only two event types do anything; any other type returns with no effect. The end
            // type schedules an action built with false and position 0, and the back type one
            // built with true and the event's position.
            case 11: {
                GlobalSearchGestureService service = (GlobalSearchGestureService) target;
                HnSearchEvent event = (HnSearchEvent) o;
                String type = event.type;
                if (Intrinsics.areEqual(type, "hn_search_type_end_to_launcher")) {
                    RemoteCallbackList callbacks = service.callbacks;
                    if (callbacks != null) {
                        ActivityUtils.runAction(service, new CallbackOrSwitchAction(false, 0, callbacks));
                    }
                } else if (Intrinsics.areEqual(type, "hn_search_type_back_to_launcher")) {
                    // The position is written to firstMove before the callbacks check, so it is
                    // recorded even when no action can be scheduled.
                    int position = event.position;
                    service.firstMove = position;
                    RemoteCallbackList callbacks = service.callbacks;
                    if (callbacks != null) {
                        ActivityUtils.runAction(service, new CallbackOrSwitchAction(true, position, callbacks));
                    }
                }
                return;
            }
            // Only a true value can lead to a toast, and then only when the current network type
            // is allowed and TransferKit holds at least one item. A false value does nothing.
            case 17: {
                Context context = (AiSoDldManagerActivity) target;
                boolean booleanValue = (Boolean) o;
                if (booleanValue) {
                    CrossNetworkManager crossNetworkManager = CrossNetworkManager.permissionType;
                    if (crossNetworkManager.isAllowed(crossNetworkManager.getNetworkType()) && (!TransferKit.getInstance().getItems().isEmpty())) {
                        String string = context.getString(R.string.cross_ai_using_mobile_data_for_download);
                        NetworkChecker.showToast(0, string);
                    }
                }
                return;
            }
            // A value of 1 hides the hint view (8 is View.GONE), and any other value leaves it
            // visible. The report below sends "19" for 1 and "18" for anything else.
            case 18: {
                HomeBottomView bottomView = (HomeBottomView) target;
                int intValue = (Integer) o;
                if (intValue == 1) {
                    View view = bottomView.hintView;
                    if (view != null) {
                        view.setVisibility(8);
                    }
                }
                if (bottomView.pendingReport) {
                    ActivityUtils.reportClick("H02", "H54", "0", intValue == 1 ? "19" : "18", bottomView.reportSource);
                }
                // This is cleared on every change, whether or not a report was sent. At most one
                // report goes out each time pendingReport is set, and later changes stay silent
                // until it is set again.
                bottomView.pendingReport = false;
                return;
            }
            // Only the back-home gesture event acts; every event string is logged first.
            case 19: {
                LocalBottomSheetView bottomSheetView = (LocalBottomSheetView) target;
                String event = (String) o;
                LogUtils.INSTANCE.i("AiSoLocalBottomView", "backHomeObserve: ".concat(event));
                if (Intrinsics.areEqual(event, "event_gesture_back_home")) {
                    HwBottomSheet hwBottomSheet = bottomSheetView.sheet;
                    // With a null sheet the expression yields null, which differs from HIDDEN, so
                    // the test passes; the inner null check then skips collapse. A sheet that is
                    // already HIDDEN is left alone.
                    if ((hwBottomSheet != null ? hwBottomSheet.getSheetState() : null) != HwBottomSheet.SheetState.HIDDEN) {
                        HwBottomSheet hwBottomSheet2 = bottomSheetView.sheet;
                        if (hwBottomSheet2 != null) {
                            hwBottomSheet2.collapse();
                        }
                    }
                }
                return;
            }
            // A value of 1 requests a download. The click report is sent for any value as long as
            // clickSource is set. On every change, whatever the value, the button's agreeObserver
            // is detached from the agree-event bus channel.
            case 20: {
                CrossFileDldButton button = (CrossFileDldButton) target;
                int intValue = (Integer) o;
                if (intValue == 1) {
                    button.requestDownload(Boolean.TRUE);
                }
                ClickSource clickSource = button.clickSource;
                if (clickSource != null) {
                    // This uses the same mapping as case 18: 1 gives "19" and anything else gives
                    // "18".
                    String result = intValue == 1 ? "19" : "18";
                    String subTpId = clickSource.subTpId;
                    String reqId = clickSource.reqId;
                    ActivityUtils.reportClick(clickSource.tpId, subTpId, "0", result, reqId);
                }
                LiveEventBus.INSTANCE.get("honor_connect_agree_event",
                    Integer.TYPE).removeObserver(button.agreeObserver);
                return;
            }
            // Only requests with isPlay true mark the "tts" exposure as true. A request with
            // isPlay false changes nothing and does not reset the exposure.
            case 21: {
                ExposureManager2 exposureManager = (ExposureManager2) target;
                TtsFocusRequest request = (TtsFocusRequest) o;
                if (request.isPlay) {
                    exposureManager.updateExposure("tts", true);
                }
                return;
            }
            // Move events stop the running animation and either start a gesture or follow it. End
            // events either finish the activity or animate back. A move posts a back_to_launcher
            // event, which is the same event type case 11 acts on. Any other event type is only
            // logged.
            case 22: {
                HomeAnimator homeAnimator = (HomeAnimator) target;
                HnSearchEvent event = (HnSearchEvent) o;
                LogUtils logUtils = LogUtils.INSTANCE;
                String type = event.type;
                int count = event.count;
                logUtils.i("HomeAnimatorV78", "HnSearchEventObserve: " + type + " " + count);
                boolean isMove = Intrinsics.areEqual(type, "hn_search_type_move");
                AtomicBoolean moving = homeAnimator.moving;
                HomeAnimActivity activity = homeAnimator.activity;
                if (isMove) {
                    int position = event.position;
                    boolean flag = event.flag;
                    homeAnimator.animator = null;
                    moving.set(true);
                    logUtils.i("HomeAnimatorV78", "gestureServiceMove: " + homeAnimator.lastPosition + " " + flag + " T1_");
                    // This reads lastPosition before it is updated, and only the end branch resets
                    // it to 0. For moves at 120 then 180, the first sees 0 and starts the gesture,
                    // while the second sees 120 and follows it. A first move at position 0 leaves
                    // lastPosition at 0, so the next move counts as a start again.
                    boolean firstMove = homeAnimator.lastPosition == 0;
                    // The runner is stopped on every move, so a move with flag false stops the
                    // animation and then does nothing more.
                    homeAnimator.getAnimRunner().stop();
                    if (firstMove) {
                        // Iterating a CopyOnWriteArrayList walks a snapshot, so callbacks that are
                        // added or removed during the loop do not affect the current pass.
                        for (SearchPanelCallbacks callbacks : (CopyOnWriteArrayList<SearchPanelCallbacks>) activity.callbacks2) {
                            callbacks.onMoveStart();
                        }
                        homeAnimator.reportEvent("8", "launcherSearchStart", true);
                        homeAnimator.lastPosition = position;
                        HnSearchEvent backEvent = new HnSearchEvent("hn_search_type_back_to_launcher");
                        backEvent.position = position;
                        LiveEventBus.INSTANCE.get("hn_search_gesture_service", HnSearchEvent.class).post(backEvent);
                    } else if (flag) {
                        for (SearchPanelCallbacks callbacks : (CopyOnWriteArrayList<SearchPanelCallbacks>) activity.callbacks2) {
                            callbacks.onMove(position);
                        }
                        homeAnimator.getAnimController().animateMove(homeAnimator.getHomeLayout(), homeAnimator.getContainer(), homeAnimator.getTargetView(), position, homeAnimator.startValue);
                    }
                } else if (Intrinsics.areEqual(type, "hn_search_type_end")) {
                    int endState = event.endState;
                    moving.set(false);
                    for (SearchPanelCallbacks callbacks : (CopyOnWriteArrayList<SearchPanelCallbacks>) activity.callbacks2) {
                        callbacks.onMoveEnd();
                    }
                    homeAnimator.animator = null;
                    // Alpha is read after the onMoveEnd callbacks run, so any change they make to
                    // the target view counts.
                    float alpha = homeAnimator.getTargetView().getAlpha();
                    homeAnimator.lastPosition = 0;
                    // The activity finishes only when endState is 1 and alpha is below 0.4. For
                    // example, alpha 0.3 with endState 1 finishes, while alpha 0.5, or endState 0
                    // at any alpha, animates back instead.
                    boolean shouldFinish = endState == 1 && alpha < 0.4F;
                    LogUtils.INSTANCE.i("HomeAnimatorV78",
                        CommonUtils.startBuilder("gestureServiceEnd end ", endState, " ", count, " ").append(alpha).append(" ").append(shouldFinish)
                            .append(" T1_").toString());
                    homeAnimator.reportEvent("11", "launcherSearchStart", shouldFinish);
                    if (shouldFinish) {
                        activity.finish();
                    } else {
                        HomeAnimController animController = homeAnimator.getAnimController();
                        LinearLayout container = homeAnimator.getContainer();
                        HomeLayout homeLayout = homeAnimator.getHomeLayout();
                        View targetView = homeAnimator.getTargetView();
                        String fromTag = homeAnimator.fromTag;
                        // A blank fromTag falls back to the intent extra. The fallback is used
                        // only for this call and is not stored in homeAnimator.fromTag.
                        if (StringsKt.isBlank(fromTag)) {
                            fromTag = AppSearchHelper.getFromExtra(activity.getIntent());
                        }
                        animController.transitionTo(container, homeLayout, targetView, fromTag, true, false);
                        // The pull-down animation runs only when the activity is the HomeActivity.
                        HomeActivity homeHost = (HomeActivity) (activity instanceof HomeActivity ? activity : null);
                        if (homeHost != null) {
                            ((HomeActivity) homeHost).startPullDownAnim();
                        }
                    }
                }
                return;
            }
            // The tag row counts as empty when the list has no tags, or holds a single tag that is
            // web or AISo. Two or more tags are never empty. For example, [web] gives true, and
            // [local] gives false unless that tag is also AISo. The rest rebuilds exposure data,
            // loads the adapter, selects a tag and notifies the holder.
            case 28: {
                TagHomeHolder tagHomeHolder = (TagHomeHolder) target;
                TagData tagData = (TagData) o;
                List tags = tagData.getTags();
                boolean isEmpty;
                if (!tags.isEmpty()) {
                    if (tags.size() == 1) {
                        TagVos first = (TagVos) CollectionsKt.firstOrNull(tags);
                        if (first != null && first.isWeb()) {
                            isEmpty = true;
                        } else {
                            TagVos firstAgain = (TagVos) CollectionsKt.firstOrNull(tags);
                            isEmpty = firstAgain != null && firstAgain.isAISo();
                        }
                    } else {
                        isEmpty = false;
                    }
                } else {
                    isEmpty = true;
                }
                tagHomeHolder.isEmpty = isEmpty;
                // When the row is empty, EmptyCollections.LIST is used in place of the tags.
                // toList makes a new list, so later changes to tagData's list do not reach the
                // adapter.
                List list = CollectionsKt.toList((Iterable) (isEmpty ? EmptyCollections.LIST : tags));
                Lazy lazyValue = tagHomeHolder.tagAdapter;
                SearchTagAdapter searchTagAdapter = (SearchTagAdapter) lazyValue.getValue();
                HomeViewModel2 homeViewModel = searchTagAdapter.headViewModelAlt;
                LogUtils logUtils = LogUtils.INSTANCE;
                int listSize = list.size();
                LinkedHashMap tagExposureMap = homeViewModel.tagExposureMap;
                logUtils.i("HomeViewModel", CommonUtils.join("refreshTagExposureData start ", listSize, " ", tagExposureMap.size()));
                Map refreshedMap = new LinkedHashMap<>();
                Object localExposure = null;
                Object webExposure = null;
                // Entries whose key equals a tag in the new list keep their value. For keys that
                // are gone, the last local and the last web value met in insertion order are kept
                // for reuse by new tags.
                for (Map.Entry entry : (Set<Map.Entry>) tagExposureMap.entrySet()) {
                    boolean contained = false;
                    for (TagVos tagVos : (List<TagVos>) list) {
                        if (Intrinsics.areEqual(entry.getKey(), tagVos)) {
                            refreshedMap.put(entry.getKey(), entry.getValue());
                            LogUtils.INSTANCE.i("HomeViewModel",
                                CommonUtils.joinWithText("refreshTagExposureData contain ", tagVos.hashCode(), " ", tagVos.getTag()));
                            contained = true;
                        }
                    }
                    if (!contained) {
                        if (((TagVos) entry.getKey()).isLocal()) {
                            localExposure = entry.getValue();
                        }
                        if (((TagVos) entry.getKey()).isWeb()) {
                            webExposure = entry.getValue();
                        }
                    }
                }
                // Each new tag with no entry takes the stored local map if it is local, otherwise
                // the web map if it is web, otherwise a fresh empty map. For example, old {A
                // local: m1, B: m2} with new [C local, B] gives B m2 and C m1. One stored map may
                // end up shared by several new tags.
                for (TagVos tagVos : (List<TagVos>) list) {
                    if (!refreshedMap.containsKey(tagVos)) {
                        if (tagVos.isLocal() && localExposure != null) {
                            refreshedMap.put(tagVos, (LinkedHashMap) localExposure);
                            continue;
                        }
                        if (tagVos.isWeb() && webExposure != null) {
                            refreshedMap.put(tagVos, (LinkedHashMap) webExposure);
                            continue;
                        }
                        refreshedMap.put(tagVos, new LinkedHashMap<>());
                    }
                }
                // Clearing and refilling changes the view model's map in place, so anything
                // holding a reference to tagExposureMap sees the new contents.
                tagExposureMap.clear();
                tagExposureMap.putAll(refreshedMap);
                LogUtils.INSTANCE.i("HomeViewModel", CommonUtils.joinCount("refreshTagExposureData end ", tagExposureMap.size()));
                ArrayList adapterTags = searchTagAdapter.tags;
                adapterTags.clear();
                Collection collection = (Collection) list;
                adapterTags.addAll(collection);
                searchTagAdapter.notifyDataSetChanged();
                // This finds the index of the first selected tag, and no selection falls back to
                // 0. For example, [a, b selected, c] gives 1, and a list with nothing selected
                // gives 0.
                Iterator iterator = list.iterator();
                int selectedIndex = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        selectedIndex = -1;
                        break;
                    }
                    if (((TagVos) iterator.next()).isSelected()) {
                        break;
                    }
                    selectedIndex++;
                }
                if (selectedIndex == -1) {
                    selectedIndex = 0;
                }
                TagVos selectedTag;
                long tagId;
                // The bounds check covers an empty list: index 0 then fails the check and tagId
                // becomes -1.
                if (selectedIndex >= 0 && selectedIndex < adapterTags.size()
                        && (selectedTag = (TagVos) ListUtils.getOrNull(selectedIndex, adapterTags)) != null) {
                    tagId = SearchHeadRspKt.getTagId(selectedTag);
                } else {
                    tagId = -1L;
                }
                searchTagAdapter.tagSelector.select(tagId, "setData");
                LogUtils logUtils2 = LogUtils.INSTANCE;
                logUtils2.i("SearchTagItemAdapter", CommonUtils.join("setData dataSize:", list.size(), ", pos=", selectedIndex));
                // Skipped for an empty list. Any idle handler still queued from an earlier call is
                // removed before the new one is added, so this adapter keeps at most one on the
                // main queue.
                if (!collection.isEmpty()) {
                    MessageQueue.IdleHandler oldHandler = searchTagAdapter.idleHandler;
                    if (oldHandler != null) {
                        Looper.getMainLooper().getQueue().removeIdleHandler(oldHandler);
                    }
                    IdleAdapterHandler idleAdapterHandler = new IdleAdapterHandler(searchTagAdapter);
                    searchTagAdapter.idleHandler = idleAdapterHandler;
                    Looper.getMainLooper().getQueue().addIdleHandler(idleAdapterHandler);
                    searchTagAdapter.selectTag(selectedIndex);
                }
                // The adapter is attached the first time the recycler has none, and only notified
                // after that. With no tag view holder yet, it is just notified.
                TagViewHolder tagViewHolder = tagHomeHolder.tagViewHolder;
                if (tagViewHolder != null) {
                    RecyclerView recyclerView = tagViewHolder.tagRecyclerView;
                    if ((recyclerView != null ? recyclerView.getAdapter() : null) == null) {
                        TagViewHolder tagViewHolder2 = tagHomeHolder.tagViewHolder;
                        if (tagViewHolder2 != null) {
                            HwRecyclerView hwRecyclerView = tagViewHolder2.tagRecyclerView;
                            if (hwRecyclerView != null) {
                                hwRecyclerView.setAdapter((SearchTagAdapter) lazyValue.getValue());
                            }
                        }
                    } else {
                        ((SearchTagAdapter) lazyValue.getValue()).notifyDataSetChanged();
                    }
                } else {
                    ((SearchTagAdapter) lazyValue.getValue()).notifyDataSetChanged();
                }
                // Row 0 is inserted when no tag view holder exists yet, there are two or more tags
                // and compact mode is off. Otherwise a non-empty row is changed. An empty row that
                // already has a holder gets no notification.
                if (tagHomeHolder.tagViewHolder == null && list.size() > 1 && !AppLog.isCompactMode()) {
                    tagHomeHolder.notifyItemInserted(0);
                    logUtils2.i("SearchTagAdapter",
                        CommonUtils.joinWithSuffix("dataObserver dataSize:", tags.size(), " notifyItemInserted"));
                } else if (!tagHomeHolder.isEmpty) {
                    tagHomeHolder.notifyItemChanged(0);
                }
                // The logged dataSize is the count of the incoming tags, which differs from the
                // list size when the row was judged empty.
                logUtils2.i("SearchTagAdapter",
                    "dataObserver dataSize:" + tags.size() + " mIsEmpty" + tagHomeHolder.isEmpty + " "
                        + (tagHomeHolder.tagViewHolder == null && list.size() > 1));
                return;
            }
        }
    }
}
