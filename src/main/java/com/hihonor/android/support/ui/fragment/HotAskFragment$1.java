/*
 * Vertical LinearLayoutManager whose canScrollVertically always returns false, so the hot-question
 * list it lays out never scrolls vertically itself.
 */
package com.hihonor.android.support.ui.fragment;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class HotAskFragment$1 extends LinearLayoutManager {
    final HotAskFragment fragment;

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    public HotAskFragment$1(HotAskFragment owner, Context context) {
        super(context);
        fragment = owner;
    }
}
