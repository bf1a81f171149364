/*
 * Coroutine continuation for ChainedEmitter.emit. On resume it saves the result, sets the sign bit
 * of the label while keeping its lower bits, and calls emit again with a null value and itself;
 * state and collector are not set here.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingEmitter extends ContinuationImpl {
  public final ChainedEmitter emitterOwner;
  public ValueHolder2 state;
  public Object result;

  public int continuationLabel;

  public ChainedEmitter collector;

  public SuspendingEmitter(ChainedEmitter stateFlowImpl, Continuation resumeWith) {
    super(resumeWith);
    this.emitterOwner = stateFlowImpl;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    continuationLabel |= Integer.MIN_VALUE;
    return emitterOwner.emit(null, this);
  }
}
