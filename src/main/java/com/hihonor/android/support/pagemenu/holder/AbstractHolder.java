package com.hihonor.android.support.pagemenu.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One item of a PageMenuLayout page: finds its views once (initView) and shows an item (bindView).
 * Used by the support screens' holders.
 */
public abstract class AbstractHolder<T> extends RecyclerView.ViewHolder {
    public AbstractHolder(View view) {
        super(view);
        initView(view);
    }

    public abstract void initView(View view);

    public abstract void bindView(RecyclerView.ViewHolder holder, T data, int pos);
}
