/*
 * Coroutine body that smooth-scrolls the adapter's RecyclerView to a stored position. invoke
 * builds a new copy through create and runs invokeSuspend once. That run finishes without
 * suspending and returns Unit. The scroll happens only when the RecyclerView exists and its layout
 * manager is a CenterLinearLayoutManager, and otherwise the body does nothing.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.presentation.view.CenterLinearLayoutManager;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ScrollToPositionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchTagTabAdapter presenter;
    public final int position;


    public ScrollToPositionCoroutine(SearchTagTabAdapter boldSearchTagTabAdapter, int i, Continuation continuation) {
        super(2, continuation);
        this.presenter = boldSearchTagTabAdapter;
        this.position = i;

    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value carries a failure, before any view work.
        ResultKt.throwOnFailure(obj);

        SearchTagTabAdapter boldSearchTagTabAdapter = presenter;
        RecyclerView recyclerView = boldSearchTagTabAdapter.recyclerView;
        RecyclerView.LayoutManager layoutManager2 = recyclerView != null ? recyclerView.getLayoutManager() : null;
        CenterLinearLayoutManager centerLinearLayoutManager = layoutManager2 instanceof CenterLinearLayoutManager ? (CenterLinearLayoutManager) layoutManager2 : null;
        if (centerLinearLayoutManager != null) {
            // The RecyclerView.State argument is passed as null.
            centerLinearLayoutManager.smoothScrollToPosition(boldSearchTagTabAdapter.recyclerView, null, this.position);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies presenter and position into a new instance tied to the given continuation, so
        // every run has its own state.
        return new ScrollToPositionCoroutine(this.presenter, this.position, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, so any other receiver type throws
        // ClassCastException.
        ScrollToPositionCoroutine create = (ScrollToPositionCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }
}
