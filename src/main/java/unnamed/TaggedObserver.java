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
public final class TaggedObserver implements Observer {

    /**
     * Selects which branch of onChanged runs and so which type target must have; a caseId paired
     * with the wrong target type fails with ClassCastException on the first change.
     */
    public final int caseId;
    public final Object target;

    /**
     * The target is held strongly for as long as this observer stays registered.
     */
    public TaggedObserver(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    /**
     * Each case casts both target and the emitted value to the types its source emits, so a case
     * only works on the LiveData or bus channel it was built for.
     */
    @Override
    public final void onChanged(Object o) {
        // Any caseId outside 0 to 28 falls through to the default banner-height branch.
        switch (caseId) {
            case 0: {
                PopupFlagHolder holder = (PopupFlagHolder) target;
                // The emitted value is ignored; any emission marks the popup as shown.
                holder.shown = true;
                return;
            }
            case 1:
                PopConfigManager.updateConfigs((PopConfigManager) target, (Map) o);
                return;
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
            case 10:
                NetworkStateManager.invokeOnChange(o, (Function1<Object, Unit>) target);
                return;
            case 11: {
                GlobalSearchGestureService service = (GlobalSearchGestureService) target;
                HnSearchEvent event = (HnSearchEvent) o;
                String type = event.type;
                // Reaching the launcher end always reports position 0 with the flag false,
                // whatever the event carries.
                if (Intrinsics.areEqual(type, "hn_search_type_end_to_launcher")) {
                    RemoteCallbackList callbacks = service.callbacks;
                    if (callbacks != null) {
                        ActivityUtils.runAction(service, new CallbackOrSwitchAction(false, 0, callbacks));
                    }
                } else if (Intrinsics.areEqual(type, "hn_search_type_back_to_launcher")) {
                    // The position is stored on the service before the callbacks run, so it is
                    // recorded even when no callback list exists yet.
                    int position = event.position;
                    service.firstMove = position;
                    RemoteCallbackList callbacks = service.callbacks;
                    if (callbacks != null) {
                        ActivityUtils.runAction(service, new CallbackOrSwitchAction(true, position, callbacks));
                    }
                }
                return;
            }
            case 12: {
                AisoBlankActivity activity = (AisoBlankActivity) target;
                String event = (String) o;
                // The home page opens only when the agreement event comes with availability
                // confirmed; finish runs after the open call so the new screen is requested before
                // this one closes.
                if (Intrinsics.areEqual(event, "AgreementAgreeEvent") && activity.checkAvailability()) {
                    activity.openHomeActivity();
                    activity.finish();
                }
                return;
            }
            case 13: {
                EventViewModel eventViewModel = (EventViewModel) target;
                UseCaseResponse responseValue = (UseCaseResponse) o;
                // Response types other than these two are dropped without touching either
                // LiveData.
                if (responseValue instanceof PowerByItem) {
                    eventViewModel.mutableData
                        .setValue(((PowerByItem) responseValue).powerByResp);
                } else if (responseValue instanceof AiRecommendWords) {
                    eventViewModel.mutableFlag
                        .setValue(((AiRecommendWords) responseValue).words);
                }
                return;
            }
            case 14: {
                DeferredSearchFragment fragment = (DeferredSearchFragment) target;
                fragment.deferSearch("aiTab");
                // A null tab type counts as out of range, so the background is shown with the
                // in-range flag false.
                NumberRange range = RangeHelper.rangeOf(1, 5);
                Integer value = (Integer) fragment.getResultViewModel().tabType.getValue();
                boolean inRange = value != null && range.contains(value);
                // The activity is fetched and type-checked again before each call because the
                // fragment may be detached or hosted by another activity; with no HomeActivity
                // every call is skipped.
                if (fragment.getCurrentAiTagViewModel().isReady()) {
                    FragmentActivity activity = fragment.getActivity();
                    HomeActivity homeActivity = (HomeActivity) (activity instanceof HomeActivity ? activity : null);
                    if (homeActivity != null) {
                        homeActivity.showAiBg("aiTabSelected", inRange);
                    }
                    FragmentActivity activity2 = fragment.getActivity();
                    HomeActivity homeActivity2 = (HomeActivity) (activity2 instanceof HomeActivity ? activity2 : null);
                    if (homeActivity2 != null) {
                        homeActivity2.animateAiBgTranslation();
                    }
                } else {
                    FragmentActivity activity3 = fragment.getActivity();
                    HomeActivity homeActivity3 = (HomeActivity) (activity3 instanceof HomeActivity ? activity3 : null);
                    if (homeActivity3 != null) {
                        homeActivity3.hideAiBg("aiTabUnSelected");
                    }
                }
                return;
            }
            case 15: {
                AiSoProvider2 provider = (AiSoProvider2) target;
                Long aiTabSelected = (Long) o;
                LogUtils logUtils = LogUtils.INSTANCE;
                FragmentActivity owner = provider.activity;
                logUtils.i("AiSoProvider",
                    (owner != null ? owner.getClass().getSimpleName() : null) + " : aiTabSelected=" + aiTabSelected);
                // A value of -1 cancels both the pending and the restore task, so nothing
                // relaunches later.
                if (aiTabSelected != null && aiTabSelected.longValue() == -1L) {
                    provider.restoreTask = null;
                    provider.pendingDialog = null;
                } else {
                    LiveDataHolder liveDataHolder = provider.dialogState;
                    if (liveDataHolder != null) {
                        // While the holder is not ready and a dialog is showing for the pending
                        // package, the pending task moves to restoreTask, is marked handled and
                        // the dialog is dismissed; the early return leaves the launch to a later
                        // emission.
                        if (!liveDataHolder.isReady()) {
                            AiSoTaskInfo pendingTask = provider.pendingDialog;
                            if (pendingTask != null) {
                                AiSoAppInfo appInfo = pendingTask.appInfo;
                                if (appInfo != null) {
                                    String packageName = appInfo.name;
                                    if (packageName != null) {
                                        if (DialogManager.isDialogShowing(packageName)) {
                                            AiSoTaskInfo task = provider.pendingDialog;
                                            provider.restoreTask = task;
                                            if (task != null) {
                                                task.handled = true;
                                            }
                                            DialogManager.dismissDialog(packageName, null);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                        AiSoTaskInfo restoreTask = provider.restoreTask;
                        // Launches only once the holder is ready; restoreTask is not cleared here,
                        // so each later ready emission launches it again until a -1 value clears
                        // it.
                        if (restoreTask != null && liveDataHolder.isReady()) {
                            provider.showAiSoDialog(restoreTask.appInfo, restoreTask.tpId, restoreTask.reqId, restoreTask.from, restoreTask.handled);
                        }
                    }
                }
                return;
            }
            case 16: {
                AiSoLLmDialog aiSoLLmDialog = (AiSoLLmDialog) target;
                PowerByResp powerByResp = (PowerByResp) o;
                LogUtils.INSTANCE.i("AiSoLLmDialog", "powerByObserver:" + powerByResp);
                aiSoLLmDialog.bindLlms(powerByResp);
                return;
            }
            case 17: {
                Context context = (AiSoDldManagerActivity) target;
                boolean booleanValue = (Boolean) o;
                // The mobile-data toast needs all three: a true value, a network type the
                // permission allows, and at least one queued transfer item.
                if (booleanValue) {
                    CrossNetworkManager crossNetworkManager = CrossNetworkManager.permissionType;
                    if (crossNetworkManager.isAllowed(crossNetworkManager.getNetworkType()) && (!TransferKit.getInstance().getItems().isEmpty())) {
                        String string = context.getString(R.string.cross_ai_using_mobile_data_for_download);
                        NetworkChecker.showToast(0, string);
                    }
                }
                return;
            }
            case 18: {
                HomeBottomView bottomView = (HomeBottomView) target;
                int intValue = (Integer) o;
                // Value 1 hides the hint; any other value leaves it as is.
                if (intValue == 1) {
                    View view = bottomView.hintView;
                    if (view != null) {
                        view.setVisibility(8);
                    }
                }
                // Clearing the flag afterwards makes the click report fire at most once per
                // arming; the result code is "19" for value 1 and "18" otherwise.
                if (bottomView.pendingReport) {
                    ActivityUtils.reportClick("H02", "H54", "0", intValue == 1 ? "19" : "18", bottomView.reportSource);
                }
                bottomView.pendingReport = false;
                return;
            }
            case 19: {
                LocalBottomSheetView bottomSheetView = (LocalBottomSheetView) target;
                String event = (String) o;
                LogUtils.INSTANCE.i("AiSoLocalBottomView", "backHomeObserve: ".concat(event));
                if (Intrinsics.areEqual(event, "event_gesture_back_home")) {
                    HwBottomSheet hwBottomSheet = bottomSheetView.sheet;
                    // A null sheet yields a null state, which is not HIDDEN, so the second null
                    // check is what keeps collapse from running without a sheet.
                    if ((hwBottomSheet != null ? hwBottomSheet.getSheetState() : null) != HwBottomSheet.SheetState.HIDDEN) {
                        HwBottomSheet hwBottomSheet2 = bottomSheetView.sheet;
                        if (hwBottomSheet2 != null) {
                            hwBottomSheet2.collapse();
                        }
                    }
                }
                return;
            }
            case 20: {
                CrossFileDldButton button = (CrossFileDldButton) target;
                int intValue = (Integer) o;
                // Value 1 starts the download; every value is still reported, "19" for 1 and "18"
                // otherwise.
                if (intValue == 1) {
                    button.requestDownload(Boolean.TRUE);
                }
                ClickSource clickSource = button.clickSource;
                if (clickSource != null) {
                    String result = intValue == 1 ? "19" : "18";
                    String subTpId = clickSource.subTpId;
                    String reqId = clickSource.reqId;
                    ActivityUtils.reportClick(clickSource.tpId, subTpId, "0", result, reqId);
                }
                // The agree observer removes itself after the first event, making it one-shot; a
                // later agree needs it registered again.
                LiveEventBus.INSTANCE.get("honor_connect_agree_event",
                    Integer.TYPE).removeObserver(button.agreeObserver);
                return;
            }
            case 21: {
                ExposureManager2 exposureManager = (ExposureManager2) target;
                TtsFocusRequest request = (TtsFocusRequest) o;
                // Only play requests mark tts exposure; stop requests leave the exposure state
                // untouched.
                if (request.isPlay) {
                    exposureManager.updateExposure("tts", true);
                }
                return;
            }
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
                    // A lastPosition of 0 means no move is in progress, so this move is the first
                    // of a gesture; the end branch resets it to 0 for the next gesture.
                    boolean firstMove = homeAnimator.lastPosition == 0;
                    // Any running animation is stopped before the move is applied so the two never
                    // drive the view at once.
                    homeAnimator.getAnimRunner().stop();
                    if (firstMove) {
                        for (SearchPanelCallbacks callbacks : (CopyOnWriteArrayList<SearchPanelCallbacks>) activity.callbacks2) {
                            callbacks.onMoveStart();
                        }
                        homeAnimator.reportEvent("8", "launcherSearchStart", true);
                        homeAnimator.lastPosition = position;
                        // The first move is echoed on the gesture-service bus as a
                        // back-to-launcher event carrying the same position, which the service
                        // branch stores and forwards to its callbacks.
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
                    float alpha = homeAnimator.getTargetView().getAlpha();
                    homeAnimator.lastPosition = 0;
                    // The page finishes only for end state 1 with the target nearly faded, for
                    // example alpha 0.3 finishes while alpha 0.5 with the same state animates
                    // back.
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
                        // A blank stored tag falls back to the launch intent's extra so the
                        // restore animation still knows its origin.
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
            case 23: {
                HomeFragmentAnimWrapper wrapper = (HomeFragmentAnimWrapper) target;
                boolean booleanValue = (Boolean) o;
                // The check reads the resumed value from the previous emission, so this order
                // matters: the pending animation plays only on the first emission after a
                // non-resumed state, and the new value is stored afterwards.
                if (!wrapper.resumed && wrapper.pendingAnim) {
                    wrapper.playAnim(wrapper);
                    wrapper.onAnimReady();
                }
                wrapper.resumed = booleanValue;
                return;
            }
            case 24: {
                HomePageBackgroundController controller = (HomePageBackgroundController) target;
                WallpaperState state = (WallpaperState) o;
                Object tag = controller.backgroundView.getTag(R.id.tag_home_bg_id);
                LogUtils logUtils = LogUtils.INSTANCE;
                boolean blurRequested = controller.blurRequested;
                logUtils.i("HomePageBg", "Observer: " + state + " " + blurRequested + " id+isMultiSplitScreenMode: " + tag);
                HomeAnimActivity activity = controller.activity;
                boolean multiSplitScreen = activity.isSplitScreen;
                // The key joins the wallpaper id with the split-screen flag as text, for example
                // id 7 in split screen gives "7true", so the same wallpaper in a different mode is
                // not treated as already applied.
                String wallpaperKey = state.id + multiSplitScreen;
                boolean freeformMode = activity.isFreeform;
                WallpaperSource wallpaperSource = state.source;
                logUtils.i("HomePageBg", "source from: " + wallpaperSource + " " + multiSplitScreen + " " + freeformMode);
                // A blur request is raised only while resumed and visible, not from an activity
                // start, and outside split-screen and freeform modes.
                if (activity.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED && state.visible
                        && wallpaperSource != WallpaperSource.ACTIVITY_START && !activity.isSplitScreen && !activity.isFreeform) {
                    controller.blurRequested = true;
                }
                // With a blur requested and the view already tagged with this key the wallpaper is
                // skipped; otherwise the request is cleared and the wallpaper applied.
                if (controller.blurRequested && Intrinsics.areEqual(tag, wallpaperKey)) {
                    logUtils.i("HomePageBg", "error wallpaper return");
                } else {
                    controller.blurRequested = false;
                    controller.applyWallpaper(state);
                }
                return;
            }
            case 25: {
                ExposureHolder2 exposureHolder = (ExposureHolder2) target;
                // The emitted value is ignored; every emission resets the holder to its default
                // state.
                exposureHolder.updateState(ExposureHolder2.defaultState, true);
                return;
            }
            case 26: {
                AppStatusExposureCenter center = (AppStatusExposureCenter) target;
                // The current package is cleared before the refresh so it is not carried into the
                // refreshed exposure.
                center.currentPackage = "";
                center.refresh(false);
                return;
            }
            case 27: {
                AppSuggestAdapter adapter = (AppSuggestAdapter) target;
                List value = (List) o;
                LogUtils logUtils = LogUtils.INSTANCE;
                Integer size = value.size();
                // The adapter shows at most one row, so itemCount is only ever 0 or 1 and drives
                // the remove, insert or change below.
                int itemCount = adapter.itemCount;
                logUtils.i("AppSugAdapter", "appSugData size:" + size + ", mItemCount: " + itemCount);
                Collection collection = (Collection) value;
                if (collection.isEmpty()) {
                    logUtils.i("AppSugAdapter", "AppSug no data T3_");
                    HomeFeedListener homeFeedListener = adapter.activity.feedListener;
                    if (homeFeedListener != null) {
                        homeFeedListener.onNoData();
                    }
                }
                // Going from one row to no data removes row 0 and drops the cached view; no data
                // with no row changes nothing.
                if (value.isEmpty() && adapter.itemCount != 0) {
                    adapter.notifyItemRemoved(0);
                    adapter.itemView = null;
                } else {
                    SugRequestState sugRequestState = adapter.exposureData;
                    if (!collection.isEmpty() && adapter.itemCount == 0) {
                        String reqId = ((SuggestData) value.get(0)).getReqId();
                        // A null request id is stored as "", so a missing id compares equal to the
                        // stored "" and does not reset the report flag on every emission.
                        if (reqId == null) {
                            reqId = "";
                        }
                        // The reported flag resets only when the request id changes, so one
                        // request is reported once however many times its data refreshes.
                        if (!Intrinsics.areEqual(sugRequestState.reqId, reqId)) {
                            sugRequestState.reqId = reqId;
                            sugRequestState.reported = false;
                        }
                        adapter.notifyItemInserted(0);
                        ExposureStateViewModel exposureStateViewModel = adapter.homeViewModel;
                        if (exposureStateViewModel != null) {
                            exposureStateViewModel.getVisible().setValue(Boolean.TRUE);
                        }
                    } else if (!collection.isEmpty()) {
                        String reqId = ((SuggestData) value.get(0)).getReqId();
                        if (reqId == null) {
                            reqId = "";
                        }
                        if (!Intrinsics.areEqual(sugRequestState.reqId, reqId)) {
                            sugRequestState.reqId = reqId;
                            sugRequestState.reported = false;
                        }
                        // The payload lets the row rebind in place rather than being fully
                        // redrawn.
                        adapter.notifyItemChanged(0, "PLAY_LOAD_APP");
                    }
                }
                // Set last so every branch above compares against the count from before this
                // emission.
                adapter.itemCount = value.isEmpty() ? 0 : 1;
                return;
            }
            case 28: {
                TagHomeHolder tagHomeHolder = (TagHomeHolder) target;
                TagData tagData = (TagData) o;
                List tags = tagData.getTags();
                boolean isEmpty;
                // The tag bar counts as empty with no tags, or with a single tag that is the web
                // or AISo tag; in that case an empty list is shown.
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
                // Entries for tags still present are carried over; the exposure maps of dropped
                // local and web tags are kept aside so a new local or web tag can take them over
                // below.
                for (Map.Entry entry : (Set<Map.Entry>) tagExposureMap.entrySet()) {
                    boolean contained = false;
                    for (TagVos tagVos : (List<TagVos>) list) {
                        if (tagExposureMap.containsKey(tagVos)) {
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
                // Tags with no carried entry get the saved local or web map if they match that
                // kind, otherwise a fresh empty map.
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
                // The map is cleared and refilled in place because other holders keep a reference
                // to the same LinkedHashMap.
                tagExposureMap.clear();
                tagExposureMap.putAll(refreshedMap);
                LogUtils.INSTANCE.i("HomeViewModel", CommonUtils.joinCount("refreshTagExposureData end ", tagExposureMap.size()));
                ArrayList adapterTags = searchTagAdapter.tags;
                adapterTags.clear();
                Collection collection = (Collection) list;
                adapterTags.addAll(collection);
                searchTagAdapter.notifyDataSetChanged();
                // Finds the first selected tag; when none is selected the first tag is used, for
                // example three tags with none selected give index 0.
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
                // An empty list leaves index 0 out of bounds, so the selector receives -1 meaning
                // no tag.
                if (selectedIndex >= 0 && selectedIndex < adapterTags.size()
                        && (selectedTag = (TagVos) ListUtils.getOrNull(selectedIndex, adapterTags)) != null) {
                    tagId = SearchHeadRspKt.getTagId(selectedTag);
                } else {
                    tagId = -1L;
                }
                searchTagAdapter.tagSelector.select(tagId, "setData");
                LogUtils logUtils2 = LogUtils.INSTANCE;
                logUtils2.i("SearchTagItemAdapter", CommonUtils.join("setData dataSize:", list.size(), ", pos=", selectedIndex));
                if (!collection.isEmpty()) {
                    // Any earlier idle handler is removed first so at most one is queued on the
                    // main looper per adapter.
                    MessageQueue.IdleHandler oldHandler = searchTagAdapter.idleHandler;
                    if (oldHandler != null) {
                        Looper.getMainLooper().getQueue().removeIdleHandler(oldHandler);
                    }
                    IdleAdapterHandler idleAdapterHandler = new IdleAdapterHandler(searchTagAdapter);
                    searchTagAdapter.idleHandler = idleAdapterHandler;
                    Looper.getMainLooper().getQueue().addIdleHandler(idleAdapterHandler);
                    searchTagAdapter.selectTag(selectedIndex);
                }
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
                // The tag row is inserted only when it has no view holder yet, there are at least
                // two tags and compact mode is off; otherwise an existing non-empty row is
                // updated.
                if (tagHomeHolder.tagViewHolder == null && list.size() > 1 && !AppLog.isCompactMode()) {
                    tagHomeHolder.notifyItemInserted(0);
                    logUtils2.i("SearchTagAdapter",
                        CommonUtils.joinWithSuffix("dataObserver dataSize:", tags.size(), " notifyItemInserted"));
                } else if (!tagHomeHolder.isEmpty) {
                    tagHomeHolder.notifyItemChanged(0);
                }
                logUtils2.i("SearchTagAdapter",
                    "dataObserver dataSize:" + tags.size() + " mIsEmpty" + tagHomeHolder.isEmpty + " "
                        + (tagHomeHolder.tagViewHolder == null && list.size() > 1));
                return;
            }
            // Reached by every caseId not listed above; the value is taken as the new banner
            // height.
            default: {
                BannerViewHolder bannerViewHolder = (BannerViewHolder) target;
                int intValue = (Integer) o;
                bannerViewHolder.updateHeight(intValue);
                return;
            }
        }
    }
}
