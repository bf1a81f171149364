package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Registered by AppDownloadViewHolderManager for its activity: when that activity is destroyed the
 * manager is marked destroyed and destroys its holders, and both lifecycle callbacks (this one and
 * the manager's fragment callbacks) are unregistered. Other activities and events are ignored.
 */
public final class ActivityLifecycleWatcher implements Application.ActivityLifecycleCallbacks {
    public final AppDownloadViewHolderManager manager;
    public final FragmentLifecycleAdapter fragmentCallbacks;

    public ActivityLifecycleWatcher(AppDownloadViewHolderManager manager, FragmentLifecycleAdapter fragmentCallbacks) {
        this.manager = manager;
        this.fragmentCallbacks = fragmentCallbacks;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (activity != this.manager.activity) {
            return;
        }
        this.manager.destroyed = true;
        this.manager.destroy();
        this.manager.activity.getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(this.fragmentCallbacks);
        activity.unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
