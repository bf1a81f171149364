package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives each holder its own coroutine context so work started for one row can be cancelled when
 * that row is recycled.
 */
public abstract class BaseCoroutineViewHolder extends RecyclerView.ViewHolder implements Destroyable, CoroutineScope {
    public final CoroutineContext scopeContext;

    public BaseCoroutineViewHolder(View view) {
        super(view);
        // The error handler is added before the main dispatcher, so both elements end up in the
        // context that is stored.
        CoroutineContext plus = CacheUtils.newEmptyHolder().plus(new CoroutineErrorHandler(7));
        TaskDispatcher dispatcher = DispatcherProvider.instance;
        this.scopeContext = plus.plus(MainDispatcherHolder.main);
    }

    @Override // unnamed.Destroyable
    public void cancelScope() {
        NetworkUtils2.cancelScope(this.scopeContext);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return null;
    }

    @Override // kotlinx.coroutines.CoroutineScope
    public final CoroutineContext getCoroutineContext() {
        return this.scopeContext;
    }

    @Override // unnamed.Destroyable
    public void onPause() {
    }

    @Override
    public void onRecycle() {
        // The scope is cancelled before the nested adapter is detached, so running jobs stop
        // before the views they update are dropped.
        NetworkUtils2.cancelScope(this.scopeContext);
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView != null) {
            // Detaching the adapter lets a nested list release its item views when this holder is
            // reused.
            recyclerView.setAdapter(null);
        }
    }

    @Override // unnamed.Destroyable
    public void onStart() {
    }

    @Override // unnamed.Destroyable
    public void onStop() {
    }
}
