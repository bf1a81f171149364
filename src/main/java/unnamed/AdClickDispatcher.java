/*
 * Forwards a view click, together with the stored owner, to one of three static methods on the
 * owner's class, chosen by the action type fixed at construction.
 */
package unnamed;

import android.view.View;

public final class AdClickDispatcher implements View.OnClickListener {
    public final int actionType;
    public final com.hihonor.adsdk.base.widget.base.c owner;

    public AdClickDispatcher(com.hihonor.adsdk.base.widget.base.c cVar, int i) {
        this.actionType = i;
        this.owner = cVar;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 and 1 each have their own target. Any other value, negatives included, goes to
        // the default method.
        switch (this.actionType) {
            case 0:
                com.hihonor.adsdk.base.widget.base.c.b(this.owner, view);
                break;
            case 1:
                com.hihonor.adsdk.base.widget.base.c.c(this.owner, view);
                break;
            default:
                com.hihonor.adsdk.base.widget.base.c.a(this.owner, view);
                break;
        }
    }
}
