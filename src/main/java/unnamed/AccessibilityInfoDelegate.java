package unnamed;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class AccessibilityInfoDelegate extends AccessibilityDelegateBase {
   public final int mode;

   public AccessibilityInfoDelegate(int mode) {
      this.mode = mode;
   }

   @Override
   public final void onInitializeAccessibilityNodeInfo(final View host, final AccessibilityNodeBuilder info) {
      // All three modes currently do the same thing and clear the info text after the default
      // setup.
      switch (this.mode) {
         case 0:
            Intrinsics.checkNotNullParameter(host, "host");
            Intrinsics.checkNotNullParameter(info, "info");
            super.onInitializeAccessibilityNodeInfo(host, info);
            // Empty info text replaces whatever the base delegate set.
            info.setInfoText("");
            return;
         case 1:
            Intrinsics.checkNotNullParameter(host, "host");
            Intrinsics.checkNotNullParameter(info, "info");
            super.onInitializeAccessibilityNodeInfo(host, info);
            info.setInfoText("");
            return;
         default:
            Intrinsics.checkNotNullParameter(host, "host");
            Intrinsics.checkNotNullParameter(info, "info");
            super.onInitializeAccessibilityNodeInfo(host, info);
            info.setInfoText("");
      }
   }
}
