/*
 * On run, logs whether the home animation is already running, then may start fluency detection for
 * the pull-to-search animation on the given view. The detector and the follow-up coroutine start
 * only when no timeout occurred, the feature flag is on, and the controller reports no running
 * animation. The coroutine is launched in the lifecycle scope of the view's lifecycle owner and
 * receives the shared BooleanHolder, the controller and the same token.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

public final class PullToSearchAnimRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    final HomeAnimController homeAnimController;
    final boolean isTimeout;
    final View searchHomeView;
    final BooleanHolder sysAnimDisabled;
    final int token;

    public PullToSearchAnimRunnable(HomeAnimController homeAnimController, boolean z, int i, View view, BooleanHolder booleanHolder) {
        this.homeAnimController = homeAnimController;
        this.isTimeout = z;
        this.token = i;
        this.searchHomeView = view;
        this.sysAnimDisabled = booleanHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The NBS pre and post hooks bracket the whole body, so every exit from run passes between
        // them.
        NBSRunnableInstrumentation.preRunMethod(this);
        LifecycleCoroutineScope lifecycleScope;
        LogUtils.INSTANCE.i("HomeAnim", StringFormat.concat("fluencyDetectStart ", this.homeAnimController.animRunning, " T1_ "));
        // Any one of these conditions failing skips both the detector and the coroutine. Only the
        // log line above runs in that case.
        if (!this.isTimeout && AnimFeatureFlags.enabled && !this.homeAnimController.animRunning) {
            int i = this.token;
            View view = this.searchHomeView;
            DeviceHelperDelegate.instance.fluencyDetectorBegin(i, view, "PULL_TO_SEARCH_ANIMATION", 3000L, 480);
            // The detector has already begun by this point. If the view tree has no lifecycle
            // owner, the coroutine is skipped, but the detector started for token i stays started.
            LifecycleOwner lifecycleOwner = ViewTreeLifecycleOwner.get(this.searchHomeView);
            if (!(lifecycleOwner == null || (lifecycleScope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner)) == null)) {
                CoroutineLauncher.launch(lifecycleScope, null, null, new SysAnimCoroutine(this.sysAnimDisabled, this.homeAnimController, i, null), 3);
            }
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
