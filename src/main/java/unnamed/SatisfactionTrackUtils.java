/*
 * Reports satisfaction-survey and feedback analytics. Each track method starts a LinkedHashMap
 * from MapFactory with tp_id H02 and adds string fields taken from a SatisfactionTrackData and its
 * query's bReqTrack. It then sends the map through Tracking.tracker under a fixed event id.
 * getOrCreateSatisfactionTrackData keeps one data object per tab type in a static map shared by
 * all callers, and reuses it while the query's reqNo stays the same.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.SatisfactionTrackData;
import com.hihonor.search.feature.mainpage.data.remote.model.UploadPictureDataTrack;
import com.hihonor.search.feature.resultpage.data.entity.Query;
import com.hihonor.search.utils.LogUtils;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class SatisfactionTrackUtils {
    /**
     * Keyed by tab type. A new entry replaces the old one when the request number changes.
     */
    public static final LinkedHashMap<Integer, SatisfactionTrackData> satisfactionTrackDataMap = new LinkedHashMap<>();

    public static void trackSatisfactionClick(SatisfactionTrackData satisfactionTrackData, String str) {
        Tracker2 tracker = Tracking.tracker;
        // Event type 0 marks a click, and str is sent as click_type.
        LinkedHashMap<String, String> create = MapFactory.create("tp_id", "H02");
        create.put("sub_tp_id", satisfactionTrackData.getSubTpId());
        create.put("event_type", "0");
        create.put("click_type", str);
        create.put("web_req_id", satisfactionTrackData.getQuery().bReqTrack.getBRequestId());
        create.put("floor_str", satisfactionTrackData.getFloorStr());
        create.put("ai_switch", satisfactionTrackData.getAiSwitch());
        // b_request_id gets the same request id as web_req_id; b_round_id is filled through
        // HashUtils with the tracker.
        HashUtils.putPairs(create, "b_request_id", satisfactionTrackData.getQuery().bReqTrack.getBRequestId(), tracker, "b_round_id");
        create.put("b_query", satisfactionTrackData.getQuery().bReqTrack.getBQuery());
        create.put("b_query_type", satisfactionTrackData.getQuery().bReqTrack.getBQueryType());
        tracker.reportEvent("881301010078", create);
    }

    public static SatisfactionTrackData getOrCreateSatisfactionTrackData(int i, Query query, String str) {
        // Kotlin null checks throw for a null query or floor string before the map is read.
        Intrinsics.checkNotNullParameter(query, "currentQuery");
        Intrinsics.checkNotNullParameter(str, "floorStr");
        LinkedHashMap<Integer, SatisfactionTrackData> linkedHashMap = satisfactionTrackDataMap;
        SatisfactionTrackData satisfactionTrackData = linkedHashMap.get(Integer.valueOf(i));
        LogUtils logUtils = LogUtils.INSTANCE;
        boolean z = true;
        Query oldQuery;
        Long oldReqNo;
        // oldReqNo is used only in the log line. It stays null when there is no cached entry or
        // the entry has no query.
        if (satisfactionTrackData != null && (oldQuery = satisfactionTrackData.getQuery()) != null) {
            oldReqNo = oldQuery.reqNo;
        } else {
            oldReqNo = null;
        }
        long j = query.reqNo;
        logUtils.i("SatisfactionSurveyTrack",
                "generateSatisfactionTrackData tabType=" + i + ", satisfactionTrackData :" + (satisfactionTrackData != null)
                + " oldReqNo=" + String.valueOf(oldReqNo) + " currentReqNo=" + j);
        // Reuse happens only if a cached entry exists with the same reqNo. Tab 9 cached at reqNo 5
        // is reused for reqNo 5, but reqNo 6 builds a new entry.
        if (satisfactionTrackData == null || satisfactionTrackData.getQuery().reqNo != j) {
            z = false;
        }
        if (!z) {
            String str2 = "";
            // Tab types 8, 9, 10 and 11 map to sub_tp_id H27, H29, H31 and H32. Any other tab gets
            // an empty string.
            if (i != 8) {
                if (i == 9) {
                    str2 = "H29";
                } else if (i == 10) {
                    str2 = "H31";
                } else if (i == 11) {
                    str2 = "H32";
                }
            } else {
                str2 = "H27";
            }
            // The second value is 1 or 0 from the personalization setting when the personalized AI
            // search cloud config is on, and empty otherwise.
            SatisfactionTrackData satisfactionTrackData2 = new SatisfactionTrackData(str2, AppConfig.INSTANCE.isPersonalizedAiSearchCloud() ? SettingStore.INSTANCE.isAisoPersonalized() ? "1" : "0" : "", query);
            linkedHashMap.put(Integer.valueOf(i), satisfactionTrackData2);
            satisfactionTrackData = satisfactionTrackData2;
        }
        // The floor string is refreshed on both reused and new entries.
        satisfactionTrackData.setFloorStr(str);
        return satisfactionTrackData;
    }

    public static void trackFeedbackSubmit(SatisfactionTrackData satisfactionTrackData, String str) {
        Intrinsics.checkNotNullParameter(satisfactionTrackData, "data");
        Tracker2 tracker = Tracking.tracker;
        LinkedHashMap<String, String> create = MapFactory.create("tp_id", "H02");
        create.put("sub_tp_id", satisfactionTrackData.getSubTpId());
        create.put("module_name", "24");
        // Event type 14 carries event_status str. It shares event id 881301010015 with
        // trackFeedbackClick, which sends event type 0 and a click_type instead.
        create.put("event_type", "14");
        create.put("event_status", str);
        create.put("web_req_id", satisfactionTrackData.getQuery().bReqTrack.getBRequestId());
        create.put("feedback_id", satisfactionTrackData.generateFeedbackIdStr());
        create.put("feedback_name", satisfactionTrackData.generateFeedbackNameStr());
        create.put("feedback_content", satisfactionTrackData.getInputFeedBack());
        create.put("floor_str", satisfactionTrackData.getFloorStr());
        List<String> urlList = satisfactionTrackData.getUrlList();
        // With urls [a, b], pic_urls is "a, b" and pic_num is "2". A null list gives empty strings
        // for both.
        create.put("pic_urls", urlList != null ? TextUtils.join(", ", urlList) : "");
        List<String> urlList2 = satisfactionTrackData.getUrlList();
        create.put("pic_num", urlList2 != null ? Integer.valueOf(urlList2.size()).toString() : "");
        // pic_success is the upload success count as text, sent even when the list is null.
        create.put("pic_success", String.valueOf(satisfactionTrackData.getUploadSuccessCount()));
        create.put("error_msg", satisfactionTrackData.getErrorMsg());
        create.put("req_id", satisfactionTrackData.getReqId());
        HashUtils.putPairs(create, "b_request_id", satisfactionTrackData.getQuery().bReqTrack.getBRequestId(), tracker, "b_round_id");
        create.put("b_query", satisfactionTrackData.getQuery().bReqTrack.getBQuery());
        create.put("b_query_type", satisfactionTrackData.getQuery().bReqTrack.getBQueryType());
        tracker.reportEvent("881301010015", create);
    }

    public static void trackFeedbackClick(SatisfactionTrackData satisfactionTrackData, String str) {
        Tracker2 tracker = Tracking.tracker;
        LinkedHashMap<String, String> create = MapFactory.create("tp_id", "H02");
        create.put("sub_tp_id", satisfactionTrackData.getSubTpId());
        create.put("module_name", "24");
        // Sends the same feedback fields as the submit event, minus the picture and error fields,
        // with event type 0 for a click.
        create.put("event_type", "0");
        create.put("click_type", str);
        create.put("web_req_id", satisfactionTrackData.getQuery().bReqTrack.getBRequestId());
        create.put("feedback_id", satisfactionTrackData.generateFeedbackIdStr());
        create.put("feedback_name", satisfactionTrackData.generateFeedbackNameStr());
        create.put("feedback_content", satisfactionTrackData.getInputFeedBack());
        create.put("floor_str", satisfactionTrackData.getFloorStr());
        create.put("req_id", satisfactionTrackData.getReqId());
        HashUtils.putPairs(create, "b_request_id", satisfactionTrackData.getQuery().bReqTrack.getBRequestId(), tracker, "b_round_id");
        create.put("b_query", satisfactionTrackData.getQuery().bReqTrack.getBQuery());
        create.put("b_query_type", satisfactionTrackData.getQuery().bReqTrack.getBQueryType());
        tracker.reportEvent("881301010015", create);
    }

    public static void trackUploadPicture(SatisfactionTrackData satisfactionTrackData, UploadPictureDataTrack uploadPictureDataTrack) {
        Intrinsics.checkNotNullParameter(satisfactionTrackData, "data");
        Tracker2 tracker = Tracking.tracker;
        LinkedHashMap<String, String> create = MapFactory.create("tp_id", "H02");
        create.put("sub_tp_id", satisfactionTrackData.getSubTpId());
        // Reports a single picture upload: its URL goes in id, along with its status, error, index
        // and total count.
        create.put("id", uploadPictureDataTrack.getUrl());
        create.put("upload_status", uploadPictureDataTrack.getUploadStatus());
        create.put("error_msg", uploadPictureDataTrack.getErrorMsg());
        create.put("web_req_id", satisfactionTrackData.getQuery().bReqTrack.getBRequestId());
        create.put("pic_idx", String.valueOf(uploadPictureDataTrack.getIndex()));
        create.put("pic_num", String.valueOf(uploadPictureDataTrack.getPictureCount()));
        create.put("req_id", satisfactionTrackData.getReqId());
        // Unlike the other events, this one carries no b_request_id, b_round_id or b_query fields.
        tracker.reportEvent("881301010079", create);
    }
}
