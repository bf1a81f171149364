/*
 * Coroutine body that applies a new hot search list to a HotFloorAdapter and tells the adapter how
 * its single row at position 0 changed. The adapter's layoutMode records whether that row is
 * currently shown. The update compares it with whether the new list is empty to choose removal,
 * insertion or change, then stores the new state.
 */
package unnamed;

import com.hihonor.search.utils.LogUtils;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HotSearchUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HotFloorAdapter adapter;
    public final List list;

    public HotSearchUpdater(List list, HotFloorAdapter hotFloorAdapter, Continuation continuation) {
        super(2, continuation);
        this.list = list;
        this.adapter = hotFloorAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HotSearchUpdater(this.list, this.adapter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HotSearchUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LogUtils logUtils = LogUtils.INSTANCE;
        List list = this.list;
        Integer num = null;
        if (list != null) {
            num = new Integer(list.size());
        }
        HotFloorAdapter hotFloorAdapter = this.adapter;
        logUtils.i("Hot_FloorApt", "hotSearch size=" + num + ", exist=" + hotFloorAdapter.layoutMode);
        // layoutMode is 1 while the hot search row at position 0 is shown
        if (list.isEmpty() && hotFloorAdapter.layoutMode != 0) {
            // An empty list while the row is shown replaces the list and removes row 0. An empty
            // list while the row is already hidden leaves the adapter's list untouched.
            hotFloorAdapter.setSearchList(list);
            hotFloorAdapter.notifyItemRemoved(0);
        } else if (!list.isEmpty() && hotFloorAdapter.layoutMode == 0) {
            hotFloorAdapter.setSearchList(list);
            hotFloorAdapter.notifyItemInserted(0);
        } else if (!list.isEmpty() && hotFloorAdapter.layoutMode != 0) {
            hotFloorAdapter.setSearchList(list);
            hotFloorAdapter.notifyItemChanged(0);
        }
        // Example: with layoutMode 0 and a three-item list, the insert branch runs and layoutMode
        // becomes 1, so the next non-empty list takes the change branch instead.
        hotFloorAdapter.layoutMode = !list.isEmpty() ? 1 : 0;
        return Unit.INSTANCE;
    }
}
