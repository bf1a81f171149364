/*
 * Gives one adapter its own view types from a pool shared with other mappers, and maps them in
 * both directions. The first getLocalType call for a type takes the pool's next number, records
 * the adapter as its owner, and fills both maps. getGlobalType only reverses types that were
 * already issued. dispose removes this adapter's ownership entries from the pool.
 */
package unnamed;

import android.util.SparseIntArray;

public final class ViewTypeMapper implements ViewTypeRegistry {

    public final AdapterBinding adapter;
    public final ViewTypePool pool;
    public final SparseIntArray localTypeByGlobal;
    public final SparseIntArray globalTypeByLocal;

    public ViewTypeMapper(ViewTypePool pool, AdapterBinding adapter) {
        this.pool = pool;
        this.localTypeByGlobal = new SparseIntArray(1);
        this.globalTypeByLocal = new SparseIntArray(1);
        this.adapter = adapter;
    }

    @Override
    public final int getGlobalType(int localType) {
        int index = globalTypeByLocal.indexOfKey(localType);
        // A type this mapper never issued is an error, not a default value.
        if (index < 0) {
            throw new IllegalStateException(
                "requested global type " + localType + " does not belong to the adapter:" + adapter.adapter);
        }
        return globalTypeByLocal.valueAt(index);
    }

    @Override
    public final int getLocalType(int globalType) {
        int index = localTypeByGlobal.indexOfKey(globalType);
        if (index > -1) {
            return localTypeByGlobal.valueAt(index);
        } else {
            // take the next free type from the shared pool and register this adapter for it
            int localType = pool.nextViewType++;
            pool.adaptersByViewType.put(localType, adapter);
            localTypeByGlobal.put(globalType, localType);
            globalTypeByLocal.put(localType, globalType);
            return localType;
        }
    }

    @Override
    public final void dispose() {
        // drop every pool entry that belongs to this adapter
        for (int i = pool.adaptersByViewType.size() - 1; i >= 0; i--) {
            // Ownership is tested by reference identity, not equals.
            if ((AdapterBinding) pool.adaptersByViewType.valueAt(i) == adapter) {
                pool.adaptersByViewType.removeAt(i);
            }
        }
    }
}
