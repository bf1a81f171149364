/*
 * Dispatches each LiveData change to one of several owners, chosen by the integer caseId fixed at
 * construction. Each branch casts target to the type that case expects and the emitted value to
 * that case's payload type. The cases cover an agreement event that opens the home screen,
 * forwarding use-case responses into view-model LiveData, AI tab effects on the home background
 * and on a pending dialog, wallpaper background updates, exposure refreshes, a one-item app
 * suggestion adapter, and banner height. Any caseId not listed reaches the default branch. A
 * target or payload of the wrong type throws ClassCastException.
 */
package unnamed;


import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.AisoBlankActivity;
import com.hihonor.search.feature.aiso.DeferredSearchFragment;
import com.hihonor.search.feature.aiso.data.model.PowerByResp;
import com.hihonor.search.feature.aiso.dialog.AiSoLLmDialog;
import com.hihonor.search.feature.mainpage.data.local.model.SuggestData;
import com.hihonor.search.feature.mainpage.life.base.HomeFragmentAnimWrapper;
import com.hihonor.search.feature.mainpage.life.base.HomeAnimActivity;
import com.hihonor.search.feature.mainpage.life.exposure.AppStatusExposureCenter;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.utils.LogUtils;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

/** Routes a LiveData change to the owner selected by {@code caseId}. */
public final class TaggedObserver implements Observer {

    /**
     * Selects the branch in onChanged. Both fields are final, so one instance always serves the
     * same owner with the same case.
     */
    public final int caseId;
    /**
     * The owner acted on. Its runtime type must match what the branch for caseId casts it to.
     */
    public final Object target;

    /**
     * The argument order is target first, then caseId.
     */
    public TaggedObserver(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        // Each branch returns right after its work, so no case falls through into the next.
        switch (caseId) {
            case 12: {
                AisoBlankActivity activity = (AisoBlankActivity) target;
                String event = (String) o;
                // areEqual is null-safe, so a null event is ignored. The home screen opens and
                // this activity finishes only when the string matches and checkAvailability
                // passes.
                if (Intrinsics.areEqual(event, "AgreementAgreeEvent") && activity.checkAvailability()) {
                    activity.openHomeActivity();
                    // Finishing after the open removes this activity once the home screen has been
                    // started, so back navigation does not return to it.
                    activity.finish();
                }
                return;
            }
            case 13: {
                EventViewModel eventViewModel = (EventViewModel) target;
                UseCaseResponse responseValue = (UseCaseResponse) o;
                // Only two response kinds are forwarded. Any other UseCaseResponse, and null
                // (instanceof is false), leaves both LiveData untouched.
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
                // A null search stage counts as out of range, so the background is shown with the
                // in-range flag false.
                kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(1, 5);
                // Example: a stage of 3 gives inRange true, while 0 or 6 give false.
                Integer value = fragment.getResultViewModel().searchStageView.getValue();
                boolean inRange = value != null && range.contains(value);
                // When the AI tag view model is ready, the background is shown and its translation
                // reset; otherwise the background is hidden. Each step re-reads getActivity and
                // does nothing when the fragment is not hosted by a HomeActivity.
                if (fragment.getCurrentAiTagViewModel().isReady()) {
                    FragmentActivity activity = fragment.getActivity();
                    HomeActivity homeActivity = (HomeActivity) (activity instanceof HomeActivity ? activity : null);
                    if (homeActivity != null) {
                        homeActivity.showAiBg("aiTabSelected", inRange);
                    }
                    FragmentActivity activity2 = fragment.getActivity();
                    HomeActivity homeActivity2 = (HomeActivity) (activity2 instanceof HomeActivity ? activity2 : null);
                    if (homeActivity2 != null) {
                        homeActivity2.resetAiBgTranslation();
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
                // The Long may be null. Only the exact value -1 takes the clearing branch; null
                // goes to the else branch.
                Long aiTabSelected = (Long) o;
                LogUtils logUtils = LogUtils.INSTANCE;
                FragmentActivity owner = provider.activity;
                logUtils.i("AiSoProvider",
                    (owner != null ? owner.getClass().getSimpleName() : null) + " : aiTabSelected=" + aiTabSelected);
                // -1 drops both the saved restore task and the pending dialog.
                if (aiTabSelected != null && aiTabSelected.longValue() == -1L) {
                    provider.restoreTask = null;
                    provider.pendingDialog = null;
                } else {
                    LiveDataHolder liveDataHolder = provider.dialogState;
                    if (liveDataHolder != null) {
                        // While dialogState is not ready, a dialog already showing for the pending
                        // task's package is dismissed. That task is kept as restoreTask, marked
                        // handled, so it can be reshown once the state is ready. The early return
                        // skips the restore check below.
                        if (!liveDataHolder.isReady()) {
                            AiSoTaskInfo pendingTask = provider.pendingDialog;
                            if (pendingTask != null) {
                                AiSoAppInfo appInfo = pendingTask.appInfo;
                                if (appInfo != null) {
                                    String packageName = appInfo.name;
                                    if (packageName != null) {
                                        // A null pendingDialog, appInfo or name skips the
                                        // dismissal and falls through to the restore check.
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
                        // Restoring needs both a saved task and a ready state. restoreTask is left
                        // as it is here after showing.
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
                // The response is logged, then handed unchanged to the dialog.
                aiSoLLmDialog.bindLlms(powerByResp);
                return;
            }
            case 23: {
                HomeFragmentAnimWrapper wrapper = (HomeFragmentAnimWrapper) target;
                // Unboxing throws NullPointerException if null is emitted.
                boolean booleanValue = (Boolean) o;
                // This check reads resumed as it stood before this emission, since the assignment
                // below comes after it. The animation plays only when the previous value was false
                // and an animation is pending, whatever the new value is.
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
                // The tag read from the background view is compared further down with
                // wallpaperKey.
                Object tag = controller.backgroundView.getTag(R.id.tag_home_bg_id);
                LogUtils logUtils = LogUtils.INSTANCE;
                boolean blurRequested = controller.blurRequested;
                logUtils.i("HomePageBg", "Observer: " + state + " " + blurRequested + " id+isMultiSplitScreenMode: " + tag);
                HomeAnimActivity activity = controller.activity;
                boolean multiSplitScreen = activity.isSplitScreen;
                // String concatenation of the id and the split-screen flag, for example id 5 and
                // true gives "5true". The same wallpaper therefore yields a different key in a
                // different split mode.
                String wallpaperKey = state.id + multiSplitScreen;
                boolean freeformMode = activity.isFreeform;
                WallpaperSource wallpaperSource = state.from;
                logUtils.i("HomePageBg", "source from: " + wallpaperSource + " " + multiSplitScreen + " " + freeformMode);
                // A blur request (a later wallpaper check) is raised only for the default wallpaper
                // while resumed, not from an activity start, and outside split-screen and freeform
                // modes.
                if (activity.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED && state.isDefWallpaper
                        && wallpaperSource != WallpaperSource.ACTIVITY_START && !activity.isSplitScreen && !activity.isFreeform) {
                    controller.blurRequested = true;
                }
                // A pending blur request whose key equals the view's tag skips the apply and keeps
                // the flag set. Any other case clears the flag and applies the new state.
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
                // Any emission resets the holder to the shared defaultState; the emitted value is
                // not read.
                exposureHolder.updateState(ExposureHolder2.defaultState, true);
                return;
            }
            case 26: {
                AppStatusExposureCenter center = (AppStatusExposureCenter) target;
                // Any emission clears the tracked package to an empty string and refreshes with
                // false; the value itself is not read.
                center.currentPackage = "";
                center.refresh(false);
                return;
            }
            case 27: {
                AppSuggestAdapter adapter = (AppSuggestAdapter) target;
                // The list is dereferenced right away by size(), so the payload must be non-null.
                List value = (List) o;
                LogUtils logUtils = LogUtils.INSTANCE;
                Integer size = value.size();
                int itemCount = adapter.itemCount;
                logUtils.i("AppSugAdapter", "appSugData size:" + size + ", mItemCount: " + itemCount);
                Collection collection = (Collection) value;
                if (collection.isEmpty()) {
                    logUtils.i("AppSugAdapter", "AppSug no data T3_");
                    HomeFeedListener homeFeedListener = adapter.activity.pullDownAnimator;
                    if (homeFeedListener != null) {
                        // With no app suggestions the card never draws: its part of the home
                        // page's visible state counts as done.
                        homeFeedListener.notifyAppSuggestDrawn();
                    }
                }
                // The adapter shows at most one item, at position 0, and itemCount (0 or 1) tracks
                // whether it is present. An empty list removes the item, a first non-empty list
                // inserts it, and a later non-empty list refreshes it with the "PLAY_LOAD_APP"
                // payload.
                if (value.isEmpty() && adapter.itemCount != 0) {
                    adapter.notifyItemRemoved(0);
                    adapter.itemView = null;
                } else {
                    SugRequestState sugRequestState = adapter.exposureData;
                    // Example: itemCount 0 and a list of two suggestions inserts position 0 and
                    // sets the home view model's visible flag to true.
                    if (!collection.isEmpty() && adapter.itemCount == 0) {
                        // The request id comes from the first suggestion, with null read as empty.
                        // A different id resets reported, so exposure for the new request can be
                        // reported again.
                        String reqId = ((SuggestData) value.get(0)).getReqId();
                        if (reqId == null) {
                            reqId = "";
                        }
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
                        // Same request id bookkeeping as the insert branch, but the existing item
                        // only gets a change notification.
                        String reqId = ((SuggestData) value.get(0)).getReqId();
                        if (reqId == null) {
                            reqId = "";
                        }
                        if (!Intrinsics.areEqual(sugRequestState.reqId, reqId)) {
                            sugRequestState.reqId = reqId;
                            sugRequestState.reported = false;
                        }
                        adapter.notifyItemChanged(0, "PLAY_LOAD_APP");
                    }
                }
                // Set last, so every check above compares against the count from before this
                // emission. Example: an empty list with itemCount 0 skips removal, matches neither
                // inner branch, and the count stays 0.
                adapter.itemCount = value.isEmpty() ? 0 : 1;
                return;
            }
            default: {
                // Every caseId not handled above lands here, including unlisted values such as 0
                // or 17.
                BannerViewHolder bannerViewHolder = (BannerViewHolder) target;
                // Unboxing a null Integer throws NullPointerException.
                int intValue = (Integer) o;
                bannerViewHolder.updateHeight(intValue);
                return;
            }
        }
    }
}
