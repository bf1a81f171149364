package unnamed;

import android.view.View;

import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Built with an AppInstallButton (index 7) it is the button's own click. The web search menu kinds
 * (index 0 reports 5, any other 4), which no file creates, are in ViewClickListenerLibraryCopies.
 */
public final class ViewClickListener implements View.OnClickListener {
   public final int index;
   public final AppInstallButton installButton;

   public ViewClickListener(AppInstallButton installButton, int index) {
      this.index = index;
      this.installButton = installButton;
   }

   @Override
   public final void onClick(View view) {
      int selected = this.index;
      if (this.installButton != null) {
         NBSActionInstrumentation.onClickEventEnter(view);
         this.installButton.onButtonClick();
         NBSActionInstrumentation.onClickEventExit();
         return;
      }
   }
}
