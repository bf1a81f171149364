/*
 * Holds the suspended state of AnalyticsHolder.queryAppUpdateInfo. invokeSuspend stores the
 * resumed result, sets the sign bit of label and calls the method again with null arguments and
 * this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ServiceContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final AnalyticsHolder holder;

   public ServiceContinuation(AnalyticsHolder holder, Continuation completion) {
      super(completion);
      this.holder = holder;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.holder.queryAppUpdateInfo(null, null, this);
   }
}
