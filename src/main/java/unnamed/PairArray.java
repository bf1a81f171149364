package unnamed;

import java.lang.ref.WeakReference;

import kotlin.reflect.KProperty;

/**
 * A delegated local held weakly (SwipeRefreshCallback's "weakSwipeRefreshLayout", HomeUiState's
 * delegate reference): set keeps the value without keeping it alive, get gives it back while it
 * is; written from its callers, like SafeContextDelegate for a context. The int is the caller's
 * kind number; it selects nothing here.
 */
public final class PairArray {
    private WeakReference<Object> ref;

    public PairArray(int kind) {
    }

    public void set(KProperty property, Object value) {
        this.ref = value != null ? new WeakReference<>(value) : null;
    }

    public Object get(KProperty property) {
        return this.ref != null ? this.ref.get() : null;
    }
}
