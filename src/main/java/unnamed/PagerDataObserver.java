/*
 * Adapter observer that calls the pager's c method both when the data set changes and when it is
 * invalidated, so the two events are handled alike.
 */
package unnamed;

import android.database.DataSetObserver;

import com.hihonor.uikit.hwviewpager.widget.HwViewPager;

public final class PagerDataObserver extends DataSetObserver {
    public final HwViewPager pager;

    public PagerDataObserver(HwViewPager hwViewPager) {
        this.pager = hwViewPager;
    }

    @Override // android.database.DataSetObserver
    public final void onChanged() {
        this.pager.c();
    }

    @Override // android.database.DataSetObserver
    public final void onInvalidated() {
        this.pager.c();
    }
}
