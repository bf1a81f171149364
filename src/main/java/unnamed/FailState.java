package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FailState extends ConsentAction {
   public final boolean refresh;
   public final String msg;

   public FailState(String msg) {
      // refresh is always false for this type, yet still takes part in equality and hashing.
      this.refresh = false;
      this.msg = msg;
   }

   @Override
   public final String toString() {
      return "Fail(refresh=" + this.refresh + ", msg=" + this.msg + ")";
   }

   @Override
   public final int hashCode() {
      int refreshHash = Boolean.hashCode(this.refresh);
      // msg must not be null here, or hashCode throws NullPointerException.
      return refreshHash * 31 + this.msg.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FailState)) {
         return false;
      } else {
         FailState that = (FailState) other;
         if (this.refresh != that.refresh) {
            return false;
         } else {
            // areEqual tolerates a null msg, unlike hashCode.
            return Intrinsics.areEqual(this.msg, that.msg);
         }
      }
   }
}
