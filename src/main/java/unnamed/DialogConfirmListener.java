/*
 * Click handler for a dialog owned by an AisoPoiAdapter; it picks its behaviour from the action
 * code fixed at construction. Code 0 dismisses the dialog and tracks event "0"/"18". Any other
 * code dismisses it, launches an InstallBaiduMapTask for the owner on the default dispatcher, and
 * tracks event "0"/"19".
 */
package unnamed;

import android.content.DialogInterface;
import kotlin.jvm.internal.Intrinsics;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final int clickAction;
    public final AisoPoiAdapter owner;

    public DialogConfirmListener(AisoPoiAdapter aisoPoiAdapter, int clickAction) {
        this.clickAction = clickAction;
        this.owner = aisoPoiAdapter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int clickAction = this.clickAction;
        AisoPoiAdapter owner = this.owner;
        // Only 0 takes the plain dismiss path; every other value, not just 1, starts the install
        // task.
        switch (clickAction) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                dialogInterface.dismiss();
                AisoPoiAdapter.trackDialogEvent("0", "18");
                break;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                dialogInterface.dismiss();

                // The task starts asynchronously, so event 19 is tracked right after launch and
                // not after the install finishes.
                CoroutineLauncher.launch(
                        CoroutineDispatchers.getDefault(),
                        null,
                        null,
                        new InstallBaiduMapTask(owner, null),
                        3);

                AisoPoiAdapter.trackDialogEvent("0", "19");
                break;
        }
    }
}
