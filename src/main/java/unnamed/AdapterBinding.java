/*
 * Connects a RecyclerView adapter to a listener, a view-type registry built by a factory, and a
 * long transform, then registers an observer on the adapter after recording its current item
 * count.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterBinding {

    public final RecyclerView.Adapter adapter;

    public final AdapterBindingCallback listener;

    public final LongTransform resultHandler;

    public final BindingAdapterObserver adapterObserver;

    public final ViewTypeRegistry presenter;

    public int itemCount;

    public AdapterBinding(RecyclerView.Adapter adapter,
            AdapterBindingCallback listener,
            ViewTypeRegistryFactory registryFactory,
            LongTransform resultHandler) {
        this.adapterObserver = new BindingAdapterObserver(this);
        this.adapter = adapter;
        this.listener = listener;

        // The factory receives this object while resultHandler is still null and itemCount is
        // still zero.
        ViewTypeRegistry registry = registryFactory.createRegistry(this);
        this.presenter = registry;
        this.resultHandler = resultHandler;

        itemCount = adapter.getItemCount();
        adapter.registerAdapterDataObserver(this.adapterObserver);
    }
}
