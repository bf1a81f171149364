package com.hihonor.uikit.hnblurswitch.widget;

import com.hihonor.uikit.hwcommon.utils.HwReflectUtil;

/**
 * Color converter for blur
 */
public class HnContrastEnhanceParams {
    /**
     * Every parameter object is built by reflection from this class name, so on systems without it
     * construction yields null and getters fall back.
     */
    private static final String CLASSNAME = "com.hihonor.android.view.HnBlurParametersEx";
    /**
     * Use default background image.
     */
    public static final Object DISABLE_HNBLURPARAMETERSEX = HwReflectUtil.getConstructedInstance(CLASSNAME, null,
            (Object[]) null);
    /**
     * Tertiary Icon Color (Dark).
     */
    private static Object cachedIconTertiaryDark;
    /**
     * Tertiary Icon Color (Light).
     */
    private static Object cachedIconTertiary;
    /**
     * Secondary Icon Color (Light).
     */
    private static Object cachedIconSecondary;
    /**
     * Tertiary Text Color (Light).
     */
    private static Object cachedTextTertiaryLight;
    /**
     * Tertiary Text Color (Dark).
     */
    private static Object cachedTextTertiaryDark;
    /**
     * Secondary Text Color (Light).
     */
    private static Object cachedTextSecondaryLight;
    /**
     * Secondary Text Color (Dark).
     */
    private static Object cachedTextSecondaryDark;

    /**
     * Large Text Enhancement (Light).
     */
    private static Object cachedLargeTextEnhanceLight;
    /**
     * Large Text Enhancement (Dark).
     */
    private static Object cachedLargeTextEnhanceDark;
    /**
     * Secondary Icon Color (Dark).
     */
    private static Object cachedSecondaryIconDark;
    /**
     * Secondary Text Color (Translucent, for Immersive).
     */
    private static Object cachedTextSecondaryTranslucent;
    /**
     * Secondary Icon Color (Immersive).
     */
    private static Object cachedSecondaryIconImmersive;

    /**
     * Gets Secondary Text Color (Light).
     *
     * @return Secondary Text Color (Light)
     */
    public static Object getsTextSecondaryLight() {
        // Lazily constructed and cached with no synchronization; concurrent first calls may each
        // construct an instance, and the last write wins.
        if (HnContrastEnhanceParams.cachedTextSecondaryLight == null) {
            // Each getter passes its own fixed int to the single-int constructor; these values
            // must stay distinct per getter.
            HnContrastEnhanceParams.cachedTextSecondaryLight = HwReflectUtil.getConstructedInstance(CLASSNAME,
                    new Class[] {
                            int.class
                    },
                    new Object[] {
                        308
                    });
        }
        // A null cache is retried on the next call, so a failing reflective lookup repeats every
        // time.
        return cachedTextSecondaryLight == null ? DISABLE_HNBLURPARAMETERSEX : cachedTextSecondaryLight;
    }

    /**
     * Gets Secondary Text Color (Dark).
     *
     * @return Secondary Text Color (Dark)
     */
    public static Object getsTextSecondaryDark() {
        // Same lazy, unsynchronized caching and fallback as the other getters.
        if (HnContrastEnhanceParams.cachedTextSecondaryDark == null) {
            HnContrastEnhanceParams.cachedTextSecondaryDark = HwReflectUtil.getConstructedInstance(CLASSNAME,
                    new Class[] {
                            int.class
                    },
                    new Object[] {
                        309
                    });
        }
        return cachedTextSecondaryDark == null ? DISABLE_HNBLURPARAMETERSEX : cachedTextSecondaryDark;
    }

    /**
     * Gets Tertiary Text Color (Light).
     *
     * @return Tertiary Text Color (Light)
     */
    public static Object getsTextTertiaryLight() {
        if (HnContrastEnhanceParams.cachedTextTertiaryLight == null) {
            HnContrastEnhanceParams.cachedTextTertiaryLight = HwReflectUtil.getConstructedInstance(CLASSNAME,
                    new Class[] {
                            int.class
                    },
                    new Object[] {
                        304
                    });
        }
        return cachedTextTertiaryLight == null ? DISABLE_HNBLURPARAMETERSEX : cachedTextTertiaryLight;
    }

    /**
     * Gets Tertiary Text Color (Dark).
     *
     * @return Tertiary Text Color (Dark)
     */
    public static Object getsTextTertiaryDark() {
        if (HnContrastEnhanceParams.cachedTextTertiaryDark == null) {
            HnContrastEnhanceParams.cachedTextTertiaryDark = HwReflectUtil.getConstructedInstance(CLASSNAME,
                    new Class[] {
                            int.class
                    },
                    new Object[] {
                        305
                    });
        }
        return cachedTextTertiaryDark == null ? DISABLE_HNBLURPARAMETERSEX : cachedTextTertiaryDark;
    }

    /**
     * Gets Tertiary Icon Color (Light).
     *
     * @return Tertiary Icon Color (Light).
     */
    public static Object getsIconTertiary() {
        if (HnContrastEnhanceParams.cachedIconTertiary == null) {
            HnContrastEnhanceParams.cachedIconTertiary = HwReflectUtil.getConstructedInstance(CLASSNAME,
                    new Class[] {
                            int.class
                    },
                    new Object[] {
                        307
                    });
        }
        return cachedIconTertiary == null ? DISABLE_HNBLURPARAMETERSEX : cachedIconTertiary;
    }

    /**
     * Gets Secondary Icon Color (Light).
     *
     * @return Secondary Icon Color (Light)
     */
    public static Object getsIconSecondary() {
        if (HnContrastEnhanceParams.cachedIconSecondary == null) {
            HnContrastEnhanceParams.cachedIconSecondary = HwReflectUtil.getConstructedInstance(CLASSNAME,
                    new Class[] {
                            int.class
                    },
                    new Object[] {
                        306
                    });
        }
        return cachedIconSecondary == null ? DISABLE_HNBLURPARAMETERSEX : cachedIconSecondary;
    }

    /**
     * Gets Tertiary Icon Color (Dark).
     *
     * @return Tertiary Icon Color (Dark).
     */
    public static Object getsIconTertiaryDark() {
        if (HnContrastEnhanceParams.cachedIconTertiaryDark == null) {
            HnContrastEnhanceParams.cachedIconTertiaryDark = HwReflectUtil.getConstructedInstance(CLASSNAME,
                    new Class[] {
                            int.class
                    },
                    new Object[] {
                        313
                    });
        }
        return cachedIconTertiaryDark == null ? DISABLE_HNBLURPARAMETERSEX : cachedIconTertiaryDark;
    }

    /**
     * Gets Secondary Text Color (Translucent, for Immersive).
     *
     * @return Secondary Text Color (Translucent, for Immersive)
     */
    public static Object getTextSecondaryTranslucent() {
        if (HnContrastEnhanceParams.cachedTextSecondaryTranslucent == null) {
            // Same pattern: cache on first success, otherwise return the disabled default.
            HnContrastEnhanceParams.cachedTextSecondaryTranslucent = HwReflectUtil.getConstructedInstance(
                    CLASSNAME,
                    new Class[] {
                            int.class
                    },
                    new Object[] {
                        314
                    });
        }
        return cachedTextSecondaryTranslucent == null ? DISABLE_HNBLURPARAMETERSEX : cachedTextSecondaryTranslucent;
    }

    /**
     * Gets Secondary Icon Color (Immersive).
     *
     * @return Secondary Icon Color (Immersive)
     */
    public static Object getSecondaryIconImmersive() {
        if (HnContrastEnhanceParams.cachedSecondaryIconImmersive == null) {
            HnContrastEnhanceParams.cachedSecondaryIconImmersive = HwReflectUtil.getConstructedInstance(CLASSNAME,
                    new Class[] {
                            int.class
                    },
                    new Object[] {
                        315
                    });
        }
        return cachedSecondaryIconImmersive == null ? DISABLE_HNBLURPARAMETERSEX : cachedSecondaryIconImmersive;
    }

    /**
     * Gets Secondary Icon Color (Dark).
     *
     * @return Secondary Icon Color (Dark)
     */
    public static Object getSecondaryIconDark() {
        if (HnContrastEnhanceParams.cachedSecondaryIconDark == null) {
            HnContrastEnhanceParams.cachedSecondaryIconDark = HwReflectUtil.getConstructedInstance(
                    CLASSNAME,
                    new Class[] {
                            int.class
                    },
                    new Object[] {
                        312
                    });
        }
        return cachedSecondaryIconDark == null ? DISABLE_HNBLURPARAMETERSEX : cachedSecondaryIconDark;
    }

    /**
     * Gets Large Text Enhancement (Dark).
     *
     * @return Large Text Enhancement (Dark)
     */
    public static Object getLargeTextEnhanceDark() {
        if (HnContrastEnhanceParams.cachedLargeTextEnhanceDark == null) {
            HnContrastEnhanceParams.cachedLargeTextEnhanceDark = HwReflectUtil.getConstructedInstance(
                    CLASSNAME,
                    new Class[] {
                            int.class
                    },
                    new Object[] {
                        311
                    });
        }
        return cachedLargeTextEnhanceDark == null ? DISABLE_HNBLURPARAMETERSEX : cachedLargeTextEnhanceDark;
    }

    /**
     * Gets Large Text Enhancement (Light).
     *
     * @return Large Text Enhancement (Light).
     */
    public static Object getLargeTextEnhanceLight() {
        if (HnContrastEnhanceParams.cachedLargeTextEnhanceLight == null) {
            HnContrastEnhanceParams.cachedLargeTextEnhanceLight = HwReflectUtil.getConstructedInstance(
                        CLASSNAME, new Class[] {
                        int.class
                    }, new Object[] {
                        310
                    });

        }
        return cachedLargeTextEnhanceLight == null ? DISABLE_HNBLURPARAMETERSEX : cachedLargeTextEnhanceLight;
    }
}
