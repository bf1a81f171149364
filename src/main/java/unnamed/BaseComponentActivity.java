package unnamed;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An activity made of components: each added ActivityLifecycle2 receives the activity's lifecycle
 * events in the order the components were added. A component may consume back presses, finish
 * requests and new intents by returning true.
 */
public abstract class BaseComponentActivity extends FragmentActivity {
    /** Copy-on-write, so a component may add or remove components while an event is dispatched. */
    public final CopyOnWriteArrayList<ActivityLifecycle2> components = new CopyOnWriteArrayList<>();

    public final void addComponent(ActivityLifecycle2 component) {
        if (component != null && !components.contains(component)) {
            components.add(component);
        }
    }

    public final void removeComponent(ActivityLifecycle2 component) {
        components.remove(component);
    }

    /** Shows the page; subclasses that animate it override this. */
    public void dispatchShow() {
    }

    /** Hides the page; subclasses that animate it override this. */
    public void dispatchHide() {
    }

    public void onHomeButtonPressed() {
        for (ActivityLifecycle2 component : components) {
            component.onHomeButtonPressed();
        }
    }

    public void onRecentTaskExit() {
        for (ActivityLifecycle2 component : components) {
            component.onRecentTaskExit();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (ActivityLifecycle2 component : components) {
            component.onAttachedWindow();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        for (ActivityLifecycle2 component : components) {
            component.onPostCreate(savedInstanceState);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (ActivityLifecycle2 component : components) {
            component.onStart();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        for (ActivityLifecycle2 component : components) {
            component.onEnterBackground();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (ActivityLifecycle2 component : components) {
            component.onResume();
        }
        onActivityResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (ActivityLifecycle2 component : components) {
            component.onPause();
        }
        onActivityPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (ActivityLifecycle2 component : components) {
            component.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (ActivityLifecycle2 component : components) {
            component.onDestroy();
        }
        components.clear();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        for (ActivityLifecycle2 component : components) {
            if (component.shouldOverrideIntent(intent)) {
                return;
            }
        }
        for (ActivityLifecycle2 component : components) {
            component.handleNewIntent(intent);
        }
    }

    @Override
    public void onBackPressed() {
        for (ActivityLifecycle2 component : components) {
            if (component.onBackPressed()) {
                return;
            }
        }
        onBackPressedAction();
    }

    /** The activity's own back handling, once no component took the back press; the default goes back. */
    public void onBackPressedAction() {
        super.onBackPressed();
    }

    @Override
    public void finish() {
        for (ActivityLifecycle2 component : components) {
            if (component.finish()) {
                return;
            }
        }
        exitActivity();
    }

    /** What finish does once no component took it; the home page may move its task back instead. */
    public void exitActivity() {
        realFinish();
    }

    /** Finishes the activity itself, past the components and exitActivity. */
    public final void realFinish() {
        super.finish();
    }

    /** Called after the components' onResume / onPause. */
    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (ActivityLifecycle2 component : components) {
            component.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
        for (ActivityLifecycle2 component : components) {
            component.onMultiWindowChanged(isInMultiWindowMode, newConfig);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        for (ActivityLifecycle2 component : components) {
            component.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        for (ActivityLifecycle2 component : components) {
            component.onUserLeaveHint();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        for (ActivityLifecycle2 component : components) {
            component.onLowMemory();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        for (ActivityLifecycle2 component : components) {
            component.saveInstanceState(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        for (ActivityLifecycle2 component : components) {
            component.restoreInstanceState(savedInstanceState);
        }
    }
}
