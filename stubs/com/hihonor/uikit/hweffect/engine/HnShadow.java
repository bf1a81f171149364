// Stand-in for the device maker's uikit HnShadow, which no registry serves: the shadow of a view. This device draws the shadow with the platform elevation (outline with the corner radius), so the engine draws nothing itself.
package com.hihonor.uikit.hweffect.engine;

import android.graphics.Canvas;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

public class HnShadow {
    private final View view;
    private final boolean showShadow;
    private float elevation;
    private float offsetX;
    private int cornerRadius;
    private int baseType;

    public HnShadow(View view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(view, attrs, defStyleAttr, defStyleRes, true);
    }

    public HnShadow(View view, AttributeSet attrs, int defStyleAttr, int defStyleRes, boolean enabled) {
        this.view = view;
        this.elevation = view.getElevation();
        this.showShadow = enabled && elevation > 0f;
    }

    public boolean isShowShadow() {
        return showShadow;
    }

    public float getShadowElevation() {
        return elevation;
    }

    public float getShadowOffsetX() {
        return offsetX;
    }

    public void setShadowBaseType(int type) {
        this.baseType = type;
    }

    /** Rounds the platform shadow outline to the corner radius. */
    public void setCornerRadius(int radius) {
        this.cornerRadius = radius;
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), cornerRadius);
            }
        });
    }

    public void onApplyViewSize(int width, int height) {
        view.invalidateOutline();
    }

    /** The platform draws the elevation shadow; nothing more is drawn here. */
    public void onDraw(Canvas canvas) {
    }
}
