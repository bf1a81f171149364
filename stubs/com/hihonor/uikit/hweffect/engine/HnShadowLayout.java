// Stand-in for the device maker's uikit HnShadowLayout, which no registry serves: a plain FrameLayout (the platform elevation draws the shadow).
package com.hihonor.uikit.hweffect.engine;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public class HnShadowLayout extends FrameLayout {
    public HnShadowLayout(Context context) {
        super(context);
    }

    public HnShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HnShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getHonorWidgetName() {
        return getClass().getName();
    }

    /** Rounds the layout's outline (and so its elevation shadow) to the given radius in pixels. */
    public void setCornerRadius(int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    /** The shadow's base type only selects the device engine's shadow style; the platform shadow has one. */
    public void setShadowBaseType(int type) {
    }

    /** The shadow type, like the base type, only selects the device engine's style. */
    public void setShadowType(int type) {
    }

    /** The platform shadow's elevation. */
    public float getShadowElevation() {
        return getElevation();
    }

    /** Shadow levels as elevation, 2dp a level. */
    public void setShadowLevel(int level) {
        setElevation(level * 2 * getResources().getDisplayMetrics().density);
    }
}
