package com.hihonor.uikit.phone.hnbubble.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Bubble pop widget
 */
public class HnBubblePop extends com.hihonor.uikit.hnbubble.widget.HnBubblePop {
    /**
     * The constructors
     *
     * @param context the context
     */
    public HnBubblePop(Context context) {
        // Each constructor only forwards to the matching parent constructor; all behaviour lives
        // in the parent widget.
        super(context);
    }

    /**
     * The constructors
     *
     * @param context  the context
     * @param resId the resId
     */
    public HnBubblePop(Context context, int resId) {
        super(context, resId);
    }

    /**
     * The constructors
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public HnBubblePop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The constructors
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the defStyle
     */
    public HnBubblePop(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs,defStyle);
    }

    /**
     * Get honor widget name
     *
     * @return name content
     */
    @Override
    public String getHonorWidgetName() {
        // Returns this subclass's own name rather than the parent's, so the phone variant reports
        // itself under its own class name.
        return HnBubblePop.class.getName();
    }
}
