/*
 * Holds the suspended state of RecoveryAppItemView.scanInstallAndReport so that the coroutine can
 * resume it: the saved fields keep its locals between suspensions, and label records the step
 * reached.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.local.model.AppItemData;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AppItemLoadContinuation extends ContinuationImpl {
      public int label;
      public RecoveryAppItemView savedView;
      public AppItemData savedItem;
      public String savedText;
      public BooleanHolder savedHolder;
      public int savedFirstInt;
      public int savedSecondInt;
      public long savedLong;
      public Object result;
      public final RecoveryAppItemView recoveryAppItemView;

      public AppItemLoadContinuation(RecoveryAppItemView recoveryAppItemView2, Continuation $completion) {
         super($completion);
         recoveryAppItemView = recoveryAppItemView2;
      }

      @Override
      public final Object invokeSuspend(Object $result) {
         this.result = $result;
         // Setting the sign bit marks this frame as a resumption, so scanInstallAndReport reuses
         // it and continues from the stored step instead of starting again.
         label |= Integer.MIN_VALUE;
         return RecoveryAppItemView.scanInstallAndReport(this.recoveryAppItemView, null, false, 0, 0, null, this);
      }
}
