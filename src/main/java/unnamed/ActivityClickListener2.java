/*
 * Routes a view click to the static handleViewClick of one of three activities: type 0 goes to
 * LogUploadActivity, 1 to WebViewActivity and any other value to YoYoActivity. The activity given
 * at construction must be of the matching class, or the cast throws ClassCastException.
 */
package unnamed;

import android.view.View;

import com.hihonor.android.support.ui.BaseActivity;
import com.hihonor.android.support.ui.LogUploadActivity;
import com.hihonor.android.support.ui.WebViewActivity;
import com.hihonor.android.support.ui.YoYoActivity;

public final class ActivityClickListener2 implements View.OnClickListener {
    public final BaseActivity activity;
    public final int type;

    public ActivityClickListener2(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                LogUploadActivity.handleViewClick((LogUploadActivity) this.activity, view);
                break;
            case 1:
                WebViewActivity.handleViewClick((WebViewActivity) this.activity, view);
                break;
            default:
                YoYoActivity.handleViewClick((YoYoActivity) this.activity, view);
                break;
        }
    }
}
