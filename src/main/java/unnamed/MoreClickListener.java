/*
 * Handles taps on an app card's more button. Taps that DoubleClickUtils flags as a double click
 * are dropped. Otherwise the listener closes the soft keyboard, switches the result view model's
 * tab and reports a click. isPrimary picks the report: the primary path needs the card's floor
 * position and sends through the shared tracker. The other path sends the card's report value
 * through TopCardTracker.
 */
package unnamed;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.hihonor.search.utils.LogUtils;
import com.hihonor.servicecore.utils.DoubleClickUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.LinkedHashMap;

public final class MoreClickListener implements View.OnClickListener {
   public final GeneralAppCardViewHolder viewHolder;
   public final ResultViewModel resultViewModel;
   public final boolean isPrimary;

   public MoreClickListener(GeneralAppCardViewHolder viewHolder, ResultViewModel newResultViewModel, boolean isPrimary) {
      this.viewHolder = viewHolder;
      this.resultViewModel = newResultViewModel;
      this.isPrimary = isPrimary;
   }

   @Override
   public final void onClick(View v) {
      // Each exit path calls onClickEventExit to pair with this call, so any added return must do
      // the same.
      NBSActionInstrumentation.onClickEventEnter(v);
      if (DoubleClickUtils.INSTANCE.isDoubleClick(v, false, 300)) {
         LogUtils.INSTANCE.w("GeneralAppCardFixedItemViewHolder", "layoutMore isFastClick");
         NBSActionInstrumentation.onClickEventExit();
      } else {
         MutableLiveData sharedLiveData = ImeStatement.sharedLiveData;
         AppSearchHelper.closeKeyboard(ActivityUtils.findActivity(this.viewHolder.getContext()), new ImeCloseParam("click more btn"));
         // The tab switch runs for both card types, before any reporting.
         ResultViewModel.switchTab(this.resultViewModel, 4L, true, "10", 8);
         if (this.isPrimary) {
            TopAppCardData topCardData = this.viewHolder.cardData;
            if (topCardData != null) {
               // With no card data or floor position, the primary path sends no event.
               Number pos = topCardData.floorPosition;
               if (pos != null) {
                  int intValue = pos.intValue();
                  Tracker2 reporter = Tracking.tracker;
                  // The linked map keeps insertion order: tp_id, sub_tp_id, floor_id, floor_pos,
                  // click_type, web_req_id. A floor position of 2 is sent as the string "2".
                  LinkedHashMap map = MapsKt.linkedMapOf(TuplesKt.to("tp_id", "H02"), TuplesKt.to("sub_tp_id", "H29"));
                  map.put("floor_id", "42");
                  map.put("floor_pos", String.valueOf(intValue));
                  map.put("click_type", "23");
                  map.put("web_req_id", reporter.webReqId);
                  reporter.report("881301107", map);
               }
            }
         } else {
            TopAppCardData topCardData = this.viewHolder.cardData;
            String value;
            // A missing card or report value is sent as an empty string, so this path always
            // reports.
            if (topCardData == null || (value = topCardData.reportValue) == null) {
               value = "";
            }

            TopCardTracker.reportClickEvent("881301142", "23", value, Boolean.TRUE);
         }

         NBSActionInstrumentation.onClickEventExit();
      }
   }
}
