/*
 * Forwards a dialog button click to the static ads_mobile_sdk.tb0.a method. It passes the host,
 * the shared AtomicInteger counter and three int extras captured at construction, followed by the
 * dialog and the clicked button. Both branches of the mode switch make the identical call, so
 * every mode value leads to the same call.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicInteger;

public final class DialogClickListener4 implements DialogInterface.OnClickListener {
    public final int mode;
    public final ads_mobile_sdk.tb0 host;
    public final AtomicInteger counter;
    public final int extraA;
    public final int extraB;
    public final int extraC;

    /**
     * The mode is the last constructor argument even though it is the first field, so take care
     * with argument order at call sites.
     */
    public DialogClickListener4(ads_mobile_sdk.tb0 host, AtomicInteger counter, int extraA, int extraB, int extraC, int mode) {
        this.mode = mode;
        this.host = host;
        this.counter = counter;
        this.extraA = extraA;
        this.extraB = extraB;
        this.extraC = extraC;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                ads_mobile_sdk.tb0.a(this.host, this.counter, this.extraA, this.extraB, this.extraC, dialog, which);
                break;
            default:
                ads_mobile_sdk.tb0.a(this.host, this.counter, this.extraA, this.extraB, this.extraC, dialog, which);
                break;
        }
    }
}
