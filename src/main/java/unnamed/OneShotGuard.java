/*
 * Single-claim slot for a shared flow. accepts succeeds only while claimed is empty and then
 * stores MARKER, and fetchItems clears the slot, reopening it, and always returns the empty
 * continuation array.
 */
package unnamed;

import kotlinx.coroutines.flow.internal.AbstractSharedFlow;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.Continuation;

public final class OneShotGuard extends ItemSource {
    public final AtomicReference claimed = new AtomicReference(null);

    @Override
    public final boolean accepts(AbstractSharedFlow flow) {
        AtomicReference claimed = this.claimed;
        boolean accepted;
        // A second accepts before fetchItems returns false.
        if (claimed.get() != null) {
            accepted = false;
        } else {
            claimed.set(CidResolver.MARKER);
            accepted = true;
        }
        return accepted;
    }

    @Override
    public final Continuation[] fetchItems(AbstractSharedFlow flow) {
        // Releases the claim, so the next accepts succeeds again.
        this.claimed.set(null);
        return SlotDefaults.NO_CONTINUATIONS;
    }
}
