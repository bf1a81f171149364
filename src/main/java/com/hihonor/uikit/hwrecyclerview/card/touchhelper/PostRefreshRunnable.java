/*
 * Repeats on each animation frame while a holder is selected and scrollIfNecessary reports a
 * scroll, moving the holder after every step. It drops any queued scrollRunnable before reposting
 * itself.
 */
package com.hihonor.uikit.hwrecyclerview.card.touchhelper;

import androidx.core.view.ViewCompat;

/**
 * 刷新事务
 */
public final class PostRefreshRunnable implements Runnable {
    final HnItemTouchHelper helper;

    public PostRefreshRunnable(HnItemTouchHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        if (this.helper.selected != null && this.helper.scrollIfNecessary()) {
            if (this.helper.selected != null) {
                this.helper.moveIfNecessary(this.helper.selected);
            }

            this.helper.recyclerView.removeCallbacks(this.helper.scrollRunnable);
            ViewCompat.postOnAnimation(this.helper.recyclerView, this);
        }

    }
}
