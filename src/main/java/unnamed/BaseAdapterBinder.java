/*
 * A list adapter base that can join itself with a load-state adapter into one ConcatAdapter, with
 * its own items placed before the load-state adapter's.
 */
package unnamed;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAdapterBinder extends BaseListAdapter {
    public int gridSpan;
    public BaseAdapterBinder(DiffItemCallback callback) {
        super(callback);
    }

    public final androidx.recyclerview.widget.ConcatAdapter buildConcatAdapter(LoadStateAdapter loadStateAdapter,
            LifecycleCoroutineScope scope) {
        // Registers a DispatchAction carrying the scope, this adapter and the load-state adapter.
        this.register(new DispatchAction(10, scope, this, loadStateAdapter));
        ConcatAdapter.Config.Builder configBuilder = new ConcatAdapter.Config.Builder(1);
        configBuilder.isolateViewTypes = false;
        ConcatAdapter.Config.StableIdMode idMode = (ConcatAdapter.Config.StableIdMode) configBuilder.stableIdMode;
        // View-type isolation is off, so both adapters must use view types that do not clash; the
        // stable-id mode comes from the builder.
        ConcatAdapter.Config config = new ConcatAdapter.Config(false, idMode);
        RecyclerView.Adapter[] adapters = {this, loadStateAdapter};
        return new androidx.recyclerview.widget.ConcatAdapter(config, adapters);
    }

}
