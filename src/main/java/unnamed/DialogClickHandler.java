/*
 * Dialog button handler whose kind picks one of two behaviors, with target and argument cast to
 * match. Kind 2 reports a chosen map app to a SelectMapAppDialog and then dismisses. Every other
 * kind runs an optional action, but only when the network is available.
 */
package unnamed;

import com.hihonor.search.base.listener.NetworkStateManager;
import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.view.markdown.hotel.SelectMapAppDialog;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DialogClickHandler(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 2:
                SelectMapAppDialog selectMapAppDialog = (SelectMapAppDialog) target;
                FrameLayout frameLayout = (FrameLayout) argument;
                int selection = SelectMapAppDialog.DEFAULT_SELECTION;
                Function1 function1 = selectMapAppDialog.firstAppItem;
                if (function1 != null) {
                    // The frame's selected state picks the package name at index 0 (otherwise
                    // index 1), which is passed to firstAppItem if that callback is set.
                    function1.invoke(frameLayout.isSelected() ? selectMapAppDialog.getPackageName(0) : selectMapAppDialog.getPackageName(1));
                }
                dialogInterface.dismiss();
                return;
            default:
                Activity activity = (Activity) target;
                NoArgFunction function0 = (NoArgFunction) argument;
                // When offline, a disconnected-network toast is shown and the dialog stays open;
                // the action does not run and nothing is dismissed.
                if (!NetworkStateManager.instance.isNetworkAvailable(false)) {
                    ToastUtils2 toastUtils = ToastUtils2.INSTANCE;
                    String message = activity.getResources().getString(R.string.common_network_check_disconnected);
                    ToastUtils2.show(0, message);
                    return;
                }
                // The action may be null; once online, the dialog is dismissed either way.
                if (function0 != null) {
                    function0.invoke();
                }
                dialogInterface.dismiss();
                return;
        }
    }
}
