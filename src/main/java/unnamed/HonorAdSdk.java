/*
 * Wraps com.hihonor.adsdk picture-text ad loading so coroutine callers can suspend on it, and adds
 * one-time startup and analytics reporting. init checks initState and the optional canUseCheck
 * gate, records the SDK version parts, then launches InitAdSdkTask on the IO dispatcher. Each
 * fetch checks canUseCheck again and reports a hnAdFetch event. It then builds an AdSlot and a
 * PictureTextAdLoad whose listener holds a CancellableContinuationImpl, and suspends on that
 * continuation. Slot ids come from the caller or from the shared adCodeMap keyed by module name.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.hihonor.adsdk.base.AdSlot;
import com.hihonor.adsdk.picturetextad.PictureTextAdLoad;
import com.hihonor.search.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class HonorAdSdk {

    // 1 = initialized, 2 = disabled by canUseCheck, 3 = initializing
    public static volatile int initState;
    /**
     * Optional gate checked by init and both fetch methods. When it is set and returns false, init
     * sets initState to 2 and the fetches return null without loading. When it is null, nothing is
     * gated.
     */
    public static Function0 canUseCheck;
    /** Set once the SDK's location updates were started; the home page stops them on going to the background. */
    public static boolean locationStarted;
    public static boolean enabledFlag;
    public static volatile boolean isReady;
    public static final HonorAdSdk INSTANCE = new HonorAdSdk();
    public static final Lazy key13$delegate = LazyKt.lazy(HashMap::new);
    public static final Lazy key1$delegate = LazyKt.lazy(HashMap::new);
    public static final Lazy key2$delegate = LazyKt.lazy(HashMap::new);
    /**
     * Maps a module name such as "17" to a slot id. The methods in this class only read it,
     * through resolveSlotId.
     */
    public static final Lazy adCodeMap$delegate = LazyKt.lazy(HashMap::new);
    public static String sdkMajor = "";
    public static String sdkMinor = "";
    public static String sdkPatch = "";

    // True when the list is empty or holds a null or empty entry.
    public static final boolean allBlank(ArrayList<String> arrayList) {
        if (arrayList.isEmpty()) {
            return true;
        }
        for (String item : arrayList) {
            if (item == null || item.length() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bits in mask fill in defaults. Bit 2 gives an 850 ms timeout, bit 8 a null requestId (a
     * random one is made later), and bit 16 an empty adContext. datasourceType and pageNum are ""
     * with bits 32 and 64 and null without them. Example: mask 26 (2+8+16) keeps only moduleName
     * and slotId from the caller.
     */
    public static Object fetchPictureTextAd$default(String moduleName, long timeoutMillis, String slotId, String requestId, String adContext, Continuation frame, int mask) {
        if ((mask & 2) != 0) {
            timeoutMillis = 850;
        }
        long timeout = timeoutMillis;
        if ((mask & 8) != 0) {
            requestId = null;
        }
        if ((mask & 16) != 0) {
            adContext = "";
        }
        return INSTANCE.fetchPictureTextAds(moduleName, timeout, slotId, requestId, adContext, (mask & 32) != 0 ? "" : null, (mask & 64) != 0 ? "" : null, frame);
    }

    public static HashMap<String, String> getAdCodeMap() {
        return (HashMap) adCodeMap$delegate.getValue();
    }

    /**
     * Returns the adCodeMap entry for modules 2, 3, 4, 10, 11, 12, 13, 17 and 21. Any other name,
     * or a missing entry, gives "".
     */
    public static String resolveSlotId(String moduleName) {
        String slotId;
        // The switch matches String.hashCode first and then equals, so a different name with a
        // colliding hash still gives "". Example: "10" hashes to 49*31+48 = 1567.
        switch (moduleName.hashCode()) {
            case 50:
                if (moduleName.equals("2")) {
                    slotId = getAdCodeMap().get("2");
                    break;
                } else {
                    return "";
                }
            case 51:
                if (moduleName.equals("3")) {
                    slotId = getAdCodeMap().get("3");
                    break;
                } else {
                    return "";
                }
            case 52:
                if (moduleName.equals("4")) {
                    slotId = getAdCodeMap().get("4");
                    break;
                } else {
                    return "";
                }
            case 1567:
                if (moduleName.equals("10")) {
                    slotId = getAdCodeMap().get("10");
                    break;
                } else {
                    return "";
                }
            case 1568:
                if (moduleName.equals("11")) {
                    slotId = getAdCodeMap().get("11");
                    break;
                } else {
                    return "";
                }
            case 1569:
                if (moduleName.equals("12")) {
                    slotId = getAdCodeMap().get("12");
                    break;
                } else {
                    return "";
                }
            case 1570:
                if (moduleName.equals("13")) {
                    slotId = getAdCodeMap().get("13");
                    break;
                } else {
                    return "";
                }
            case 1574:
                if (moduleName.equals("17")) {
                    slotId = getAdCodeMap().get("17");
                    break;
                } else {
                    return "";
                }
            case 1599:
                if (moduleName.equals("21")) {
                    slotId = getAdCodeMap().get("21");
                    break;
                } else {
                    return "";
                }
            default:
                return "";
        }
        if (slotId == null) {
            return "";
        }
        return slotId;
    }

    /**
     * Returns early while initState is 3 or 1. State 2 is not a guard, so a later call asks
     * canUseCheck again.
     */
    public static void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (initState == 3) {
            LogUtils.INSTANCE.i("HonorAd", "sdk is initializing, no need init again");
            return;
        }
        if (isInitialized()) {
            LogUtils.INSTANCE.i("HonorAd", "sdk has been initialized successfully, no need init again");
            return;
        }
        Function0 canUse = canUseCheck;
        if (canUse != null && !((Boolean) canUse.invoke()).booleanValue()) {
            initState = 2;
            LogUtils.INSTANCE.i("HonorAd", "canUse() return false");
            return;
        }
        if (!EnvChecks.isEnabled()) {
            Lazy version = SdkInfo.sdkVersion;
            if (((String) version.getValue()).length() > 0) {
                // Split the version string into major, minor and patch parts.
                List parts = StringsKt.split((String) version.getValue(), new String[]{"."}, false, 0);
                // The version is parsed only when EnvChecks.isEnabled() is false, and needs at
                // least three parts. "1.2.3" sets major 1, minor 2 and patch 3, while "1.2" leaves
                // all three fields "". Parts after the third are ignored.
                if (parts.size() > 2) {
                    sdkMajor = (String) parts.get(0);
                    sdkMinor = (String) parts.get(1);
                    sdkPatch = (String) parts.get(2);
                }
            }
        }
        // This method never sets 1 or 3 itself; it leaves initState at 0 before launching.
        initState = 0;
        CoroutineContext coroutineContext = new CoroutineErrorHandler(8);
        // The task runs in GlobalScope on Dispatchers.IO with CoroutineErrorHandler added to its
        // context, so init returns without waiting for it.
        BuildersKt.launch(GlobalScope.INSTANCE, coroutineContext.plus(Dispatchers.getIO()), CoroutineStart.DEFAULT, new InitAdSdkTask(context, null));
    }

    public static boolean isInitialized() {
        return initState == 1;
    }

    /**
     * Every module sends module_name, interface_name and req_id. Module 4 adds is_keyword_empty
     * ("1" or "0"), b_request_id, b_query and query fields from tracker.queryType. Module 11 adds
     * the same b_ fields without is_keyword_empty, and uses bQueryType unless it is null or empty.
     */
    public static void reportFetch(String moduleName, String reqId, String bQuery, String bRequestId, String bQueryType, boolean keywordEmpty) {
        if (Intrinsics.areEqual(moduleName, "4")) {
            Tracker2 tracker = Tracking.tracker;
            LinkedHashMap linkedMapOf = MapFactory.linkedMapOf("module_name", moduleName, "interface_name", "hnAdFetch");
            linkedMapOf.put("req_id", reqId);
            linkedMapOf.put("is_keyword_empty", keywordEmpty ? "1" : "0");
            linkedMapOf.put("b_request_id", bRequestId);
            linkedMapOf.put("b_query", bQuery);
            TrackParams.putQueryFields(linkedMapOf, "b_query_type", tracker.queryType, tracker, "b_round_id");
            tracker.track("881301010007", linkedMapOf);
            return;
        }
        if (Intrinsics.areEqual(moduleName, "11")) {
            Tracker2 tracker2 = Tracking.tracker;
            LinkedHashMap linkedMapOf2 = MapFactory.linkedMapOf("module_name", moduleName, "interface_name", "hnAdFetch");
            linkedMapOf2.put("req_id", reqId);
            linkedMapOf2.put("b_request_id", bRequestId);
            linkedMapOf2.put("b_query", bQuery);
            // Example: through reportFetch$default with bit 32, bQueryType is "", so
            // tracker2.queryType is used.
            if (bQueryType == null || bQueryType.length() == 0) {
                bQueryType = tracker2.queryType;
            }
            TrackParams.putQueryFields(linkedMapOf2, "b_query_type", bQueryType, tracker2, "b_round_id");
            tracker2.track("881301010007", linkedMapOf2);
            return;
        }
        Tracking.tracker.track("881301010007", MapsKt.mapOf(new Pair("module_name", moduleName), new Pair("interface_name", "hnAdFetch"), new Pair("req_id", reqId)));
    }

    /**
     * Bit 4 defaults keywordEmpty to false, and bits 8 and 16 default bQuery and bRequestId to "".
     * bQueryType is "" with bit 32 and null without it, and either value makes module 11 fall back
     * to the tracker's query type. Mask 60 sets all four defaults.
     */
    public static void reportFetch$default(HonorAdSdk honorAdSdk, String moduleName, String reqId, boolean keywordEmpty, String bQuery, String bRequestId, int mask) {
        if ((mask & 4) != 0) {
            keywordEmpty = false;
        }
        boolean isKeywordEmpty = keywordEmpty;
        String query = bQuery;
        if ((mask & 8) != 0) {
            query = "";
        }
        String requestId = bRequestId;
        if ((mask & 16) != 0) {
            requestId = "";
        }
        String queryType = null;
        if ((mask & 32) != 0) {
            queryType = "";
        }
        // Throws NullPointerException on a null honorAdSdk before any event is sent.
        honorAdSdk.getClass();
        reportFetch(moduleName, reqId, query, requestId, queryType, isKeywordEmpty);
    }

    /**
     * Bits 4 to 8192, in order, default statusCode to "0", msg, reqId and adRequestId to "",
     * adSize to "0", and adPosition, bQuery, bRequestId, adUnitId, adIdList, datasourceType and
     * pageNum to "". moduleName and startTime have no default.
     */
    public static void reportFetchResult(String moduleName, long startTime, String statusCode, String msg, String reqId, String adRequestId, String adSize, String adPosition, String bQuery, String bRequestId, String adUnitId, String adIdList, String datasourceType, String pageNum, int mask) {
        if ((mask & 4) != 0) {
            statusCode = "0";
        }
        if ((mask & 8) != 0) {
            msg = "";
        }
        if ((mask & 16) != 0) {
            reqId = "";
        }
        if ((mask & 32) != 0) {
            adRequestId = "";
        }
        if ((mask & 64) != 0) {
            adSize = "0";
        }
        if ((mask & 128) != 0) {
            adPosition = "";
        }
        if ((mask & 256) != 0) {
            bQuery = "";
        }
        if ((mask & 512) != 0) {
            bRequestId = "";
        }
        if ((mask & 1024) != 0) {
            adUnitId = "";
        }
        if ((mask & 2048) != 0) {
            adIdList = "";
        }
        if ((mask & 4096) != 0) {
            datasourceType = "";
        }
        if ((mask & 8192) != 0) {
            pageNum = "";
        }
        // These eleven must be non-null after defaults. datasourceType and pageNum may stay null
        // and become "" only for module 2.
        Intrinsics.checkNotNullParameter(moduleName, "moduleName");
        Intrinsics.checkNotNullParameter(statusCode, "statusCode");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(reqId, "reqId");
        Intrinsics.checkNotNullParameter(adRequestId, "adRequestId");
        Intrinsics.checkNotNullParameter(adSize, "adSize");
        Intrinsics.checkNotNullParameter(adPosition, "adPosition");
        Intrinsics.checkNotNullParameter(bQuery, "bQuery");
        Intrinsics.checkNotNullParameter(bRequestId, "bRequestId");
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        Intrinsics.checkNotNullParameter(adIdList, "adIdList");
        Tracker2 tracker = Tracking.tracker;
        LinkedHashMap linkedMapOf = MapFactory.linkedMapOf("module_name", moduleName, "interface_name", "hnAdFetch");
        linkedMapOf.put("interface_status", statusCode);
        // startTime must be a SystemClock.elapsedRealtime value. Example: start 10000 and now
        // 10850 gives "850".
        linkedMapOf.put("interface_time", String.valueOf(SystemClock.elapsedRealtime() - startTime));
        linkedMapOf.put("interface_msg", msg);
        linkedMapOf.put("req_id", reqId);
        linkedMapOf.put("ad_req_id", adRequestId);
        linkedMapOf.put("ad_size", adSize);
        linkedMapOf.put("ad_position", adPosition);
        // Only modules 4 and 11 carry b_ fields, and here the query type always comes from
        // tracker.queryType. is_success is "0" exactly when statusCode is "0".
        if (Intrinsics.areEqual(moduleName, "4") || Intrinsics.areEqual(moduleName, "11")) {
            linkedMapOf.put("b_request_id", bRequestId);
            linkedMapOf.put("b_query", bQuery);
            TrackParams.putQueryFields(linkedMapOf, "b_query_type", tracker.queryType, tracker, "b_round_id");
        }
        linkedMapOf.put("ad_unit_id", adUnitId);
        linkedMapOf.put("ad_id_list", adIdList);
        linkedMapOf.put("is_success", Intrinsics.areEqual(statusCode, "0") ? "0" : "1");
        if (Intrinsics.areEqual(moduleName, "2")) {
            linkedMapOf.put("datasource_type", datasourceType == null ? "" : datasourceType);
            linkedMapOf.put("page_num", pageNum == null ? "" : pageNum);
        }
        tracker.track("881301136", linkedMapOf);
        // Any status other than "0" also sends event 881301176 with error_type 3, the message,
        // both request ids and the module.
        if (!Intrinsics.areEqual(statusCode, "0")) {
            LinkedHashMap linkedMapOf2 = MapFactory.linkedMapOf("error_type", "3", "error_msg", msg);
            linkedMapOf2.put("req_id", reqId);
            linkedMapOf2.put("ad_req_id", adRequestId);
            linkedMapOf2.put("module_name", moduleName);
            tracker.track("881301176", linkedMapOf2);
        }
        // Only module 3 also goes to SearchTrackUtils, as hnAdFetch_3, with the elapsed time and
        // whether the status was "0".
        if (Intrinsics.areEqual("3", moduleName)) {
            String concat = "hnAdFetch_".concat(moduleName);
            SearchTrackUtils.reportInterfaceResult(SystemClock.elapsedRealtime() - startTime, concat, Intrinsics.areEqual(statusCode, "0"));
        }
    }

    /**
     * Turns module 21 into 2 for reporting; every other name is passed through unchanged.
     */
    public static String toReportModuleName(String moduleName) {
        Intrinsics.checkNotNullParameter(moduleName, "moduleName");
        return Intrinsics.areEqual(moduleName, "21") ? "2" : moduleName;
    }

    /**
     * When canUseCheck denies, returns null without reporting anything. The fetch event uses the
     * mapped module name, while the callback gets the raw moduleName.
     */
    public final Object fetchPictureTextAds(String moduleName, long timeoutMillis, String slotId, String requestId, String adContext, String datasourceType, String pageNum, Continuation frame) {
        Function0 canUse = canUseCheck;
        if (canUse != null && !((Boolean) canUse.invoke()).booleanValue()) {
            LogUtils.INSTANCE.i("HonorAd", "fetchPictureTextAds canUse() return false");
            return null;
        }
        String reqId;
        // A null requestId gets a fresh random UUID, so the fetch event and the callback share one
        // id.
        if (requestId == null) {
            reqId = StringUtils3.randomUuid("toString(...)");
        } else {
            reqId = requestId;
        }
        reportFetch$default(this, toReportModuleName(moduleName), reqId, false, null, null, 60);
        // Mode 1 continuation over the intercepted caller frame. initCancellability ties it to the
        // caller's Job.
        CancellableContinuationImpl continuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(frame), 1);
        continuation.initCancellability();
        AdSlot adSlot = new AdSlot.Builder().setTimeOutMillis(timeoutMillis).setSlotId(slotId).setAdContext(adContext).setRenderType(1).build();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Only the listener holds the continuation, together with the elapsedRealtime taken just
        // before loading.
        PictureTextAdCallback pictureTextAdCallback = new PictureTextAdCallback(continuation, moduleName, elapsedRealtime, reqId, null, null, datasourceType, pageNum, 112);
        PictureTextAdLoad pictureTextAdLoad = new PictureTextAdLoad.Builder().setAdSlot(adSlot).setPictureTextAdLoadListener(pictureTextAdCallback).build();
        pictureTextAdLoad.loadAd();
        // getResult gives the suspension marker until the continuation is resumed, so the caller
        // suspends until then. If it was already resumed during loadAd, the value is returned
        // directly.
        return continuation.getResult();
    }

    /**
     * Takes the slot id from resolveSlotId, reports under moduleName without the 21-to-2 mapping,
     * and asks for data type 2.
     */
    public final Object fetchPictureTextAdsWithList(long timeoutMillis, String moduleName, String bRequestId, String adContext, ArrayList<String> keywords, Continuation frame) {
        Function0 canUse = canUseCheck;
        if (canUse != null && !((Boolean) canUse.invoke()).booleanValue()) {
            LogUtils.INSTANCE.i("HonorAd", "fetchPictureTextAds canUse() return false");
            return null;
        }
        String newUuidString = StringUtils3.randomUuid("toString(...)");
        // An empty list, or any null or empty keyword, is reported with is_keyword_empty 1 and an
        // empty query, then null is returned without loading. Example: ["news", ""] stops here.
        if (allBlank(keywords)) {
            reportFetch$default(this, moduleName, newUuidString, true, "", bRequestId, 32);
            return null;
        }
        // Only the first keyword is reported and passed on. It is non-empty, because allBlank
        // rejected empty entries.
        String keyword = CollectionsKt.firstOrNull(keywords);
        if (keyword == null) {
            keyword = "";
        }
        reportFetch$default(this, moduleName, newUuidString, false, keyword, bRequestId, 32);
        CancellableContinuationImpl continuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(frame), 1);
        continuation.initCancellability();
        // An unsupported module name gives an empty slot id, which is still sent in the AdSlot.
        String resolveSlotId = resolveSlotId(moduleName);
        LogUtils.INSTANCE.i("HonorAd", "moduleName：" + moduleName + ", slotId=" + resolveSlotId + ",AdContext：" + adContext);
        AdSlot adSlot = new AdSlot.Builder().setTimeOutMillis(timeoutMillis).setSlotId(resolveSlotId).setRenderType(1).setDataType(2).setAdContext(adContext).build();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The callback receives the random id, the keyword and bRequestId here, where
        // fetchPictureTextAds passes datasourceType and pageNum instead.
        PictureTextAdCallback pictureTextAdCallback = new PictureTextAdCallback(continuation, moduleName, elapsedRealtime, newUuidString, keyword, bRequestId, null, null, 400);
        PictureTextAdLoad pictureTextAdLoad = new PictureTextAdLoad.Builder().setAdSlot(adSlot).setPictureTextAdLoadListener(pictureTextAdCallback).build();
        pictureTextAdLoad.loadAd();
        return continuation.getResult();
    }
}
