/*
 * Offers one ViewportHint to a prepend HintHandler and an append HintHandler. Each is judged on
 * its own through CoroutineDispatchers.shouldReplace with its LoadType, so the hint may replace
 * the last hint of either handler, both or neither.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import androidx.paging.ViewportHint;

public final class PrependAppendHintUpdater extends Lambda implements Function2 {
    public final ViewportHint hint;

    public PrependAppendHintUpdater(final ViewportHint hint) {
        super(2);
        this.hint = hint;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final HintHandler hintHandler = (HintHandler)o;
        final HintHandler hintHandler2 = (HintHandler)o2;
        Intrinsics.checkNotNullParameter((Object)hintHandler, "prependHint");
        Intrinsics.checkNotNullParameter((Object)hintHandler2, "appendHint");
        if (CoroutineDispatchers.shouldReplace(this.hint, hintHandler.lastHint, LoadType.PREPEND)) {
            // lastHint is stored before the flow update, so later shouldReplace checks compare
            // against this hint.
            hintHandler.lastHint = this.hint;
            hintHandler.hintFlow.update(this.hint);
        }
        if (CoroutineDispatchers.shouldReplace(this.hint, hintHandler2.lastHint, LoadType.APPEND)) {
            hintHandler2.lastHint = this.hint;
            hintHandler2.hintFlow.update(this.hint);
        }
        return Unit.INSTANCE;
    }
}
