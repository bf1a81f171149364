/*
 * Holds the suspended state of RecommendAdUseCase.loadRecommendAd: savedUseCase and savedState
 * keep its locals across a suspension, and label holds the step reached.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoaderContinuation extends ContinuationImpl {
      public RecommendAdUseCase savedUseCase;
      public LoaderState savedState;
      public Object result;
      public int label;
      public final RecommendAdUseCase outer;

      public LoaderContinuation(RecommendAdUseCase recommendAdUseCase, Continuation $completion) {
         super($completion);
         this.outer = recommendAdUseCase;
      }

      @Override
      public final Object invokeSuspend(Object $result) {
         this.result = $result;
         // The sign bit marks a resumption, so loadRecommendAd continues with this frame.
         this.label |= Integer.MIN_VALUE;
         return this.outer.loadRecommendAd(null, this);
      }
}
