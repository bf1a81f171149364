/*
 * Handles clicks on the two buttons of a traffic download dialog, with buttonIndex choosing the
 * branch. Both branches report the same event id with the module name and a button type. Index 0
 * runs the install callback and dismisses the dialog. Any other index dismisses and runs the wait
 * callback only when the network is connected; otherwise it shows a disconnection toast and leaves
 * the dialog open.
 */
package unnamed;

import com.hihonor.search.base.listener.NetworkStateManager;

import android.content.Context;
import android.content.DialogInterface;

import com.hihonor.search.R;
import com.hihonor.search.appinstaller.view.TrafficDldDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class TrafficDldDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the install branch, and every other value selects the second branch.
     */
    public final int buttonIndex;
    public final TrafficDldDialog dialog;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.buttonIndex) {
            case 0: {
                TrafficDldDialog trafficDialog = this.dialog;
                Intrinsics.checkNotNullParameter(trafficDialog, "this$0");
                String moduleName = trafficDialog.moduleName;
                // moduleName must be set before any click; if it is null, the Kotlin
                // uninitialized-property exception is thrown before anything is reported.
                if (moduleName == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("moduleName");
                    throw null;
                }

                // btn_type "0" marks this button, and the other branch reports "1" under the same
                // event id.
                Tracking.tracker.report("881301144", MapFactory.of("module_name", moduleName, "btn_type", "0"));
                Function0 installCallback = trafficDialog.installCallback;
                // The callback is optional, and the dialog is dismissed either way.
                if (installCallback != null) {
                    installCallback.invoke();
                }

                // Dismisses the DialogInterface passed to onClick, not the dialog field.
                dialog.dismiss();
                return;
            }
            default: {
                TrafficDldDialog trafficDialog = this.dialog;
                Intrinsics.checkNotNullParameter(trafficDialog, "this$0");
                String moduleName = trafficDialog.moduleName;
                if (moduleName == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("moduleName");
                    throw null;
                }

                Tracking.tracker.report("881301144", MapFactory.of("module_name", moduleName, "btn_type", "1"));
                // The click is always reported before the connection check, even when the device
                // is offline.
                if (!NetworkStateManager.isConnected(false)) {
                    Context activity = trafficDialog.activity;
                    // activity is required only on the offline path, where it supplies the toast
                    // text.
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    String message = activity.getResources().getString(R.string.common_network_check_disconnected);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    ToastUtils2.showToast(0, message);
                } else {
                    Function0 waitCallback = trafficDialog.waitCallback;
                    if (waitCallback != null) {
                        waitCallback.invoke();
                    }

                    // Dismissal happens only after a connected click, once the wait callback has
                    // run.
                    dialog.dismiss();
                }

                return;
            }
        }
    }

    /**
     * Parameter order is dialog, then index, which is the reverse of the field order.
     */
    public TrafficDldDialogClickListener(TrafficDldDialog dialog, int index) {
        this.buttonIndex = index;
        this.dialog = dialog;
    }
}
