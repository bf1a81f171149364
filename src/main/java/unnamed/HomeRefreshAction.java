/*
 * Callback that receives a Throwable and, only when trigger is "refresh_trigger_swipe", launches a
 * task in the fragment's view-lifecycle scope. Kind 0 launches SwipeFailureTask and any other kind
 * launches SwipeFailureFallbackTask. The throwable is cast but not otherwise read, and every path
 * returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class HomeRefreshAction implements Function1 {
    public final int kind;
    public final String trigger;
    public final HomeFragment fragment;

    public HomeRefreshAction(String trigger, HomeFragment owner, int actionType2) {
        this.kind = actionType2;
        this.trigger = trigger;
        this.fragment = owner;
    }

    @Override
    public final Object invoke(Object p0) {
        // An argument that is not a Throwable makes this cast throw; null passes.
        Throwable throwable = (Throwable) p0;
        switch (this.kind) {
            case 0:
                // Any other trigger does nothing and just returns Unit.
                if (Intrinsics.areEqual(this.trigger, "refresh_trigger_swipe")) {
                    // getViewLifecycleOwner throws when the fragment has no view, so this path
                    // needs the fragment's view to exist.
                    LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
                    // A task launched in the view lifecycle scope is cancelled when the fragment's
                    // view is destroyed.
                    AppExtensions.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), new SwipeFailureTask(this.fragment, null));
                }
                return Unit.INSTANCE;
            default:
                if (Intrinsics.areEqual(this.trigger, "refresh_trigger_swipe")) {
                    LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
                    AppExtensions.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), new SwipeFailureFallbackTask(this.fragment, null));
                }
                return Unit.INSTANCE;
        }
    }
}
