/*
 * Applies a consent outcome to a ResultState. A SuccessState2 inserts floor 39 directly after
 * floor 22, or at the front when 22 is absent, and carries its ad card model into a copied state.
 * A FailState returns the state unchanged. Any other subclass throws. Example: [5, 22, 7] becomes
 * [5, 22, 39, 7], and [5, 7] becomes [39, 5, 7].
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class ConsentAction implements Transformer {
    @Override // unnamed.Transformer
    public final ResultState transform(ResultState oldState) {
        Intrinsics.checkNotNullParameter(oldState, "oldState");
        if (this instanceof SuccessState2) {
            List items = oldState.floorIds;
            // The insertion goes into a new mutable copy, so the old state's floorIds list is not
            // changed.
            List list = CollectionsKt.toMutableList((java.util.Collection) items);
            int indexOf = items.indexOf(22);
            if (indexOf != -1) {
                list.add(indexOf + 1, 39);
                oldState = ResultState.copy(oldState, true, false, list, null, ((SuccessState2) this).adCardModel, 18);
            } else {
                list.add(0, 39);
                oldState = ResultState.copy(oldState, true, false, list, null, ((SuccessState2) this).adCardModel, 18);
            }
        } else if (!(this instanceof FailState)) {
            throw new CoroutineException(0, 0, 0);
        }
        return oldState;
    }
}
