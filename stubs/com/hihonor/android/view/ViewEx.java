// Stand-in for the device maker's framework extension ViewEx (com.hihonor.android.*, on the device only), which no registry serves: view extensions: a blurred background bitmap becomes the view background; the live view blur is a device effect that is not drawn here.
package com.hihonor.android.view;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

public final class ViewEx {
    private ViewEx() {
    }

    public static void setHnBlurParameters(View view, HnBlurParametersEx params) {
    }

    public static void setBluredBackground(View view, Bitmap background) {
        if (view != null && background != null) {
            view.setBackground(new BitmapDrawable(view.getResources(), background));
        }
    }
}
