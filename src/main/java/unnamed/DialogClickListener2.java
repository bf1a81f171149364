/*
 * One dialog click listener serves two dialogs, chosen by kind. Kind 0 checks the network and then
 * passes the chosen map app's package name to the dialog's callback. Any other kind grants a web
 * page geolocation permission and reports the event. The untyped slots first, second and view are
 * cast per kind, so the caller must supply the matching types or onClick throws
 * ClassCastException.
 */
package unnamed;

import com.hihonor.search.base.listener.NetworkStateManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.webkit.GeolocationPermissions;
import android.widget.FrameLayout;

import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.view.markdown.hotel.SelectMapAppDialog;
import com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int kind;

    /**
     * For kind 0 this is a Context; otherwise it is a GeolocationPermissions.Callback, which may
     * be null.
     */
    public final Object first;

    /**
     * For kind 0 this is the SelectMapAppDialog; otherwise it is the origin string.
     */
    public final Object second;

    /**
     * For kind 0 this is a FrameLayout whose selected state picks the app; otherwise it is the
     * WebDetailActivity.
     */
    public final KeyEvent.Callback view;

    public DialogClickListener2(Object first, Object second, KeyEvent.Callback view, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.view = view;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        KeyEvent.Callback view = this.view;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                Context context = (Context) first;
                final SelectMapAppDialog selectMapAppDialog = (SelectMapAppDialog) second;
                FrameLayout frameLayout = (FrameLayout) view;
                int defaultSelection = SelectMapAppDialog.DEFAULT_SELECTION;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(selectMapAppDialog, "this$0");
                // When offline, a disconnected toast is shown and the method returns without
                // dismissing, so the dialog stays open for another try.
                if (!NetworkStateManager.isNetworkConnected(false)) {
                    StringHelpers.notifyWithStringResource(context, R.string.common_network_check_disconnected, "getString(...)", ToastUtils2.INSTANCE, 0);
                    return;
                }
                Function1 function1 = selectMapAppDialog.secondAppItem;
                if (function1 != null) {
                    // A selected frame picks the package at index 0, otherwise index 1. A null
                    // callback skips this call, but the dialog is still dismissed.
                    function1.invoke(frameLayout.isSelected() ? selectMapAppDialog.getPackageName(0) : selectMapAppDialog.getPackageName(1));
                }
                dialogInterface.dismiss();
                return;
            default:
                GeolocationPermissions.Callback geolocationCallback = (GeolocationPermissions.Callback) first;
                String origin = (String) second;
                WebDetailActivity webDetailActivity = (WebDetailActivity) view;
                int defaultValue = WebDetailActivity.DEFAULT_VALUE2;
                Intrinsics.checkNotNullParameter(webDetailActivity, "this$0");
                if (geolocationCallback != null) {
                    // Passing retain as true makes the WebView remember the grant for this origin.
                    geolocationCallback.invoke(origin, true, true);
                }
                // Reported even when the callback is null.
                WebDetailActivity.reportLocationEvent("0", origin, "19");
                return;
        }
    }
}
