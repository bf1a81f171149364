/*
 * Extends the platform Toolbar with hooks that keep no state: the name getter returns this class's
 * fully qualified name, the icon layout getter returns null, and every setter ignores its
 * argument.
 */
package com.hihonor.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toolbar;

public class HwToolbar extends Toolbar {
    public HwToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getHonorWidgetName() {
        return HwToolbar.class.getName();
    }

    public View getIconLayout() {
        return null;
    }

    public void setInnerAlpha(float alpha) {
    }

    public void setViewBlurEnable(boolean isViewBlurEnable) {
    }

    public void setImmersiveEffectEnable(boolean enable) {
    }

    public void setBubbleCount(int count) {
    }
}
