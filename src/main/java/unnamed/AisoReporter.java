/*
 * Builds analytics event maps for the AI search chat and hands them to the shared tracker. It also
 * has small helpers for timing, closing a channel and describing the device's time zone. Both
 * report methods start from a fixed set of keys. They add the follow-up question keys only when a
 * follow-up id is present, and they pick module and channel values from the agent flag. Elapsed
 * times are measured with SystemClock.elapsedRealtime, so callers must pass start times taken from
 * that same clock.
 */
package unnamed;

import android.os.SystemClock;

import com.hihonor.search.feature.aiso.data.model.ChatDevice;
import com.hihonor.search.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;

import okhttp3.MediaType;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.channels.SendChannel;

public final class AisoReporter {
    public static final AisoReporter INSTANCE = new AisoReporter();
    /**
     * Media type for JSON request bodies encoded as UTF-8.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.Companion.parse("application/json;charset=utf-8");

    public static final void logElapsedTime(long start, String sceneIdFromReqId) {
        // A start of 1000 read at 1450 reports the string "450" as milliseconds.
        long elapsed = SystemClock.elapsedRealtime() - start;
        SearchTrackUtils.reportSearchTime(sceneIdFromReqId, String.valueOf(elapsed));
    }

    public static final void reportSearchEvent(String searchType, String searchTime, boolean isPersonalAi, String llmCode, ChatTrackParams params) {
        Pair[] nps = new Pair[6];
        nps[0] = new Pair("search_type", searchType);
        nps[1] = new Pair("is_personal_ai", isPersonalAi ? "1" : "0");
        nps[2] = new Pair("search_time", searchTime);
        nps[3] = new Pair("llm_code", llmCode);
        nps[4] = new Pair("req_id", params.nonce);
        nps[5] = new Pair("web_req_id", Tracking.tracker.webReqId);
        LinkedHashMap mapExt = MapsKt.linkedMapOf(nps);
        // Follow-up keys are written only for a non-empty follow-up id. An empty id leaves both
        // keys out.
        if (params.thenAskId.length() > 0) {
            mapExt.put("then_ask_id", params.thenAskId);
            mapExt.put("then_ask_idx", params.thenAskIdx);
        }
        // A null supportThenAsk still writes the key, but with an empty string instead of "true"
        // or "false".
        String strValueOf = "";
        Boolean supportThenAsk = params.supportThenAsk;
        if (supportThenAsk != null) {
            strValueOf = supportThenAsk.toString();
        }
        mapExt.put("support_then_ask", strValueOf);
        if (params.thenAskType.length() > 0) {
            mapExt.put("then_ask_type", params.thenAskType);
        }
        // The agent flag selects the tp_id and module_name values. Only the non-agent branch adds
        // sub_tp_id.
        if (params.yoyoAgent) {
            mapExt.put("tp_id", "H44");
            mapExt.put("module_name", "ai_module_result");
        } else {
            mapExt.put("tp_id", "H02");
            mapExt.put("sub_tp_id", "H26");
            mapExt.put("module_name", "ai_module");
        }
        Tracking.tracker.report("881301133", mapExt);
    }

    public static void reportInterfaceEvent(String status, String errorCode, long startTime, String llmCode, ChatTrackParams params) {
        long requestTime = SystemClock.elapsedRealtime() - startTime;
        Pair[] nps = new Pair[8];
        nps[0] = new Pair("interface_name", "aiChatQueryV3");
        // A null status is sent as "-1", and a null error code is sent as an empty string.
        nps[1] = new Pair("interface_status", status == null ? "-1" : status);
        nps[2] = new Pair("interface_msg", errorCode == null ? "" : errorCode);
        nps[3] = new Pair("req_id", params.nonce);
        nps[4] = new Pair("interface_time", String.valueOf(requestTime));
        // A status of "1" gives is_success "0". Any other status, null included, gives "1".
        nps[5] = new Pair("is_success", Intrinsics.areEqual(status, "1") ? "0" : "1");
        nps[6] = new Pair("llm_code", llmCode);
        nps[7] = new Pair("web_req_id", Tracking.tracker.webReqId);
        LinkedHashMap mapExt = MapsKt.linkedMapOf(nps);
        if (params.thenAskId.length() > 0) {
            mapExt.put("then_ask_id", params.thenAskId);
            mapExt.put("then_ask_idx", params.thenAskIdx);
        }
        if (params.apiVersion != null) {
            mapExt.put("api_version", params.apiVersion);
        }
        mapExt.put("module_name", params.yoyoAgent ? "ai_module_result" : "ai_module");
        Tracking.tracker.report("881301136", mapExt);
    }

    /**
     * Closes the channel with the given cause and logs any throwable from close as a warning
     * instead of rethrowing it. A null channel skips the close.
     */
    public static void invokeSafely(SendChannel channel, RuntimeException cause) {
        Object result;
        LogUtils logUtils = LogUtils.INSTANCE;
        if (channel != null) {
            try {
                result = channel.close(cause);
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
        } else {
            result = null;
        }
        Throwable error = ResultValue.exceptionOrNull(result);
        if (error != null) {
            LogUtils.INSTANCE.w("AisoApi", "interrupt error", error);
        }
    }

    public static ChatDevice createChatDevice() {
        // Pattern "ZZZ" formats the default time zone's current offset in RFC 822 form, for
        // example "+0800" for a zone eight hours ahead of UTC.
        String timezone = new SimpleDateFormat("ZZZ").format(new Date());
        return new ChatDevice(timezone);
    }
}
