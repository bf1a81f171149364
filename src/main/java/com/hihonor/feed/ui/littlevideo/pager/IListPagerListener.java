package com.hihonor.feed.ui.littlevideo.pager;

import android.view.View;

/**
 * Declares six callbacks for a paged list: dragging, settling, page dragging, release, selection
 * and a new page attaching to the window.
 */
public interface IListPagerListener {
    void onDragging();

    void onNewPageAttachedToWindow(int i);

    void onPageDragging(int i);

    void onPageReleased(int i, int i2, View view2);

    void onPageSelected(int i, int i2, View view2);

    void onSettling();
}
