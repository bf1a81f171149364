/*
 * Handles the stages of an input-method show or hide animation for an ImeSearchController, reading
 * and changing the controller's views and its host HomeActivity. Prepare hides the search box
 * popup and marks the animation running. Start dismisses bubbles, may forward an onAnimationStart
 * event, restores query text on a new show, records the show state and toggles the blur
 * background. Each frame redraws the blur view. End clears the running mark, publishes the IME
 * state to live data, updates the AI entrance helper and settles the search view.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.presentation.view.CornerRadiusView;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;

import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.hnbubble.widget.HnBubblePop;

public final class ImeAnimationListener implements AnimatorCallback {
    public final ImeSearchController controller;

    public ImeAnimationListener(ImeSearchController imeSearchController) {
        this.controller = imeSearchController;
    }

    @Override // unnamed.AnimatorCallback
    public final void onAnimStart(boolean isShow, boolean isFloatIme) {
        LogUtils logUtils = LogUtils.INSTANCE;
        View view = this.controller.searchRoot;
        CornerRadiusView blurView = null;
        // searchRoot must be set before any callback; otherwise the Kotlin uninitialized-property
        // exception is raised, and the throw null after it is never reached.
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSearchRoot");
            throw null;
        }
        logUtils.i("ImeAnim", "animStart isShow:" + isShow + "; tY:" + view.getTranslationY() + ";isFloatIme:" + isFloatIme);
        HnBubblePop bubblePop = HnBubbleHelper.mainBubble;
        if (bubblePop != null) {
            bubblePop.dismiss();
        }
        // The closed flag is set even when rightBubble is null.
        HnBubbleHelper.rightBubbleClosed = true;
        HnBubblePop rightBubblePop = HnBubbleHelper.rightBubble;
        if (rightBubblePop != null) {
            rightBubblePop.dismiss();
        }
        ImeSearchController searchController = this.controller;
        HomeActivity parent = searchController.activity;
        SearchController presenter = parent.searchPagePresenter;
        OldPagePresenter oldPagePresenter;
        // Only an OldPagePresenter carries hasPendingSearch; any other presenter skips the
        // forwarding below.
        if (presenter instanceof OldPagePresenter) {
            oldPagePresenter = (OldPagePresenter) presenter;
        } else {
            oldPagePresenter = null;
        }
        // Forwarding needs a pending search and showPosition 1; on hide it always happens, on show
        // only when the search box text is non-empty.
        if (oldPagePresenter != null && oldPagePresenter.hasPendingSearch && parent.showPosition == 1) {
            if (!isShow) {
                BottomBarBinding bottomBarBinding = parent.resultPageSession;
                if (bottomBarBinding != null) {
                    bottomBarBinding.onLifecycleEvent("onAnimationStart", false);
                }
            } else {
                SearchBoxView searchBoxView = searchController.searchBoxView;
                if (searchBoxView != null) {
                    EditText editText = searchBoxView.getMEditText();
                    if (editText != null) {
                        CharSequence text = editText.getText();
                        if (text != null && text.length() > 0) {
                            BottomBarBinding bottomBarBinding2 = this.controller.activity.resultPageSession;
                            if (bottomBarBinding2 != null) {
                                bottomBarBinding2.onLifecycleEvent("onAnimationStart", false);
                            }
                        }
                    }
                }
            }
        }
        ImeSearchController imeSearchController = this.controller;
        // stateFlag still holds the previous isShow here, so the query is restored and
        // selectAllText(false) is called only on a move into shown, never at showPosition 0.
        if (imeSearchController.activity.showPosition != 0 && isShow && !imeSearchController.stateFlag) {
            imeSearchController.activity.restoreQueryText(true, true);
            this.controller.activity.selectAllText(false);
        }
        ImeSearchController current = this.controller;
        // Updated only after the check above, which must see the prior state.
        current.stateFlag = isShow;
        View view2 = current.searchBlurView;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchBlurView");
            throw null;
        }
        // Only a CornerRadiusView gets its blur background toggled; other view types are left
        // alone.
        if (view2 instanceof CornerRadiusView) {
            blurView = (CornerRadiusView) view2;
        }
        if (blurView != null) {
            blurView.setSearchViewBgBlur(isShow);
            blurView.postInvalidate();
        }
        // Float IME or split screen takes dealFloatImeScene instead of notifySearchView, in both
        // start and end.
        if (isFloatIme || DeviceUtil2.splitScreenEnabled) {
            this.controller.dealFloatImeScene(isShow);
        } else {
            this.controller.notifySearchView("animStart", isShow);
        }
    }

    @Override // unnamed.AnimatorCallback
    public final void onAnimReset() {
        this.controller.showDefaultSearchView("reset");
    }

    /**
     * Progress is ignored; redraws happen in onAnimFrame.
     */
    @Override // unnamed.AnimatorCallback
    public final void onAnimProgress(float tY) {
    }

    @Override // unnamed.AnimatorCallback
    public final void onAnimPrepare() {
        // The running flag set here is cleared in onAnimEnd.
        ImeSearchController searchController = this.controller;
        SearchBoxView searchBoxView = searchController.searchBoxView;
        if (searchBoxView != null) {
            searchBoxView.hidePopup();
        }
        SearchBoxView searchBoxView2 = searchController.searchBoxView;
        if (searchBoxView2 != null) {
            searchBoxView2.setImeAnimRunning(true);
        }
    }

    @Override // unnamed.AnimatorCallback
    public final void onAnimEnd(boolean isShow, boolean isFloatIme) {
        LogUtils logUtils = LogUtils.INSTANCE;
        View view = this.controller.searchRoot;
        CornerRadiusView blurView = null;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSearchRoot");
            throw null;
        }
        logUtils.i("ImeAnim", "animEnd isShow:" + isShow + "; tY:" + view.getTranslationY() + ";isFloatIme:" + isFloatIme);
        SearchBoxView searchBoxView = this.controller.searchBoxView;
        if (searchBoxView != null) {
            searchBoxView.setImeAnimRunning(false);
        }
        HomeActivity activity = this.controller.activity;
        MutableLiveData<Object> mutableLiveData = activity.stateLiveData;
        // On show three live data values become TRUE; on hide only stateLiveData becomes FALSE, so
        // imeShownLiveData and extraLiveData keep earlier values.
        if (isShow) {
            MutableLiveData<Boolean> imeShownLiveData = activity.messageViewModel.getValue().imeShownLiveData;
            imeShownLiveData.setValue(Boolean.TRUE);
            activity.extraLiveData.setValue(Boolean.TRUE);
            mutableLiveData.setValue(Boolean.TRUE);
        } else {
            mutableLiveData.setValue(Boolean.FALSE);
        }
        AiEntranceHelper entranceHelper = activity.aiEntranceHelper;
        if (entranceHelper != null) {
            // On show with the home fragment resumed, pendingReposition is set and the entrance
            // moves at once only if enterFinished; otherwise pendingShow is cleared.
            if (!isShow || !entranceHelper.homeFragment.isResumed()) {
                entranceHelper.pendingShow = false;
            } else {
                LogUtils.INSTANCE.i("AiEntranceHelper", "onImeAnimationEnd");
                entranceHelper.pendingReposition = true;
                if (entranceHelper.enterFinished) {
                    entranceHelper.repositionEntrance();
                }
            }
        }
        // Returning here skips the search view notice and blur update below.
        if (isFloatIme || DeviceUtil2.splitScreenEnabled) {
            this.controller.dealFloatImeScene(isShow);
            return;
        }
        View view2 = this.controller.searchRoot;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSearchRoot");
            throw null;
        }
        // A translationY of exactly 0 reports false whatever isShow is: isShow true with tY 0
        // notifies false, while tY -120 notifies true.
        if (view2.getTranslationY() == 0.0f) {
            this.controller.notifySearchView("animEnd", false);
        } else {
            this.controller.notifySearchView("animEnd", isShow);
        }
        View view3 = this.controller.searchBlurView;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchBlurView");
            throw null;
        }
        if (view3 instanceof CornerRadiusView) {
            blurView = (CornerRadiusView) view3;
        }
        if (blurView != null) {
            blurView.setSearchViewBgBlur(isShow);
            blurView.postInvalidate();
        }
    }

    @Override // unnamed.AnimatorCallback
    public final void onAnimFrame() {
        // Each frame only invalidates the blur view; its blur setting changes only in start and
        // end.
        View searchBlurView = this.controller.searchBlurView;
        if (searchBlurView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchBlurView");
            throw null;
        }
        CornerRadiusView blurView = searchBlurView instanceof CornerRadiusView ? (CornerRadiusView) searchBlurView : null;
        if (blurView != null) {
            blurView.postInvalidate();
        }
    }
}
