package unnamed;

import android.widget.PopupWindow;

import com.hihonor.adsdk.base.dialog.InstallNotifyActivity;
import com.hihonor.search.feature.mainpage.presentation.view.WebSearchView;
import com.hihonor.search.feature.mainpage.presentation.view.negtivefeedback.NegFeedbackFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * One dismiss listener shared by several popups. The type chosen at construction selects which
 * owner handles the dismiss, and target must be of that owner's class or the cast throws.
 */
public final class DismissDispatcher implements PopupWindow.OnDismissListener {
    public final int type;
    public final Object target;

    public DismissDispatcher(Object obj, int i) {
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
            case 1:
                NegFeedbackManager2 this$0 = (NegFeedbackManager2) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.dismiss(PageEvent.DISMISSED);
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
