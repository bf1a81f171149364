/*
 * Posted task that asks a load-more module whether the list already fills the page, using either
 * the linear or the staggered check.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

public final class LoadMoreRunnable implements Runnable {
    public final int mode;
    public final RecyclerView.LayoutManager layoutManager;
    public final BaseLoadMoreModule loadMoreModule;

    /**
     * The argument order picks the check. Layout manager first gives mode 1 and the staggered
     * check; module first gives mode 0 and the linear check. Swapping the arguments therefore
     * changes the behaviour.
     */
    public LoadMoreRunnable(RecyclerView.LayoutManager layoutManager, BaseLoadMoreModule baseLoadMoreModule) {
        this.mode = 1;
        this.layoutManager = layoutManager;
        this.loadMoreModule = baseLoadMoreModule;
    }

    public LoadMoreRunnable(BaseLoadMoreModule baseLoadMoreModule, RecyclerView.LayoutManager layoutManager) {
        this.mode = 0;
        this.loadMoreModule = baseLoadMoreModule;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                BaseLoadMoreModule.checkLinearPageFull(this.layoutManager, this.loadMoreModule);
                return;
            default:
                BaseLoadMoreModule.checkStaggeredPageFull(this.layoutManager, this.loadMoreModule);
                return;
        }
    }
}
