package com.hihonor.android.support.pagemenu.holder;

import android.view.View;

/**
 * Gives a PageMenuLayout the item layout and the holder for an inflated item.
 */
public interface PageMenuViewHolderCreator {
    AbstractHolder createHolder(View view);

    int getLayoutId();
}
