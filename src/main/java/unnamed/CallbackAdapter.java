/*
 * Acts as one Function1 whose behaviour depends on kind; first and second hold objects specific to
 * that kind, and each branch casts them. Kind 0 reports a link-init result to a listener and a
 * continuation. Kinds 1 and 2 run cancellation cleanup through onFailure. Any other kind merges
 * two item collections.
 */
package unnamed;

import android.app.Activity;

import com.hihonor.search.utils.LogUtils;

import java.lang.ref.WeakReference;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;

public final class CallbackAdapter implements Function1 {
    /**
     * Chooses the branch in both invoke and onFailure and is fixed at construction.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackAdapter(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 1 clears both weak references. Every other kind, reached here from kind 2, nulls the
     * holder's value and cancels the update reminder for the activity held in second.
     */
    public final void onFailure(Throwable e) {
        switch (kind) {
            case 1:
                LogUtils.INSTANCE.i("LocalRepo", "invokeOnCancellation");
                ((WeakReference) first).clear();
                ((WeakReference) second).clear();
                break;
            default:
                ((ValueHolder2) first).value = null;
                AnalyticsHolder.cancelUpdateRemind((Activity) second);
                break;
        }
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                boolean isInit = ((Boolean) o);
                Logger.logInfo("TransferKit", "initMagicLink isInit:" + isInit);
                // A false result sends code 1002 to the listener before the continuation handles
                // it. A true result reports nothing here.
                if (!isInit) {
                    ((SearchEventListener) first).onResult(1002, "magick link init fail");
                }
                CidResolver.handleInitResult(isInit, (CancellableContinuation) second);
                return unit;
            }
            case 1:
                onFailure((Throwable) o);
                return unit;
            case 2:
                onFailure((Throwable) o);
                return unit;
            // For kinds above 2, second is the earlier collection and the argument is the later
            // one. Both are null-checked before they are merged.
            default: {
                MutableItemCollection mutableItemCollection = (MutableItemCollection) o;
                DelayKt delayKt = (DelayKt) first;
                MutableItemCollection first = (MutableItemCollection) second;
                delayKt.getClass();
                Intrinsics.checkNotNullParameter(first, "first");
                Intrinsics.checkNotNullParameter(mutableItemCollection, "second");
                delayKt.mergeItems(first, mutableItemCollection);
                return unit;
            }
        }
    }
}
