/*
 * Builds analytics events and a timing summary from static state. Five maps keyed by the same
 * string id hold Long marks for a start and four later stages. buildTimingReport turns the gaps
 * between marks into JSON, and clearTimings drops an id from all five maps. The report methods
 * build ordered parameter maps and send each to Tracking.tracker under a fixed event id, adding
 * optional keys only for non-null inputs.
 */
package unnamed;

import kotlin.collections.MapsKt;

import kotlin.Pair;

import com.hihonor.obs.crossdevice.data.Cmd;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class TrackingReporter2 {

    /**
     * Entries stay until clearTimings removes them; buildTimingReport reads them but does not
     * remove them.
     */
    public static final HashMap startTimes = new HashMap<>();

    public static final HashMap stage1Times = new HashMap<>();

    public static final HashMap stage2Times = new HashMap<>();

    public static final HashMap stage3Times = new HashMap<>();

    public static final HashMap stage4Times = new HashMap<>();
    public static boolean trackingEnabled = true;

    /**
     * Removes the id from all five maps; ids never cleared stay in them.
     */
    public static final void clearTimings(String str) {
        startTimes.remove(str);
        stage1Times.remove(str);
        stage2Times.remove(str);
        stage3Times.remove(str);
        stage4Times.remove(str);
    }

    /**
     * Each T value is the gap between two marks as a string, or empty when either mark is missing;
     * T1 is always "0" and T6 spans start to stage 4. For marks 100, 150, 180, 260 and 300, T2 to
     * T6 are 50, 30, 80, 40 and 200.
     */
    public static final String buildTimingReport(String str, String str2) {
        try {
            JSONObject jSONObject = new JSONObject();
            Long l = (Long) startTimes.get(str);
            Long l2 = (Long) stage1Times.get(str);
            Long l3 = (Long) stage2Times.get(str);
            Long l4 = (Long) stage3Times.get(str);
            Long l5 = (Long) stage4Times.get(str);
            String t2 = (l == null || l2 == null) ? "" : String.valueOf(l2.longValue() - l.longValue());
            String t3 = (l3 == null || l2 == null) ? "" : String.valueOf(l3.longValue() - l2.longValue());
            String t4 = (l3 == null || l4 == null) ? "" : String.valueOf(l4.longValue() - l3.longValue());
            String t5 = (l4 == null || l5 == null) ? "" : String.valueOf(l5.longValue() - l4.longValue());
            String t6 = (l == null || l5 == null) ? "" : String.valueOf(l5.longValue() - l.longValue());
            jSONObject.put("T1", String.valueOf(0L));
            jSONObject.put("T2", t2);
            jSONObject.put("T3", t3);
            jSONObject.put("T4", t4);
            jSONObject.put("T5", t5);
            jSONObject.put("T6", t6);
            jSONObject.put("step", str2);
            String report = jSONObject.toString();
            Intrinsics.checkNotNullExpressionValue(report, "toString(...)");
            return report;
        } catch (Throwable th) {
            // A JSONException from put is rethrown without wrapping.
            throw sneakyThrow(th);
        }
    }

    /**
     * Bits 2, 4 and 8 null the item position, the selected count and the file parameters. The map
     * always starts with tp_id H53, event_type 0 and the given click_type, in that order.
     */
    public static void reportClickEvent$default(String str, Integer num, Integer num2, DldTrackFileParams dldTrackFileParams, int i) {
        if ((i & 2) != 0) {
            num = null;
        }
        if ((i & 4) != 0) {
            num2 = null;
        }
        if ((i & 8) != 0) {
            dldTrackFileParams = null;
        }
        LinkedHashMap map = MapsKt.linkedMapOf(new Pair("tp_id", "H53"), new Pair("event_type", "0"), new Pair("click_type", str));
        if (num2 != null) {
            map.put("selected_count", num2.toString());
        }
        if (num != null) {
            map.put("item_pos", num.toString());
        }
        if (dldTrackFileParams != null) {
            map.put("req_id", dldTrackFileParams.reqId);
            map.put("web_req_id", dldTrackFileParams.webReqId);
            map.put("file_type", dldTrackFileParams.fileType);
            map.put("file_size", String.valueOf(dldTrackFileParams.fileSize));
            map.put("device_type", dldTrackFileParams.deviceType);
            map.put("device_name", dldTrackFileParams.deviceName);
        }
        Tracking.tracker.onEvent("881301010084", map);
    }

    public static void reportCommandError(Cmd cmd) {
        LinkedHashMap map = new LinkedHashMap<>();
        // A null command yields error_type AICROSS_CMD_null and an empty session_id, and a null
        // session id alone also becomes empty.
        map.put("error_type", "AICROSS_CMD_" + String.valueOf(cmd != null ? cmd.getStatusCode() : null));
        String sessionId;
        if (cmd == null || (sessionId = cmd.getSessionId()) == null) {
            sessionId = "";
        }
        map.put("session_id", sessionId);
        Tracking.tracker.onEvent("881301176", map);
    }

    public static void reportDownloadTrack(DownloadTrackParams downTrackParams) {
        Intrinsics.checkNotNullParameter(downTrackParams, "downTrackParams");
        Pair[] exposurePageArr = new Pair[10];
        boolean z = downTrackParams.useH53TpId;
        // useH53TpId picks tp_id H53 or H02 and also governs sub_tp_id, which is added only for
        // H02 and only when non-null.
        exposurePageArr[0] = new Pair("tp_id", z ? "H53" : "H02");
        exposurePageArr[1] = new Pair("click_type", downTrackParams.useClickType15 ? "15" : "0");
        exposurePageArr[2] = new Pair("session_id", downTrackParams.sessionId);
        exposurePageArr[3] = new Pair("download_status", downTrackParams.downloadStatus);
        exposurePageArr[4] = new Pair("file_type", downTrackParams.fileType);
        exposurePageArr[5] = new Pair("req_id", downTrackParams.reqId);
        exposurePageArr[6] = new Pair("web_req_id", downTrackParams.webReqId);
        exposurePageArr[7] = new Pair("file_size", String.valueOf(downTrackParams.fileSize));
        exposurePageArr[8] = new Pair("device_type", downTrackParams.deviceType);
        exposurePageArr[9] = new Pair("device_name", downTrackParams.deviceName);
        LinkedHashMap map = MapsKt.linkedMapOf(exposurePageArr);
        if (!z) {
            String str = downTrackParams.subTpId;
            if (str != null) {
                map.put("sub_tp_id", str);
            }
        }
        // duration and error_msg follow the ten fixed keys only when present.
        String str2 = downTrackParams.duration;
        if (str2 != null) {
            map.put("duration", str2);
        }
        String str3 = downTrackParams.errorMsg;
        if (str3 != null) {
            map.put("error_msg", str3);
        }
        Tracking.tracker.onEvent("881301010086", map);
    }

    /**
     * Nothing is reported when no file exists at path. Otherwise the type and size come from the
     * file itself, and the device fields from DeviceUtil2 rather than the caller.
     */
    public static void reportFileUpload(String sessionId, String path, String uploadStatus, String duration, String errorMsg) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        Pair[] exposurePageArr = new Pair[6];
        exposurePageArr[0] = new Pair("session_id", sessionId);
        exposurePageArr[1] = new Pair("upload_status", uploadStatus);
        exposurePageArr[2] = new Pair("file_type", FileUtils3.getFileType(path).name());
        exposurePageArr[3] = new Pair("file_size", String.valueOf(file.length()));
        exposurePageArr[4] = new Pair("device_type", (String) DeviceUtil2.flag8.getValue());
        exposurePageArr[5] = new Pair("device_name", DeviceUtil2.terminalModelName.getValue());
        LinkedHashMap map = MapsKt.linkedMapOf(exposurePageArr);
        if (duration != null) {
            map.put("duration", duration);
        }
        if (errorMsg != null) {
            map.put("error_msg", errorMsg);
        }
        Tracking.tracker.onEvent("881301010085", map);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
