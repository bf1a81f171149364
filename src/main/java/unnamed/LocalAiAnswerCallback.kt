package unnamed

import android.os.Bundle
import android.os.IBinder
import com.hihonor.search.feature.resultpage.data.entity.NewLocalAiQueryRsp
import com.hihonor.search.utils.LogUtils
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel

/**
 * Receives the brain agent's answer packets for one local AI search (LocalAiApi.askBrain) and sends
 * each, parsed, into the search's channel. The first packet is reported as the interface's answer
 * time; the network timeout runs from the start of the cloud request to its first answer; the
 * done packet ends the search.
 */
class LocalAiAnswerCallback(
    channel: ProducerScope<*>,
    private val packetCount: AtomicInteger,
    private val startTime: Long,
    private val cancelled: AtomicBoolean,
    private val timeoutJob: Job?,
    private val netTimeoutJob: Job?,
) : AgentCallback {
    @Suppress("UNCHECKED_CAST")
    private val channel = channel as SendChannel<Any?>

    override fun onCallback(bundle: Bundle?, json: String?) {
        if (cancelled.get()) {
            return
        }
        val rsp = json?.let { MoshiHolder.fromJson(it, NewLocalAiQueryRsp::class.java) }
        if (rsp == null) {
            LogUtils.w("LocalAiApi", "answer not readable")
            return
        }
        if (packetCount.getAndIncrement() == 0) {
            LocalAiApi.reportInterfaceEvent("1", "", startTime, rsp.sessionId)
        }
        if (rsp.executionStatus == "start_cloud_request") {
            netTimeoutJob?.start()
        } else if (!rsp.answer.isNullOrEmpty()) {
            netTimeoutJob?.cancel()
        }
        channel.trySend(rsp)
        if (rsp.doneFlag == true) {
            timeoutJob?.cancel()
            netTimeoutJob?.cancel()
            channel.close()
        }
    }

    override fun asBinder(): IBinder? = null
}
