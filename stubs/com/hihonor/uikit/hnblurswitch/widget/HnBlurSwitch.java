// Stand-in for the device maker's uikit HnBlurSwitch, which no registry serves. Background blur is a device rendering effect that this device lacks (isDeviceBlurAbilityOn answers false), so the switch keeps the blur settings and the view keeps its plain background.
package com.hihonor.uikit.hnblurswitch.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewOutlineProvider;

public class HnBlurSwitch {
    private float outlineAlpha = 1f;
    private final Context context;
    private final View view;
    private final int blurGrade;
    private final boolean voidTheme;
    private boolean viewBlurEnable;
    private boolean needClipToOutLine;
    private boolean blurOnlyClip;
    private float radiusX;
    private float radiusY;
    private float scaleX = 1f;
    private float scaleY = 1f;
    private int blurMode;
    private float saturation = 1f;
    private int maskColor;
    private Shader.TileMode edgeTreatment;
    private Bitmap rootViewBitmap;

    public HnBlurSwitch(Context context, View view, int blurGrade) {
        this(context, view, blurGrade, false);
    }

    public HnBlurSwitch(Context context, View view, int blurGrade, boolean isVoidTheme) {
        this.context = context;
        this.view = view;
        this.blurGrade = blurGrade;
        this.voidTheme = isVoidTheme;
    }

    public static boolean isDeviceBlurAbilityOn(Context context) {
        return false;
    }

    public static boolean isDeviceBlurAbilityOn(Context context, boolean isVoidTheme) {
        return false;
    }

    /** Whether the package runs under a theme package; no theme packages exist here. */
    public static boolean isPackageInTheme(Resources resources, String packageName) {
        return false;
    }

    public int getBlurGrade() {
        return blurGrade;
    }

    public void setViewBlurEnable(boolean enable) {
        this.viewBlurEnable = enable;
    }

    /** Blur is never drawn here, whatever was asked for. */
    public boolean getActualBlur() {
        return false;
    }

    public void setNeedClipToOutLine(boolean clip) {
        this.needClipToOutLine = clip;
    }

    public void setBlurOnlyClip(boolean onlyClip) {
        this.blurOnlyClip = onlyClip;
    }

    /** Clips the view to the rounded outline the blur would have used. */
    public void setBlurOutLine(int left, int top, int right, int bottom, float radius) {
        if (view != null && needClipToOutLine) {
            final int width = right - left;
            final int height = bottom - top;
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View v, Outline outline) {
                    outline.setRoundRect(0, 0, width, height, radius);
                }
            });
            view.setClipToOutline(true);
        }
    }

    public void setBlurRadius(float radiusX, float radiusY) {
        this.radiusX = radiusX;
        this.radiusY = radiusY;
    }

    public float getRadiusX() {
        return radiusX;
    }

    public float getRadiusY() {
        return radiusY;
    }

    public void setBlurScaleX(float scale) {
        this.scaleX = scale;
    }

    public void setBlurScaleY(float scale) {
        this.scaleY = scale;
    }

    public void setBlurEdgeTreatment(Shader.TileMode mode) {
        this.edgeTreatment = mode;
    }

    public void setBlurBlurMode(int mode) {
        this.blurMode = mode;
    }

    public void setBlurSaturation(float saturation) {
        this.saturation = saturation;
    }

    /** Alpha of the blurred outline; there is no device blur to apply it to. */
    public void setBlurOutlineAlpha(float alpha) {
        this.outlineAlpha = alpha;
    }

    public void setRootViewBitmapBlur(Bitmap bitmap) {
        this.rootViewBitmap = bitmap;
    }

    public void setCustomizeBlurMaskColor(int color) {
        this.maskColor = color;
    }

    /** Text contrast over blur is only needed while blur is drawn; the colours stay as set. */
    public void setColorContrastEnhance(View target, boolean enable) {
    }
}
