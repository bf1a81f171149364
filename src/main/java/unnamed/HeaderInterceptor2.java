/*
 * Rebuilds every outgoing request's headers with device, app, locale and privacy information. A
 * request carrying a non-blank interfaceType header passes through unchanged. The caller's
 * x-request-nonce, tag-custom-country and tag-honor-oaid headers are removed and used as inputs:
 * the nonce, the region, and a permit to send the OAID. A fixed list of headers is added, followed
 * by conditional OAID, GAID, mock and user-id headers. A configured User-Agent then replaces the
 * existing one unless the request host equals one of the two lazily resolved search hosts.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.LazyKt;

import com.hihonor.search.utils.LogUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import java.util.UUID;

public final class HeaderInterceptor2 implements Interceptor {

    /**
     * Read on every request, and its value is cast to String for the x-usertype header.
     */
    public final Lazy userType = HashUtils.createIntStateFlow(0);

    public static final Lazy searchAddressLazy = LazyKt.lazy(new DialogFactory(28));

    public static final Lazy userAgent = LazyKt.lazy(new DialogFactory(29));

    public final Lazy primaryHost = LazyKt.lazy(new SearchDomainSupplier(this, 0));

    public final Lazy secondaryHost = LazyKt.lazy(new SearchDomainSupplier(this, 1));

    /**
     * Reads hihonor/search_address.json from the assets and returns the string stored under key. A
     * blank file yields "". A missing key or a parse error is logged and also yields "".
     */
    public static String getHostName(String key) {
        try {
            String json = AssetUtils.readAssetContent("hihonor/search_address.json");
            if (!StringsKt.isBlank(json)) {
                return new JSONObject(json).getString(key);
            }
        } catch (Throwable e) {
            LogUtils.INSTANCE.e("HeaderInterceptor", "getHostName failed");
        }
        return "";
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        LogUtils utils = LogUtils.INSTANCE;
        Request request = chain.request();
        String interfaceType = request.header("interfaceType");
        // Requests that already declare an interfaceType skip all header rewriting.
        if (interfaceType != null && !StringsKt.isBlank(interfaceType)) {
            return chain.proceed(request);
        }
        // Reuses the caller's nonce so the request can be traced by a known id. Otherwise a fresh
        // random UUID is used.
        String tracerId = request.headers().get("x-request-nonce");
        if (tracerId == null) {
            tracerId = UUID.randomUUID().toString();
        }
        String oaidHeader = request.headers().get("tag-honor-oaid");
        if (oaidHeader == null) {
            oaidHeader = "";
        }
        String country = request.header("tag-custom-country");
        if (country == null) {
            country = "";
        }
        // A missing or blank custom country falls back to AgentSettings.countryCode. The result
        // fills both x-region and x-language.
        if (StringsKt.isBlank(country)) {
            country = AgentSettings.countryCode;
        }
        Headers.Builder newBuilder = request.headers().newBuilder();
        // Removed so that only the rebuilt nonce and region appear. The caller's OAID tag is used
        // only as an input and is never forwarded.
        newBuilder.removeAll("x-request-nonce");
        newBuilder.removeAll("tag-custom-country");
        newBuilder.removeAll("tag-honor-oaid");
        Headers.Companion companion = Headers.Companion;
        // The 38 slots hold 19 name/value pairs, with names at even indexes and values at the
        // following odd index, which is the layout Headers.of expects.
        String[] namesAndValues = new String[38];
        namesAndValues[0] = "Content-Type";
        namesAndValues[1] = "application/json";
        namesAndValues[2] = "x-origin-uuid";
        String originUuid;
        // The origin uuid is read while holding Analytics.uuidLock.
        synchronized (Analytics.uuidLock) {
            originUuid = Analytics.getOriginUuid();
        }
        namesAndValues[3] = originUuid;
        namesAndValues[4] = "x-model";
        namesAndValues[5] = (String) DeviceUtils2.model.getValue();
        namesAndValues[6] = "x-brand";
        namesAndValues[7] = (String) DeviceUtils2.brand.getValue();
        namesAndValues[8] = "x-app-version-name";
        namesAndValues[9] = AppInfo.versionName;
        namesAndValues[10] = "x-app-version-code";
        namesAndValues[11] = String.valueOf(AppInfo.versionCode);
        namesAndValues[12] = "x-rom-version";
        namesAndValues[13] = (String) DeviceUtils2.romVersion.getValue();
        namesAndValues[14] = "x-rom-detail-version";
        namesAndValues[15] = (String) DeviceUtils2.romDetailVersion.getValue();
        namesAndValues[16] = "x-region";
        namesAndValues[17] = country;
        namesAndValues[18] = "x-language";
        namesAndValues[19] = LocaleUtils.resolveLanguageTag(country);
        namesAndValues[20] = "x-timestamp";
        namesAndValues[21] = String.valueOf(System.currentTimeMillis());
        namesAndValues[22] = "x-request-nonce";
        namesAndValues[23] = tracerId;
        namesAndValues[24] = "x-device-type";
        namesAndValues[25] = (String) DeviceUtils2.deviceType.getValue();
        namesAndValues[26] = "x-app-pkg";
        namesAndValues[27] = AppInfo.packageName;
        namesAndValues[28] = "x-usertype";
        Object userTypeValue = userType.getValue();
        Intrinsics.checkNotNullExpressionValue(userTypeValue, "getValue(...)");
        namesAndValues[29] = (String) userTypeValue;
        namesAndValues[30] = "x-is-monkey";
        boolean isMonkey = DeviceUtils2.isMonkey();
        String improved = "0";
        namesAndValues[31] = isMonkey ? "1" : "0";
        namesAndValues[32] = "x-origin-udid";
        namesAndValues[33] = Analytics.getOriginUdid();
        namesAndValues[34] = "x-ispersonalizedclosed";
        // Sends the inverse of the stored personalization switch. With the default of true, the
        // header is "false".
        namesAndValues[35] = String.valueOf(!SingletonSPToolsKt.getBoolean("recommend_personalise", "checked_state", true));
        namesAndValues[36] = "x-honor-search-sw";
        // The improvement value is "1" when the plan is supported and its switch is on, "0" when
        // supported but off, and "" when unsupported. For example, supported and on with a null
        // vendor country gives "isServiceImproved=1;originVendorCountry=null".
        if (AgentSettings.supportsImprovementPlan()) {
            if (SwitchSettings.isOn("improvementplan", true)) {
                improved = "1";
            }
        } else {
            improved = "";
        }
        StringBuilder improvedBuilder = new StringBuilder("isServiceImproved=").append(improved);
        String vendorCountry = (String) VendorInfo.originVendorCountry.getValue();
        StringBuilder swBuilder = improvedBuilder.append(";originVendorCountry=");
        if (vendorCountry != null) {
            // header values may only contain tab and printable ASCII
            int length = vendorCountry.length();
            for (int i = 0; i < length; i++) {
                char charAt = vendorCountry.charAt(i);
                if (charAt != '\t' && (' ' > charAt || charAt >= '\u007f')) {
                    vendorCountry = "";
                    break;
                }
            }
        }
        String searchSwitch = swBuilder.append(vendorCountry).toString();
        Intrinsics.checkNotNullExpressionValue(searchSwitch, "toString(...)");
        namesAndValues[37] = searchSwitch;
        newBuilder.addAll(companion.of(namesAndValues));
        // Only the device-certification endpoint also gets the x-sign-challenge header.
        if (StringsKt.contains(request.url().toString(), "v3/apiGateWay/deviceCertification", false)) {
            newBuilder.addAll(Headers.Companion.of("x-sign-challenge", (String) HuksUtils2.ATTESTATION_ALIAS.getValue()));
        }
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        // For SSE requests, the caller's Accept header is dropped.
        if (SearchCallbackHub.isSseRequest(request)) {
            newBuilder.removeAll("Accept");
        }
        HashMap<String, String> hashMap = new HashMap<>();
        IdInfo info = AwarenessInstallChecker.getOaidInfo();
        boolean isOaidValid = !StringsKt.isBlank(oaidHeader);
        boolean oaidUsable = false;
        // The OAID is sent only if personalization is on or the caller supplied a non-blank
        // tag-honor-oaid. Tracking must also not be limited, and the id must be non-empty and
        // header-safe. In every other case honor-oaid is sent empty.
        if ((SingletonSPToolsKt.getBoolean("recommend_personalise", "checked_state", true) || isOaidValid)
                && !info.limitTracking && info.id.length() != 0) {
            oaidUsable = true;
            // header values may only contain tab and printable ASCII
            int length = info.id.length();
            for (int i = 0; i < length; i++) {
                char charAt = info.id.charAt(i);
                // Same header-safe check as above, on the OAID: any character below 32 or above
                // 126, other than tab, rejects it.
                if (charAt != '\t' && (Intrinsics.compare(charAt, 32) < 0 || Intrinsics.compare(charAt, 126) > 0)) {
                    oaidUsable = false;
                    break;
                }
            }
        }
        hashMap.put("honor-oaid", oaidUsable ? info.id : "");
        hashMap.put("x-origin-userid", TransferKitHelper.userId);
        // The x-mock header is present only while mocking is enabled.
        if (DeviceUtils2.isMockEnabled) {
            hashMap.put("x-mock", (String) DeviceUtils2.mockValue.getValue());
        }
        // x-origin-gaid is added only when isFeatureC is true. It is empty unless personalization
        // is on, tracking is not limited and the id is non-empty.
        if (AiCapability.isFeatureC()) {
            IdInfo gaid = AwarenessInstallChecker.getGaidInfo();
            if (SingletonSPToolsKt.getBoolean("recommend_personalise", "checked_state", true) && !gaid.limitTracking && gaid.id.length() > 0) {
                hashMap.put("x-origin-gaid", gaid.id);
            } else {
                hashMap.put("x-origin-gaid", "");
            }
        }
        // These come from a HashMap, so their order among themselves is not fixed.
        newBuilder.addAll(companion.of(hashMap));
        // Compares the request host with the two lazily resolved search hosts.
        boolean isSearchHost = Intrinsics.areEqual(request.url().host(), ((String) primaryHost.getValue()))
                || Intrinsics.areEqual(request.url().host(), ((String) secondaryHost.getValue()));
        LogUtils utils2 = LogUtils.INSTANCE;
        Lazy lazy = userAgent;
        // The configured User-Agent replaces any existing one only when it is non-blank and the
        // host is not a search host.
        if (!StringsKt.isBlank((String) lazy.getValue()) && !isSearchHost) {
            newBuilder.removeAll("User-Agent").addAll(companion.of("User-Agent", (String) lazy.getValue()));
        }
        Headers build = newBuilder.build();
        // Proceeds with a copy of the request that carries the rebuilt headers. The URL, method
        // and body are unchanged.
        return chain.proceed(request.newBuilder().headers(build).build());
    }
}
