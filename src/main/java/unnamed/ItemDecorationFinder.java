/*
 * Scans a recycler view's item decorations in index order and returns the first
 * StaggeredSpacingDecoration, or null when the view is null, has no decorations or none match.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.presentation.view.HomeAndMatchRecyclerView;

public abstract class ItemDecorationFinder {
    public static final StaggeredSpacingDecoration findItemDecoration(HomeAndMatchRecyclerView rv) {
        // A null view counts as having zero decorations.
        int count = rv != null ? rv.getItemDecorationCount() : 0;
        if (count != 0) {
            for (int i = 0; i < count; i++) {
                RecyclerView.ItemDecoration itemDecoration = null;
                if (rv != null) {
                    itemDecoration = rv.getItemDecorationAt(i);
                }
                if (itemDecoration instanceof StaggeredSpacingDecoration) {
                    return (StaggeredSpacingDecoration) itemDecoration;
                }
            }
        }
        return null;
    }
}
