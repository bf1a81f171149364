/*
 * RecyclerView adapter that owns a coroutine context tied to its own lifetime and passes each
 * holder's attach, detach and recycle events on to holders that implement ViewHolderLifecycle. The
 * context is a SupervisorJob plus an error handler plus the main dispatcher, so one failing child
 * coroutine does not cancel the others. Detaching the adapter from its RecyclerView, or calling
 * onRecycle, cancels that job; a cancelled Job cannot be restarted, so coroutines launched in this
 * context after that are cancelled at once.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

public abstract class CoroutineRecyclerAdapter extends RecyclerView.Adapter implements ViewHolderLifecycle {

    public final CoroutineContext coroutineContext;

    public CoroutineRecyclerAdapter() {
        // SupervisorJob(null) has no parent job, so only this adapter's own calls cancel it.
        CoroutineContext context = SupervisorKt.SupervisorJob(null).plus(new CoroutineErrorHandler(5));
        CoroutineDispatcher commonSpec = Dispatchers.getDefault();
        this.coroutineContext = context.plus(MainDispatcherHolder.dispatcher);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    /**
     * Empty hooks that are not final, so subclasses may override them; onDetach and onRecycle are
     * final and always cancel.
     */
    @Override
    public void onAttach() {
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public final void onDetach() {
        JobKt.cancel(this.coroutineContext, (CancellationException) null);
    }

    @Override
    public final void onRecycle() {
        JobKt.cancel(this.coroutineContext, (CancellationException) null);
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Throws NullPointerException when recyclerView is null, before the superclass sees it.
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onDetachedFromRecyclerView(recyclerView);
        // OnDetach
        onDetach();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewAttachedToWindow(holder);
        // Holders that do not implement ViewHolderLifecycle are passed to the superclass only,
        // with no lifecycle call.
        if (holder instanceof ViewHolderLifecycle) {
            ((ViewHolderLifecycle) holder).onAttach();
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof ViewHolderLifecycle) {
            ((ViewHolderLifecycle) holder).onDetach();
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewRecycled(holder);
        if (holder instanceof ViewHolderLifecycle) {
            ((ViewHolderLifecycle) holder).onRecycle();
        }
    }

}
