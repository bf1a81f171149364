package com.hihonor.adsdk.common.uikit.vieweffect.hnvisualeffect;

import android.graphics.Canvas;

/**
 * Stand-in for the ad SDK's bundled UI kit interface VisualEffect (the ad SDK is not rebuilt): the methods its
 * AbstractVisualEffect and RoundRectVisualEffect override.
 */
public interface VisualEffect {
    void draw(Canvas canvas);
    void resize(float width, float height);
    void setRadius(float radius);
}
