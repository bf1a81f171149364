package unnamed

import com.hihonor.push.sdk.HonorPushDataMsg
import com.hihonor.search.business.nps.NpsBean
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils

/**
 * The NPS (survey) push channel: a push message whose extraInfo.type is "NPS" is parsed into an
 * [NpsBean] and posted on the bus channel of that class, where the page that shows the survey
 * listens.
 */
object NpsPushChannel {
    private const val TAG = "NpsPushChannel"

    @JvmStatic
    fun handleNpsMessage(msg: HonorPushDataMsg) {
        val data = msg.data ?: return
        val bean = MoshiHolder.fromJson(data, NpsBean::class.java)
        if (bean == null) {
            LogUtils.i(TAG, "nps push parse empty")
            return
        }
        // The survey's validity starts when the push arrives unless the message names a start.
        if (bean.npsBeginTime == null) {
            bean.npsBeginTime = System.currentTimeMillis()
        }
        LiveEventBus.get(NpsBean::class.java).post(bean)
    }
}
