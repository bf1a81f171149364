package unnamed;

import android.widget.CompoundButton;

/**
 * The settings pages' switches, by kind: 0 the personalised recommendation switch of the
 * personalization page (H18), 1 its local AI search switch, 2 its personal ad switch, 3 the search
 * engine page's "open AI search by default" switch, 4 its web AI engine switch. Each stores the
 * value where the page and the search read it.
 */
public final class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;

    public SettingSwitchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.kind) {
            case 0:
                PrivacyControlManager.setTpSwitch("H18", isChecked);
                break;
            case 1:
                SettingStore.INSTANCE.putValue("key_switch_aiso_local_search", isChecked);
                break;
            case 2:
                SettingStore.INSTANCE.setPersonalAdEnabled(isChecked);
                break;
            case 3:
                SharePrefUtil.putBooleanPref("default_jump_aiso_switch", isChecked);
                break;
            default:
                AppConfig.INSTANCE.setWebAiEngineSwitch(isChecked);
                break;
        }
    }
}
