/*
 * Gives diff items a content value taken from toString and no change payload; getChangePayload
 * only checks that oldItem is non-null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class DiffableItem implements DiffItemCallback2 {
   @Override
   public String areContentsTheSame() {
      return this.toString();
   }

   @Override
   public final Object getChangePayload(Object oldItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      return null;
   }
}
