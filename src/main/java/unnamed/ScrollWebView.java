package unnamed;

import android.app.ActionBar;
import android.content.Context;

import com.hihonor.search.utils.SafeWebView;

/**
 * The privacy pages' web view: once the page is scrolled past 410 px the page title (pageTag)
 * shows in the action bar, and it is cleared again near the top.
 */
public final class ScrollWebView extends SafeWebView {
    public DependencySource scrollChangeListener;

    public ScrollWebView(Context context) {
        super(context);
    }

    /** Pass null to detach, as onDestroy does. */
    public final void setOnCustomScrollChangeListener(DependencySource listener) {
        this.scrollChangeListener = listener;
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (!(this.scrollChangeListener instanceof DependencyPair)) {
            return;
        }
        DependencyPair pair = (DependencyPair) this.scrollChangeListener;
        BooleanHolder titleShown = pair.dataSource;
        boolean show = t >= 410;
        // Acts only when the state changes, so the title is not set again on every scroll event.
        if (titleShown.value == show) {
            return;
        }
        titleShown.value = show;
        String title = pair.sessionSource.pageTag;
        ActionBar actionBar = pair.sessionSource.getActionBar();
        if (title != null && title.length() != 0 && actionBar != null) {
            actionBar.setTitle(show ? title : "");
        }
    }
}
