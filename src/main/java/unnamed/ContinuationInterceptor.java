package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Wraps a continuation and later releases the wrapped one.
 */
public interface ContinuationInterceptor extends ContinuationElement {
  int NONE = 0;

  Continuation interceptContinuation(Continuation continuation);

  void releaseInterceptedContinuation(Continuation continuation);
}
