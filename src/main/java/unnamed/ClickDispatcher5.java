/*
 * Routes a view click to one of four handlers on the target, chosen by the mode fixed at
 * construction, so one listener class can serve several views. Any mode other than 0, 1 or 2 goes
 * to the default handler.
 */
package unnamed;

import android.view.View;

import com.hihonor.adsdk.picturetextad.h.i;

public final class ClickDispatcher5 implements View.OnClickListener {
    public final int mode;
    public final i target;

    public ClickDispatcher5(i target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                i.q(this.target, view);
                return;
            case 1:
                i.p(this.target, view);
                return;
            case 2:
                this.target.hnadsa(view);
                return;
            default:
                i.o(this.target, view);
                return;
        }
    }
}
