package unnamed

import androidx.lifecycle.ViewModel
import com.hihonor.search.liveeventbus.LiveEventBus

/**
 * The search box's view of the user's search settings: settingsChange delivers each switch the
 * settings pages change (SettingCardAdapter posts a UserSettingValue on the "appRecommend" channel;
 * the search box's observer takes any value and reads the UserSettingValue ones).
 */
class SearchSettingsViewModel : ViewModel() {
    val settingsChange = LiveEventBus.get<Any?>("appRecommend")
}
