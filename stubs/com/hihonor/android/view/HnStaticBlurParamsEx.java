// Stand-in for the device maker's framework extension HnStaticBlurParamsEx (com.hihonor.android.*, on the device only), which no registry serves: the parameters of a bitmap blur (scale, radius, method).
package com.hihonor.android.view;

public class HnStaticBlurParamsEx {
    public enum BlurMethod {
        Gaussian,
        Box
    }

    public final int type;
    public float scale = 1f;
    public int sampleType;
    public int level;
    public int radius;
    public BlurMethod method = BlurMethod.Box;

    public HnStaticBlurParamsEx(int type) {
        this.type = type;
    }

    public HnStaticBlurParamsEx(float scale, int sampleType, int level, int radius, BlurMethod method) {
        this.type = 0;
        this.scale = scale;
        this.sampleType = sampleType;
        this.level = level;
        this.radius = radius;
        this.method = method;
    }
}
