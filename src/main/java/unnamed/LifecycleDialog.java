package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog that acts as an androidx LifecycleOwner and back-press owner. Back presses go through an
 * OnBackPressedDispatcher whose fallback runs the platform dialog's own back behaviour when no
 * registered callback handles them. The lifecycle registry is created on demand, moved to created,
 * resumed and destroyed from onCreate, onStart and onStop, then dropped on stop so the next
 * showing starts from a fresh registry with no old observers.
 */
public abstract class LifecycleDialog extends Dialog implements LifecycleOwner, BackPressOwner {
    /**
     * The fallback has to reach Dialog's own onBackPressed, because this class overrides
     * onBackPressed to call the dispatcher and calling it again would loop.
     */
    public final androidx.activity.OnBackPressedDispatcher onBackPressedDispatcher = new androidx.activity.OnBackPressedDispatcher(() -> invokeDefaultBackPressed(this));
    public LifecycleRegistry lifecycleRegistry;

    public LifecycleDialog(Context context, int i) {
        super(context, i);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public static void invokeDefaultBackPressed(LifecycleDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.superOnBackPressed();
    }

    /**
     * Lazily creates the registry; after onStop clears it, the next lifecycle call builds a new
     * one in its initial state.
     */
    public final LifecycleRegistry ensureLifecycleRegistry() {
        LifecycleRegistry lifecycleRegistry2 = this.lifecycleRegistry;
        if (lifecycleRegistry2 != null) {
            return lifecycleRegistry2;
        }
        LifecycleRegistry lifecycleRegistry3 = new LifecycleRegistry(this);
        this.lifecycleRegistry = lifecycleRegistry3;
        return lifecycleRegistry3;
    }

    @Override // androidx.lifecycle.LifecycleOwner
    public final Lifecycle getLifecycle() {
        return ensureLifecycleRegistry();
    }

    @Override
    public final androidx.activity.OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return this.onBackPressedDispatcher;
    }

    /**
     * Every back press goes through the dispatcher, so enabled callbacks run first and the
     * dialog's default behaviour only runs as the fallback.
     */
    public final void onBackPressed() {
        this.onBackPressedDispatcher.onBackPressed();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Hand the platform back dispatcher to our dispatcher (it refreshes its callback registration)
            OnBackInvokedDispatcher onBackInvokedDispatcher = getOnBackInvokedDispatcher();
            androidx.activity.OnBackPressedDispatcher dispatcher = this.onBackPressedDispatcher;
            dispatcher.setOnBackInvokedDispatcher(onBackInvokedDispatcher);
        }
        // Sent after super.onCreate, so observers see created only once the dialog content has
        // been set up.
        ensureLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    public void onStart() {
        super.onStart();
        // A registry moves step by step to the target state, so observers also get ON_START before
        // ON_RESUME.
        ensureLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    public void onStop() {
        // Destroy is sent before the registry is dropped and before super.onStop, so observers
        // still receive it; each registry is used for one showing only.
        ensureLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        this.lifecycleRegistry = null;
        super.onStop();
    }

    /**
     * Private bridge to the platform onBackPressed, used by the static fallback.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
