/*
 * Receives a selected page with its view, and a computed snap position.
 */
package com.hihonor.feed.ui.littlevideo.pager;

import android.view.View;

public interface IPagerSelectListener {
    void onPageSelected(int i, View view);

    void onTargetSnapPositionFind(int i);
}
