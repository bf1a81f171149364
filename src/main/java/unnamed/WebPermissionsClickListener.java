/*
 * Routes a click to one of three static methods of WebPermissionsActivity, chosen by the id fixed
 * at construction: 0 goes to d, 1 to c, and any other value to b. Each receives the stored
 * activity and the clicked view.
 */
package unnamed;

import android.view.View;

import com.hihonor.adsdk.base.widget.web.WebPermissionsActivity;

/**
 * 按{@link #id}把点击转给{@link WebPermissionsActivity}的对应处理
 */
public final class WebPermissionsClickListener implements View.OnClickListener {
    public final int                  id;
    public final WebPermissionsActivity activity;

    public WebPermissionsClickListener(WebPermissionsActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                WebPermissionsActivity.d(this.activity, view);
                return;
            case 1:
                WebPermissionsActivity.c(this.activity, view);
                return;
            default:
                WebPermissionsActivity.b(this.activity, view);
                return;
        }
    }
}
