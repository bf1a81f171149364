/*
 * Lazily produces values for a HotSearchFloor, chosen by kind. Kind 0 inflates the hot search
 * indicator stub from the owner fragment's binding and returns it as a ViewGroup. It returns null
 * when the binding or the stub is missing, or when the inflated view is not a ViewGroup. Kind 1
 * returns a LiveDataObserver2 of kind 2, and any other kind returns one of kind 1; both are bound
 * to the owner.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import kotlin.jvm.internal.Intrinsics;

public final class StubInflater implements Function0 {
    public final HotSearchFloor owner;
    public final int kind;

    public StubInflater(HotSearchFloor hotSearchFloor, int kind) {
        this.kind = kind;
        this.owner = hotSearchFloor;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                HotSearchFloor hotSearchFloor = this.owner;
                Intrinsics.checkNotNullParameter(hotSearchFloor, "this$0");
                HomeFragmentBinding homeFragmentBinding = hotSearchFloor.fragment.binding;
                ViewStub stub;
                View inflate = (homeFragmentBinding != null && (stub = homeFragmentBinding.hotSearchIndicatorStub) != null) ? stub.inflate() : null;
                if (inflate instanceof ViewGroup) {
                    return (ViewGroup) inflate;
                }
                return null;
            case 1:
                HotSearchFloor hotSearchFloor2 = this.owner;
                Intrinsics.checkNotNullParameter(hotSearchFloor2, "this$0");
                return new LiveDataObserver2(hotSearchFloor2, 2);
            default:
                HotSearchFloor hotSearchFloor3 = this.owner;
                Intrinsics.checkNotNullParameter(hotSearchFloor3, "this$0");
                return new LiveDataObserver2(hotSearchFloor3, 1);
        }
    }
}
