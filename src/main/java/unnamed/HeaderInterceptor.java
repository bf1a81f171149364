/*
 * An OkHttp interceptor that rewrites the headers of each request before passing it on. It keeps a
 * nonce the caller already set, or makes a new one, and strips three headers. It then appends
 * device, app, locale, timestamp and id headers. Only requests to the device-certification
 * endpoint get an extra challenge header. The rebuilt request goes to chain.proceed, and its
 * response is returned.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.util.Log;

import java.io.IOException;
import java.util.Locale;
import java.util.UUID;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Log.d("HeaderInterceptor", "HeaderInterceptor, intercept");
        Request request = chain.request();
        // A nonce set by the caller is kept. A new one is made only when the header is absent.
        String requestNonce = request.headers().get("x-request-nonce");
        if (requestNonce == null) {
            requestNonce = StringUtils3.randomUuid("toString(...)");
        }
        Headers headers = request.headers();
        Headers.Builder newBuilder = headers.newBuilder();
        // addAll appends rather than replaces, so the old nonce is removed first and appears once
        // after re-adding. The two tag headers are dropped and never added back.
        newBuilder.removeAll("x-request-nonce");
        newBuilder.removeAll("tag-custom-country");
        newBuilder.removeAll("tag-honor-oaid");

        Headers.Companion companion = Headers.Companion;
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
        // Hyphens are stripped, so a 36-character UUID becomes 32 hex characters.
        String originUuid = StringsKt.replace(uuid, "-", "", false);
        String model = (String) DeviceUtils2.INSTANCE.getBreakpoint9().getValue();
        String brand = (String) DeviceUtils2.INSTANCE.getBreakpoint10().getValue();
        String versionName = (String) CommonUtils.lazyValue(21).getValue();
        String versionCode = String.valueOf(((Number) CommonUtils.lazyValue(22).getValue()).intValue());
        Object appPackage = BuildConfigReader.featureFlag.getValue();
        Intrinsics.checkNotNullExpressionValue(appPackage, "getValue(...)");
        // Arguments alternate name, value. The timestamp is epoch milliseconds when the request is
        // built, and region and language come from the default locale.
        newBuilder.addAll(companion.of(
                "Content-Type", "application/json",
                "x-origin-uuid", originUuid,
                "x-model", model,
                "x-brand", brand,
                "x-app-version-name", versionName,
                "x-app-version-code", versionCode,
                "x-app-pkg", (String) appPackage,
                "x-rom-version", (String) DeviceUtils2.INSTANCE.getBreakpoint11().getValue(),
                "x-rom-detail-version", (String) DeviceUtils2.INSTANCE.getBreakpoint12().getValue(),
                "x-region", Locale.getDefault().getCountry(),
                "x-language", Locale.getDefault().getLanguage(),
                "x-timestamp", String.valueOf(System.currentTimeMillis()),
                "x-request-nonce", requestNonce,
                "x-device-type", (String) DeviceUtils2.INSTANCE.getBreakpoint14().getValue(),
                "x-origin-udid", DeviceUtils2.INSTANCE.getGetUdid()));
        String requestUrl = request.url().toString();
        // This is a substring test on the full URL, so any path or query containing the gateway
        // fragment matches.
        if (StringsKt.contains(requestUrl, "v3/apiGateWay/deviceCertification", false)) {
            newBuilder.addAll(companion.of("x-sign-challenge", (String) HuksUtils2.ATTESTATION_ALIAS.getValue()));
        }
        Headers build = newBuilder.build();
        Request.Builder newBuilder2 = request.newBuilder();
        return chain.proceed(newBuilder2.headers(build).build());
    }
}
