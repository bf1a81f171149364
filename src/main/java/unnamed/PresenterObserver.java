package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.search.feature.mainpage.data.local.model.RefreshLocalDataBean;
import com.hihonor.search.utils.LogUtils;

import java.util.List;

/**
 * OldPagePresenter's observers of its match view model (used by its startInitJob): kind 0 takes each refreshed
 * local data set and, while the old result page shows (position 2), hands it to the result view model, as HomeActivity
 * does when that page opens; kind 1 takes the match page's recommend list, which the result page reads itself when it
 * comes back from the match page (ResultFragment), so it is only logged here.
 */
public final class PresenterObserver implements Observer<Object> {
    public final OldPagePresenter presenter;
    public final int kind;

    public PresenterObserver(OldPagePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 0) {
            if (value != null && presenter.activity.showPosition == 2) {
                presenter.resultViewModel.setLocalData((RefreshLocalDataBean) value);
            }
        } else {
            LogUtils.INSTANCE.i("OldPagePresenter", "recommend list size: " + (value != null ? ((List) value).size() : 0));
        }
    }
}
