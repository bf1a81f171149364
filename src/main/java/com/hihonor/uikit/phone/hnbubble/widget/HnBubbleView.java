package com.hihonor.uikit.phone.hnbubble.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * HnBubbleView providing bubble view widget.
 *
 */
public class HnBubbleView extends com.hihonor.uikit.hnbubble.widget.HnBubbleView {
    /**
     * Constructor
     *
     * @param context context
     */
    public HnBubbleView(Context context) {
        // Each constructor only forwards to the matching parent constructor, adding no behaviour
        // of its own.
        super(context);
    }

    /**
     * Constructor
     *
     * @param context context
     * @param resId   resId
     */
    public HnBubbleView(Context context, int resId) {
        super(context, resId);
    }

    /**
     * Constructor
     *
     * @param context context
     * @param attrs   attrs
     */
    public HnBubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor
     *
     * @param context  context
     * @param attrs    attrs
     * @param defStyle defStyle
     */
    public HnBubbleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns the name of this HnBubbleView
     * */
    @Override
    public String getHonorWidgetName() {
        // Returns this subclass's own name, so the phone variant is identified separately from the
        // parent bubble view.
        return HnBubbleView.class.getName();
    }
}
