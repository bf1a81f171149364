package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

/**
 * Gives each holder its own coroutine context so work started for one row can be cancelled when
 * that row is recycled.
 */
public abstract class BaseCoroutineViewHolder extends RecyclerView.ViewHolder implements Destroyable, ScopeOwner {
    public final CoroutineContext scopeContext;

    public BaseCoroutineViewHolder(View view) {
        super(view);
        // The error handler is added before the main dispatcher, so both elements end up in the
        // context that is stored.
        CoroutineContext plus = CacheUtils.newEmptyHolder().plus(new CoroutineErrorHandler(7));
        Dispatchers dispatcher = Dispatchers.INSTANCE;
        this.scopeContext = plus.plus(Dispatchers.getMain());
    }

    @Override // unnamed.Destroyable
    public void cancelScope() {
        JobKt.cancel(this.scopeContext, null);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return null;
    }

    @Override // unnamed.ScopeOwner
    public final CoroutineContext getCoroutineContext() {
        return this.scopeContext;
    }

    @Override // unnamed.Destroyable
    public void onPause() {
    }

    @Override
    public void onRecycle() {
        // The scope's running jobs are cancelled before the nested adapter is detached, so they
        // stop before the views they update are dropped; the scope stays usable for the next bind.
        JobKt.cancelChildren(this.scopeContext, null);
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
