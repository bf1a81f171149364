/*
 * Joins a listenable future, which supplies the result and listeners through delegate, with a
 * ScheduledFuture that supplies the delay and the ordering.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ListenableScheduledFuture extends ForwardingFutureBase implements ScheduledFuture {
   public final ListenableFuture delegate;
   public final ScheduledFuture scheduled;

   public ListenableScheduledFuture(AbstractFuture delegate, ScheduledFuture scheduled) {
      super(1);
      // getClass rejects a null delegate with NullPointerException.
      delegate.getClass();
      this.delegate = delegate;
      this.scheduled = scheduled;
   }

   @Override
   public final Object delegate() {
      return this.delegate;
   }

   @Override
   public final boolean cancel(boolean mayInterruptIfRunning) {
      // The schedule is cancelled only when cancelling the delegate succeeded, so a task that has
      // already completed leaves its schedule alone.
      boolean cancelled = super.cancelDelegate(mayInterruptIfRunning);
      if(cancelled) {
         this.scheduled.cancel(mayInterruptIfRunning);
      }

      return cancelled;
   }

   @Override
   public final int compareTo(Object other) {
      return this.scheduled.compareTo(((Delayed)other));
   }

   @Override
   public final long getDelay(TimeUnit unit) {
      return this.scheduled.getDelay(unit);
   }
}
