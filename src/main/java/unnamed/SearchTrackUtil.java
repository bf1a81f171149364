/*
 * Builds analytics parameter maps for search clicks, page entries and AI-module clicks, and hands
 * each map to the shared Tracking.tracker through report with a fixed event id. Static lookup
 * helpers turn page indexes, source names, package names, floor ids and sub-page numbers into the
 * short codes the maps carry; getTpId supplies tp_id for most reporters. Static fields hold shared
 * state: trackDisabled gates trackSearchWordClick, and lastQueryType and lastSearchWord keep the
 * last offline click. trackSearchWord wraps its arguments in a TrackSearchWord and goes through
 * trackSearchWordEvent, which sends the same two events as trackSearchWordClick.
 */
package unnamed;

import kotlin.collections.ArraysKt;

import kotlin.text.StringsKt;
import android.app.Activity;
import android.content.Intent;

import com.hihonor.search.business.notification.NotificationMessageInfo;
import com.hihonor.search.feature.common.data.TrackSearchWord;
import com.hihonor.search.feature.mainpage.data.remote.model.SearchDarkWord;
import com.hihonor.search.feature.mainpage.life.base.HomeAnimActivity;
import com.hihonor.search.feature.mainpage.presentation.page.home.DeepLinkParam;
import com.hihonor.search.base.listener.NetworkStateManager;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.utils.safe.SafeIntent;

import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless apart from the static fields below; every method reads tracker ids at call time, so a
 * report reflects the tracker's current webReqId, requestId and round id.
 */
public final class SearchTrackUtil {

    /**
     * Holds exactly the codes "0" to "5" that mapSourceName produces for known source names; a
     * name that mapSourceName passes through unchanged is not in this set.
     */
    public static final Set<String> validSourceIds = ArraysKt.toSet(new String[]{"0", "1", "2", "3", "4", "5"});

    /**
     * Written only by trackSearchWordClick when onLineType is "0", so it keeps the query type of
     * the last offline click and is unaffected by online clicks.
     */
    public static String lastQueryType = "";

    /**
     * Set together with lastQueryType on each offline click; it becomes null when that click
     * carried no dark word.
     */
    public static SearchDarkWord lastSearchWord;

    /**
     * Whether the new result page is in use (HomeActivity sets it from the cloud switch
     * key_switch_new_result_page). When true, trackSearchWordClick logs and returns without
     * reporting anything.
     */
    public static boolean trackDisabled;

    /**
     * Blocking search mode: the app tags are searched for the typed query (AppTagSearchCoroutine)
     * and a card-style app shows no sub-service row (LocalAppListCardView). Nothing in the tree
     * turns it on.
     */
    public static boolean enableBlockingSearch;

    /**
     * Reports a click in the big-photo AI view with tp_id fixed to "H34"; a null webReqId falls
     * back to the tracker's current one.
     */
    public static void trackBigPhotoClick(Integer itemPos, Integer itemCount, String reqId, String webReqId, String llmCode, String clickType, String isSuccess, String errorMsg) {
        Intrinsics.checkNotNullParameter(reqId, "reqId");
        Intrinsics.checkNotNullParameter(llmCode, "llmCode");
        Tracker2 tracker = Tracking.tracker;
        LinkedHashMap mapOf = kotlin.collections.MapsKt.linkedMapOf(new kotlin.Pair("tp_id", "H34"), new kotlin.Pair("req_id", reqId));
        mapOf.put("web_req_id", webReqId == null ? tracker.webReqId : webReqId);
        String itemCountValue = "";
        String itemPosValue;
        // A null position or count is sent as an empty string rather than being left out, so
        // item_pos and item_count are always present.
        if (itemPos == null || (itemPosValue = itemPos.toString()) == null) {
            itemPosValue = "";
        }
        mapOf.put("item_pos", itemPosValue);
        if (itemCount != null) {
            String countText = itemCount.toString();
            if (countText != null) {
                itemCountValue = countText;
            }
        }
        mapOf.put("item_count", itemCountValue);
        mapOf.put("llm_code", llmCode);
        mapOf.put("click_type", clickType);
        // is_success is added only when non-empty, while error_msg is added for any non-null
        // value, including an empty one.
        if (isSuccess != null && isSuccess.length() != 0) {
            mapOf.put("is_success", isSuccess);
        }
        if (errorMsg != null) {
            mapOf.put("error_msg", errorMsg);
        }
        tracker.report("881301010059", mapOf);
    }

    /**
     * Reports a follow-up ("then ask") click; tp_id takes the caller's pageId, and sub_tp_id is
     * always "H26".
     */
    public static void trackThenAskClick(int index, String name, String source, String reqId, String webReqId, String llmCode, String pageId, String thenAskId) {
        Intrinsics.checkNotNullParameter(webReqId, "webReqId");
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        Tracker2 tracker = Tracking.tracker;
        LinkedHashMap mapOf = kotlin.collections.MapsKt.linkedMapOf(new kotlin.Pair("event_type", "0"), new kotlin.Pair("ai_module", "4"));
        mapOf.put("name", name == null ? "" : name);
        mapOf.put("source", source);
        mapOf.put("tp_id", pageId);
        mapOf.put("sub_tp_id", "H26");
        mapOf.put("req_id", reqId);
        mapOf.put("web_req_id", webReqId);
        mapOf.put("llm_code", llmCode);
        // An index of -1 leaves out both follow-up fields; for example index 2 adds then_ask_idx
        // "2" together with thenAskId.
        if (index != -1) {
            mapOf.put("then_ask_id", thenAskId);
            mapOf.put("then_ask_idx", String.valueOf(index));
        }
        tracker.report("881301010035", mapOf);
    }

    /**
     * Sends only tp_id and click_area; an index with no mapping in getTpId yields an empty tp_id.
     */
    public static void trackClickArea(int index, String clickArea) {
        LogUtils logUtils = LogUtils.INSTANCE;
        Tracker2 tracker = Tracking.tracker;
        LinkedHashMap mapOf = new LinkedHashMap<>();
        mapOf.put("tp_id", getTpId(index));
        mapOf.put("click_area", clickArea);
        tracker.report("881301102", mapOf);
    }

    /**
     * Sends two events for one search-word click: 881301103 with the full map, including query,
     * request ids and network type, and 881301010002 with a reduced map; a bean webReqId is
     * preferred over the tracker's.
     */
    public static void trackSearchWordEvent(TrackSearchWord trackBean, String trackId) {
        LogUtils logUtils = LogUtils.INSTANCE;
        String clickArea = trackBean.getClickArea();
        String onLineType2 = trackBean.getOnLineType();
        int fromPageIndex = trackBean.getPageIndex();
        String fromSubPage = trackBean.fromSubPage;
        String webReqId = trackBean.webReqId;
        if (webReqId == null) {
            webReqId = Tracking.tracker.webReqId;
        }
        String queryType = trackBean.getQueryType();
        int wordFrom = trackBean.getQueryFrom();
        // Pipe-joined key of this click, for example page 2, no sub-page, area "1", type "0", from
        // 15, online "0", id "abc" gives "2|null|1|0|15|0|abc", because concatenation turns null
        // into "null".
        String str = fromPageIndex + "|" + fromSubPage + "|" + clickArea + "|" + queryType + "|" + wordFrom + "|" + onLineType2 + "|" + webReqId;
        // The event counts as coming from web AI when the stored marker matches this exact click.
        boolean fromWebAi = false;
        String from = trackBean.from;
        if (from != null && Intrinsics.areEqual(from, str)) {
            fromWebAi = true;
        }
        // Clearing the marker makes the match one-shot: a second report from the same bean never
        // carries from_web_ai.
        trackBean.from = null;
        Tracker2 tracker = Tracking.tracker;
        LinkedHashMap mapOf = new LinkedHashMap<>();
        SearchDarkWord currentSearchWord = trackBean.getSearchDarkWord();
        // Algorithm and word fields, plus request_id and round_id, are sent only when the click
        // carries a dark word; missing fields become empty strings.
        if (currentSearchWord != null) {
            String algoId = currentSearchWord.getAlgoId();
            mapOf.put("algo_id", algoId == null ? "" : algoId);
            String algoTraceId = currentSearchWord.getAlgoTraceId();
            mapOf.put("algo_trace_id", algoTraceId == null ? "" : algoTraceId);
            String businessId = currentSearchWord.getBusinessId();
            mapOf.put("bid", businessId == null ? "" : businessId);
            String searchCode = currentSearchWord.getSearchCode();
            mapOf.put("search_code", searchCode == null ? "" : searchCode);
            String searchName = currentSearchWord.getSearchName();
            mapOf.put("search_name", searchName == null ? "" : searchName);
            String wordSource = currentSearchWord.getWordSource();
            mapOf.put("word_source", wordSource == null ? "" : wordSource);
            mapOf.put("request_id", tracker.requestId);
            mapOf.put("round_id", tracker.getRoundId());
        }
        mapOf.put("tp_id", getTpId(trackBean.getPageIndex()));
        int fromPageIndex2 = trackBean.getPageIndex();
        String fromSubPage2 = trackBean.fromSubPage;
        String subTpId;
        // Page index 0 never gets a sub_tp_id; on other pages a non-blank fromSubPage wins over
        // trackId, and a null trackId then leaves the key out.
        if (fromPageIndex2 == 0) {
            subTpId = null;
        } else if (fromSubPage2 != null && !StringsKt.isBlank(fromSubPage2)) {
            subTpId = trackBean.fromSubPage;
        } else {
            subTpId = trackId;
        }
        if (subTpId != null) {
            mapOf.put("sub_tp_id", subTpId);
        }
        // Only a word source of 15 is labelled; every other value, 0 included, sends an empty
        // word_from.
        mapOf.put("word_from", wordFrom == 15 ? "hiboard" : "");
        String realWord;
        String currentSearch;
        // The real word is preferred when it is non-empty; otherwise the display word is used, or
        // null when there is no dark word at all.
        if (currentSearchWord != null && (realWord = currentSearchWord.getRealWord()) != null && realWord.length() > 0) {
            currentSearch = currentSearchWord.getRealWord();
        } else {
            currentSearch = currentSearchWord != null ? currentSearchWord.getDisplayWord() : null;
        }
        String msg2 = trackBean.getMsg();
        // An empty message reports the dark word instead; with no dark word, String.valueOf turns
        // null into the text "null".
        mapOf.put("query", msg2.length() == 0 ? String.valueOf(currentSearch) : msg2);
        mapOf.put("is_url", toFlagString(UrlMatcher.isUrl(msg2)));
        mapOf.put("query_type", queryType);
        mapOf.put("click_area", trackBean.getClickArea());
        mapOf.put("online_type", trackBean.getOnLineType());
        // llm_code is attached only for online types "1" and "2", so an offline click "0" never
        // sends it.
        if (Intrinsics.areEqual(trackBean.getOnLineType(), "2") || Intrinsics.areEqual(trackBean.getOnLineType(), "1")) {
            mapOf.put("llm_code", trackBean.getLlmCode());
        }
        String webReqId2 = trackBean.webReqId;
        mapOf.put("b_request_id", webReqId2 == null ? tracker.webReqId : webReqId2);
        mapOf.put("b_round_id", tracker.getRoundId());
        String webReqId3 = trackBean.webReqId;
        mapOf.put("web_req_id", webReqId3 == null ? tracker.webReqId : webReqId3);
        String btnName = trackBean.getBtnName();
        mapOf.put("btn_name", btnName);
        mapOf.put("network_type", String.valueOf(NetworkStateManager.getNetworkType()));
        if (fromWebAi) {
            mapOf.put("from_web_ai", "1");
        }
        tracker.report("881301103", mapOf);
        // The second map repeats the first one's sub_tp_id and llm_code rules but leaves out
        // query, request_id, round_id, b_request_id, b_round_id and network_type.
        LinkedHashMap mapOf2 = new LinkedHashMap<>();
        if (currentSearchWord != null) {
            String algoId = currentSearchWord.getAlgoId();
            mapOf2.put("algo_id", algoId == null ? "" : algoId);
            String algoTraceId = currentSearchWord.getAlgoTraceId();
            mapOf2.put("algo_trace_id", algoTraceId == null ? "" : algoTraceId);
            String businessId = currentSearchWord.getBusinessId();
            mapOf2.put("bid", businessId == null ? "" : businessId);
            String searchCode = currentSearchWord.getSearchCode();
            mapOf2.put("search_code", searchCode == null ? "" : searchCode);
            String searchName = currentSearchWord.getSearchName();
            mapOf2.put("search_name", searchName == null ? "" : searchName);
            String wordSource = currentSearchWord.getWordSource();
            mapOf2.put("word_source", wordSource == null ? "" : wordSource);
        }
        mapOf2.put("tp_id", getTpId(trackBean.getPageIndex()));
        int fromPageIndex3 = trackBean.getPageIndex();
        String fromSubPage3 = trackBean.fromSubPage;
        String subTpId2;
        if (fromPageIndex3 == 0) {
            subTpId2 = null;
        } else if (fromSubPage3 != null && !StringsKt.isBlank(fromSubPage3)) {
            subTpId2 = trackBean.fromSubPage;
        } else {
            subTpId2 = trackId;
        }
        if (subTpId2 != null) {
            mapOf2.put("sub_tp_id", subTpId2);
        }
        mapOf2.put("word_from", wordFrom == 15 ? "hiboard" : "");
        mapOf2.put("query_type", queryType);
        mapOf2.put("click_area", trackBean.getClickArea());
        mapOf2.put("online_type", trackBean.getOnLineType());
        if (Intrinsics.areEqual(trackBean.getOnLineType(), "2") || Intrinsics.areEqual(trackBean.getOnLineType(), "1")) {
            mapOf2.put("llm_code", trackBean.getLlmCode());
        }
        mapOf2.put("btn_name", btnName);
        mapOf2.put("is_url", toFlagString(UrlMatcher.isUrl(msg2)));
        String webReqId4 = trackBean.webReqId;
        mapOf2.put("web_req_id", webReqId4 == null ? tracker.webReqId : webReqId4);
        if (fromWebAi) {
            mapOf2.put("from_web_ai", "1");
        }
        tracker.report("881301010002", mapOf2);
    }

    /**
     * The same two events as trackSearchWordEvent, built from loose arguments, with the ids always
     * taken from the tracker rather than from a bean.
     */
    public static void trackSearchWordClick(int onClickIndex, String clickArea, String queryType, String msg, SearchDarkWord searchDarkWord, String btnName, String onLineType, String llmCode, Integer wordFrom, int defaultsMask) {
        // Bits of defaultsMask mark the trailing arguments that fall back to their defaults.
        if ((defaultsMask & 0x20) != 0) {
            btnName = "";
        }
        if ((defaultsMask & 0x40) != 0) {
            onLineType = "0";
        }
        if ((defaultsMask & 0x80) != 0) {
            llmCode = "";
        }
        if ((defaultsMask & 0x100) != 0) {
            wordFrom = null;
        }
        // Null checks run after the defaults are applied, so masked arguments pass even when the
        // caller handed in null.
        Intrinsics.checkNotNullParameter(clickArea, "clickArea");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(btnName, "btnName");
        Intrinsics.checkNotNullParameter(onLineType, "onLineType");
        Intrinsics.checkNotNullParameter(llmCode, "llmCode");
        LogUtils logUtils = LogUtils.INSTANCE;
        // The early return comes before setQueryType and the last-click fields, so when tracking
        // is disabled no shared state changes.
        if (trackDisabled) {
            LogUtils.INSTANCE.i("TrackUtil", "new page, need use searchKeyWordTrack");
            return;
        }
        Tracker2 tracker = Tracking.tracker;
        tracker.setQueryType(queryType);
        // Only offline clicks ("0") update the last-click fields; online AI clicks keep the
        // previous values.
        if (Intrinsics.areEqual(onLineType, "0")) {
            lastQueryType = queryType;
            lastSearchWord = searchDarkWord;
        }
        LinkedHashMap mapOf = new LinkedHashMap<>();
        if (searchDarkWord != null) {
            String algoId = searchDarkWord.getAlgoId();
            mapOf.put("algo_id", algoId != null ? algoId : "");
            String algoTraceId = searchDarkWord.getAlgoTraceId();
            mapOf.put("algo_trace_id", algoTraceId == null ? "" : algoTraceId);
            String businessId = searchDarkWord.getBusinessId();
            mapOf.put("bid", businessId == null ? "" : businessId);
            String searchCode = searchDarkWord.getSearchCode();
            mapOf.put("search_code", searchCode == null ? "" : searchCode);
            String searchName = searchDarkWord.getSearchName();
            mapOf.put("search_name", searchName == null ? "" : searchName);
            String wordSource = searchDarkWord.getWordSource();
            mapOf.put("word_source", wordSource == null ? "" : wordSource);
            mapOf.put("request_id", tracker.requestId);
            mapOf.put("round_id", tracker.getRoundId());
        }
        mapOf.put("tp_id", getTpId(onClickIndex));
        String realWord;
        String currentSearch;
        if (searchDarkWord != null && (realWord = searchDarkWord.getRealWord()) != null && realWord.length() > 0) {
            currentSearch = searchDarkWord.getRealWord();
        } else {
            currentSearch = searchDarkWord != null ? searchDarkWord.getDisplayWord() : null;
        }
        // wordFrom is boxed here, so a null value and any value other than 15 both give an empty
        // word_from.
        mapOf.put("word_from", wordFrom == null || wordFrom.intValue() != 15 ? "" : "hiboard");
        mapOf.put("query", msg.length() == 0 ? String.valueOf(currentSearch) : msg);
        mapOf.put("is_url", toFlagString(UrlMatcher.isUrl(msg)));
        mapOf.put("query_type", queryType);
        mapOf.put("click_area", clickArea);
        mapOf.put("online_type", onLineType);
        if (Intrinsics.areEqual(onLineType, "2") || Intrinsics.areEqual(onLineType, "1")) {
            mapOf.put("llm_code", llmCode);
        }
        // Unlike trackSearchWordEvent, the request ids always come from the tracker, because this
        // path has no bean that could supply its own webReqId.
        mapOf.put("b_request_id", tracker.webReqId);
        mapOf.put("b_round_id", tracker.getRoundId());
        mapOf.put("web_req_id", tracker.webReqId);
        mapOf.put("btn_name", btnName);
        mapOf.put("network_type", String.valueOf(NetworkStateManager.getNetworkType()));
        tracker.report("881301103", mapOf);
        LinkedHashMap mapOf2 = new LinkedHashMap<>();
        if (searchDarkWord != null) {
            String algoId = searchDarkWord.getAlgoId();
            mapOf2.put("algo_id", algoId == null ? "" : algoId);
            String algoTraceId = searchDarkWord.getAlgoTraceId();
            mapOf2.put("algo_trace_id", algoTraceId == null ? "" : algoTraceId);
            String businessId = searchDarkWord.getBusinessId();
            mapOf2.put("bid", businessId == null ? "" : businessId);
            String searchCode = searchDarkWord.getSearchCode();
            mapOf2.put("search_code", searchCode == null ? "" : searchCode);
            String searchName = searchDarkWord.getSearchName();
            mapOf2.put("search_name", searchName == null ? "" : searchName);
            String wordSource = searchDarkWord.getWordSource();
            mapOf2.put("word_source", wordSource == null ? "" : wordSource);
        }
        mapOf2.put("tp_id", getTpId(onClickIndex));
        mapOf2.put("word_from", wordFrom == null || wordFrom.intValue() != 15 ? "" : "hiboard");
        mapOf2.put("query_type", queryType);
        mapOf2.put("click_area", clickArea);
        mapOf2.put("online_type", onLineType);
        if (Intrinsics.areEqual(onLineType, "2") || Intrinsics.areEqual(onLineType, "1")) {
            mapOf2.put("llm_code", llmCode);
        }
        mapOf2.put("btn_name", btnName);
        mapOf2.put("is_url", toFlagString(UrlMatcher.isUrl(msg)));
        mapOf2.put("web_req_id", tracker.webReqId);
        tracker.report("881301010002", mapOf2);
    }

    /**
     * Turns a launch source name into its numeric code; all four launcher variants share "0", and
     * an unknown name is returned unchanged.
     */
    public static String mapSourceName(String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        switch (str) {
            case "appmarket":
                return "5";
            case "widget":
                return "2";
            case "launcher_search_icon":
                return "4";
            case "hiboard":
                return "1";
            case "launcherService":
                return "3";
            case "launcher":
            case "launcherSearchAnima":
            case "launcherSearchStart":
            case "launcherSearchEnd":
                return "0";
            default:
                return str;
        }
    }

    /**
     * Page name for a page index; indexes 2 and 4 share "result_page", matching getTpId, which
     * gives both "H02", and an unmapped index gives "".
     */
    public static String getPageName(int i) {
        if (i != 0) {
            if (i != 1) {
                return (i == 2 || i == 4) ? "result_page" : i != 14 ? "" : "aggregate_page";
            }
            return "match_page";
        }
        return "main_page";
    }

    /**
     * Maps an app package to a source code; paired system and vendor packages share one code, for
     * example both contacts packages give "5". A null or unknown package gives "", since
     * Intrinsics.areEqual is null-safe.
     */
    public static String getPackageSourceCode(String str) {
        if (Intrinsics.areEqual(str, "com.android.providers.calendar") || Intrinsics.areEqual(str, "com.hihonor.calendar")) {
            return "6";
        }
        if (Intrinsics.areEqual(str, "com.android.providers.contacts") || Intrinsics.areEqual(str, "com.hihonor.contacts")) {
            return "5";
        }
        if (Intrinsics.areEqual(str, "com.hihonor.email")) {
            return "9";
        }
        if (Intrinsics.areEqual(str, "com.hihonor.notepad")) {
            return "3";
        }
        if (Intrinsics.areEqual(str, "com.hihonor.mms")) {
            return "4";
        }
        if (Intrinsics.areEqual(str, FileSuggestConfig.FILE_SUGGEST_PACKAGE)) {
            return "8";
        }
        if (Intrinsics.areEqual(str, "com.android.settings")) {
            return "7";
        }
        if (Intrinsics.areEqual(str, "com.hihonor.searchservice.appservice") || Intrinsics.areEqual(str, "com.hihonor.systemmanager")) {
            return "13";
        }
        if (Intrinsics.areEqual(str, "com.hihonor.android.recovery_apps")) {
            return "16";
        }
        if (Intrinsics.areEqual(str, "com.hihonor.photos")) {
            return "18";
        }
        if (Intrinsics.areEqual(str, "com.hihonor.android.launcher")) {
            return "17";
        }
        if (Intrinsics.areEqual(str, "satisfactionSurvey")) {
            return "32";
        }
        if (Intrinsics.areEqual(str, "com.hihonor.collectcenter")) {
            return "27";
        }
        return Intrinsics.areEqual(str, "com.hihonor.brain.personalknowledge") ? "45" : "";
    }

    /**
     * Sub-page code from a numeric source; any value outside 0 to 6 returns null, which callers
     * must handle.
     */
    public static String getSubTpId(long j) {
        if (j == 0) {
            return "H27";
        }
        if (j == 3) {
            return "H22";
        }
        if (j == 2) {
            return "H26";
        }
        if (j == 4) {
            return "H31";
        }
        if (j == 5) {
            return "H32";
        }
        if (j == 1) {
            return "H29";
        }
        return j == 6 ? "H47" : null;
    }

    /**
     * The switch branches on String.hashCode and then confirms with equals, so a different string
     * with a colliding hash still returns "".
     */
    public static String getFloorCode(String str) {
        Intrinsics.checkNotNullParameter(str, "floorId");
        switch (str.hashCode()) {
            case -2083097125:
                return !str.equals("onlineAi") ? "" : "25";
            case -1863823633:
                return !str.equals("sugWord") ? "" : "11";
            case -1411092129:
                return !str.equals("appLoc") ? "" : "17";
            case -1142196358:
                return !str.equals("recommendList") ? "" : "40";
            case -1142140497:
                return !str.equals("recommendNews") ? "" : "41";
            case -1140392443:
                return !str.equals("topCard") ? "" : "14";
            case -943387898:
                return !str.equals("satisfactionSurvey") ? "" : "32";
            case -266621566:
                return !str.equals("thirdAppSearch") ? "" : "28";
            case 338409715:
                return !str.equals("localAi") ? "" : "29";
            // "localAi" and "localAiAuth" hash to different cases but share code "29".
            case 890198331:
                return !str.equals("localAiAuth") ? "" : "29";
            case 1053502969:
                return !str.equals("adCardFloor") ? "" : "39";
            case 1059070984:
                return !str.equals("quickService") ? "" : "26";
            case 1223284739:
                return !str.equals("webPage") ? "" : "30";
            case 1268792246:
                return !str.equals("webSearchEntry") ? "" : "31";
            case 1428557226:
                return !str.equals("bestSearchResults") ? "" : "33";
            case 1625712581:
                return !str.equals("recommendApp") ? "" : "42";
            case 1877710953:
                return !str.equals("yoyoAgentCard") ? "" : "43";
            default:
                return "";
        }
    }

    /**
     * Boolean to the "1" or "0" flag text used by is_url.
     */
    public static String toFlagString(boolean z) {
        return z ? "1" : "0";
    }

    public static boolean isTrackDisabled() {
        return trackDisabled;
    }

    /**
     * Page index to tp_id: 0 gives "H00", 1 gives "H01", 2 and 4 give "H02", 9 to 14 have their
     * own codes, and any other index, 3 or 5 to 8 included, gives "".
     */
    public static String getTpId(int index) {
        String s = "";
        if (index != 0) {
            if (index != 1) {
                if (index != 2 && index != 4) {
                    switch (index) {
                        case 9:
                            s = "H37";
                            break;
                        case 10:
                            s = "H43";
                            break;
                        case 11:
                            s = "H44";
                            break;
                        case 12:
                            s = "H30";
                            break;
                        case 13:
                            s = "H25";
                            break;
                        // Index 14 gives "H48", the same code trackPageEntry assigns to the
                        // "aggregate_page" source name, in line with getPageName(14).
                        case 14:
                            s = "H48";
                            break;
                    }
                } else {
                    s = "H02";
                }
            } else {
                s = "H01";
            }
        } else {
            s = "H00";
        }
        return s;
    }

    /**
     * 记录入口事件-跳转页面
     */
    public static void trackPageEntry(int tpId, String plugSource, String subTpId) {
        String currentPageId;
        LogUtils logUtils = LogUtils.INSTANCE;
        Tracker2 tracker = Tracking.tracker;
        LinkedHashMap hashMap = new LinkedHashMap<>();
        String batchValue = "";
        String spId;
        // Maps the name of the page the user came from to its sp_id; "aggregate_page" and
        // "combine_hotsearch" share "H48", and an unknown name gives "".
        if (plugSource != null) {
            switch (plugSource) {
                case "aggregate_page":
                case "combine_hotsearch":
                    spId = "H48";
                    break;
                case "main_page":
                    spId = "H00";
                    break;
                case "match_page":
                    spId = "H01";
                    break;
                case "result_page":
                    spId = "H02";
                    break;
                case "web_search_detail":
                    spId = "H30";
                    break;
                case "search_setting":
                    spId = "H10";
                    break;
                case "change_detail_page":
                    spId = "H42";
                    break;
                case "search_scope":
                    spId = "H20";
                    break;
                case "about_activity":
                    spId = "H17";
                    break;
                case "web_ai_so":
                    spId = "H47";
                    break;
                case "yoyo_option":
                    spId = "H49";
                    break;
                case "yoyo_setting":
                    spId = "H50";
                    break;
                case "yoyo_protocol":
                    spId = "H51";
                    break;
                case "third_provider_page":
                    spId = "H19";
                    break;
                case "recommend_ad_manger":
                    spId = "H41";
                    break;
                case "ai_entry_page":
                    spId = "H37";
                    break;
                case "ai_bigphoto_page":
                    spId = "H34";
                    break;
                case "recommend_protocol_page":
                    spId = "H15";
                    break;
                case "recommend_privacy_page":
                    spId = "H16";
                    break;
                case "personalise_page":
                    spId = "H18";
                    break;
                case "privacy_page":
                    spId = "H13";
                    break;
                case "protocol_page":
                    spId = "H12";
                    break;
                case "yoyo_expand":
                    spId = "H56";
                    break;
                case "expand_page":
                    spId = "H14";
                    break;
                case "comm_page":
                    spId = "H23";
                    break;
                case "ai_search_page":
                    spId = "H26";
                    break;
                case "download_page":
                    spId = "H24";
                    break;
                case "agreemen_activity":
                    spId = "H11";
                    break;
                case "agreement_dialog":
                    spId = "H46";
                    break;
                case "yoyo_privacy":
                    spId = "H52";
                    break;
                case "yoyo_dld_mgr":
                    spId = "H53";
                    break;
                case "brain_page":
                    spId = "H25";
                    break;
                default:
                    spId = "";
                    break;
            }
        } else {
            // A null source sends an empty sp_id, although sp_name below reports it as
            // "main_page".
            spId = "";
        }

        hashMap.put("sp_id", spId);

        if (subTpId != null && subTpId.length() != 0) {
            hashMap.put("sub_tp_id", subTpId);
        }

        hashMap.put("sp_name", plugSource == null ? "main_page" : plugSource);

        hashMap.put("tp_id", getTpId(tpId));

        String paramValue;
        // page_id comes from the controller owning the target page: 0 from the main-page config, 1
        // from the match page, 2 and 4 from the two result-page configs, with a null id turned
        // into "".
        if (tpId != 0) {
            if (tpId != 1) {
                if (tpId != 2) {
                    if (tpId == 4) {
                        currentPageId = ResultPageController.newResultPageCfg.getPageId();
                        if (currentPageId == null) {
                            paramValue = "";
                        } else {
                            paramValue = currentPageId;
                        }
                    } else {
                        paramValue = "";
                    }
                } else {
                    currentPageId = ResultPageController.resultPageCfg.getPageId();
                    if (currentPageId == null) {
                        paramValue = "";
                    } else {
                        paramValue = currentPageId;
                    }
                }
            } else {
                paramValue = MatchPageController.INSTANCE.getPageId();
            }
        } else {
            MainPageConfigManager requestParameter = MainPageConfigManager.INSTANCE;
            paramValue = MainPageConfigManager.currentPageId();
        }

        hashMap.put("page_id", paramValue);

        // web_req_id is attached only for the result pages 2 and 4, where a web request id
        // applies.
        if (tpId == 2 || tpId == 4) {
            hashMap.put("web_req_id", tracker.webReqId);
        }

        CopyOnWriteArrayList activityStack = ActivityStack.activities;
        Intent intent = null;
        // Push and deep-link extras are read from the intent of the top activity in ActivityStack;
        // with no activity the intent stays null.
        Activity topActivity = ActivityStack.getTopActivity();
        if (topActivity != null) {
            intent = topActivity.getIntent();
        }

        Object result;
        try {
            Set set = HomeAnimActivity.launcherTags;

            // A push-launched page reports batch_id, sent as an empty string when the message or
            // its batch id is missing.
            if (intent != null && intent.getBooleanExtra("self_push", false)) {
                NotificationMessageInfo notificationMessage = PushUtils.getNotificationMessage(intent);
                if (notificationMessage != null) {
                    String batchId = notificationMessage.getBatchId();
                    if (batchId != null) {
                        batchValue = batchId;
                    }
                }
                hashMap.put("batch_id", batchValue);
            }

            DeepLinkParam deepLinkParam = new SafeIntent(intent).getParcelableExtra("deepLinkParam", DeepLinkParam.class);

            // Deep-link page numbers are one-based, so tpId 2 matches a deepLinkParam.page of "3".
            int mainPage = tpId + 1;

            // Deep link extras are only reported for the page they target, then consumed.
            if (Intrinsics.areEqual(String.valueOf(mainPage), deepLinkParam != null ? deepLinkParam.page : null)) {
                String cid = deepLinkParam.getCidString();
                if (cid != null) {
                    hashMap.put("cid", cid);
                }
                String wi = deepLinkParam.getWiString();
                if (wi != null) {
                    hashMap.put("wi", wi);
                }
                if (intent != null) {
                    intent.removeExtra("deepLinkParam");
                }
            }
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }

        // After a failure the deep-link extra is removed as well, so the same extra is not read
        // again on the next entry report.
        if (ResultValue.exceptionOrNull(result) != null && intent != null) {
            intent.removeExtra("deepLinkParam");
        }

        tracker.report("881301100", hashMap);
    }

    /**
     * Records the typed text as the tracker's mainSearchText, then reports it through
     * trackSearchWordEvent; a null wordFrom becomes 0 and a null queryType becomes "0".
     */
    public static void trackSearchWord(String searchValue, Integer wordFrom, String queryType, int fromPageIndex, String clickAreaType, String btnName, SearchDarkWord searchDarkWord) {
        Intrinsics.checkNotNullParameter(searchValue, "searchValue");
        Intrinsics.checkNotNullParameter(clickAreaType, "clickAreaType");
        Intrinsics.checkNotNullParameter(btnName, "btnName");
        Tracking.tracker.mainSearchText = searchValue;
        TrackSearchWord trackBean = new TrackSearchWord(wordFrom != null ? wordFrom.intValue() : 0, fromPageIndex, clickAreaType, queryType == null ? "0" : queryType,
                searchValue, searchDarkWord, btnName, null, null, 3968);
        // A null trackId means sub_tp_id can come only from the bean's fromSubPage, and is left
        // out otherwise.
        trackSearchWordEvent(trackBean, null);
    }
}
