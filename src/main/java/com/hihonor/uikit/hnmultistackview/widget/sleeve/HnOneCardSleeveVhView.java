/*
 * Item root view for a one-card row: the adapter inflates it for view type one and adds a
 * HnOneCardSleeveContainerView as its first child, which the inherited getters then read.
 */
package com.hihonor.uikit.hnmultistackview.widget.sleeve;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 单列卡套棵顶层容器
 */
public class HnOneCardSleeveVhView extends HnSleeveVhView {

    public HnOneCardSleeveVhView(Context context) {
        super(context);
    }

    public HnOneCardSleeveVhView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HnOneCardSleeveVhView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
