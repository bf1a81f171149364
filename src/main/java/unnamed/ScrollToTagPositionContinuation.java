/*
 * Coroutine body taking a CombinedLoadStates value. After the first refresh that has finished
 * loading, it selects a tag and scrolls the app list past the given position. create copies the
 * fragment, the position and both shared holders into a fresh instance that keeps the incoming
 * states. invoke runs that instance at once, and invokeSuspend does the work without suspending.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.app.ResultAppTagFragment;
import com.hihonor.search.utils.LogUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ScrollToTagPositionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultAppTagFragment fragment;
    public final int position;
    public final IntHolder scrollState;
    public final BooleanHolder tagState;
    public Object result;

    public ScrollToTagPositionContinuation(int i, ResultAppTagFragment resultAppTagFragment, Continuation continuation2, BooleanHolder booleanHolder, IntHolder intHolder) {
        super(2, continuation2);
        this.tagState = booleanHolder;
        this.scrollState = intHolder;
        this.fragment = resultAppTagFragment;
        this.position = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // The holders are passed by reference, so every copy shares the same flag and scroll
        // state; clearing the flag in one run disables the scroll for every later run.
        ScrollToTagPositionContinuation scrollToTagPositionContinuation = new ScrollToTagPositionContinuation(position, this.fragment, continuation2, tagState, scrollState);
        scrollToTagPositionContinuation.result = obj;
        return scrollToTagPositionContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object continuation2) {
        ScrollToTagPositionContinuation scrollToTagPositionContinuation = (ScrollToTagPositionContinuation) create((CombinedLoadStates) obj, (Continuation) continuation2);
        // The body never suspends, so invokeSuspend's result is ignored and Unit is returned.
        scrollToTagPositionContinuation.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Only a refresh in NotLoadingState counts; any other refresh state leaves the flag set
        // for a later update.
        if (((CombinedLoadStates) result).refresh instanceof NotLoadingState) {
            BooleanHolder tagState2 = tagState;
            // only the first finished refresh triggers the scroll
            if (tagState2.value) {
                tagState2.value = false;
                int scrollValue = scrollState.value;
                int i = position;
                ResultAppTagFragment fragment = this.fragment;
                // A scroll state of 0 selects the tag at position, and any other value selects the
                // one before it. Example: position 3 selects tag 3 or tag 2.
                if (scrollValue == 0) {
                    fragment.selectTag(i);
                } else {
                    fragment.selectTag(i - 1);
                }
                final int i2 = i + 1;
                final ResultAppTagFragment scrollToNext = fragment;
                // Example: position 3 with 10 items scrolls to index 4. Position 9 gives 10, which
                // is not below the count, so the list scrolls to the count itself.
                if (i2 < scrollToNext.getViewModel().getItemCount()) {
                    LogUtils.INSTANCE.i("ResultAppTagFragment", CommonUtils.concatIntStringInt("scroll to next ", i2, " ", scrollToNext.getViewModel().getItemCount()));
                    ResultAppBinding resultAppBinding = scrollToNext.binding;
                    // A null binding or recycler skips the scroll, but the flag stays cleared.
                    if (resultAppBinding != null) {
                        RecyclerView recyclerView = resultAppBinding.appRecycler;
                        if (recyclerView != null) {
                            recyclerView.smoothScrollToPosition(i2);
                        }
                    }
                } else {
                    LogUtils.INSTANCE.i("ResultAppTagFragment", CommonUtils.concatIntStringInt("scroll to last ", i2, " ", scrollToNext.getViewModel().getItemCount()));
                    ResultAppBinding resultAppBinding2 = scrollToNext.binding;
                    if (resultAppBinding2 != null) {
                        RecyclerView recyclerView2 = resultAppBinding2.appRecycler;
                        if (recyclerView2 != null) {
                            recyclerView2.smoothScrollToPosition(scrollToNext.getViewModel().getItemCount());
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
