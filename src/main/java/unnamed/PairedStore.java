/*
 * Store interface that adds writes by key and a view accessor.
 */
package unnamed;

public interface PairedStore extends ReadOnlyStore, ReflectiveFunction {
    StoreView getView();

    void put(Object key, Object value);
}
