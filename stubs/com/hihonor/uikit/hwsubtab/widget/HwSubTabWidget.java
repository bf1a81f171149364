// Stand-in for the device maker's uikit HwSubTabWidget, which no registry serves: a horizontal row of sub-tab views; Tab key presses go through its key-event detector.
package com.hihonor.uikit.hwsubtab.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.hihonor.uikit.hwunifiedinteract.widget.HwKeyEventDetector;

public class HwSubTabWidget extends LinearLayout {
    public HwSubTabWidget(Context context) {
        super(context);
    }

    public HwSubTabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwSubTabWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** One sub-tab: a text label. */
    public static class SubTabView extends TextView {
        public SubTabView(Context context) {
            super(context);
        }
    }

    /** Moves the selection to the next sub-tab (after the last, back to the first), as a Tab key press does. */
    public static void m(HwSubTabWidget widget) {
        int count = widget.getChildCount();
        if (count == 0) {
            return;
        }
        int selected = -1;
        for (int i = 0; i < count; i++) {
            if (widget.getChildAt(i).isSelected()) {
                selected = i;
                break;
            }
        }
        int next = (selected + 1) % count;
        for (int i = 0; i < count; i++) {
            widget.getChildAt(i).setSelected(i == next);
        }
        widget.getChildAt(next).requestFocus();
    }

    public String getHonorWidgetName() {
        return getClass().getName();
    }

    public HwKeyEventDetector createKeyEventDetector() {
        return new HwKeyEventDetector(getContext());
    }
}
