package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.hihonor.search.feature.mainpage.presentation.view.WebSearchView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import kotlin.jvm.internal.Intrinsics;

// ViewClickListenerLibraryCopies: kept out of the build (build-excludes.txt). ViewClickListener's
// WebSearchView constructor and its two menu kinds (0 and the default), unchanged: no file creates
// them (WebSearchView sets its menu rows' clicks with its own lambdas; the tree creates ViewClickListener
// only with an AppInstallButton).
public final class ViewClickListenerLibraryCopies implements View.OnClickListener {
   public final int index;
   public final WebSearchView webSearchView;

   public ViewClickListenerLibraryCopies(WebSearchView webSearchView, int index) {
      this.index = index;
      this.webSearchView = webSearchView;
   }

   @Override
   public final void onClick(View view) {
      int selected = this.index;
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
