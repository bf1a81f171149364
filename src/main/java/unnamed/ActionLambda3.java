package unnamed;

import android.widget.CompoundButton;

import com.hihonor.search.feature.setting.AiSearchSettingActivity;
import com.hihonor.search.liveeventbus.LiveEventBus;

/**
 * The AI search settings page's switch listeners (SettingsDialogProvider kinds 1 and 2), used by
 * that page: mode 0 is the personal ad switch, kept in SettingStore where the page reads it; mode 1 the
 * improvement plan switch, stored and posted as the settings page's own improvement plan row does
 * (SettingCardAdapter item 6), from page "H45".
 */
public final class ActionLambda3 implements CompoundButton.OnCheckedChangeListener {
    public final AiSearchSettingActivity activity;
    public final int mode;

    public ActionLambda3(AiSearchSettingActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (mode == 0) {
            SettingStore.INSTANCE.setPersonalAdEnabled(isChecked);
            return;
        }
        SettingCardAdapter.postSwitchEvent("improvementplan", isChecked);
        LiveEventBus.INSTANCE.get("setting_switch_change_event", SettingSwitchEvent.class)
                .post(new SettingSwitchEvent("H45", null, "1", isChecked));
    }
}
