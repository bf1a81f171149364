/*
 * Coroutine continuation that, when resumed, saves the result, sets the sign bit of the label
 * while keeping its lower bits, and re-enters flowOwner.collect with a null collector and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;

public final class SuspendingCollectorA extends ContinuationImpl {
  public Object result;
  public int continuationLabel;
  public final Flow flowOwner;
  public SuspendingCollectorA(Flow collectLatest, Continuation completion) {
    super(completion);
      flowOwner = collectLatest;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.continuationLabel |= Integer.MIN_VALUE;
    return flowOwner.collect(null, this);
  }
}
