/*
 * Holds the suspended state of SearchStateCollector.emit. invokeSuspend stores the resumed result,
 * sets the sign bit of label and calls emit again, passing this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FlowCollectorContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final SearchStateCollector collector;

   public FlowCollectorContinuation(SearchStateCollector collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
