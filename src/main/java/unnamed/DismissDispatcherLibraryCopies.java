package unnamed;

import android.widget.PopupWindow;

import com.hihonor.adsdk.base.dialog.InstallNotifyActivity;
import com.hihonor.search.feature.mainpage.presentation.view.WebSearchView;
import com.hihonor.search.feature.mainpage.presentation.view.negtivefeedback.NegFeedbackFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kinds 0 (the ad SDK's InstallNotifyActivity), 2 (SearchBoxView), 3 (WebSearchView) and the
 * default (NegFeedbackFragment) of DismissDispatcher.onDismiss, unchanged (kept out of
 * the build): no file creates DismissDispatcher with those kinds (only 1, NegFeedbackManager2);
 * these are the decompiled forms of dismiss listeners those classes set inline in their own code.
 */
final class DismissDispatcherLibraryCopies implements PopupWindow.OnDismissListener {
    public final int type;
    public final Object target;

    DismissDispatcherLibraryCopies(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                InstallNotifyActivity.a((InstallNotifyActivity) obj);
                return;
            case 2:
                SearchBoxView.onPopupDismiss((SearchBoxView) obj);
                return;
            case 3:
                WebSearchView.schedulePopup((WebSearchView) obj);
                return;
            // Any type outside 0 to 3 falls here and expects a NegFeedbackFragment.
            default:
                NegFeedbackFragment fragment = (NegFeedbackFragment) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismissInternal();
                return;
        }
    }
}
