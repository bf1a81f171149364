package unnamed

import com.hihonor.search.feature.setting.YOYOAiSearchSettingActivity
import com.hihonor.search.utils.LogUtils

/**
 * The AI search settings page's answer from the voice assistant switch client
 * (VoiceAISwitchClient.connect): the three switch states the assistant reports, all false when it
 * can't be bound. The page only logs them; nothing on it depends on them.
 */
class ServiceConnectCallback(activity: YOYOAiSearchSettingActivity) : (Boolean, Boolean, Boolean) -> Unit {
    override fun invoke(first: Boolean, second: Boolean, third: Boolean) {
        LogUtils.i("YOYOAiSearchSettingActivity", "voice ai switch states: $first $second $third")
    }
}
