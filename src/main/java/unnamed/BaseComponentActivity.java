package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The home chain's base on MultiWindowActivity: its components are LifeEventActivity's callbacks (the
 * ActivityLifecycle2 list that LifeEventActivity and its ActivityLifecycleDispatcher forward the
 * lifecycle to), plus the hooks the home activities override: show/hide, home key, recent-task exit,
 * resume/pause after the components, back and finish once no component took them.
 */
public abstract class BaseComponentActivity extends MultiWindowActivity {
    /** The same list as callbacks (HomeAnimActivity's own callbacks field hides that name). */
    public final CopyOnWriteArrayList<ActivityLifecycle2> components = callbacks;

    public final void addComponent(ActivityLifecycle2 component) {
        if (component != null && !components.contains(component)) {
            addCallback(component);
        }
    }

    public final void removeComponent(ActivityLifecycle2 component) {
        if (component != null) {
            removeCallback(component);
        }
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

    @Override
    public void dispatchRecentTaskExit() {
        super.dispatchRecentTaskExit();
        onRecentTaskExit();
    }

    /** Called once the components had the recent-task exit. */
    public void onRecentTaskExit() {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (ActivityLifecycle2 component : components) {
            component.onAttachedWindow();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        for (ActivityLifecycle2 component : components) {
            component.onDetachedWindow();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        onActivityResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onActivityPause();
    }

    /** The activity's own back handling, once no component took the back press; the default goes back. */
    @Override
    public void superOnBackPressed() {
        onBackPressedAction();
    }

    public void onBackPressedAction() {
        super.superOnBackPressed();
    }

    /** What finish does once no component took it; the home page may move its task back instead. */
    @Override
    public void finishInternal() {
        exitActivity();
    }

    public void exitActivity() {
        realFinish();
    }

    /** Finishes the activity itself, past the components and exitActivity. */
    public final void realFinish() {
        finishDirectly();
    }

    /** Called after the components' onResume / onPause. */
    public void onActivityResume() {
    }

    public void onActivityPause() {
    }
}
