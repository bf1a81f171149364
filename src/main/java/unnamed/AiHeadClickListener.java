/*
 * Handles clicks on the buttons in an AI answer header, with the branch chosen by the action code
 * given at construction. Codes 0 and 1 open the AI dialog. Code 2 toggles "like" and code 3
 * toggles "dislike" on the AiNegFeedbackLikeState that the adapter's view model keeps for the
 * current floor position; each toggle updates the buttons and Lottie animations, keeps like and
 * dislike exclusive, posts floor events and ends with syncFeedbackState. Any other code opens the
 * save-screenshot dialog. Every branch starts with NBSActionInstrumentation.onClickEventEnter and
 * calls onClickEventExit before each of its returns.
 */
package unnamed;

import com.hihonor.search.base.listener.NetworkStateManager;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.data.model.AiNegFeedbackLikeState;
import com.hihonor.search.feature.aiso.dialog.AiSaveImageDialog;
import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener instance serves one button; the same class is built with different action codes for
 * each button in the header.
 */
public final class AiHeadClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch: 0 or 1 opens the dialog, 2 likes, 3 dislikes, and any other value
     * saves a screenshot.
     */
    public final int action;

    /**
     * Source of all shared state: floorPosition keys the view model maps, and binding, isHistory
     * and context drive the UI.
     */
    public final AiHeadAdapter adapter;

    public AiHeadClickListener(AiHeadAdapter adapter, int action) {
        this.action = action;
        this.adapter = adapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        AiNegFeedbackLikeState newState;
        String eventCode;
        AiNegFeedbackLikeState newState2;
        AiNegFeedbackLikeState state;
        AiNegFeedbackLikeState state2;
        LinkedHashMap linkedHashMap;
        LinkedHashMap linkedHashMap2;
        LinkedHashMap linkedHashMap3;
        LinkedHashMap linkedHashMap4;
        LinkedHashMap linkedHashMap5;
        String str;
        int i = this.action;
        AiHeadAdapter aiHeadAdapter = this.adapter;
        // 0 and 1: open the AI dialog, 2: like, 3: dislike, otherwise: save screenshot
        switch (i) {
            case 0:
                NBSActionInstrumentation.onClickEventEnter(it);
                // Throws before any adapter field is read if the adapter is null.
                Intrinsics.checkNotNullParameter(aiHeadAdapter, "this$0");
                aiHeadAdapter.showAiDialog();
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 1:
                NBSActionInstrumentation.onClickEventEnter(it);
                Intrinsics.checkNotNullParameter(aiHeadAdapter, "this$0");
                aiHeadAdapter.showAiDialog();
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 2:
                NBSActionInstrumentation.onClickEventEnter(it);
                Intrinsics.checkNotNullParameter(aiHeadAdapter, "this$0");
                // The floor position is the key into both streamedAnswers and floorTitles for this
                // answer.
                int likePosition = aiHeadAdapter.floorPosition;
                AisoResultViewModel aisoViewModel = aiHeadAdapter.answerViewModel;
                // The event code reflects the state before the toggle: "9" when the answer is
                // already liked, so this click un-likes it. It is "8" otherwise, including when
                // the view model, the map or the entry is missing.
                if (aisoViewModel != null && (linkedHashMap2 = aisoViewModel.streamedAnswers) != null
                        && (state = (AiNegFeedbackLikeState) linkedHashMap2.get(likePosition)) != null
                        && state.isLike()) {
                    eventCode = "9";
                } else {
                    eventCode = "8";
                }
                aiHeadAdapter.trackModuleExposure(eventCode);
                MutableLiveData<?> mutableLiveData3 = ImeStatement.sharedLiveData;
                ImeCloseParam likeCloseParam = new ImeCloseParam("like btn click");
                AppSearchHelper.closeKeyboard(aiHeadAdapter.context, likeCloseParam);
                // When offline, a failure toast is shown and nothing is toggled, although the
                // tracking event above has already been sent.
                if (!NetworkStateManager.instance.isPermitted(false)) {
                    ToastUtils2 toastUtils = ToastUtils2.INSTANCE;
                    String string = AppContextHolder2.getAppContext().getString(R.string.feeds_negative_feedback_fail_toast);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    toastUtils.getClass();
                    ToastUtils2.showToast(0, string);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The like flag is flipped on the state object held in the map, so the view model
                // sees the change without a separate write-back.
                if (aisoViewModel == null || (linkedHashMap = aisoViewModel.streamedAnswers) == null) {
                    newState = null;
                } else {
                    newState = (AiNegFeedbackLikeState) linkedHashMap.get(likePosition);
                }
                if (newState != null) {
                    newState.setLike(!newState.isLike());
                }
                AiHeadBinding aiHeadBinding = aiHeadAdapter.binding;
                // With no binding the toggle still stands and syncFeedbackState still runs; only
                // the button and animation updates are skipped.
                if (aiHeadBinding != null) {
                    // A missing state counts as "not liked" and takes the un-like branch.
                    if (newState != null ? newState.isLike() : false) {
                        if (aisoViewModel != null) {
                            LinkedHashMap floorTitles = aisoViewModel.floorTitles;
                            if (floorTitles != null) {
                                String title = (String) floorTitles.get(likePosition);
                                if (title != null) {
                                    // Floor event 1 reports a like, and 2 reports removing one;
                                    // both are sent only when a title exists for this position.
                                    aisoViewModel.postFloorEvent(1, title, null, null);
                                }
                            }
                        }
                        int i3 = R.raw.like_light;
                        LottieAnimationView lottieAnimationView = aiHeadBinding.btnLikeAnim;
                        lottieAnimationView.setVisibility(View.VISIBLE);
                        lottieAnimationView.setAnimation(i3);
                        // areEqual treats a null isHistory as false, so the animation then gets
                        // the magic_primary_inverse tint.
                        if (Intrinsics.areEqual(aiHeadAdapter.isHistory, Boolean.TRUE)) {
                            ViewUtils2.setAnimationColor(lottieAnimationView, R.color.magic_activated);
                        } else {
                            ViewUtils2.setAnimationColor(lottieAnimationView, R.color.magic_primary_inverse);
                        }
                        // The trailing 1 marks this animator listener as the like variant; the
                        // dislike path passes 0.
                        lottieAnimationView.addAnimatorListener(new AiNegFeedbackAnimatorListener(aiHeadBinding, aiHeadAdapter, newState, 1));
                        lottieAnimationView.playAnimation();
                        // newState cannot be null here, since isLike() was true. Liking clears an
                        // existing dislike both in the map and on the dislike button, keeping the
                        // two exclusive.
                        if (newState.isDislike()) {
                            if (aisoViewModel != null) {
                                LinkedHashMap answers = aisoViewModel.streamedAnswers;
                                if (answers != null) {
                                    AiNegFeedbackLikeState answerState = (AiNegFeedbackLikeState) answers.get(likePosition);
                                    if (answerState != null) {
                                        answerState.setDislike(false);
                                    }
                                }
                            }
                            aiHeadAdapter.updateDislikeButton(false);
                        }
                    } else {
                        // Un-liking only resets the like button and reports event 2; no animation
                        // plays.
                        aiHeadAdapter.updateLikeButton(false);
                        if (aisoViewModel != null) {
                            LinkedHashMap floorTitles = aisoViewModel.floorTitles;
                            if (floorTitles != null) {
                                String title = (String) floorTitles.get(likePosition);
                                if (title != null) {
                                    aisoViewModel.postFloorEvent(2, title, null, null);
                                }
                            }
                        }
                    }
                }
                // Runs after either branch, and also when the binding was null.
                aiHeadAdapter.syncFeedbackState();
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 3:
                NBSActionInstrumentation.onClickEventEnter(it);
                Intrinsics.checkNotNullParameter(aiHeadAdapter, "this$0");
                int dislikePosition = aiHeadAdapter.floorPosition;
                AisoResultViewModel aisoViewModel2 = aiHeadAdapter.answerViewModel;
                // Event "10" is tracked only when the click turns dislike on, or when the state is
                // unavailable; removing a dislike sends no tracking event.
                if (aisoViewModel2 == null || (linkedHashMap3 = aisoViewModel2.streamedAnswers) == null
                        || (state2 = (AiNegFeedbackLikeState) linkedHashMap3.get(dislikePosition)) == null
                        || !state2.isDislike()) {
                    aiHeadAdapter.trackModuleExposure("10");
                }
                MutableLiveData<?> mutableLiveData4 = ImeStatement.sharedLiveData;
                ImeCloseParam dislikeCloseParam = new ImeCloseParam("dislike btn click");
                AppSearchHelper.closeKeyboard(aiHeadAdapter.context, dislikeCloseParam);
                if (!NetworkStateManager.instance.isPermitted(false)) {
                    ToastUtils2 toastUtils = ToastUtils2.INSTANCE;
                    String string = AppContextHolder2.getAppContext().getString(R.string.feeds_negative_feedback_fail_toast);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    toastUtils.getClass();
                    ToastUtils2.showToast(0, string);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (aisoViewModel2 == null || (linkedHashMap4 = aisoViewModel2.streamedAnswers) == null) {
                    newState2 = null;
                } else {
                    newState2 = (AiNegFeedbackLikeState) linkedHashMap4.get(dislikePosition);
                }
                if (newState2 != null) {
                    // As in the like case, the dislike flag is flipped in place on the map's state
                    // object.
                    newState2.setDislike(!newState2.isDislike());
                }
                AiHeadBinding aiHeadBinding2 = aiHeadAdapter.binding;
                if (aiHeadBinding2 != null) {
                    if (newState2 != null ? newState2.isDislike() : false) {
                        // The dislike button is disabled as soon as dislike becomes active.
                        aiHeadBinding2.btnDislike.setEnabled(false);
                        if (aisoViewModel2 == null || (linkedHashMap5 = aisoViewModel2.floorTitles) == null) {
                            str = null;
                        } else {
                            str = (String) linkedHashMap5.get(dislikePosition);
                        }
                        if (aisoViewModel2 != null) {
                            LinkedHashMap answers = aisoViewModel2.streamedAnswers;
                            if (answers != null) {
                                AiNegFeedbackLikeState reportState = (AiNegFeedbackLikeState) answers.get(dislikePosition);
                                // Floor event 3 is posted at most once per answer: the
                                // dislikeReported flag is set right after posting. For example,
                                // dislike, undo, dislike again reports only the first time. With
                                // no title, nothing is posted and the flag stays false.
                                if (reportState != null && !reportState.isDislikeReported() && str != null) {
                                    aisoViewModel2.postFloorEvent(3, str, null, null);
                                    AiNegFeedbackLikeState reportedState = (AiNegFeedbackLikeState) answers.get(dislikePosition);
                                    if (reportedState != null) {
                                        reportedState.setDislikeReported(true);
                                    }
                                }
                            }
                        }
                        int i5 = R.raw.dislike_light;
                        LottieAnimationView lottieAnimationView2 = aiHeadBinding2.btnDislikeAnim;
                        lottieAnimationView2.setVisibility(View.VISIBLE);
                        lottieAnimationView2.setAnimation(i5);
                        if (Intrinsics.areEqual(aiHeadAdapter.isHistory, Boolean.TRUE)) {
                            ViewUtils2.setAnimationColor(lottieAnimationView2, R.color.magic_activated);
                        } else {
                            ViewUtils2.setAnimationColor(lottieAnimationView2, R.color.magic_primary_inverse);
                        }
                        lottieAnimationView2.addAnimatorListener(new AiNegFeedbackAnimatorListener(aiHeadBinding2, aiHeadAdapter, newState2, 0));
                        lottieAnimationView2.playAnimation();
                        if (aisoViewModel2 != null) {
                            // Asks the view model to open the negative-feedback dialog after the
                            // animation has started.
                            aisoViewModel2.sendDialogEvent(new MessageException2("AiNegFeedBackDialog"));
                        }
                        // newState2 is non-null here. An existing like is cleared in the map and
                        // on its button, and the removal is reported as floor event 2, matching
                        // the un-like path.
                        if (newState2.isLike()) {
                            if (aisoViewModel2 != null) {
                                LinkedHashMap answers = aisoViewModel2.streamedAnswers;
                                if (answers != null) {
                                    AiNegFeedbackLikeState answerState = (AiNegFeedbackLikeState) answers.get(dislikePosition);
                                    if (answerState != null) {
                                        answerState.setLike(false);
                                    }
                                }
                            }
                            aiHeadAdapter.updateLikeButton(false);
                            if (aisoViewModel2 != null) {
                                LinkedHashMap floorTitles = aisoViewModel2.floorTitles;
                                if (floorTitles != null) {
                                    String title = (String) floorTitles.get(dislikePosition);
                                    if (title != null) {
                                        aisoViewModel2.postFloorEvent(2, title, null, null);
                                    }
                                }
                            }
                        }
                    } else {
                        // Removing a dislike only resets the button; no floor event is posted.
                        aiHeadAdapter.updateDislikeButton(false);
                    }
                }
                aiHeadAdapter.syncFeedbackState();
                NBSActionInstrumentation.onClickEventExit();
                return;
            default:
                NBSActionInstrumentation.onClickEventEnter(it);
                Intrinsics.checkNotNullParameter(aiHeadAdapter, "this$0");
                // A true result from ClickThrottle.allowClick drops the click as a debounce and
                // leaves the keyboard and loading state untouched.
                if (ClickThrottle.allowClick(it, false)) {
                    LogUtils.INSTANCE.i("AiHeadAdpt", "download debounce");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                MutableLiveData<?> mutableLiveData5 = ImeStatement.sharedLiveData;
                ImeCloseParam downloadCloseParam = new ImeCloseParam("download btn click");
                Context context = aiHeadAdapter.context;
                AppSearchHelper.closeKeyboard(context, downloadCloseParam);
                AisoResultViewModel aisoViewModel3 = aiHeadAdapter.answerViewModel;
                if (aisoViewModel3 != null) {
                    // Sets the view model to loading before the dialog is considered, so it also
                    // happens when the dialog turns out to be already showing.
                    aisoViewModel3.setLoading();
                }
                LogUtils utils = LogUtils.INSTANCE;
                utils.i("AiHeadAdpt", "showSaveScreenshotDialog");
                DialogManager dialogManager = DialogManager.instance;
                // The tag checked here is the same one the dialog is shown under below, which
                // allows only one save dialog at a time.
                if (DialogManager.isDialogShowing("AiSaveImageDialog")) {
                    utils.i("AiHeadAdpt", "SaveScreenshotDialog isDialogShowing");
                } else {
                    Activity activity = ActivityUtils.getActivity(context);
                    // A support FragmentManager is needed to show the dialog, so any other
                    // activity type only gets a log line.
                    if (!(activity instanceof FragmentActivity)) {
                        utils.i("AiHeadAdpt", "top not FragAct");
                    } else {
                        // Both buttons route back to the adapter through AiSaveImageClickListener,
                        // with codes 0 and 1.
                        AiSaveImageDialog aiSaveImageDialog = new AiSaveImageDialog(
                                new AiSaveImageClickListener(aiHeadAdapter, 0),
                                new AiSaveImageClickListener(aiHeadAdapter, 1));
                        // A failure thrown while showing the dialog is logged and swallowed, so
                        // the tracking and exit calls below still run.
                        if (!aiSaveImageDialog.isStateSaved()) {
                            try {
                                FragmentManager supportFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                                aiSaveImageDialog.show(supportFragmentManager, "AiSaveImageDialog");
                            } catch (Throwable th) {
                                LogUtils.INSTANCE.e("AiHeadAdpt", "err", th);
                            }
                        }
                    }
                }
                // Event "11" is tracked on every click that passes the debounce, whether or not a
                // dialog was shown.
                aiHeadAdapter.trackModuleExposure("11");
                NBSActionInstrumentation.onClickEventExit();
                return;
        }
    }
}
