/*
 * List item for a web page result, built from a Query and carrying a mutable exposure flag.
 * areItemsTheSame returns the class's simple name for every instance, while areContentsTheSame
 * returns the query's string form. Every change yields the same payload.
 */
package unnamed;

import com.hihonor.search.feature.resultpage.data.entity.Query;
import kotlin.jvm.internal.Intrinsics;

public final class WebPageItem extends BaseListItem implements ExposureAware {
   public final Query query;
   public boolean exposed;

   public WebPageItem(Query query) {
      super("webPage", Integer.MAX_VALUE, FloorConstants.DEFAULT);
      Intrinsics.checkNotNullParameter(query, "query");
      this.query = query;
      this.exposed = false;
   }

   @Override
   public final String areContentsTheSame() {
      return this.query.toString();
   }

   @Override
   public final String areItemsTheSame() {
      return WebPageItem.class.getSimpleName();
   }

   @Override
   public final BaseListItem withPosition(int position) {
      // The position is ignored and the same instance is returned.
      return this;
   }

   /**
    * The exposure flag takes part in equality, so two items with equal queries stop being equal
    * once only one of them is marked exposed.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WebPageItem)) {
         return false;
      } else {
         WebPageItem item = (WebPageItem) other;
         if (!Intrinsics.areEqual(this.query, item.query)) {
            return false;
         } else {
            return this.exposed == item.exposed;
         }
      }
   }

   @Override
   public final Object getChangePayload(Object oldItem) {
      // Throws if oldItem is null; otherwise the payload is "NewQuery" whatever changed.
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      return "NewQuery";
   }

   @Override
   public final boolean getExposureStatus() {
      return this.exposed;
   }

   @Override
   public final int hashCode() {
      // Example: an unexposed item hashes to 1237, the value of Boolean.hashCode(false), plus 31
      // times the query's hash.
      return Boolean.hashCode(this.exposed) + this.query.hashCode() * 31;
   }

   @Override
   public final void setExposureStatus(boolean exposed) {
      // Changing this flag changes both equals and hashCode for the item.
      this.exposed = exposed;
   }

   @Override
   public final String toString() {
      Query query = this.query;
      boolean exposed = this.exposed;
      // Produces text such as Webpage(query=<query>, exposureStatus=false).
      StringBuilder builder = new StringBuilder("Webpage(query=");
      builder.append(query);
      builder.append(", exposureStatus=");
      builder.append(exposed);
      builder.append(")");
      return builder.toString();
   }
}
