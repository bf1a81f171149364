package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TopicsContinuation extends ContinuationImpl {
  public TopicsDataSource owner;
  public Object result;
  public int label;
  public final TopicsDataSource outer;

  public TopicsContinuation(TopicsDataSource topicsDataSource, Continuation continuation) {
    super(continuation);
    this.outer = topicsDataSource;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Sets the high bit of label, then re-enters emit with this continuation so it resumes
    // from label.
    this.label |= Integer.MIN_VALUE;
    return this.outer.emit(null, this);
  }
}
