package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter that owns a coroutine context and forwards attach, detach and recycle events to view
 * holders that implement ViewHolderLifecycle.
 */
public abstract class CoroutineRecyclerAdapter extends RecyclerView.Adapter implements ViewHolderLifecycle {

    public final CoroutineScopeContext coroutineContext;

    public CoroutineRecyclerAdapter() {
        // The context carries an error handler, and the main dispatcher is added below.
        CoroutineScopeContext context = DefaultCoroutineContext.newContext().plus(new CoroutineErrorHandler(5));
        DispatcherContext commonSpec = DefaultDispatcherHolder.dispatcher;
        this.coroutineContext = context.plus(MainDispatcherHolder.dispatcher);
    }

    @Override
    public final CoroutineScopeContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final void onAttach() {
    }

    @Override
    public final void onCreate() {

    }

    @Override
    public final void onResume() {

    }

    @Override
    public final void onDetach() {
        // Detaching cancels the adapter's context, so work started in it stops.
        AiLog.cancelContext(this.coroutineContext);
    }

    @Override
    public final void onRecycle() {
        // Recycling cancels the context the same way detaching does.
        AiLog.cancelContext(this.coroutineContext);
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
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
        // Only holders that implement ViewHolderLifecycle receive the event; other holders are
        // ignored.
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
