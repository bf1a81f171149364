/*
 * Continuation frame for BatchProcessor.process: its fields hold that function's values across
 * suspension points, and invokeSuspend re-enters process with this same frame.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineStateMachine extends ContinuationImpl {
       public LoadType dispatchMode;
       public Collection resultItems;
   /**
    * Holds bits that process reads. Resuming sets the top bit on top of whatever the lower bits
    * already hold.
    */
   public int resultState;
   public int[] indexes;

  public BatchProcessor ownerHolder;
  public Function2 sourceFlow;
  public Object result;

 public Iterator cachedIterator;
  public Collection cachedItems;
public Iterator pendingIterator;
public Collection pendingItems;
public Collection pendingCollection;

public StateHolder sharedState;
public final BatchProcessor outer;

public CoroutineStateMachine(BatchProcessor processor, Continuation completion) {
      super(completion);
      this.outer = processor;
   }

   public final Object invokeSuspend(Object result) {
      // The value the suspended call resumed with, kept here for process to pick up.
      this.result = result;
      // ORing in Integer.MIN_VALUE sets only bit 31, leaving the lower bits unchanged. For
      // example, 2 becomes 0x80000002.
      this.resultState |= Integer.MIN_VALUE;
      // Passes null for the first argument and this frame as the continuation.
      return this.outer.process(null, this);
   }
}
