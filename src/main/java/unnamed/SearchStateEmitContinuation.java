/*
 * Continuation that resumes SearchStateCollector.emit after a suspension.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchStateEmitContinuation extends ContinuationImpl {
   public final SearchStateCollector emitter;
   public Object result;
   public int labelBits;

   public SearchStateEmitContinuation(final SearchStateCollector emitter, final SuspendCallback completion) {
      super(completion);
      this.emitter = emitter;
   }

   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // Sets the sign bit to mark a resumption. emit then gets a null value and continues from
      // this continuation.
      this.labelBits |= Integer.MIN_VALUE;
      return this.emitter.emit(null, this);
   }
}
