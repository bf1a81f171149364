/*
 * Item root view for a two-card row: the adapter inflates it for any view type other than one and
 * adds a HnTwoCardsSleeveContainerView as its first child.
 */
package com.hihonor.uikit.hnmultistackview.widget.sleeve;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 双列卡套棵顶层容器
 */
public class HnTwoCardsSleeveVhView extends HnSleeveVhView {

    public HnTwoCardsSleeveVhView(Context context) {
        super(context);
    }

    public HnTwoCardsSleeveVhView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HnTwoCardsSleeveVhView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
