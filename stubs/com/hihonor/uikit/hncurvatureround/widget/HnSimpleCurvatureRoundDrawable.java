// Stand-in for the device maker's uikit HnSimpleCurvatureRoundDrawable, which no registry serves: a filled rounded rectangle (plain circular corners in place of the curvature-continuous ones).
package com.hihonor.uikit.hncurvatureround.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

public class HnSimpleCurvatureRoundDrawable extends GradientDrawable {
    public HnSimpleCurvatureRoundDrawable(int color, float radius, Context context) {
        setShape(RECTANGLE);
        setColor(color);
        setCornerRadius(radius);
    }

    public float getRadius() {
        return getCornerRadius();
    }

    public void setRadius(float radius) {
        setCornerRadius(radius);
    }
}
