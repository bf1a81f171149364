package com.hihonor.intelligent.http;

import com.google.gson.Gson;
import com.hihonor.intelligent.llm.request.UploadDocumentRequest;
import com.hihonor.intelligent.mmqa.request.UploadRequest;
import com.hihonor.intelligent.voicekit.VoiceKitContext;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The voice kit's HTTP client for its cloud abilities: JSON posts answered through an OkHttp
 * callback, and the clients the question-answering abilities stream with. Requests go to the URL
 * the caller builds from the configured access address; a URL that can't be parsed (no address
 * configured) fails through the callback without a call.
 */
public final class OkHttpUtils {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final long TIMEOUT_SECONDS = 10L;
    private static final long LONG_TIMEOUT_SECONDS = 60L;
    private static final OkHttpUtils INSTANCE = new OkHttpUtils();

    private final OkHttpClient client = new OkHttpClient.Builder()
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .build();

    private final OkHttpClient longTimeoutClient = client.newBuilder()
        .readTimeout(LONG_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(LONG_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .build();

    private OkHttpUtils() {
    }

    public static OkHttpUtils getInstance() {
        return INSTANCE;
    }

    /** The client of the question-answering calls. */
    public OkHttpClient getQaOkHttpClient() {
        return client;
    }

    /** The client of the streamed question-answering calls, which wait longer for the answer. */
    public OkHttpClient getLongTimeoutQaOkHttpClient() {
        return longTimeoutClient;
    }

    public Call postWithJson(String url, String json, Headers headers, Callback callback) {
        return post(client, url, json, headers, callback);
    }

    /**
     * As above; the custom headers' "dns_timeout" and "connect_timeout" (milliseconds) set this
     * call's connect timeout.
     */
    public Call postWithJson(String url, String json, Headers headers, Callback callback,
        Map<String, String> customHeaders) {
        OkHttpClient callClient = client;
        long timeout = 0L;
        if (customHeaders != null) {
            timeout = Math.max(parseMillis(customHeaders.get("dns_timeout")),
                parseMillis(customHeaders.get("connect_timeout")));
        }
        if (timeout > 0L) {
            callClient = client.newBuilder().connectTimeout(timeout, TimeUnit.MILLISECONDS).build();
        }
        return post(callClient, url, json, headers, callback);
    }

    /**
     * Uploads a document: a multipart form of the request as JSON ("data") and the document file ("file"), on the
     * long-timeout client when longTimeout is set.
     */
    public Call postWithFile(String url, UploadDocumentRequest request, Headers headers, Callback callback,
        boolean longTimeout) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("data", new Gson().toJson(request))
            .addFormDataPart("file", request.getDocument().getName(),
                RequestBody.create(request.getDocument(), MediaType.parse("application/octet-stream")))
            .build();
        return post(longTimeout ? longTimeoutClient : client, url, body, headers, callback);
    }

    /**
     * Uploads a file given by its content uri: a multipart form of the request as JSON ("data") and the file's bytes
     * ("file"); a file that can't be read fails through the callback without a call.
     */
    public Call postWithFile(String url, UploadRequest request, Headers headers, Callback callback) {
        byte[] bytes;
        try (InputStream in = VoiceKitContext.getInstance().getContext().getContentResolver()
            .openInputStream(request.getUri())) {
            bytes = in.readAllBytes();
        } catch (IOException e) {
            callback.onFailure(null, e);
            return null;
        }
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("data", new Gson().toJson(request))
            .addFormDataPart("file", request.getUri().getLastPathSegment(),
                RequestBody.create(bytes, MediaType.parse("application/octet-stream")))
            .build();
        return post(client, url, body, headers, callback);
    }

    private static long parseMillis(String value) {
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private static Call post(OkHttpClient callClient, String url, String json, Headers headers, Callback callback) {
        return post(callClient, url, RequestBody.create(json == null ? "" : json, JSON), headers, callback);
    }

    private static Call post(OkHttpClient callClient, String url, RequestBody body, Headers headers, Callback callback) {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            callback.onFailure(null, new IOException("invalid url: " + url));
            return null;
        }
        Request.Builder builder = new Request.Builder().url(httpUrl).post(body);
        if (headers != null) {
            builder.headers(headers);
        }
        Call call = callClient.newCall(builder.build());
        call.enqueue(callback);
        return call;
    }
}
