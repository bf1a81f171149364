package com.hihonor.uikit.phone.hwswiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.hihonor.uikit.phone.hwunifiedinteract.widget.HwGenericEventDetector;

/**
 * Provide widget with pull and refresh function.
 *
 */
public class HwSwipeRefreshLayout extends com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout {
    /**
     * Creates a new instance of HwSwipeRefreshLayout.
     *
     * @param context Context
     */
    public HwSwipeRefreshLayout(Context context) {
        // Delegates with null attributes so every construction goes through the two-argument path.
        this(context, null);
    }

    /**
     * Creates a new instance of HwSwipeRefreshLayout.
     *
     * @param context Context
     * @param attrs The attribute of the XML label to which it is bound
     */
    public HwSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor
     *
     * @param context Context
     * @param attrs AttributeSet
     * @param defStyleAttr int
     */
    public HwSwipeRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Supplies the phone kit's generic event detector in place of the base one.
     */
    @Override
    public HwGenericEventDetector createGenericEventDetector() {
        return new HwGenericEventDetector(getContext());
    }

    /**
     * Reports this phone subclass's class name rather than the base widget's.
     */
    @Override
    public String getHonorWidgetName() {
        return HwSwipeRefreshLayout.class.getName();
    }
}
