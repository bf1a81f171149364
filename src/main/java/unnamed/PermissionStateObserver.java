/*
 * Forwards each notice-state value from the observed LiveData to the activity's NoticeView, which
 * is read afresh on every change.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.search.NoticeView;

/** Shows the privacy page's notice state (PendingEventStore) in its NoticeView. */
public final class PermissionStateObserver implements Observer<Integer> {
    public final ServiceCenterActivity activity;
    public final int kind;

    public PermissionStateObserver(ServiceCenterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Integer state) {
        NoticeView noticeView = this.activity.noticeView;
        // A null state, or a change before the view exists, is dropped and not replayed later.
        if (noticeView != null && state != null) {
            noticeView.setState(state);
        }
    }
}
