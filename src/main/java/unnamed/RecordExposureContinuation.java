/*
 * Resumes OperationResourceImpl.recordExposureEvent after a suspension. It stores the resumed
 * result, sets the top bit of label and calls the method again with a null argument and itself as
 * the continuation.
 */
package unnamed;

import com.hihonor.hos.core.operation.resource.OperationResourceImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecordExposureContinuation extends ContinuationImpl {

  public int label;
  public Object result;
  public final OperationResourceImpl resource;

  public RecordExposureContinuation(OperationResourceImpl operationResourceImpl, Continuation continuation) {
    super(continuation);
    this.resource = operationResourceImpl;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.resource.recordExposureEvent(null, this);
  }
}
