/*
 * Logs OkHttp requests and responses as framed text blocks. intercept builds the request block in
 * a StringBuilder and flushes it through LogUtils before the call, then builds and flushes the
 * response block after it. flush empties the builder, so the same builder serves both blocks.
 * formatLines, formatUrl and isPrintableType shape the text, and appendRequestBody decodes the
 * request body. When the response body is logged it is read in full, so intercept returns a
 * rebuilt response carrying a fresh body.
 */
package unnamed;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import com.hihonor.search.utils.LogUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.CacheControl;
import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class HttpLogInterceptor2 implements Interceptor {
    /**
     * Checked on every call: NONE skips logging, HEADERS adds headers, BODY adds headers and
     * bodies, and any other level logs only the start and status lines.
     */
    public HttpLoggingInterceptor.Level level;
    /**
     * Log tag used for both the blocks and any errors caught while building them.
     */
    public String tag;

    /**
     * Returns the line that opens a block when z is true and the line that closes it otherwise.
     */
    public static String border(boolean z) {
        return z ? "\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550"
                : "\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550";
    }

    /**
     * Pretty-prints JSON with a 4-space indent when the text starts with { or [, and keeps the
     * text unchanged if parsing fails. It then prefixes every non-empty line with the frame edge
     * and a tab. For example, {"a":1} becomes three lines: {, then "a": 1 indented by four spaces,
     * then }.
     */
    public static String formatLines(String str) {
        StringBuilder sb = new StringBuilder();
        try {
            if (StringsKt.startsWith(str, "{", false)) {
                str = new JSONObject(str).toString(4);
            } else {
                if (StringsKt.startsWith(str, "[", false)) {
                    str = new JSONArray(str).toString(4);
                }
            }
        } catch (JSONException unused) {
        }
        Iterable lines = (Iterable) StringsKt.split(str, new String[]{"\n"}, false, 0);
        Collection destination = new ArrayList();
        for (Object element : lines) {
            if (((String) element).length() > 0) {
                destination.add(element);
            }
        }
        List list = (List) destination;
        // size is the last index, so no newline follows the final line; an empty list gives -1 and
        // the result is an empty string.
        int size = list.size() - 1;
        int i = 0;
        for (final Object item : list) {
            String line = (String) item;
            StringBuilder sb2 = new StringBuilder();
            sb2.append("║ \t");
            sb2.append(line);
            sb2.append(i == size ? "" : "\n");
            sb.append(sb2.toString());
            i++;
        }
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    public static String formatUrl(HttpUrl httpUrl) {
        String scheme = httpUrl.scheme();
        List pathSegments = httpUrl.encodedPathSegments();
        return StringUtils3.concatThree(scheme, "://", pathSegments.isEmpty() ? "***" : StringFormat.concat("***/", CollectionsKt.last(pathSegments)));
    }

    public static boolean isPrintableType(MediaType mediaType) {
        String subtype;
        if (mediaType == null) {
            return false;
        }
        if (Intrinsics.areEqual(mediaType.type(), "text")) {
            return true;
        }
        String rawSubtype = mediaType.subtype();
        if (rawSubtype == null || (subtype = rawSubtype.toLowerCase(Locale.getDefault())) == null) {
            return false;
        }
        return StringsKt.contains(subtype, "x-www-form-urlencoded", false) || StringsKt.contains(subtype, "json", false) || StringsKt.contains(subtype, "xml", false) || StringsKt.contains(subtype, "html", false) || StringsKt.contains(subtype, "text", false);
    }

    /**
     * Writes the request body into an okio Buffer and decodes it with the charset from its content
     * type, or UTF-8 when none is declared. A null body gives an empty string, and so does any
     * failure, which is also logged. The text is then formatted, escaped and URL-decoded before it
     * is appended.
     */
    public final void appendRequestBody(Request request, StringBuilder sb) throws UnsupportedEncodingException {
        String bodyText;
        RequestBody requestBody = request.newBuilder().build().body();
        try {
            Buffer buffer = new Buffer();
            if (requestBody != null) {
                requestBody.writeTo(buffer);
            }
            Charset charset = Charsets.UTF_8;
            MediaType contentType = requestBody != null ? requestBody.contentType() : null;
            if (contentType != null) {
                Charset declaredCharset = contentType.charset(charset);
                if (declaredCharset != null) {
                    charset = declaredCharset;
                }
            }
            bodyText = buffer.readString(charset);
            if (bodyText == null) {
                bodyText = "";
            }
        } catch (Throwable th) {
            LogUtils.INSTANCE.e("RequestBodyUtils", th);
            bodyText = "";
        }
        String formatted = formatLines(bodyText);
        try {
            // escape lone '%' and '+' so URL decoding keeps them
            Pattern patternCompile = Pattern.compile("%(?![0-9a-fA-F]{2})");
            Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(...)");
            // For example, 50%+a becomes 50%25%2Ba, which decoding turns back into 50%+a;
            // unescaped, URLDecoder would turn + into a space and reject the lone %.
            formatted = patternCompile.matcher(formatted).replaceAll("%25");
            Intrinsics.checkNotNullExpressionValue(formatted, "replaceAll(...)");
            Pattern patternCompile2 = Pattern.compile("\\+");
            Intrinsics.checkNotNullExpressionValue(patternCompile2, "compile(...)");
            formatted = patternCompile2.matcher(formatted).replaceAll("%2B");
            Intrinsics.checkNotNullExpressionValue(formatted, "replaceAll(...)");
        } catch (Throwable th2) {
            LogUtils.INSTANCE.e(this.tag, th2);
        }
        // Decoding makes form-encoded bodies readable, so q=a%20b is logged as q=a b.
        sb.append("\n" + ("║ \tbody:\n" + URLDecoder.decode(formatted, Charsets.UTF_8.name())));
    }

    /**
     * Emits nothing for an empty builder. Otherwise it logs the text via longLog, passing
     * DeviceUtils2.isMockEnabled as the last argument when z is true and true otherwise, then
     * clears the builder so the next block starts empty.
     */
    public final void flush(StringBuilder sb, boolean z) {
        if (sb.length() > 0) {
            LogUtils.INSTANCE.longLog(this.tag, "", sb.toString(), z ? DeviceUtils2.isMockEnabled : true);
            StringsKt.clear(sb);
        }
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        StringBuilder sb = new StringBuilder();
        Request request = chain.request();
        // NONE builds no log and proceeds with the request untouched.
        if (this.level == HttpLoggingInterceptor.Level.NONE) {
            return chain.proceed(request);
        }
        Connection connection = chain.connection();
        sb.append("\n" + border(true));
        sb.append("\n" + ("║ -------------------------------request " + CollectionsKt.last(request.url().encodedPathSegments()) + "-------------------------------"));
        HttpLoggingInterceptor.Level level = this.level;
        HttpLoggingInterceptor.Level bodyLevel = HttpLoggingInterceptor.Level.BODY;
        boolean logBody = level == bodyLevel;
        // BODY implies headers; any other non-NONE level logs only the framed start line.
        boolean logHeaders = logBody || level == HttpLoggingInterceptor.Level.HEADERS;
        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;
        // connection() is null for application interceptors, and HTTP/1.1 is shown in that case.
        Protocol protocol = connection != null ? connection.protocol() : null;
        if (protocol == null) {
            protocol = Protocol.HTTP_1_1;
        }
        try {
            String url;
            // With masking on, only the scheme and last path segment are logged; in both cases the
            // URL is decoded for display.
            if (FlagUtils.shouldMaskLogArgs()) {
                url = formatUrl(request.url());
            } else {
                url = request.url().url().toString();
                Intrinsics.checkNotNull(url);
            }
            sb.append("\n" + ("║ --> " + request.method() + ' ' + ((Object) URLDecoder.decode(url, Charsets.UTF_8.name())) + ' ' + ((Object) protocol)));
            if (logHeaders) {
                Headers requestHeaders = request.headers();
                int size = requestHeaders.size();
                for (int i = 0; i < size; i++) {
                    sb.append("\n" + ("║ \t" + requestHeaders.name(i) + ": " + requestHeaders.value(i)));
                }
                if (logBody && hasRequestBody) {
                    MediaType contentType = requestBody != null ? requestBody.contentType() : null;
                    // Falls back to the Content-Type header and then to application/json, so a
                    // body with no declared type is treated as printable.
                    if (contentType == null) {
                        String contentTypeHeader = request.header("Content-Type");
                        contentType = contentTypeHeader != null ? MediaType.Companion.parse(contentTypeHeader) : null;
                        if (contentType == null) {
                            contentType = MediaType.Companion.parse("application/json");
                        }
                    }
                    if (isPrintableType(contentType)) {
                        appendRequestBody(request, sb);
                    } else {
                        sb.append("\n" + "║ \tbody: maybe [file part] , too large too print , ignored!");
                    }
                }
            }
        } catch (Throwable th) {
            // Errors while describing the request are logged and swallowed so they do not stop the
            // call; the finally still closes the frame.
            LogUtils.INSTANCE.e(this.tag, th);
        } finally {
            sb.append("\n" + ("║ \tEnd of Http Request " + request.method()));
            sb.append("\n" + border(false));
        }
        // The request block is flushed before the call, so it appears even if the call fails or
        // never returns.
        flush(sb, false);
        HttpClientHolder httpClientHolder = HttpClientHolder.INSTANCE;
        // SSE (streamed) requests go through without timing or response logging.
        if (SearchCallbackHub.isSseRequest(request)) {
            return chain.proceed(request);
        }
        // Timing covers only chain.proceed, meaning the rest of the chain plus the network.
        long startNanos = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            // sb was emptied by the earlier flush, so the failure is logged on its own line, and
            // the exception is then rethrown unchanged.
            sb.append("\n" + ("║ <-- HTTP FAILED: " + e));
            flush(sb, false);
            throw e;
        }
        long millis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNanos);
        // The nonce header names the mock file that is shown in place of the body when mocking is
        // enabled.
        String nonce = request.headers().get("x-request-nonce");
        sb.append("\n" + border(true));
        // The copy shares the original's body, so reading responseBody below also consumes
        // response's body.
        Response responseCopy = response.newBuilder().build();
        ResponseBody responseBody = responseCopy.body();
        Request responseRequest = responseCopy.request();
        sb.append("\n" + ("║ -------------------------------response " + CollectionsKt.last(responseRequest.url().encodedPathSegments()) + " (" + millis + " ms)-------------------------------"));
        HttpLoggingInterceptor.Level level3 = this.level;
        boolean logResponseBody = level3 == bodyLevel;
        boolean logResponseHeaders = logResponseBody || level3 == HttpLoggingInterceptor.Level.HEADERS;
        try {
            String responseUrl;
            if (FlagUtils.shouldMaskLogArgs()) {
                responseUrl = formatUrl(responseCopy.request().url());
            } else {
                responseUrl = responseCopy.request().url().url().toString();
                Intrinsics.checkNotNull(responseUrl);
            }
            sb.append("\n" + ("║ --> " + responseRequest.method().toUpperCase(Locale.getDefault()) + ' ' + ((Object) URLDecoder.decode(responseUrl, Charsets.UTF_8.name())) + '\n' + ("║ \t" + responseCopy.protocol() + ' ' + responseCopy.code() + ' ' + ((Object) responseCopy.message()))));
            if (logResponseHeaders) {
                Headers responseHeaders = responseCopy.headers();
                int size2 = responseHeaders.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    sb.append("\n" + ("║ \t" + responseHeaders.name(i2) + ": " + responseHeaders.value(i2)));
                }
                Object contentLength;
                // contentLength is -1 when the length is unknown; a missing body is shown as 0.
                if (responseBody != null) {
                    contentLength = Long.valueOf(responseBody.contentLength());
                } else {
                    contentLength = "0";
                }
                CacheControl cacheControl = responseCopy.cacheControl();
                sb.append("\n" + ("║ \tContent-Length: " + contentLength + '\n' + ("║ \tCache-Control:  " + cacheControl)));
                if (logResponseBody) {
                    // promisesBody is false for responses that carry no body, such as replies to
                    // HEAD or with status 204 or 304, so nothing is read for them.
                    if (HttpHeaders.promisesBody(responseCopy)) {
                        MediaType responseContentType = responseBody != null ? responseBody.contentType() : null;
                        if (responseContentType == null) {
                            // Falls back to the request's Content-Type header and then to
                            // application/json.
                            String contentTypeHeader2 = responseRequest.header("Content-Type");
                            responseContentType = contentTypeHeader2 != null ? MediaType.Companion.parse(contentTypeHeader2) : null;
                            if (responseContentType == null) {
                                responseContentType = MediaType.Companion.parse("application/json");
                            }
                        }
                        if (isPrintableType(responseContentType)) {
                            // string() reads the whole body into memory and closes it, which is
                            // why a new body is attached below.
                            String bodyString = responseBody != null ? responseBody.string() : null;
                            if (bodyString == null) {
                                bodyString = "";
                            }
                            // In mock mode a cache path built from the nonce is logged instead of
                            // the body text.
                            if (DeviceUtils2.isMockEnabled) {
                                sb.append("\n" + ("║ \tbody: /data/data/com.example.app/cache/mock/mock/" + nonce + ".json"));
                            } else {
                                sb.append("\n" + ("║ \tbody:\n" + formatLines(bodyString)));
                            }
                            // the body was consumed above, so hand a fresh copy downstream
                            ResponseBody newBody = ResponseBody.Companion.create(bodyString, responseBody != null ? responseBody.contentType() : null);
                            response = response.newBuilder().body(newBody).build();
                        } else {
                            sb.append("\n" + "║ \tbody: maybe [file part] , too large too print , ignored!");
                        }
                    }
                }
            }
        } catch (Throwable th2) {
            // IOExceptions are rethrown after logging; any other error is swallowed, and whichever
            // response was built so far is returned.
            LogUtils.INSTANCE.e(this.tag, th2);
            if (th2 instanceof IOException) {
                throw (IOException) th2;
            }
        } finally {
            sb.append("\n" + "║ \tEnd of Http Response");
            sb.append("\n" + border(false));
            // Runs on every exit, including a rethrow, so the response block is always closed and
            // flushed with z true.
            flush(sb, true);
        }
        return response;
    }
}
