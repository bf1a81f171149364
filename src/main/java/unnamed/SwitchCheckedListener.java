package unnamed;

import android.widget.CompoundButton;

import com.hihonor.search.feature.privacyprotocol.data.network.model.SettingCpBean;
import com.hihonor.search.utils.LogUtils;

import java.util.List;

/**
 * Switch rows of two settings lists, by kind. Kind 0, the expansion page (SwitchAdapter): the row's
 * item keeps the new state, and the cross AI search (type 7, function "9") and personalised (type 8,
 * function "3") switches report it, as SwitchItemAdapter's rows do through ToggleChangeListener.
 * Kind 3, the third-party page (SettingsScopeAdapter2): the CP's switch status (1 on, 0 off) is kept
 * on the row and in the saved recommendation CP list, and the click is reported.
 */
public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object item;
    public final Object adapter;

    public SwitchCheckedListener(int kind, Object item, Object adapter) {
        this.kind = kind;
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (kind == 3) {
            SettingCpBean bean = (SettingCpBean) item;
            int status = isChecked ? 1 : 0;
            bean.setSwitchStatus(status);
            List saved = PrivacyControlManager.getRecommendCpList();
            if (saved != null) {
                for (Object entry : saved) {
                    SettingCpBean cp = (SettingCpBean) entry;
                    if (cp.getCpCode() != null && cp.getCpCode().equals(bean.getCpCode())) {
                        cp.setSwitchStatus(status);
                    }
                }
                PrivacyControlManager.saveRecommendCpList(saved);
            }
            SettingsScopeAdapter2.reportSwitchClick(status, bean.getCpCode(), bean.getLabel());
            return;
        }
        ExpansionItem expansionItem = (ExpansionItem) item;
        expansionItem.checked = isChecked;
        int type = expansionItem.typeCode;
        if (type == 7) {
            LogUtils.INSTANCE.i("ExpansionActivity", "cross switch status:" + isChecked);
            SwitchAdapter.reportSwitchStatus("9", isChecked ? "1" : "0");
        } else if (type == 8) {
            LogUtils.INSTANCE.i("ExpansionActivity", "PERSONALIZED switch status:" + isChecked);
            SwitchAdapter.reportSwitchStatus("3", isChecked ? "1" : "0");
        }
    }
}
