/*
 * Supplies CategoryFragment's paged category menu with the item layout and a new holder for each
 * inflated item. Each holder gets this creator, through which its tap handler reaches the fragment
 * and its activity.
 */
package com.hihonor.android.support.ui.fragment;

import android.view.View;

import com.hihonor.android.support.R;
import com.hihonor.android.support.pagemenu.holder.AbstractHolder;
import com.hihonor.android.support.pagemenu.holder.PageMenuViewHolderCreator;

/**
 * The category menu's item creator (CategoryFragment): one category item layout, one holder each.
 */
class CategoryFragment$2 implements PageMenuViewHolderCreator {
    /**
     * Item taps read this fragment to get the activity that opens the problem list.
     */
    final CategoryFragment fragment;

    CategoryFragment$2(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public AbstractHolder createHolder(View view) {
        return new CategoryFragment$2$1(this, view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_category_item;
    }
}
