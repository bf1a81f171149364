package com.hihonor.adsdk.common.uikit.vieweffect.hnvisualeffect;

/**
 * Stand-in for the ad SDK's bundled UI kit EffectType (the ad SDK is not rebuilt): the bit flags that
 * EffectParams' effect holds and RoundRectVisualEffect.draw tests, one pass each. The bit values are this
 * stand-in's own.
 */
public final class EffectType {
    public static final int SHADOW = 1;
    public static final int GRADIENT = 2;
    public static final int LIGHT = 4;

    private EffectType() {
    }

    public static boolean hasShadow(int effect) {
        return (effect & SHADOW) != 0;
    }

    public static boolean hasGradient(int effect) {
        return (effect & GRADIENT) != 0;
    }

    public static boolean hasLight(int effect) {
        return (effect & LIGHT) != 0;
    }
}
