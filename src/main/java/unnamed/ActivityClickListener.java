/*
 * Routes a view click to one of three static BaseActivity handlers, chosen by the kind given at
 * construction: 0 for navigation, 1 for back, and any other value for the network button.
 */
package unnamed;

import android.view.View;

import com.hihonor.android.support.ui.BaseActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final int kind;

    public ActivityClickListener(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        BaseActivity baseActivity = this.activity;
        // Any kind other than 0 or 1, negative values included, falls to the network-button
        // handler.
        switch (kind) {
            case 0:
                BaseActivity.handleNavigationClick(baseActivity, view);
                return;
            case 1:
                BaseActivity.handleBackClick(baseActivity, view);
                return;
            default:
                BaseActivity.handleNetworkButtonClick(baseActivity, view);
                return;
        }
    }
}
