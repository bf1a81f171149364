/*
 * Base activity that passes framework events on to a list of ActivityLifecycle2 callbacks, in the
 * order they were added. For finish, back presses and startActivityForResult, a callback that
 * returns true consumes the event: later callbacks are skipped and the default behaviour does not
 * run. For the other events, every callback is notified after the superclass has handled the
 * event. The list is a CopyOnWriteArrayList, so a callback may add or remove callbacks during a
 * dispatch; the running loop keeps iterating the snapshot taken when it started.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.hihonor.search.utils.LogUtils;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;

public abstract class LifeEventActivity extends FragmentActivity {

    public static final ConfigHolder2 sharedHelper = new ConfigHolder2();

    /**
     * Registration order is dispatch order. Duplicates are allowed and each entry is called, while
     * removeCallback drops only the first matching entry.
     */
    public final CopyOnWriteArrayList<ActivityLifecycle2> callbacks = new CopyOnWriteArrayList<>();

    public LifecycleStateObserver primaryDelegate;

    public LifecycleStateObserver secondaryDelegate;

    public LifeEventActivity() {
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Registers an ActivityLifecycleDispatcher for this activity as soon as a base context
        // exists, which is before onCreate. The method is final, so subclasses cannot skip this
        // step.
        registerActivityLifecycleCallbacks(new ActivityLifecycleDispatcher(this));
    }

    @Override
    public void finish() {
        // Any callback may veto the finish by returning true. finishInternal runs only when every
        // callback returns false or none are registered.
        Iterator<ActivityLifecycle2> it = this.callbacks.iterator();
        while (it.hasNext()) {
            if (it.next().finish()) {
                return;
            }
        }
        finishInternal();
    }

    /**
     * Notifies every callback's onRelaunch. Unlike finish, return values are not consulted and
     * nothing is finished here.
     */
    public void preFinishRequested() {
        Iterator<ActivityLifecycle2> it = this.callbacks.iterator();
        while (it.hasNext()) {
            it.next().onRelaunch();
        }
    }

    public void superOnBackPressed() {
        // Swallows any Throwable from the default back handling, so onBackPressed can fall back to
        // it without the error escaping.
        try {
            super.onBackPressed();
        } catch (Throwable unused) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Iterator<ActivityLifecycle2> it = this.callbacks.iterator();
        while (it.hasNext()) {
            it.next().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Reached only after no callback vetoed finish, and subclasses may override it.
     * finishDirectly, by contrast, always calls the framework finish and skips both the callbacks
     * and this hook.
     */
    public void finishInternal() {
        super.finish();
    }

    public void dispatchRecentTaskExit() {
        // An exception from one callback ends the loop, so later callbacks are not told. Only the
        // exception's message is logged.
        try {
            Iterator<ActivityLifecycle2> it = this.callbacks.iterator();
            while (it.hasNext()) {
                it.next().onRecentTaskExit();
            }
        } catch (Exception e) {
            LogUtils companion = LogUtils.INSTANCE;
            companion.e("LifeEventActivity", "onRecentTaskExit", e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // The first callback that returns true consumes the press and superOnBackPressed is
            // skipped. If a callback throws, the error is logged and the default handling is
            // skipped as well.
            Iterator<ActivityLifecycle2> it = this.callbacks.iterator();
            while (it.hasNext()) {
                if (it.next().onBackPressed()) {
                    return;
                }
            }
            superOnBackPressed();
        } catch (Throwable th) {
            LogUtils.INSTANCE.e("LifeEventActivity", "onBackPressed", th);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        Iterator<ActivityLifecycle2> it = this.callbacks.iterator();
        while (it.hasNext()) {
            it.next().onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
        Iterator<ActivityLifecycle2> it = this.callbacks.iterator();
        while (it.hasNext()) {
            it.next().onMultiWindowChanged(isInMultiWindowMode, newConfig);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Iterator<ActivityLifecycle2> it = this.callbacks.iterator();
        while (it.hasNext()) {
            it.next().handleNewIntent(intent);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Iterator<ActivityLifecycle2> it = this.callbacks.iterator();
        while (it.hasNext()) {
            it.next().onEnterBackground();
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        // checkNotNullParameter rejects a null bundle with an exception before super or any
        // callback runs.
        Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
        Iterator<ActivityLifecycle2> it = this.callbacks.iterator();
        while (it.hasNext()) {
            it.next().restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Iterator<ActivityLifecycle2> it = this.callbacks.iterator();
        while (it.hasNext()) {
            it.next().onWindowFocusChanged(hasFocus);
        }
    }

    public final void addCallback(ActivityLifecycle2 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callbacks.add(callback);
    }

    public final void finishDirectly() {
        super.finish();
    }

    public final void removeCallback(ActivityLifecycle2 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callbacks.remove(callback);
    }

    @Override
    public final void startActivityForResult(Intent intent, int requestCode, Bundle bundle) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        try {
            // Each callback may take over the launch by returning true, which skips the framework
            // call. If a callback throws, the error is logged, the remaining callbacks are skipped
            // and the activity is started normally.
            Iterator<ActivityLifecycle2> it = this.callbacks.iterator();
            while (it.hasNext()) {
                if (it.next().shouldOverrideIntent(intent)) {
                    return;
                }
            }
        } catch (Exception e) {
            LogUtils companion = LogUtils.INSTANCE;
            companion.e("LifeEventActivity", "startActivityForResult", e.getMessage());
        }
        super.startActivityForResult(intent, requestCode, bundle);
    }
}
