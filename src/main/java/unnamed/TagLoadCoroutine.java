/*
 * Coroutine body that, when run, starts the tag fetch on the fragment's tag view model and
 * finishes at once. It never suspends: invokeSuspend launches TagFetchCoroutine in the view
 * model's scope and returns Unit, so the fetch runs on its own and does not hold up this
 * coroutine. create and invoke follow the usual suspend-lambda pattern, building a fresh instance
 * around the same fragment for each run.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.ViewModelKt;

import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.app.ResultAppTagFragment;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class TagLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultAppTagFragment fragment;

    public TagLoadCoroutine(ResultAppTagFragment resultAppTagFragment, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = resultAppTagFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each start gets its own instance; only the fragment is carried over, not the scope
        // argument.
        return new TagLoadCoroutine(this.fragment, continuation2);
    }

    @Override
    public final Object invoke(Object scope, Object obj) {
        // The scope is cast but not stored, so the launch below does not use it.
        TagLoadCoroutine tagLoadCoroutine = (TagLoadCoroutine) create((CoroutineScope) scope, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        tagLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarkers = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.checkResult(obj);
        int i = ResultAppTagFragment.DEFAULT_FLAG;
        // The view model is taken from the fragment's tagViewModel holder at run time, not at
        // construction.
        HotSearchViewModel2 viewModel = (HotSearchViewModel2) this.fragment.tagViewModel.getValue();
        // starts the tag request in the view model's own scope
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new TagFetchCoroutine(viewModel, null), 3);
        // Returns before the launched fetch completes; the launch result is not kept.
        return Unit.INSTANCE;
    }
}
