// Stand-in for the device maker's framework extension HnBlurParametersEx (com.hihonor.android.*, on the device only), which no registry serves: the parameters of a view background blur.
package com.hihonor.android.view;

public class HnBlurParametersEx {
    public enum BlurMode {
        Others,
        BitmapBackgroundBlur
    }

    public final int blurType;
    public BlurMode blurMode = BlurMode.Others;
    public float scaleX = 1f;
    public float scaleY = 1f;

    public HnBlurParametersEx(int blurType) {
        this.blurType = blurType;
    }
}
