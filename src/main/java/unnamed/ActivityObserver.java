package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.search.NoticeView;
import com.hihonor.search.feature.privacyprotocol.presentation.ui.BasePermissionActivity;

/**
 * BasePermissionActivity's view-model state observer: the state goes to the page's notice view (as
 * ServiceCenterActivity's PermissionStateObserver does).
 */
public final class ActivityObserver implements Observer<Integer> {
    public final BasePermissionActivity activity;
    public final int kind;

    public ActivityObserver(BasePermissionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Integer state) {
        NoticeView noticeView = this.activity.noticeView;
        if (noticeView != null && state != null) {
            noticeView.setState(state);
        }
    }
}
