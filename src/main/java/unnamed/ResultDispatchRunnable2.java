/*
 * Runnable that registers two listeners on a target when it runs: a ReferenceCallback over the
 * source's AtomicReference and a LogCache, each built with 21.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ResultDispatchRunnable2 implements Runnable {
   public final ReferenceOwner source;
   public final ListenerTarget target;

    public ResultDispatchRunnable2(ReferenceOwner source, ListenerTarget target) {
        this.source = source;
        this.target = target;
    }

    @Override
    public final void run() {
       ReferenceOwner source = this.source;
       ListenerTarget target = this.target;
       AtomicReference reference = source.reference;
       // A null reference throws NullPointerException here, before addListeners is reached.
       Objects.requireNonNull(reference);
       target.addListeners(new ReferenceCallback(reference, 21), new LogCache(21));
   }
}
