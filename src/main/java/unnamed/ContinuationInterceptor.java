package unnamed;

/**
 * Wraps a continuation and later releases the wrapped one.
 */
public interface ContinuationInterceptor extends ContinuationElement {
  int NONE = 0;

  Continuation2 interceptContinuation(Continuation2 continuation);

  void releaseInterceptedContinuation(Continuation2 continuation);
}
