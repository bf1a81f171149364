/*
 * Forwards a view click to one of two static methods on the owner's class, chosen by the kind
 * fixed at construction.
 */
package unnamed;

import android.view.View;

public final class ClickHandler6 implements View.OnClickListener {
    public final int kind;
    public final ads_mobile_sdk.js owner;

    public ClickHandler6(ads_mobile_sdk.js owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to a; every other value, negatives included, falls through to b.
        switch (kind) {
            case 0:
                ads_mobile_sdk.js.a(owner, view);
                return;
            default:
                ads_mobile_sdk.js.b(owner, view);
                return;
        }
    }
}
