package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Kind 0 of PreorderLaunchCallback.invoke, unchanged (kept out of the build): no file creates
 * PreorderLaunchCallback with kind 0 (HotAppPreorderHolder makes kind 1, HotAppPreorderViewHolder kind 2),
 * and its result type, Error4, stands nowhere in the tree.
 */
final class PreorderLaunchCallbackLibraryCopies {
    public final int switchIndex = 0;
    public Object target;
    public int value;

    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.switchIndex) {
            case 0:
                Ref.ObjectRef loadResult = (Ref.ObjectRef) this.target;
                int code = this.value;
                String message = (String) obj;
                Intrinsics.checkNotNullParameter(loadResult, "$loadResult");
                // Code 1 becomes a SignalException error; any other code wraps the incoming
                // message in a plain Throwable.
                loadResult.element = code == 1 ? new Error4(new SignalException()) : new Error4(new Throwable(message));
                return unit;
        }
        return unit;
    }
}
