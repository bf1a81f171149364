/*
 * Ties a GuideController to the home fragment's lifecycle and visibility events.
 * onFragmentVisibilityChanged records visibility in the controller's fragmentVisible flag. When
 * the fragment is shown, it exposes the darkWord guide item and launches GuideDarkWordCoroutine. A
 * later onFragmentResumed consumes that flag to refresh the guide once. onFragmentViewDestroyed
 * tears down what the controller holds: the GuideConfigChangeEvent observer, this listener's
 * registration and the running guide job.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.hihonor.search.feature.mainpage.data.remote.model.GuideConfig;
import com.hihonor.search.feature.mainpage.life.base.HomeFragmentAnimWrapper;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.liveeventbus.LiveEventBus;
import kotlin.jvm.internal.Intrinsics;

public final class HomeFragmentCallback extends FragmentAnimListener {
    public final GuideController controller;

    public HomeFragmentCallback(GuideController guideController) {
        this.controller = guideController;
    }

    @Override
    public final void onFragmentResumed(FragmentManager fragmentManager, Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        Intrinsics.checkNotNullParameter(fragment, "f");
        GuideController guideController = this.controller;
        // The flag works one-shot: a resume after the fragment was reported visible refreshes
        // once, then clears the flag so further resumes skip the refresh until visibility is
        // reported again.
        if (guideController.fragmentVisible) {
            guideController.fragmentVisible = false;
            guideController.refreshGuide();
        }
    }

    @Override
    public final void onFragmentViewDestroyed(FragmentManager fragmentManager, Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        Intrinsics.checkNotNullParameter(fragment, "f");
        // The lazy's getValue() yields the same observer object each time, so this removal targets
        // the instance the controller holds.
        LiveEventBus.INSTANCE.get("GuideConfigChangeEvent", String.class).removeObserver((Observer) this.controller.guideConfigObserver.getValue());
        this.controller.callbackHost.unregisterAnimListener(this);
        kotlinx.coroutines.Job coroutineJob = this.controller.guideJob;
        if (coroutineJob != null) {
            coroutineJob.cancel((java.util.concurrent.CancellationException) null);
        }
        // Cleared after cancelling so the controller no longer holds the job; a null job is simply
        // skipped above.
        this.controller.guideJob = null;
    }

    @Override
    public final void onFragmentVisibilityChanged(HomeFragmentAnimWrapper homeFragmentAnimWrapper, boolean visible) {
        GuideConfigStore guideConfigStore;
        Intrinsics.checkNotNullParameter(homeFragmentAnimWrapper, "fragment");
        GuideController guideController = this.controller;
        guideController.fragmentVisible = visible;
        if (visible) {
            guideConfigStore = GuideConfigStore.INSTANCE;
            GuideConfig.GuideConfigItem configItem = guideConfigStore.getConfigItem("darkWord");
            // Only an item whose showState is 1 is exposed, passing 2 to exposeGuideItem; a
            // missing item is skipped.
            if (configItem != null && configItem.getShowState() == 1) {
                guideConfigStore.exposeGuideItem("darkWord", configItem, 2);
            }
            HomeActivity homeActivity = guideController.activity;
            // The coroutine runs in the activity's lifecycleScope, so it is cancelled when the
            // activity is destroyed.
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(homeActivity), new GuideDarkWordCoroutine(homeActivity, null, null));
        }
    }
}
