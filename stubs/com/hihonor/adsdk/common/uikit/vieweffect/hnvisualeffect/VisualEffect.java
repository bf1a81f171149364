package com.hihonor.adsdk.common.uikit.vieweffect.hnvisualeffect;

/**
 * Stand-in for the ad SDK's bundled UI kit interface VisualEffect (the ad SDK is not rebuilt): the methods its
 * AbstractVisualEffect overrides.
 */
public interface VisualEffect {
    void resize(float width, float height);
    void setRadius(float radius);
}
