/*
 * OkHttp interceptor that adds provider tokens to outgoing requests and retries a request once
 * with refreshed tokens when the response text matches the providers' response pattern. intercept
 * builds TokenParams2 from the request and lets requests with no token targets pass through. For
 * textual or GET requests it gathers each provider's tokens and calls applyTokens. applyTokens
 * puts each "token-v3" entry into headers, query parameters or the body, merging into a JSON body
 * or, when that fails, a form body. After the response arrives, intercept tests the top level of
 * its text; if any provider matched and every matched provider yields new tokens, it closes the
 * first response and sends the request again.
 */
package unnamed;

import kotlin.text.StringsKt;
import com.hihonor.search.utils.LogUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Lazy;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableMap;
import kotlin.text.Charsets;
import kotlin.text.Regex;

public final class TokenRequestInterceptor implements Interceptor {
    /**
     * Copies the existing form's pairs as already encoded, then appends each map entry through
     * add, which encodes it. A token whose name matches an existing field is added as a second
     * pair, not swapped in. A null form yields only the map entries; for example, form a=1 merged
     * with {t: abc} gives a=1&t=abc.
     */
    public static FormBody mergeFormBody(FormBody formBody, Map map) {
        FormBody.Builder builder = new FormBody.Builder();
        if (formBody != null) {
            int size = formBody.size();
            for (int i = 0; i < size; i++) {
                builder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            builder.add((String) entry.getKey(), (String) entry.getValue());
        }
        return builder.build();
    }

    /**
     * Returns the first match found inside nested arrays, or null when no element holds a key of
     * map.
     */
    public static JSONObject findObjectInArray(JSONArray array, Map map) throws JSONException {
        int length = array.length();
        if (length <= 0) {
            return null;
        }
        // Elements are visited in order, recursing into inner arrays; plain values such as strings
        // and numbers are passed over.
        int i = 0;
        while (true) {
            Object obj = array.get(i);
            if (obj instanceof JSONArray) {
                JSONObject found = findObjectInArray((JSONArray) obj, map);
                if (found != null) {
                    return found;
                }
            } else if (obj instanceof JSONObject) {
                // An object element ends the search only when a key of map was found in it.
                JSONObject found = findObjectWithKey((JSONObject) obj, map);
                if (holdsKey(found, map)) {
                    return found;
                }
            }
            if (i == length - 1) {
                return null;
            }
            i++;
        }
    }

    /**
     * Depth-first search for the object that directly holds a key of map. It checks this object's
     * keys in iteration order and descends into nested objects and arrays as it meets them. When
     * nothing matches it returns the object itself, so the result is never null and callers use
     * holdsKey to tell a hit from this fallback. For example, {a:{t:1}} with map {t} returns the
     * inner {t:1}, while {a:1} returns itself.
     */
    public static JSONObject findObjectWithKey(JSONObject object, Map map) throws JSONException {
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            // A key of map at this level wins before this key's value is examined, even if a
            // deeper match exists.
            if (map.containsKey(next)) {
                return object;
            }
            Object obj = object.get(next);
            if (obj instanceof JSONObject) {
                // A nested result is returned only when a key of map was found inside it.
                JSONObject nested = findObjectWithKey((JSONObject) obj, map);
                // nested differs from obj only on a deeper hit; when they are equal, holdsKey
                // tells a direct hit in obj from the no-match fallback.
                if (nested != obj || holdsKey((JSONObject) obj, map)) {
                    return nested;
                }
            } else if (obj instanceof JSONArray) {
                JSONObject found = findObjectInArray((JSONArray) obj, map);
                if (found != null) {
                    return found;
                }
            }
        }
        // No-match fallback: the caller gets back the object it passed in.
        return object;
    }

    /**
     * True when any top-level key of object is a key of map; nested content is not examined.
     */
    private static boolean holdsKey(JSONObject object, Map map) {
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            if (map.containsKey(keys.next())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Splits the text on & and each pair on every =, keeping the first two parts as an
     * already-encoded name and value. A pair without = is dropped, and text after a second = is
     * lost, so "a=1&b&c=2=3" gives a=1&c=2.
     */
    public static FormBody parseFormBody(String str) {
        String[] pairs = (String[]) ((Collection) StringsKt.split(str, new String[]{"&"}, false, 0)).toArray(new String[0]);
        TreeMap treeMap = new TreeMap();
        FormBody.Builder builder = new FormBody.Builder();
        for (String pair : pairs) {
            String[] parts = (String[]) ((Collection) StringsKt.split(pair, new String[]{"="}, false, 0)).toArray(new String[0]);
            if (parts.length >= 2) {
                treeMap.put(parts[0], parts[1]);
                builder.addEncoded(parts[0], parts[1]);
            }
        }
        return builder.build();
    }

    public final Lazy pathCache = HashUtils.createIntStateFlow(1);

    /**
     * Builds a copy of tokenParams.request with the tokens in tokensByProvider applied; only
     * entries keyed "token-v3" are used. Each provider's target in tokenParams.tokenMap decides
     * where its token goes, with BODY as the default. The caller sends the returned request, and
     * afterRefresh is true only on the retry that uses refreshed tokens.
     */
    public final Request applyTokens(TokenParams2 tokenParams, HashMap tokensByProvider, boolean afterRefresh) {
        Request request = tokenParams.request;
        Request.Builder requestBuilder = request.newBuilder();
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        // token parameters grouped by target: HEAD, PATH or BODY
        HashMap parts = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) tokensByProvider.entrySet()) {
            for (Map.Entry tokenEntry : (Set<Map.Entry>) ((Map) entry.getValue()).entrySet()) {
                if (Intrinsics.areEqual(tokenEntry.getKey(), "token-v3")) {
                    // A provider missing from tokenMap, or mapped to null, sends its token to the
                    // body.
                    String str = tokenParams.tokenMap.get(entry.getKey());
                    if (str == null) {
                        str = "BODY";
                    }
                    Object obj = parts.get(str);
                    // The group map is reused only when it is a mutable map; anything else,
                    // including a Kotlin read-only map, is replaced by a new HashMap.
                    Map map = (obj instanceof Map && (!(obj instanceof KMappedMarker) || obj instanceof KMutableMap)) ? (Map) obj : null;
                    if (map == null) {
                        map = new HashMap();
                        parts.put(str, map);
                    }
                    // All entries share the key "token-v3", so each group keeps at most one token:
                    // that of the last provider in HashMap order.
                    map.put(tokenEntry.getKey(), tokenEntry.getValue());
                }
            }
            requestBuilder.removeHeader("JWT_TOKEN_NAME");
        }
        // HEAD entries become headers and replace any existing header of the same name.
        Map headParts = (Map) parts.get("HEAD");
        if (headParts != null) {
            for (Map.Entry entry : (Set<Map.Entry>) headParts.entrySet()) {
                requestBuilder.header((String) entry.getKey(), (String) entry.getValue());
            }
        }
        Map pathParts = (Map) parts.get("PATH");
        if (pathParts != null) {
            for (Map.Entry entry : (Set<Map.Entry>) pathParts.entrySet()) {
                // setQueryParameter replaces existing values of that name instead of adding a
                // duplicate.
                urlBuilder.setQueryParameter((String) entry.getKey(), (String) entry.getValue());
            }
        }
        Map bodyParts = (Map) parts.get("BODY");
        if (bodyParts != null) {
            String method = request.method();
            RequestBody body = request.body();
            // With no body, a GET request carries body tokens as query parameters and any other
            // method carries them as headers.
            if (body == null) {
                if (StringsKt.equals(method, "GET", true)) {
                    for (Map.Entry entry : (Set<Map.Entry>) bodyParts.entrySet()) {
                        urlBuilder.setQueryParameter((String) entry.getKey(), (String) entry.getValue());
                    }
                } else {
                    for (Map.Entry entry : (Set<Map.Entry>) bodyParts.entrySet()) {
                        requestBuilder.header((String) entry.getKey(), (String) entry.getValue());
                    }
                }
            } else {
                String bodyMethod = request.method();
                MediaType mediaType = null;
                String formContent = "";
                String content;
                try {
                    // The whole body is read into memory to be rewritten. It is decoded with the
                    // content type's charset, or UTF-8 if there is none, and a read failure is
                    // logged and treated as empty text.
                    Buffer buffer = new Buffer();
                    body.writeTo(buffer);
                    Charset charset = Charsets.UTF_8;
                    MediaType contentType = body.contentType();
                    if (contentType != null) {
                        Charset typeCharset = contentType.charset(charset);
                        if (typeCharset != null) {
                            charset = typeCharset;
                        }
                    }
                    content = buffer.readString(charset);
                } catch (Throwable th) {
                    LogUtils.INSTANCE.e("RequestBodyUtils", th);
                    content = "";
                }
                // null when the body could be merged neither as JSON nor as a form
                String merged;
                try {
                    JSONObject parsed;
                    try {
                        // Parses the body as JSON first. A body that fails to parse goes on to the
                        // form fallback below; an empty one becomes an empty object.
                        parsed = new JSONObject(content);
                    } catch (Throwable failure) {
                        LogUtils.INSTANCE.e("MoshiUtils", "fromJson exception: " + failure.getMessage());
                        if (!content.isEmpty()) {
                            throw failure;
                        }
                        parsed = null;
                    }
                    JSONObject jsonObject = parsed;
                    if (jsonObject == null) {
                        jsonObject = new JSONObject();
                    }
                    // Tokens go into the object found by findObjectWithKey, or into the root when
                    // no object holds a token key; for example, {"d":{"token-v3":"old"}} gets its
                    // inner value replaced.
                    JSONObject target = findObjectWithKey(jsonObject, bodyParts);
                    for (Map.Entry entry : (Set<Map.Entry>) bodyParts.entrySet()) {
                        target.put((String) entry.getKey(), entry.getValue());
                    }
                    merged = jsonObject.toString();
                } catch (Throwable th) {
                    try {
                        if (Pattern.compile("^(?:[ \\t]*[^；，,;=\\f\\n\\r\\t\\v]+[ \\t]*=[ \\t]*[^；，,;=\\f\\n\\r\\t\\v]+(?:[ \\t]*&[ \\t]*[^；，,;=\\f\\n\\r\\t\\v]+[ \\t]*=[ \\t]*[^；，,;=\\f\\n\\r\\t\\v]+)*)?$").matcher(content).matches()) {
                            // The merged form is written back to text; if writing fails, the error
                            // is logged and the merged body is an empty string.
                            FormBody formBody = mergeFormBody(parseFormBody(content), bodyParts);
                            try {
                                Buffer formBuffer = new Buffer();
                                if (formBody != null) {
                                    formBody.writeTo(formBuffer);
                                }
                                Charset formCharset = Charsets.UTF_8;
                                if (formBody != null) {
                                    mediaType = formBody.contentType();
                                }
                                if (mediaType != null) {
                                    Charset typeCharset = mediaType.charset(formCharset);
                                    if (typeCharset != null) {
                                        formCharset = typeCharset;
                                    }
                                }
                                formContent = formBuffer.readString(formCharset);
                            } catch (Throwable formError) {
                                LogUtils.INSTANCE.e("RequestBodyUtils", formError);
                            }
                            merged = formContent;
                        } else {
                            merged = null;
                        }
                    } catch (Throwable formError) {
                        merged = null;
                    }
                }
                // The rewritten text keeps the original body's content type, while a null merge
                // result passes a null body to method().
                RequestBody newBody = merged != null ? RequestBody.Companion.create(merged, body.contentType()) : null;
                requestBuilder.method(bodyMethod, newBody);
            }
        }
        // After a refresh, the path is the URL text that follows the first occurrence of the host,
        // matched with its case.
        if (afterRefresh && !StringsKt.isBlank(request.url().toString())) {
            int start = StringsKt.indexOf(request.url().toString(), request.url().host(), 0, false) + request.url().host().length();
            String path = request.url().toString().substring(start);
            ((ProcessInfoReader) this.pathCache.getValue()).entries.get(path);
        }
        // The query changes gathered in urlBuilder are applied last, after any rewrite of the
        // body.
        return requestBuilder.url(urlBuilder.build()).build();
    }

    /**
     * Sends the request with cached tokens, inspects the response, and retries once with refreshed
     * tokens when the response text matches the response pattern.
     */
    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        MediaType mediaType;
        // The media type comes from the body, then from the Content-Type header, then defaults to
        // application/json, so a request with no body and no header counts as JSON.
        if (body == null || (mediaType = body.contentType()) == null) {
            String contentType = request.header("Content-Type");
            if (contentType != null) {
                mediaType = MediaType.Companion.parse(contentType);
            } else {
                mediaType = null;
            }
            if (mediaType == null) {
                mediaType = MediaType.Companion.parse("application/json");
            }
        }
        TokenParams2 tokenParams = CommonExtensions.toTokenParams(request);
        Map tokenMap = tokenParams.tokenMap;
        // Requests with no token targets are sent unchanged and skip the response check.
        if (tokenMap == null || tokenMap.isEmpty()) {
            return chain.proceed(request);
        }
        // A non-textual request other than GET is sent without tokens but still goes through the
        // response check below.
        if (AppSearchHelper.isTextualMediaType(mediaType) || StringsKt.equals(request.method(), "GET", true)) {
            HashMap tokensByProvider = new HashMap();
            for (TokenProvider provider : (Set<TokenProvider>) tokenMap.keySet()) {
                // The first pass calls getTokens(false), and the retry path calls getTokens(true);
                // providers that return null or an empty map are left out.
                ConcurrentHashMap tokens = provider.getTokens(false);
                if (tokens != null && !tokens.isEmpty()) {
                    tokensByProvider.put(provider, tokens);
                }
            }
            request = applyTokens(tokenParams, tokensByProvider, false);
        }
        // Stored so that a retry in applyTokens starts from the request actually sent, whose first
        // tokens the refreshed ones then overwrite.
        tokenParams.request = request;
        Response response = chain.proceed(request);
        // Requests that RequestChecks.shouldSkip accepts get the first response back without
        // inspection.
        if (RequestChecks.shouldSkip(request)) {
            return response;
        }
        // peekBody copies the body up to the limit into memory, so the caller can still read the
        // response afterwards.
        ResponseBody peekBody = response.peekBody(Long.MAX_VALUE);
        MediaType responseType = peekBody.contentType();
        if (!AppSearchHelper.isTextualMediaType(responseType)) {
            return response;
        }
        Charset charset;
        if (responseType == null || (charset = responseType.charset(Charsets.UTF_8)) == null) {
            charset = Charsets.UTF_8;
        }
        BufferedSource source = peekBody.source();
        source.request(Long.MAX_VALUE);
        String content = source.getBuffer().readString(charset);
        // Empty text cannot match, so the response is returned as is.
        if (content.length() <= 0) {
            return response;
        }
        Map matchMap = tokenParams.matchMap;
        boolean anyMatched = false;
        for (TokenProvider provider : (Set<TokenProvider>) tokenMap.keySet()) {
            // characters directly inside the outermost JSON object
            StringBuilder builder = new StringBuilder();
            // Depth counts braces, so the braces and any text inside nested objects are left out;
            // for example, {"code":1,"d":{"x":2}} yields "code":1,"d": . Braces inside string
            // values also change the depth.
            int depth = 0;
            for (int i = 0; i < content.length(); i++) {
                char charAt = content.charAt(i);
                if (charAt == '{') {
                    depth++;
                } else if (charAt == '}') {
                    depth--;
                } else if (depth == 1) {
                    builder.append(charAt);
                }
            }
            // Each provider is tested with the shared TokenProvider.responseRegex against the same
            // top-level text, so every entry put in matchMap here has the same value.
            boolean matched = ((Regex) TokenProvider.responseRegex.getValue()).find(builder, 0) != null;
            matchMap.put(provider, matched);
            anyMatched = anyMatched || matched;
        }
        if (anyMatched) {
            HashMap refreshedTokens = new HashMap();
            // The retry happens only if every matched provider returns non-empty tokens; a single
            // empty or null result keeps the first response.
            boolean allRefreshed = true;
            for (TokenProvider provider : (Set<TokenProvider>) tokenMap.keySet()) {
                if (Intrinsics.areEqual(matchMap.get(provider), Boolean.TRUE)) {
                    TokenProvider tokenProvider = provider;
                    ConcurrentHashMap tokens = tokenProvider.getTokens(true);
                    allRefreshed = allRefreshed && tokens != null && !tokens.isEmpty();
                    if (tokens != null && !tokens.isEmpty()) {
                        refreshedTokens.put(tokenProvider, tokens);
                    }
                }
            }
            if (allRefreshed) {
                // The first response is closed before the retry, and the retry's response is
                // returned without being checked again, so this interceptor retries at most once.
                response.close();
                return chain.proceed(applyTokens(tokenParams, refreshedTokens, true));
            }
        }
        return response;
    }
}
