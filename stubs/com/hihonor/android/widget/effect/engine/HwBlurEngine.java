// Stand-in for the device maker's framework extension HwBlurEngine (com.hihonor.android.*, on the device only), which no registry serves: blurs a bitmap in software: the image is scaled down by the blur scale, box-blurred with the radius (three passes for Gaussian), and scaled back to the asked size.
package com.hihonor.android.widget.effect.engine;

import android.graphics.Bitmap;
import com.hihonor.android.view.HnStaticBlurParamsEx;

public final class HwBlurEngine {
    private HwBlurEngine() {
    }

    public static Bitmap blur(Bitmap source, int width, int height, HnStaticBlurParamsEx params) {
        if (source == null || width <= 0 || height <= 0) {
            return source;
        }
        float scale = params.scale > 1f ? 1f / params.scale : 1f;
        int w = Math.max(1, Math.round(width * scale));
        int h = Math.max(1, Math.round(height * scale));
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        int radius = Math.max(0, Math.round(params.radius * scale));
        int passes = params.method == HnStaticBlurParamsEx.BlurMethod.Gaussian ? 3 : 1;
        int[] buffer = new int[w * h];
        for (int i = 0; i < passes && radius > 0; i++) {
            boxBlur(pixels, buffer, w, h, radius, true);
            boxBlur(buffer, pixels, w, h, radius, false);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return Bitmap.createScaledBitmap(out, width, height, true);
    }

    /** One box-blur pass along rows (horizontal) or columns, from src into dst. */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0;
                int rs = 0;
                int gs = 0;
                int bs = 0;
                int count = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    int p = horizontal ? src[line * w + k] : src[k * w + line];
                    a += p >>> 24;
                    rs += (p >> 16) & 0xFF;
                    gs += (p >> 8) & 0xFF;
                    bs += p & 0xFF;
                    count++;
                }
                int value = ((a / count) << 24) | ((rs / count) << 16) | ((gs / count) << 8) | (bs / count);
                if (horizontal) {
                    dst[line * w + i] = value;
                } else {
                    dst[i * w + line] = value;
                }
            }
        }
    }
}
