/*
 * Continuation for the suspending runWithProgress call, with fields that keep its name, source,
 * path and progress across a suspension.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProgressCallContinuation extends ContinuationImpl {
   public String name;
   public String source;
   public String path;
   public Float progress;
   public Object result;
   public int labelBits;

   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // The sign bit marks the call that follows as a resumption rather than a fresh call.
      this.labelBits |= Integer.MIN_VALUE;
      // Null arguments are passed, and this continuation carries the saved state.
      return SuspendCalls.runWithProgress(null, null, null, null, null, this);
   }

   public ProgressCallContinuation(final SuspendCallback completion) {
      super(completion);
   }
}
