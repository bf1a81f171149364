/*
 * Bridges keyboard-animation callbacks to the host AiAgentImeAnimator. onAnimPrepare raises the
 * search view's ime-anim-running flag and onAnimEnd lowers it. Start and end both log the root's
 * translationY and then take one of two paths. A floating keyboard or a destroyed activity goes to
 * handleFloatImeScene. Otherwise an "animStart" or "animEnd" event is dispatched, unless
 * LinearLayoutUtils.isDarkMode() returns true. Reset-to-bottom restores the default search view.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.presentation.view.AiAgentSearchView;
import com.hihonor.search.utils.LogUtils;

public final class AiAgentImeAnimListener implements AnimatorCallback {

    public final AiAgentImeAnimator mHost;

    public AiAgentImeAnimListener(AiAgentImeAnimator aiAgentImeAnimator) {
        this.mHost = aiAgentImeAnimator;
    }

    @Override
    public final void onAnimStart(boolean z, boolean z2) {
        LogUtils logUtils = LogUtils.INSTANCE;
        float translationY = this.mHost.mSearchRoot.getTranslationY();
        StringBuilder sb = new StringBuilder("animStart isShow:");
        sb.append(z);
        sb.append("; tY:");
        sb.append(translationY);
        sb.append("; isFloatIme:");
        sb.append(z2);
        logUtils.i("AiAgentImeAnimator", sb.toString());
        AiAgentImeAnimator aiAgentImeAnimator = this.mHost;
        // z2 is the floating-keyboard flag; either it or a destroyed activity skips event dispatch
        // and passes only the show flag to the float-scene handler.
        if (z2 || CoroutineDispatchUtils.isActivityDestroyed(aiAgentImeAnimator.getActivity())) {
            aiAgentImeAnimator.handleFloatImeScene(z);
        } else {
            if (LinearLayoutUtils.isDarkMode()) {
                return;
            }
            aiAgentImeAnimator.dispatchAnimationEvent("animStart", z);
        }
    }

    @Override
    public final void onResetToBottom() {
        LogUtils.INSTANCE.i("AiAgentImeAnimator", "resetToBottom");
        this.mHost.showDefaultSearchView("reset");
    }

    @Override
    public final void onAnimCancel() {
    }

    @Override
    public final void onAnimProgress(float f2) {
    }

    @Override
    public final void onAnimPrepare() {
        // When searchView is null no flag is raised; cancel changes no flag, only onAnimEnd clears
        // it.
        AiAgentSearchView aiAgentSearchView = this.mHost.searchView;
        if (aiAgentSearchView != null) {
            aiAgentSearchView.setImeAnimRunning(true);
        }
    }

    @Override
    public final void onAnimEnd(boolean z, boolean z2) {
        LogUtils logUtils = LogUtils.INSTANCE;
        float translationY = this.mHost.mSearchRoot.getTranslationY();
        StringBuilder sb = new StringBuilder("animEnd isShow:");
        sb.append(z);
        sb.append("; tY:");
        sb.append(translationY);
        sb.append("; isFloatIme:");
        sb.append(z2);
        logUtils.i("AiAgentImeAnimator", sb.toString());
        AiAgentSearchView aiAgentSearchView = this.mHost.searchView;
        // Cleared before the branches below, so every end path, including the early returns,
        // resets the flag.
        if (aiAgentSearchView != null) {
            aiAgentSearchView.setImeAnimRunning(false);
        }
        AiAgentImeAnimator aiAgentImeAnimator = this.mHost;
        if (z2 || CoroutineDispatchUtils.isActivityDestroyed(aiAgentImeAnimator.getActivity())) {
            aiAgentImeAnimator.handleFloatImeScene(z);
            return;
        }
        if (LinearLayoutUtils.isDarkMode()) {
            return;
        }
        // A root back at translationY 0 is reported as hidden whatever z says: z true with tY 0.0
        // dispatches ("animEnd", false), while z true with tY -300 dispatches ("animEnd", true).
        if (this.mHost.mSearchRoot.getTranslationY() == 0.0f) {
            this.mHost.dispatchAnimationEvent("animEnd", false);
        } else {
            this.mHost.dispatchAnimationEvent("animEnd", z);
        }
    }
}
