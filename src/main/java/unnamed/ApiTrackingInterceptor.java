/*
 * Forwards each HTTP request without its "test-request-time" header, then reports how the call
 * went. On success it reports the status code and message; if proceeding throws, it reports "-1"
 * with the exception message and rethrows. trackRequest builds the report from the original
 * request. It takes the joined URL path and the region, language and nonce headers, the time
 * elapsed since the header's timestamp, a per-path timeout cap and, for one endpoint, tagType and
 * pageNum from the JSON body. It then hands everything to a RequestReportCoroutine launched on the
 * app scope's main dispatcher.
 */
package unnamed;

import kotlin.Pair;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.os.SystemClock;

import com.hihonor.search.utils.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ApiTrackingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        // With no header the start time stays "0", so the elapsed time becomes the full
        // SystemClock.elapsedRealtime() value.
        String testRequestTime = "0";
        String head = request.header("test-request-time");
        if (head != null) {
            testRequestTime = head;
        }
        // Only the forwarded copy loses the header; trackRequest still receives the original
        // request, so its other headers are read from there.
        Request request_new = request.newBuilder().removeHeader("test-request-time").build();
        Response response;
        try {
            response = chain.proceed(request_new);
        } catch (Exception e) {
            String message = e.getMessage();
            // A null exception message is reported as "unknow"; the exception is rethrown after
            // tracking, so callers still see the failure.
            trackRequest(request, "-1", message == null ? "unknow" : message, testRequestTime);
            throw e;
        }
        trackRequest(request, String.valueOf(response.code()), response.message(), testRequestTime);
        return response;
    }

    public static void trackRequest(Request request, String code, String message, String requestTime) {
        String path = String.join("/", request.url().pathSegments());
        String region = request.header("x-region");
        String language = request.header("x-language");
        String nonce = request.header("x-request-nonce");
        long requestTimeMs = 0L;
        try {
            long nowTime = SystemClock.elapsedRealtime();
            Long parsedTime = NumberParser.toLongOrNull(requestTime);
            // A start time that yields null is treated as 0; for example a header of "1000" with
            // now at 4000 gives 3000 ms.
            requestTimeMs = nowTime - (parsedTime == null ? 0L : parsedTime);
        } catch (Exception e) {
            LogUtils.INSTANCE.e("ApiTrackInterceptor", "requestTime.toLong is error", e);
        }
        ValueHolder2 codeValueHolder = new ValueHolder2();
        codeValueHolder.value = "-1";
        // The AI search query path allows 60000 ms and every other path 15000 ms.
        long timeoutMillis = Intrinsics.areEqual(path, "honoraisearch-app/v3/aiSearch/query") ? 60000L : 15000L;
        // Over the cap, the holder keeps "-1" and the cap itself is passed on as the delay; for
        // example 20000 ms on an ordinary path reports "-1" with 15000. Otherwise the real elapsed
        // time and code are used.
        if (requestTimeMs > timeoutMillis) {
        } else {
            timeoutMillis = requestTimeMs;
            codeValueHolder.value = code;
        }
        Pair tagType = null;
        if (Intrinsics.areEqual(path, "honorsearch-app/v1/resultPage/getTagItemByType")) {
            // 解析postBody
            RequestBody requestBody = request.body();
            if (requestBody != null) {
                MediaType mediaType = requestBody.contentType();
                if (mediaType != null) {
                    String subtype = mediaType.subtype();
                    // The subtype match is case-sensitive, so only a lowercase "json" subtype
                    // triggers body parsing.
                    if (subtype != null && StringsKt.contains(subtype, "json", false)) {
                        try {
                            Buffer buffer = new Buffer();
                            requestBody.writeTo(buffer);
                            String postBodyString = buffer.readUtf8();
                            JSONObject jsonObject = new JSONObject(postBodyString);
                            // optInt's -1 default is turned into null, so a missing field and an
                            // explicit -1 both appear as null in the Pair.
                            Integer tagType2 = jsonObject.optInt("tagType", -1);
                            if (tagType2 == -1) {
                                tagType2 = null;
                            }
                            Integer pageNum = jsonObject.optInt("pageNum", -1);
                            if (pageNum == -1) {
                                pageNum = null;
                            }
                            // tagType stays null when the path differs, the body is missing or
                            // non-JSON, or parsing throws.
                            tagType = new Pair(tagType2, pageNum);
                        } catch (Exception e) {
                            LogUtils.INSTANCE.e("ApiTrackInterceptor", "getTagType error", e);
                        }
                    }
                }
            }
        }
        AppCoroutineScope appCoroutineScope = AppCoroutineScope.INSTANCE;
        Pair finalTagType = tagType;
        long finalDelay = timeoutMillis;
        // The raw code is passed alongside the holder, so the report carries both the original
        // code and the possibly replaced one.
        CoroutineLauncher.launch(appCoroutineScope, MainDispatcherHolder.mainDispatcher, null,
                new RequestReportCoroutine(path, codeValueHolder, finalDelay, region, language, nonce, code, message, finalTagType, null), 2);
    }
}
