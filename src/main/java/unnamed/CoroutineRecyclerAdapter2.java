/*
 * Base list adapter that owns a coroutine context for its items and passes RecyclerView lifecycle
 * events along. The adapter's own attach and detach drive onAttach and onDetach. Each holder that
 * implements ViewHolderLifecycle gets onAttach, onDetach and onRecycle as its view is attached,
 * detached or recycled. The context is built once in the constructor, handed to AiLog.cancel on
 * onDetach or onRecycle, and never rebuilt.
 */
package unnamed;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public abstract class CoroutineRecyclerAdapter2<T> extends ListAdapter<T, RecyclerView.ViewHolder> implements ViewHolderLifecycle {
    /**
     * Set while the adapter is attached to a RecyclerView and null otherwise.
     */
    public RecyclerView recyclerView;
    public final CoroutineContext scope;

    @Override
    public void onAttach() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    public CoroutineRecyclerAdapter2(DiffItemCallback<T> diffCallback) {
        super(diffCallback);
        // Combines a fresh job from CoroutineJobs.newJob with an error handler, then
        // CommonConstants.defaultSpec. Context elements are added left to right, and a later
        // element with the same key replaces an earlier one.
        CoroutineContext context = CoroutineJobs.newJob().plus(new CoroutineErrorHandler(6));
        CoroutineDispatcher background = Dispatchers.getIO();
        this.scope = context.plus(CommonConstants.defaultSpec);
    }

    @Override
    public final void onDetach() {
        AiLog.cancel(this.scope);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.scope;
    }

    @Override
    public final void onRecycle() {
        AiLog.cancel(this.scope);
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // onAttach runs after the field is set, so overrides can read recyclerView.
        onAttach();
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onDetachedFromRecyclerView(recyclerView);
        // The field is cleared before onDetach runs, so onDetach overrides see null.
        this.recyclerView = null;
        onDetach();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewAttachedToWindow(holder);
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

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewRecycled(holder);
        if (holder instanceof ViewHolderLifecycle) {
            ((ViewHolderLifecycle) holder).onRecycle();
        }
    }
}
