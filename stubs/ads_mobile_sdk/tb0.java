package ads_mobile_sdk;

import android.content.DialogInterface;
import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.tb0}): the host of the SDK's dialogs; no ad dialog is shown, so its handlers only close the dialog. */
public abstract class tb0 {
    public static void a(tb0 host, AtomicInteger counter, int a, int b, int c, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void b(tb0 host, DialogInterface dialog) {
    }
}
