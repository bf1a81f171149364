/*
 * Coroutine body that diffs an old and a new item list with the holder's DiffCallback and reports
 * whether any old item survives. invokeSuspend computes a DiffUtil result over both list sizes,
 * then scans old positions from 0 upward until one maps into the new list, and returns the result
 * and that flag in a DiffComputeResult. It never suspends.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ranges.IntProgression;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DiffComputeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ItemList oldList;
    public final ItemList newList;
    public final FeedListHolder diffHolder;

    public DiffComputeLambda(ItemList oldList, ItemList newList, FeedListHolder diffHolder, Continuation continuation) {
        super(2, continuation);
        this.oldList = oldList;
        this.newList = newList;
        this.diffHolder = diffHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DiffComputeLambda(this.oldList, this.newList, this.diffHolder, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke builds a fresh copy bound to the given continuation and runs it at once with
        // Unit, so every launch starts from its own state.
        return ((DiffComputeLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any diffing starts.
        ResultKt.throwOnFailure(value);
        DiffCallback diffCallback = this.diffHolder.diffCallback;
        ItemList oldList = this.oldList;
        Intrinsics.checkNotNullParameter(oldList, "<this>");
        ItemList newList = this.newList;
        Intrinsics.checkNotNullParameter(newList, "newList");
        Intrinsics.checkNotNullParameter(diffCallback, "diffCallback");
        // Both sizes are read through ItemListImpl, so a list of another implementation fails the
        // cast.
        DiffUtil.DiffResult result = DiffHelper.calculateDiff(new DiffWrapper(oldList, newList, diffCallback, ((ItemListImpl) oldList).size, ((ItemListImpl) newList).size));
        boolean anyKept = false;
        IntProgression indexRange = RangeUtils.until(0, ((ItemListImpl) oldList).size);
        scan: {
            // An empty old list leaves anyKept false without iterating; old size 0 gives the range
            // 0 until 0.
            if (!(indexRange instanceof Collection) || !((Collection) indexRange).isEmpty()) {
                Iterator iterator = indexRange.iterator();
                // Stops at the first old position that still exists in the new list
                do {
                    if (!((RangeIntIterator) iterator).hasMore) {
                        break scan;
                    }
                } while (result.convertOldPositionToNew(((IndexIterator) iterator).nextInt()) == -1);
                anyKept = true;
            }
        }
        return new DiffComputeResult(result, anyKept);
    }
}
