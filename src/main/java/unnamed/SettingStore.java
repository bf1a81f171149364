/*
 * Singleton key-value store named "setting" that reads and writes search settings through the
 * parent's getValue and putValue. Each getter passes its default first and the key second.
 */
package unnamed;

public final class SettingStore extends MmkvStore {
    public static final SettingStore INSTANCE = new SettingStore(10);

    public final void setPersonalAdEnabled(boolean enable) {
        putValue("key_switch_personal_ad", enable);
    }

    @Override
    public final String getName2() {
        return "setting";
    }

    public final int getAisoLocalSearchShowTimes() {
        // Counters default to 0 when the key was never written, and the stored value is unboxed
        // through Number.
        return ((Number) getValue(0, "key_aiso_local_search_show_times")).intValue();
    }

    public final int getYoyoAisoDialogShowTimes() {
        return ((Number) getValue(0, "key_yoyo_aiso_dialog_show_times")).intValue();
    }

    public final boolean isAisoPersonalized() {
        // When the key was never written, the Aiso switches default to the result of
        // DeviceUtil2.isDemoMode(), while the personal ad switch defaults to false.
        return getValue(DeviceUtil2.isDemoMode(), "key_switch_aiso_personalized").booleanValue();
    }

    public final boolean isAisoPersonalizedSwitchOperated() {
        return getValue(DeviceUtil2.isDemoMode(), "key_aiso_personalized_switch_operated").booleanValue();
    }

    public final void setAisoPersonalized(boolean enable) {
        putValue("key_switch_aiso_personalized", enable);
    }

    public final void setAisoPersonalizedSwitchOperated(boolean operated) {
        putValue("key_aiso_personalized_switch_operated", operated);
    }

    public final boolean isAisoLocalSearch() {
        return getValue(DeviceUtil2.isDemoMode(), "key_switch_aiso_local_search").booleanValue();
    }

    public final boolean isPersonalAdEnabled() {
        return getValue(Boolean.FALSE, "key_switch_personal_ad").booleanValue();
    }

    public SettingStore(int i) {
        super(i);
    }
}
