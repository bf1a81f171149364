// Stand-in for the device maker's framework extension HnCurvatureRoundEx (com.hihonor.android.*, on the device only), which no registry serves: curvature-round corners; the drawable keeps its plain rounded corners.
package com.hihonor.android.widget.effect.curvatureround;

import android.graphics.drawable.Drawable;

public final class HnCurvatureRoundEx {
    private HnCurvatureRoundEx() {
    }

    public static void setCurvatureRoundType(Drawable drawable, int type) {
    }
}
