package unnamed;

import android.app.Activity;
import androidx.fragment.app.FragmentManager;

/**
 * Watches the activity of an AppDownloadViewHolderManager: when that activity is destroyed the
 * manager is marked destroyed and emptied, and the fragment callbacks registered with it and this
 * watcher are unregistered.
 */
public final class ActivityLifecycleWatcher extends ActivityLifecycleAdapter {
    public final AppDownloadViewHolderManager manager;
    public final FragmentManager.FragmentLifecycleCallbacks fragmentCallbacks;

    public ActivityLifecycleWatcher(AppDownloadViewHolderManager manager,
            FragmentManager.FragmentLifecycleCallbacks fragmentCallbacks) {
        this.manager = manager;
        this.fragmentCallbacks = fragmentCallbacks;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity != manager.activity) {
            return;
        }
        manager.destroyed = true;
        manager.destroy();
        manager.activity.getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentCallbacks);
        activity.unregisterActivityLifecycleCallbacks(this);
    }
}
