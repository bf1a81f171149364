// Stand-in for the device maker's uikit HwEventBadge, which no registry serves: an event badge: a TextView that shows the count.
package com.hihonor.uikit.hweventbadge.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

public class HwEventBadge extends AppCompatTextView {
    public HwEventBadge(Context context) {
        super(context);
    }

    public HwEventBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwEventBadge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCount(int count) {
        setText(count > 0 ? String.valueOf(count) : "");
        setVisibility(count > 0 ? VISIBLE : GONE);
    }
}
