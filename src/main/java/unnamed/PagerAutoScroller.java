/*
 * Advances a hot search pager by one page each time it runs. It then reposts itself on the pager's
 * handler after autoSlideDelay, so the loop continues as long as that handler is non-null.
 */
package unnamed;

import android.os.Handler;

import com.hihonor.search.feature.mainpage.presentation.floor.hotsearchmultiple.floor.HotSearchIndicatorViewPager;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

public final class PagerAutoScroller implements Runnable {
   public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

   final HotSearchIndicatorViewPager viewPager;

   public PagerAutoScroller(HotSearchIndicatorViewPager viewPager) {
      this.viewPager = viewPager;
   }

   @Override
   public void run() {
      NBSRunnableInstrumentation.preRunMethod(this);
      if (this.viewPager.isViewPagerVisible()) {
         HotSearchIndicatorViewPager pager = this.viewPager;
         // The page moves only while the pager is shown, untouched, not flagged isInitialized and
         // not paused. Otherwise the run only reschedules itself.
         if (pager.isDisplayed && !pager.isTouching && !pager.isInitialized && !pager.hotPagerVM.autoScrollPaused) {
            // The index wraps to 0 only when one more step would reach Integer.MAX_VALUE; for
            // example, index 5 becomes 6.
            if (pager.getCurrentIndex() + 1 < Integer.MAX_VALUE) {
               HotSearchIndicatorViewPager current = this.viewPager;
               current.setCurrentIndex(current.getCurrentIndex() + 1);
            } else {
               this.viewPager.setCurrentIndex(0);
            }

            HotSearchIndicatorViewPager target = this.viewPager;
            // isManualScroll is cleared before setCurrentItem, so it is already false when the
            // pager reacts to the change.
            target.isManualScroll = false;
            HotSearchIndicatorViewPager.getPagerViewPager(target).setCurrentItem(this.viewPager.getCurrentIndex());
         }
      }

      HotSearchIndicatorViewPager owner = this.viewPager;
      Handler handler = owner.handler;
      if (handler != null) {
         handler.postDelayed(this, owner.autoSlideDelay);
      }

      NBSRunnableInstrumentation.sufRunMethod(this);
   }
}
