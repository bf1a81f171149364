/*
 * Routes a click to one of four ad widgets, chosen by the type fixed at construction. The target
 * is cast to that widget's class, so a mismatched type and view pair fails with ClassCastException
 * only when the click arrives.
 */
package unnamed;

import android.view.View;

import com.hihonor.adsdk.base.widget.base.AdFlagCloseView;
import com.hihonor.adsdk.base.widget.base.AdRootView;
import com.hihonor.adsdk.base.widget.base.BaseAdView;
import com.hihonor.adsdk.base.widget.base.CountdownView;

public final class AdClickListener3 implements View.OnClickListener {

    public final int type;
    public final View target;

    public AdClickListener3(View view, int type) {
        this.type = type;
        this.target = view;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        View target = this.target;
        switch (type) {
            case 0:
                AdFlagCloseView.a((AdFlagCloseView) target, view);
                return;
            case 1:
                ((AdRootView) target).triggerClick(view);
                return;
            case 2:
                ((BaseAdView) target).triggerClick(view);
                return;
            // Any type other than 0, 1 or 2, negatives included, treats target as a CountdownView.
            default:
                CountdownView.a((CountdownView) target, view);
                return;
        }
    }
}
