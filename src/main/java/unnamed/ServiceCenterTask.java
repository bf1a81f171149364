package unnamed;

import androidx.lifecycle.Observer;

/**
 * The privacy pages' network observer (registered with CrossNetworkManager while the page lives):
 * each network change refreshes the page's notice view (no network / network back).
 */
public final class ServiceCenterTask implements Observer {
    public final ServiceCenterActivity activity;
    public final int kind;

    public ServiceCenterTask(ServiceCenterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        ServiceCenterActivity.updateNoticeState(this.activity);
    }
}
