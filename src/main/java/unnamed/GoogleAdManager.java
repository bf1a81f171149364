/*
 * Keeps per-placement ad unit ids and loads ads through the Google Mobile Ads SDK. Four static
 * lists hold the ids: updateAdUnitIds refills them from a parsed config. loadAdConfig re-reads
 * that config from AppConfig on every call, refreshes the lists when it parses, then returns a
 * copy of the list picked by a type code. init starts the SDK once its gating checks pass, and
 * fetchNativeAd suspends a coroutine until the icon-ad load callback resumes it. The shared
 * initialized flag makes init a no-op once it is set.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.google.android.libraries.ads.mobile.sdk.MobileAds;
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement;
import com.google.android.libraries.ads.mobile.sdk.iconad.IconAd;
import com.google.android.libraries.ads.mobile.sdk.iconad.IconAdPlacement;
import com.google.android.libraries.ads.mobile.sdk.iconad.IconAdRequest;
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig;
import com.hihonor.search.feature.mainpage.data.remote.model.AdUnitId;
import com.hihonor.search.feature.mainpage.data.remote.model.LowFreqConfigRsp;
import com.hihonor.search.feature.mainpage.data.remote.model.Overseas;
import com.hihonor.search.feature.mainpage.presentation.floor.ads.GoogleAdManagerLoadAdUnitIdsTypeToken;
import com.hihonor.search.utils.LogUtils;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.collections.EmptyList;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

public final class GoogleAdManager {
    /**
     * Ad unit ids per placement, in config order; within this class only updateAdUnitIds changes
     * them, and loadAdConfig hands callers copies rather than these lists.
     */
    public static final ArrayList<String> appSuggestIds = new ArrayList<>();
    public static final ArrayList<String> activateIds = new ArrayList<>();
    public static final ArrayList<String> newResultPageIds = new ArrayList<>();
    public static final ArrayList<String> resultPageIds = new ArrayList<>();

    /**
     * Once true, init returns immediately; in this class only initActivateSdk sets it, and nothing
     * here resets it.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static void init(Context context, Function0 initEnd) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (initialized.get()) {
            LogUtils.INSTANCE.i("GoogleAdManager", "google sdk has been initialized successfully, no need init again");
            return;
        }
        // All four conditions must hold: the two feature checks, the ad switch from the main-page
        // config, and AgentSettings.isDr1() being false; otherwise init logs and returns without
        // touching the SDK.
        if (!FeatureFlags2.isFeatureC() || !AgentDecider.instance.isEnabled(false) || !MainPageConfigManager.isGoogleAdSwitchOn() || AgentSettings.isDr1()) {
            LogUtils.INSTANCE.i("GoogleAdManager", "canUse return false");
            return;
        }
        try {
            LogUtils.INSTANCE.i("GoogleAdManager", "init start");
            // The completion callback reaches initEnd only through a weak reference, so the SDK
            // holding the callback does not keep initEnd reachable.
            WeakReference weakReference = new WeakReference(initEnd);
            // The ad SDK is a stand-in: no application id (no ad account), and its initialization ends at once.
            InitializationConfig sdkConfig = new InitializationConfig.Builder("").build();
            MobileAds.initialize(context, sdkConfig, new InitEndCallback(weakReference));
        } catch (Throwable th) {
            LogUtils.INSTANCE.e("GoogleAdManager", "init fail", th);
        }
    }

    /**
     * Re-parses the config on every call and refreshes the four id lists when it carries ad unit
     * ids. It then returns a new list copied from the one chosen by adType, so callers can change
     * the result without touching shared state.
     */
    public static ArrayList<String> loadAdConfig(String adType) {
        Object result;
        ArrayList ids;
        try {
            // If the JSON does not parse or has no adUnitId, the lists keep whatever ids they held
            // before this call.
            String string = AppConfig.INSTANCE.getString("","key_recovery_app_text_config");
            Moshi moshi = MoshiHolder.moshi;
            try {
                Moshi companion = MoshiHolder.moshi;
                JsonAdapter adapter = companion.adapter(new GoogleAdManagerLoadAdUnitIdsTypeToken().getType());
                Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
                result = adapter.fromJson(string);
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
            if (ResultValue.exceptionOrNull(result) != null) {
                LogUtils.INSTANCE.e("MoshiUtils", "fromJson exception: " + ResultValue.exceptionOrNull(result).getMessage());
                result = null;
            }
            LowFreqConfigRsp lowFreqConfigRsp2 = (LowFreqConfigRsp) result;
            if(lowFreqConfigRsp2 != null) {
                AdUnitId adUnitId = lowFreqConfigRsp2.getAdUnitId();
                if (adUnitId != null) {
                    updateAdUnitIds(adUnitId);
                }
            }
            // Type codes map to placements: "1" app suggest, "2" activate, "3" new result page,
            // "4" result page; e.g. "3" returns a copy of newResultPageIds, while "5" or any other
            // code yields an empty list.
            switch (adType) {
                case "1":
                    ids = (ArrayList) CollectionsKt.toMutableList((java.util.Collection) appSuggestIds);
                    break;
                case "2":
                    ids = (ArrayList) CollectionsKt.toMutableList((java.util.Collection) activateIds);
                    break;
                case "3":
                    ids = (ArrayList) CollectionsKt.toMutableList((java.util.Collection) newResultPageIds);
                    break;
                case "4":
                    ids = (ArrayList) CollectionsKt.toMutableList((java.util.Collection) resultPageIds);
                    break;
                default:
                    ids = new ArrayList<String>();
            }
            return ids;
        } catch (Exception e) {
            LogUtils.INSTANCE.e("GoogleAdManager", "loadAdConfig error: " + e.getMessage(), e);
            return new ArrayList<String>();
        }
    }

    /**
     * Suspending fetch of one icon ad. It builds the request, reports a fetch event and starts the
     * load, then returns the continuation's result, which is COROUTINE_SUSPENDED until
     * NativeAdCallback resumes the coroutine through its weak reference.
     */
    public static Object fetchNativeAd(String tpId, String moduleName, String adUnitId, String correlator, String adPosition, String batchReqId, int batchIdx, Continuation fetchContinuation) {
        // A fresh random request id per call is shared by the tracking event and the load
        // callback.
        String reqId = UUID.randomUUID().toString();
        Bundle bundle = new Bundle();
        MobConsentManager mobConsentManager = MobConsentManager.Companion.getInstance(AppContextHolder2.getAppContext());
        boolean z;
        // Personalization consent comes from the consent manager when AgentSettings.isDr3() is
        // true, otherwise from the stored settings value.
        if (AgentSettings.isDr3()) {
            z = mobConsentManager.consentInfo.isPersonalAdSwitchOpened();
        } else {
            z = SettingStore.INSTANCE.isPersonalAdEnabled();
        }
        LogUtils.INSTANCE.i("MobConsentManager", StringFormat.concat("PersonalAdSwitchOpened:", z));
        // With personalization off, the Google extras carry npa=1, which requests non-personalized
        // ads.
        if (!z) {
            LogUtils.INSTANCE.i("GoogleAdManager", StringFormat.concat("requestNotPersonalizedGoogleAd unitId:", adUnitId, ",adPosition:", adPosition));
            bundle.putString("npa", "1");
        }
        bundle.putString("ad_transparency_url_requested", "1");
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        // The request gets a deep copy of the extras, so later changes to bundle do not reach it.
        Bundle requestExtras = bundle.deepCopy();
        Intrinsics.checkNotNull(requestExtras);
        Intrinsics.checkNotNullParameter(correlator, "correlator");
        IconAdRequest orientationType = new IconAdRequest.Builder(adUnitId).setGoogleExtrasBundle(requestExtras)
                .setIconAdPlacement(IconAdPlacement.BROWSER).setAdChoicesPlacement(AdChoicesPlacement.BOTTOM_RIGHT).build();
        // The continuation wraps the intercepted caller continuation and is made cancellable
        // before the callback can resume it.
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(IntrinsicsKt.intercepted(fetchContinuation), 1);
        cancellableContinuationImpl.initCancellability();
        // The callback holds the continuation weakly, so the SDK keeping the callback does not
        // keep the suspended coroutine reachable.
        WeakReference weakReference = new WeakReference(cancellableContinuationImpl);
        // The start time handed to the callback comes from the monotonic elapsed-realtime clock,
        // so wall-clock changes do not affect it.
        long currentTimeMillis = SystemClock.elapsedRealtime();
        // strArr always has three entries, so getOrNull returns null only when an entry itself is
        // null; a null batchReqId is reported as an empty string.
        String[] strArr = {reqId, batchReqId, String.valueOf(batchIdx)};
        Intrinsics.checkNotNullParameter(adPosition, "adPosition");
        Tracker2 reporter = Tracking.tracker;
        String reqIdValue = ArraysKt.getOrNull(strArr, 0);
        String batchReqIdValue = ArraysKt.getOrNull(strArr, 1);
        String batchIdxValue = ArraysKt.getOrNull(strArr, 2);
        LinkedHashMap linkedHashMap = kotlin.collections.MapsKt.linkedMapOf(new Pair("interface_name", "hnGoogleAdFetch"),
                new Pair("tp_id", tpId),
                new Pair("ad_unit_id", adUnitId),
                new Pair("ad_position", adPosition),
                new Pair("module_name", moduleName),
                new Pair("req_id", reqIdValue == null ? "" : reqIdValue),
                new Pair("batch_req_id", batchReqIdValue == null ? "" : batchReqIdValue),
                new Pair("batch_idx", batchIdxValue == null ? "" : batchIdxValue));
        // The event carries sub_tp_id "H29" only when tpId is exactly "H02" and
        // FeatureFlags.enabled is set.
        if (Intrinsics.areEqual(tpId, "H02") && FeatureFlags.enabled) {
            linkedHashMap.put("sub_tp_id", "H29");
        }
        // The fetch event is reported before the load starts, so it is sent even when no ad ever
        // arrives.
        reporter.report("881301010007", linkedHashMap);
        NativeAdCallback nativeAdCallback = new NativeAdCallback(moduleName, adUnitId, tpId, reqId, adPosition, currentTimeMillis, batchReqId, batchIdx, weakReference);
        // The icon-ad load goes through the ad SDK stand-in, which loads no ad: the callback resumes the fetch.
        IconAd.load(orientationType, nativeAdCallback);
        return cancellableContinuationImpl.getResult();
    }

    /**
     * Replaces rather than merges: all four lists are cleared first, so a placement missing from
     * adIds, or a null overseas block, leaves that list empty; ids are appended in config order
     * with duplicates kept.
     */
    public static void updateAdUnitIds(AdUnitId adIds) {
        appSuggestIds.clear();
        activateIds.clear();
        newResultPageIds.clear();
        resultPageIds.clear();
        Overseas overseas = adIds.getOverseas();
        List appSuggest = overseas != null ? overseas.getAppSuggest() : null;
        Overseas overseas2 = adIds.getOverseas();
        List activate = overseas2 != null ? overseas2.getActivate() : null;
        Overseas overseas3 = adIds.getOverseas();
        List newResultPage = overseas3 != null ? overseas3.getNewResultPage() : null;
        Overseas overseas4 = adIds.getOverseas();
        List resultPage = overseas4 != null ? overseas4.getResultPage() : null;
        if (appSuggest != null) {
            Iterator it = appSuggest.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                appSuggestIds.add(str);
            }
        }
        if (activate != null) {
            Iterator it2 = activate.iterator();
            while (it2.hasNext()) {
                activateIds.add((String) it2.next());
            }
        }
        if (newResultPage != null) {
            Iterator it3 = newResultPage.iterator();
            while (it3.hasNext()) {
                newResultPageIds.add((String) it3.next());
            }
        }
        if (resultPage != null) {
            Iterator it4 = resultPage.iterator();
            while (it4.hasNext()) {
                resultPageIds.add((String) it4.next());
            }
        }
    }

    /**
     * Stand-in for the ad SDK's activate-ad load (ads are not rebuilt): marks the SDK initialized
     * and loads nothing, so the listener is never called and the caller's timeout ends the wait.
     */
    public static void initActivateSdk(String adUnitId, String batchReqId, int batchIndex, GoogleAdListener gmsAdListener, String sessionId) {
        // Because init returns early once this flag is true, calling this first means init will no
        // longer start the SDK.
        initialized.set(true);
        LogUtils.INSTANCE.i("GoogleAdManager", "initActivateSdk unitId:" + adUnitId + ", batchReqId:" + batchReqId + ", batchIndex:" + batchIndex + ", sessionId:" + sessionId);
    }
}
