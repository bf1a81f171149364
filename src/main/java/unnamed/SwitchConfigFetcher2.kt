/*
 * Fetches the search switch configuration: it collects switch keys from the primary switches, the
 * region-dependent secondary switches and each registered listener's first key, then requests them
 * from the config repository. The parsed list goes to ConfigController, and a completion event is
 * posted. Whether it succeeds or throws, one tracking event records the code, message, request id
 * and elapsed time.
 */
package unnamed

import android.os.SystemClock

import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.mainpage.data.remote.model.SearchSwitchConfigReq
import com.hihonor.search.feature.mainpage.data.remote.model.SearchSwitchConfigRsp
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils

import java.util.UUID

internal class SwitchConfigFetcher2 {

    suspend fun fetch() {
        LogUtils.i("ConfigCtl", "switch configs is expired")
        val start = SystemClock.elapsedRealtime()
        var message = ""
        val adPosition = "app_sug:|game:|top_card:|tag_app:"
        val reqId = UUID.randomUUID().toString()

        // Stays "-1" if anything throws before a response arrives, so tracking then reports
        // failure.
        var code = "-1"
        try {
            val result = SearchSwitchConfig.primarySwitches.keys.toMutableList()
            AreaControl.dispatchByRegion {
                result += SearchSwitchConfig.secondarySwitches.keys
            }
            ConfigController.switchListeners.forEach {
                result += it.first()
            }

            val repo = ConfigController.sConfigRepo
            val template: ResponseTemplate<List<SearchSwitchConfigRsp>> = repo.getSwitchConfig(SearchSwitchConfigReq(result, "1"), reqId)
            code = template.code ?: "-1"
            message = template.cnMessage ?: ""
            // Text passed to the second callback replaces cnMessage as the message that tracking
            // reports.
            template.handleTemplate(
                { ConfigController.processSwitchConfigs(it) },
                { message = it },
            )
            // Posted only when nothing above has thrown.
            LiveEventBus.get("config_interface_call_completed", Boolean::class.java).post(true)
        } catch (e: Throwable) {
            message = e.message ?: ""
            LogUtils.e("ConfigCtl", e)
        } finally {
            // is_success is "0" only when code is "1"; any other code, such as "-1", gives "1".
            trackInterface(start, reqId, adPosition, message, code, if (code == "1") "0" else "1")
        }
    }

    private fun trackInterface(
        start: Long,
        reqId: String,
        adPosition: String,
        message: String,
        code: String,
        isSuccess: String,
    ) {
        // The cost comes from elapsedRealtime, so wall-clock changes during the request do not
        // affect it.
        val cost = (SystemClock.elapsedRealtime() - start).toString()
        Tracking.tracker.onEvent(
            "881301136", mapOf(
                "interface_name" to "getConfigByCode",
                "interface_status" to code,
                "interface_msg" to message,
                "req_id" to reqId,
                "ad_position" to adPosition,
                "interface_time" to cost,
                "is_success" to isSuccess,
            ),
        )
    }

}
