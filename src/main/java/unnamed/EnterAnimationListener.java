/*
 * Panel callback that acts only on detach; every other callback is empty. On detach it logs the
 * activity's lifecycle state and launches a job that runs once the activity is resumed. It then
 * stores the job on the activity and registers a completion callback on it.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;

import com.hihonor.search.feature.mainpage.life.base.HomeAnimActivity;
import com.hihonor.search.feature.mainpage.life.base.LaunchWhenResumedLambda;
import com.hihonor.search.utils.LogUtils;

import kotlinx.coroutines.Job;

public final class EnterAnimationListener implements SearchPanelCallbacks {
    public final HomeAnimActivity host;

    public EnterAnimationListener(HomeAnimActivity host) {
        this.host = host;
    }

    @Override
    public final void onDetach(PageTransition transition) {
        LogUtils utils = LogUtils.INSTANCE;
        HomeAnimActivity activity = host;
        utils.i("HAA", "EnterAnimStart " + activity.getLifecycle().getCurrentState());

        Job job = LifecycleOwnerKt.getLifecycleScope(activity)
                .launchWhenResumed(new LaunchWhenResumedLambda(activity, null));
        // The job is stored before the completion handler is registered, so the field is already
        // set even if the handler runs at once on a job that has finished.
        activity.launchJob = job;

        if (job != null) {
            LayoutCallback callback = new LayoutCallback(activity, 12);
            job.invokeOnCompletion(new ResultCallbackAdapter(0, callback));
        }
    }

    @Override
    public final void onAttach(PageTransition transition) {
    }

    @Override
    public final void onDestroyAnimation() {
    }

    @Override
    public final void onProgress(int progress) {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onAnimationCancel() {
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onRelease() {
    }
}
