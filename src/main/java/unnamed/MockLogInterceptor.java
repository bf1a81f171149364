/*
 * OkHttp interceptor that, for a request carrying a non-blank x-request-nonce header, builds a
 * JSON record of the URL, the headers, the request body and the response body, and passes the
 * record and the nonce to LogWriter. Requests without the nonce go straight to the chain. Bodies
 * are recorded only when AppSearchHelper.isTextualMediaType accepts their media type. The response
 * body can be read only once, so it is replaced with a copy built from the text that was read.
 * Errors while building the record are logged and swallowed, except that an IOException in the
 * response step is rethrown.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import com.hihonor.servicecore.utils.LogUtils;
import com.hihonor.servicecore.utils.config.BuildConfigEx;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * 记录服务端日志
 */
public abstract class MockLogInterceptor implements Interceptor {

    /**
     * Writes the request body into a buffer and decodes it with the body's declared charset, or
     * UTF-8. It then URL-decodes the text and stores it as a JSON object under requestbody. A read
     * failure leaves the text empty, and text that is not a JSON object makes the JSONObject
     * constructor throw JSONException to the caller.
     */
    public static void logRequestBody(MediaType contentType, Request request, JSONObject jSONObject)
            throws UnsupportedEncodingException, JSONException {
        if (AppSearchHelper.isTextualMediaType(contentType)) {
            RequestBody requestBody = request.newBuilder().build().body();
            String bodyText;
            try {
                Buffer buffer = new Buffer();
                if (requestBody != null) {
                    requestBody.writeTo(buffer);
                }
                Charset charset = StandardCharsets.UTF_8;
                MediaType bodyType = requestBody != null ? requestBody.contentType() : null;
                if (bodyType != null) {
                    Charset declared = bodyType.charset(charset);
                    if (declared != null) {
                        charset = declared;
                    }
                }
                bodyText = buffer.readString(charset);
            } catch (Throwable th) {
                LogUtils.INSTANCE.e(th);
                bodyText = "";
            }
            String decoded;
            try {
                // Escape '%' signs that start no valid escape and literal '+' so decoding keeps them.
                bodyText = Pattern.compile("%(?![0-9a-fA-F]{2})").matcher(bodyText).replaceAll("%25");
                bodyText = Pattern.compile("\\+").matcher(bodyText).replaceAll("%2B");
                // For example, a%zz+b becomes a%25zz%2Bb here and decodes back to a%zz+b, instead
                // of failing on %zz or turning + into a space.
                decoded = URLDecoder.decode(bodyText, "utf-8");
            } catch (Throwable th) {
                LogUtils.INSTANCE.e(th);
                decoded = bodyText;
            }
            // A second decode runs on the already decoded text without the escaping step, so
            // doubly encoded input is fully decoded: %2541 becomes %41 and then A.
            String requestBodyText = URLDecoder.decode(decoded, StandardCharsets.UTF_8.name());
            jSONObject.put("requestbody", new JSONObject(requestBodyText));
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        LogUtils.INSTANCE.d("HttpMockLogInterceptor intercept");
        Request request = chain.request();
        String str = request.headers().get("x-request-nonce");
        String str3 = "";
        if (str == null) {
            str = "";
        }
        // A missing nonce header was turned into an empty string above, so such a request also
        // passes through without being logged.
        if (StringsKt.isBlank(str)) {
            return chain.proceed(request);
        }
        JSONObject jSONObject = new JSONObject();
        RequestBody requestBody = request.body();
        boolean z = requestBody != null;
        try {
            String str2;
            if (BuildConfigEx.INSTANCE.isAnonLog()) {
                HttpUrl url = request.url();
                String scheme = url.scheme();
                List<String> encodedPathSegments = url.encodedPathSegments();
                str2 = scheme + "://" + (encodedPathSegments.isEmpty()
                        ? "***" : Intrinsics.stringPlus(CollectionsKt.last(encodedPathSegments), "***/"));
            } else {
                str2 = request.url().url().toString();
            }
            jSONObject.put("url", URLDecoder.decode(str2, StandardCharsets.UTF_8.name()));
            Headers headers = request.headers();
            int size = headers.size();
            JSONObject jSONObject2 = new JSONObject();
            // Each header becomes one JSON field; put overwrites, so for a header name that
            // repeats only its last value is kept.
            for (int i = 0; i < size; i++) {
                jSONObject2.put(headers.name(i), headers.value(i));
            }
            jSONObject.put("header", jSONObject2);
            if (z) {
                MediaType contentType = requestBody != null ? requestBody.contentType() : null;
                // With no body content type, the request's Content-Type header is tried next, and
                // then JSON in UTF-8 is assumed.
                if (contentType == null) {
                    String header = request.header("Content-Type");
                    contentType = header != null ? MediaType.Companion.parse(header) : null;
                    if (contentType == null) {
                        contentType = MediaType.Companion.parse("application/json; charset=UTF-8");
                    }
                }
                logRequestBody(contentType, request, jSONObject);
            }
        } catch (Throwable th) {
            LogUtils.INSTANCE.e(th);
        }
        Response proceed = chain.proceed(request);
        Response build = proceed.newBuilder().build();
        ResponseBody body = build.body();
        Request request2 = build.request();
        try {
            // Responses that promise no body, such as replies to HEAD or 204 and 304 responses,
            // are not logged at all.
            if (HttpHeaders.promisesBody(build)) {
                MediaType contentType2 = body != null ? body.contentType() : null;
                if (contentType2 == null) {
                    // With no response content type, the request's Content-Type header is tried
                    // next, and then JSON in UTF-8.
                    String header2 = request2.header("Content-Type");
                    contentType2 = header2 != null ? MediaType.Companion.parse(header2) : null;
                    if (contentType2 == null) {
                        contentType2 = MediaType.Companion.parse("application/json; charset=UTF-8");
                    }
                }
                if (AppSearchHelper.isTextualMediaType(contentType2)) {
                    if (body != null) {
                        // string() consumes the body. The response is rebuilt at once from the same
                        // text so the caller can still read it, even when the logging below fails.
                        String string = body.string();
                        if (string != null) {
                            str3 = string;
                        }
                    }
                    ResponseBody.Companion companion = ResponseBody.Companion;
                    // The returned response is rebuilt from proceed with a new body made from
                    // str3; when there was no body, the new body is empty text.
                    proceed = proceed.newBuilder().body(companion.create(str3, body != null ? body.contentType() : null)).build();
                    LogUtils.INSTANCE.d("HttpMockLogInterceptor logHeaders is responsebody  write");
                    // Text that is not a JSON object throws here after the body has been replaced,
                    // so the caller still gets readable content and nothing is written.
                    jSONObject.put("responsebody", new JSONObject(str3));
                    LogWriter.write(jSONObject, str);
                }
            }
        } catch (Throwable th2) {
            LogUtils.INSTANCE.e(th2);
            // Only an IOException is rethrown. Other errors, JSON errors among them, are logged,
            // and the response with its replaced body is still returned.
            if (th2 instanceof IOException) {
                throw (IOException) th2;
            }
        }
        return proceed;
    }
}
