/*
 * A coroutine body for a two-argument suspend lambda that reacts to a load-state snapshot of the
 * game tag list by scrolling it once. create copies the captured position, fragment and holders
 * into a fresh instance and stores its first argument as state. invoke runs invokeSuspend on that
 * copy at once. pendingScroll and anchorMode are mutable holders shared with whoever built the
 * lambda, so clearing pendingScroll here stops later snapshots from scrolling again.
 */
package unnamed;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.game.ResultGameTagFragment;
import com.hihonor.search.utils.LogUtils;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class GameTagScrollCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final BoolHolder pendingScroll;
    public final IntHolder anchorMode;
    public final ResultGameTagFragment fragment;
    public final int position;

    public GameTagScrollCoroutine(int position, ResultGameTagFragment fragment, Continuation continuation, BoolHolder pendingScroll, IntHolder anchorMode) {
        super(2, continuation);
        this.pendingScroll = pendingScroll;
        this.anchorMode = anchorMode;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final Continuation create(Object state, Continuation continuation) {
        GameTagScrollCoroutine gameTagScrollCoroutine = new GameTagScrollCoroutine(this.position, this.fragment, continuation, this.pendingScroll, this.anchorMode);
        gameTagScrollCoroutine.state = state;
        return gameTagScrollCoroutine;
    }

    @Override
    public final Object invoke(Object state, Object continuation) {
        // invokeSuspend never suspends, so its return value is dropped and Unit is returned
        // directly.
        GameTagScrollCoroutine gameTagScrollCoroutine = (GameTagScrollCoroutine) create(state, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        gameTagScrollCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The first lambda argument must be a LoadStateSnapshot; any other type fails this cast.
        LoadStateSnapshot loadStates = (LoadStateSnapshot) this.state;
        LogUtils logUtils = LogUtils.INSTANCE;
        logUtils.i("ResultGameTagFragment", "loadState: " + loadStates);
        // Only a refresh state of type LoadingState2 triggers the scroll; every other state is
        // just logged.
        if (loadStates.refresh instanceof LoadingState2) {
            // the scroll is done only once per pending request
            if (this.pendingScroll.value) {
                this.pendingScroll.value = false;
                int mode = this.anchorMode.value;
                int target = this.position;
                ResultGameTagFragment fragment = this.fragment;
                // Anchor mode 0 scrolls to the position itself, and any other mode scrolls to the
                // item before it.
                if (mode == 0) {
                    fragment.scrollTo(target);
                } else {
                    fragment.scrollTo(target - 1);
                }
                // Example: position 4, mode 1, 10 items gives scrollTo(3), then target 5, which is
                // below 10, so the list smooth-scrolls to 5. Position 9 gives target 10, which is
                // not below 10, so the list smooth-scrolls to the item count.
                target++;
                if (target < fragment.getAdapter().getItemCount()) {
                    logUtils.i("ResultGameTagFragment", "scroll to next " + target + " " + fragment.getAdapter().getItemCount());
                    ResultAppBinding appBinding = fragment.binding;
                    if (appBinding != null) {
                        RecyclerView recyclerView = appBinding.appRecycler;
                        if (recyclerView != null) {
                            recyclerView.smoothScrollToPosition(target);
                        }
                    }
                } else {
                    logUtils.i("ResultGameTagFragment", "scroll to last " + target + " " + fragment.getAdapter().getItemCount());
                    ResultAppBinding appBinding2 = fragment.binding;
                    if (appBinding2 != null) {
                        RecyclerView recyclerView2 = appBinding2.appRecycler;
                        if (recyclerView2 != null) {
                            recyclerView2.smoothScrollToPosition(fragment.getAdapter().getItemCount());
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
