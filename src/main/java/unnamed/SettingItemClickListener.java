package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.hihonor.search.feature.privacyprotocol.presentation.ui.PersonalizedServicesActivity;
import com.hihonor.search.feature.setting.ActiveSettingActivity;
import com.hihonor.search.feature.setting.InformationServiceAct;
import com.hihonor.search.feature.setting.SearchEngineActivity;
import com.hihonor.search.feature.setting.SearchScopeActivity;
import com.hihonor.search.feature.setting.SettingsAboutActivity;
import com.hihonor.search.utils.LogUtils;

/**
 * A plain row of the settings list (SettingCardAdapter, kind 24) opens the page its item id names:
 * 17 activation settings, 13 search engine, 5 search scope, 19 information service, 8 personalised
 * services, 10 About. The page is started for result 1010101 with this page's tp_id "H10" and
 * tp_name "search_setting", as the settings pages report their exposure from them. Item 16 (the
 * agent service app) names no page in the tree and is logged.
 */
public final class SettingItemClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingCardAdapter adapter;
    public final ViewBinding binding;
    public final SettingItemBean item;

    public SettingItemClickListener(int kind, SettingCardAdapter adapter, ViewBinding binding, SettingItemBean item) {
        this.kind = kind;
        this.adapter = adapter;
        this.binding = binding;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = adapter.activity;
        Integer itemId = item.itemId;
        Class<?> page = null;
        if (itemId != null) {
            switch (itemId) {
                case 17:
                    page = ActiveSettingActivity.class;
                    break;
                case 13:
                    page = SearchEngineActivity.class;
                    break;
                case 5:
                    page = SearchScopeActivity.class;
                    break;
                case 19:
                    page = InformationServiceAct.class;
                    break;
                case 8:
                    page = PersonalizedServicesActivity.class;
                    break;
                case 10:
                    page = SettingsAboutActivity.class;
                    break;
                default:
                    break;
            }
        }
        if (page == null) {
            LogUtils.INSTANCE.i("SettingCardAdapter", "setting item " + itemId + ": no page");
            return;
        }
        Intent intent = new Intent(activity, page);
        intent.putExtra("intent_flag", true);
        intent.putExtra("tp_id", "H10");
        intent.putExtra("tp_name", "search_setting");
        activity.startActivityForResult(intent, 1010101);
    }
}
