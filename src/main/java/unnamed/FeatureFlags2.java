package unnamed;

import kotlin.LazyKt;
import kotlin.Lazy;

public abstract class FeatureFlags2 {

    /**
     * Each flag is computed once, on first read, from the UiConfigProvider with the matching
     * number.
     */
    public static final Lazy defaultFlag = LazyKt.lazy(new UiConfigProvider(7));
    public static final Lazy layoutFlag = LazyKt.lazy(new UiConfigProvider(8));
    public static final Lazy styleFlag = LazyKt.lazy(new UiConfigProvider(9));

    /**
     * The getters below cast to Boolean, so each provider must return a Boolean.
     */
    public static final Lazy displayFlag = LazyKt.lazy(new UiConfigProvider(10));

    public static final boolean isDisplayFlagOn() {
        return ((Boolean) displayFlag.getValue()).booleanValue();
    }

    public static final boolean isStyleFlagOn() {
        return ((Boolean) styleFlag.getValue()).booleanValue();
    }

    public static final boolean isLayoutFlagOn() {
        return ((Boolean) layoutFlag.getValue()).booleanValue();
    }

    /**
     * The China phone (YoYoAiSwitchManager logs it as isChinaPhone): the device's country code is cn.
     */
    public static final boolean isFeatureD() {
        return isDisplayFlagOn();
    }

    /**
     * The Taiwan region: the layout flag (UiConfigProvider kind 8: hbc.region / hbc.country /
     * msc.sys.country ends in tw or zt). SearchScopeActivity hides gallery search there.
     */
    public static final boolean isFeatureB() {
        return isLayoutFlagOn();
    }

    /**
     * The global phone (YoYoAiSwitchManager logs it as isGlobalPhone): outside mainland China, the
     * style flag (UiConfigProvider kind 9).
     */
    public static final boolean isFeatureC() {
        return isStyleFlagOn();
    }
}
