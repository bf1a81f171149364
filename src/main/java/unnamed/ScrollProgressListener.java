package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.hihonor.uikit.hnblurbasepattern.widget.HnPatternHelper;
import com.hihonor.uikit.hwscrollbarview.widget.HwScrollbarView;

/**
 * Scrolls the bound view to where its scrollbar is dragged: kind 24 a ScrollView, any other kind
 * a list (AbsListView). (DispatchingListener kinds 24 and 25 hand on to it.)
 */
public final class ScrollProgressListener implements HwScrollbarView.OnFastScrollListener {
    private final View target;
    private final int kind;

    public ScrollProgressListener(View target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFastScrollChanged(int position, int offset, float progress) {
        if (kind == 24) {
            HnPatternHelper.applyScrollViewProgress((ScrollView) target, position, offset, progress);
        } else {
            HnPatternHelper.applyListViewProgress((AbsListView) target, position, offset, progress);
        }
    }
}
