package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.hihonor.search.feature.mainpage.presentation.view.WebSearchView;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener type serves two menu items: index 0 reports 5 to the callback, and any other index
 * reports 4. Built with an AppInstallButton (index 7) it is the button's own click.
 */
public final class ViewClickListener implements View.OnClickListener {
   public final int index;
   public final WebSearchView webSearchView;

   public final AppInstallButton installButton;

   public ViewClickListener(WebSearchView webSearchView, int index) {
      this.index = index;
      this.webSearchView = webSearchView;
      this.installButton = null;
   }

   public ViewClickListener(AppInstallButton installButton, int index) {
      this.index = index;
      this.webSearchView = null;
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
      WebSearchView searchView = this.webSearchView;
      int initialIndex;
      switch(selected) {
         case 0:
            initialIndex = WebSearchView.INITIAL_INDEX;
            // Every path must reach onClickEventExit below, so each enter call stays paired with
            // one exit.
            NBSActionInstrumentation.onClickEventEnter(view);
            Intrinsics.checkNotNullParameter(searchView, "this$0");
            // The popup is dismissed before the callback runs, so the callback always sees a
            // closed menu.
            PopupWindow popup = searchView.popupWindow;
            if (popup != null) {
               popup.dismiss();
            }

            ClickCallback callback = searchView.menuClickCallback;
            if (callback != null) {
               callback.invoke(5);
            }
            break;
         default:
            initialIndex = WebSearchView.INITIAL_INDEX;
            NBSActionInstrumentation.onClickEventEnter(view);
            Intrinsics.checkNotNullParameter(searchView, "this$0");
            PopupWindow defaultPopup = searchView.popupWindow;
            if (defaultPopup != null) {
               defaultPopup.dismiss();
            }

            ClickCallback defaultCallback = searchView.menuClickCallback;
            if (defaultCallback != null) {
               defaultCallback.invoke(4);
            }
      }

      NBSActionInstrumentation.onClickEventExit();
   }
}
