/*
 * Contract a view gives DynamicBlurAdapter: the view to animate, its blur grade, and hooks to
 * create a switch and apply blur, which default to HnBlurSwitch.
 */
package com.hihonor.uikit.hnblurswitch.widget;

import android.content.Context;
import android.view.View;

/**
 * Define a BlurView interface
 */
public interface IBlurView {
    View getBlurView();

    void setViewBlurEnable(boolean isBlurEnable);

    int getBlurGrade(Context context);

    default HnBlurSwitch createBlurSwitch(Context context, int blurGrade, View view) {
        return new HnBlurSwitch(context, view, blurGrade);
    }

    default void onBlur(HnBlurSwitch hnBlurSwitch, boolean isBlurEnable) {
        hnBlurSwitch.setViewBlurEnable(isBlurEnable);
    }
}
