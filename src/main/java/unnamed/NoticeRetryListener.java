package unnamed;

import com.hihonor.search.base.listener.NetworkStateManager;
import android.view.View;

/**
 * The privacy page's notice view (no network / load error): a tap refreshes the notice and, with
 * the network back, loads the page again.
 */
public final class NoticeRetryListener implements ClickListener {
    public final ServiceCenterActivity activity;

    public NoticeRetryListener(ServiceCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view, int position, int id) {
        ServiceCenterActivity.updateNoticeState(this.activity);
        if (NetworkStateManager.isNetworkAvailable(false)) {
            this.activity.dispatchInitData();
        }
    }
}
