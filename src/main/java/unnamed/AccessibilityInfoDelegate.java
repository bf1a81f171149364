package unnamed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import kotlin.jvm.internal.Intrinsics;

public final class AccessibilityInfoDelegate extends AccessibilityDelegateCompat {
   public final int mode;

   public AccessibilityInfoDelegate(int mode) {
      this.mode = mode;
   }

   @Override
   public final void onInitializeAccessibilityNodeInfo(final View host, final AccessibilityNodeInfoCompat info) {
      // All three modes currently do the same thing and clear the role description (the spoken
      // view kind) after the default setup.
      switch (this.mode) {
         case 0:
            Intrinsics.checkNotNullParameter(host, "host");
            Intrinsics.checkNotNullParameter(info, "info");
            super.onInitializeAccessibilityNodeInfo(host, info);
            // An empty role description replaces whatever the base delegate set.
            info.setRoleDescription("");
            return;
         case 1:
            Intrinsics.checkNotNullParameter(host, "host");
            Intrinsics.checkNotNullParameter(info, "info");
            super.onInitializeAccessibilityNodeInfo(host, info);
            info.setRoleDescription("");
            return;
         default:
            Intrinsics.checkNotNullParameter(host, "host");
            Intrinsics.checkNotNullParameter(info, "info");
            super.onInitializeAccessibilityNodeInfo(host, info);
            info.setRoleDescription("");
      }
   }
}
