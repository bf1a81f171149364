/*
 * Coroutine context element whose two methods intercept a continuation and later release the
 * intercepted one.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface ContinuationInterceptor extends CoroutineContext.Element {
  int NONE = 0;

  Continuation interceptContinuation(Continuation continuation);

  void releaseInterceptedContinuation(Continuation continuation);
}
