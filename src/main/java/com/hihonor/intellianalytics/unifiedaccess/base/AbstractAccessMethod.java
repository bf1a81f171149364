/*
 * Base for classes that talk to the access service over HTTP. The public postSync and postSyncV2
 * build the full URL and submit an AccessMethodCallable to the shared thread pool, then wait a
 * bounded time for it. The private overloads send the request through HttpUtils according to the
 * body's runtime type and always close the response. postSync wraps the body text and status code
 * into one JSON string, while postSyncV2 returns an IntelliAccessInnerRsp. Subclasses supply a log
 * tag and share the common header set.
 */
package com.hihonor.intellianalytics.unifiedaccess.base;

import android.text.TextUtils;

import com.hihonor.intellianalytics.unifiedaccess.access.IntelliAccessByteRequest;
import com.hihonor.intellianalytics.unifiedaccess.access.IntelliAccessFileRequest;
import com.hihonor.intellianalytics.unifiedaccess.access.IntelliAccessInnerRsp;
import com.hihonor.intellianalytics.unifiedaccess.auth.data.AccessTokenInfoHolder;
import com.hihonor.intellianalytics.unifiedaccess.http.HttpUtils;
import com.hihonor.intellianalytics.unifiedaccess.url.AccessUrlManager;
import com.hihonor.intellianalytics.utils.ThreadPoolExecutorUtil;
import com.hihonor.intellianalytics.utils.log.RunLog;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccessMethodCallable;

/**
 * AbstractAccessMethod
 */
public abstract class AbstractAccessMethod {

    /**
     * Chunk size, in chars, for reading the response stream in postSyncV2: 8192.
     */
    private static final int RECV_BUF_SIZE = 8 * 1024;

    private static final String HTTP_CODE = "httpCode";

    private static final String RESP_BODY = "respBody";

    /**
     * Every header map in this class and its subclasses starts from this instance's toMap output.
     */
    protected final AccessHeader commonAccessHeaders = new AccessHeader();

    protected AccessTokenInfoHolder accessTokenInfoHolder = AccessTokenInfoHolder.getInstance();

    public abstract String getLogTag();

    /**
     * post
     *
     * @param ip      ip
     * @param path    path
     * @param timeout timeout
     * @param headers headers
     * @param body    body
     * @return Optional
     */
    public Optional<String> postSync(String ip, String path, long timeout, Map<String, String> headers, Object body) {
        // An empty base address ends the call before any task is submitted.
        if (TextUtils.isEmpty(ip)) {
            RunLog.e(getLogTag(), "postSync: postSync url should not be empty");
            return Optional.empty();
        }
        RunLog.i(getLogTag(), "accessUrl: " + ip);
        String url = ip + path;
        Future<Optional<String>> task = ThreadPoolExecutorUtil.getInstance().getThreadPool()
                .submit(new AccessMethodCallable(this, url, headers, body, 0));
        try {
            // A timeout only ends this wait; Future.get does not cancel the submitted task, which
            // may keep running.
            return task.get(timeout, TimeUnit.MILLISECONDS);
        } catch (TimeoutException | ExecutionException | InterruptedException e) {
            RunLog.e(getLogTag(), "postSync " + e.getClass().getSimpleName(), e);
        }
        return Optional.empty();
    }

    /**
     * post V2
     *
     * @param ip      ip
     * @param path    path
     * @param timeout timeout
     * @param headers headers
     * @param body    body
     * @return Optional
     */
    public Optional<IntelliAccessInnerRsp> postSyncV2(String ip, String path, long timeout, Map<String, String> headers,
            Object body) {
        if (TextUtils.isEmpty(ip)) {
            RunLog.e(getLogTag(), "postSync: postSync url should not be empty");
            return Optional.empty();
        }
        RunLog.d(getLogTag(), "accessUrl: " + ip);
        String url = ip + path;
        Future<Optional<IntelliAccessInnerRsp>> task = ThreadPoolExecutorUtil.getInstance().getThreadPool()
                .submit(new AccessMethodCallable(this, url, headers, body, 1));
        try {
            return task.get(timeout, TimeUnit.MILLISECONDS);
        } catch (TimeoutException | ExecutionException | InterruptedException e) {
            RunLog.e(getLogTag(), "postSync " + e.getClass().getSimpleName(), e);
        }
        return Optional.empty();
    }

    /**
     * postSync
     *
     * @param postUrl postUrl
     * @param headers headers
     * @param body    body
     * @return Optional
     */
    private Optional<String> postSync(String postUrl, Map<String, String> headers, Object body) {
        okhttp3.Response response = null;
        try {
            RunLog.i(getLogTag(), "trace id: " + headers.get("x-trace-id"));
            // A null or unsupported body yields an empty response here, so this returns empty
            // without sending anything.
            response = invokePost(postUrl, headers, body).orElse(null);
            if (response == null) {
                return Optional.empty();
            }

            RunLog.d(getLogTag(), "post complete, response: " + response);
            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                return Optional.empty();
            }

            JSONObject resJson = new JSONObject();
            // Example: a status of 200 with body {"code":"0"} becomes
            // {"respBody":"{\"code\":\"0\"}","httpCode":200}. Callers unwrap respBody from this
            // shape.
            resJson.put(RESP_BODY, responseBody.string());
            resJson.put(HTTP_CODE, response.code());

            return Optional.ofNullable(resJson.toString());
        } catch (IOException | JSONException e) {
            RunLog.e(getLogTag(), "postSync " + e.getClass().getSimpleName(), e);
        } finally {
            // The finally block closes the response on every path, including the early returns
            // above.
            close(response);
        }
        return Optional.empty();
    }

    private Optional<IntelliAccessInnerRsp> postSyncV2(String postUrl, Map<String, String> headers, Object body) {
        okhttp3.Response response = null;
        IntelliAccessInnerRsp intelliAccessInnerRsp = null;
        try {
            RunLog.i(getLogTag(), "trace id: " + headers.get("x-trace-id"));
            response = invokePost(postUrl, headers, body).orElse(null);
            if (response == null) {
                return Optional.empty();
            }

            RunLog.d(getLogTag(), "post complete, response: " + response);
            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                return Optional.empty();
            }
            RunLog.d(getLogTag(), "read input stream start, length = " + responseBody.contentLength());
            // InputStreamReader without a charset decodes with the platform default; the whole
            // body is gathered before the response is closed.
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
                    new BufferedInputStream(responseBody.byteStream())))) {
                StringBuilder stringBuilder = new StringBuilder();
                char[] chars = new char[RECV_BUF_SIZE];
                int len;
                while ((len = bufferedReader.read(chars, 0, chars.length)) != -1) {
                    stringBuilder.append(chars, 0, len);
                }
                // Stays null when reading throws, so an IOException gives an empty result rather
                // than a partial body.
                intelliAccessInnerRsp = new IntelliAccessInnerRsp(response.code(), stringBuilder.toString());
            }
        } catch (IOException e) {
            RunLog.e(getLogTag(), "postSync " + e.getClass().getSimpleName(), e);
        } finally {
            close(response);
        }
        return Optional.ofNullable(intelliAccessInnerRsp);
    }

    /**
     * postSyncTask
     *
     * @param method  method
     * @param url     url
     * @param headers headers
     * @param body    body
     * @return Optional
     */
    public static Optional<String> postSyncTask(AbstractAccessMethod method, String url, Map<String, String> headers,
            Object body) {
        // Static entry point that runs the private request overload on the given instance.
        return method.postSync(url, headers, body);
    }

    /**
     * postSyncV2Task
     *
     * @param method  method
     * @param url     url
     * @param headers headers
     * @param body    body
     * @return Optional
     */
    public static Optional<IntelliAccessInnerRsp> postSyncV2Task(AbstractAccessMethod method, String url,
            Map<String, String> headers, Object body) {
        // Static entry point that runs the private V2 overload on the given instance.
        return method.postSyncV2(url, headers, body);
    }

    private void close(Closeable closeable) {
        // A null response, left over when invokePost failed, is skipped.
        if (closeable == null) {
            return;
        }

        try {
            closeable.close();
        } catch (IOException exception) {
            RunLog.e(getLogTag(), "close: close IOException", exception);
        }
    }

    private Optional<okhttp3.Response> invokePost(String postUrl, Map<String, String> headers, Object body)
            throws IOException {
        // Dispatches on the body's runtime type: String, file request and byte request each use a
        // different HttpUtils method. Any other type, including null, is logged and returns empty.
        if (body instanceof String) {
            return Optional.ofNullable(
                    HttpUtils.getInstance().post(postUrl, headers, (String) body));
        } else if (body instanceof IntelliAccessFileRequest) {
            return Optional.ofNullable(
                    HttpUtils.getInstance().postFiles(postUrl, headers, (IntelliAccessFileRequest) body));
        } else if (body instanceof IntelliAccessByteRequest) {
            return Optional.ofNullable(
                    HttpUtils.getInstance().postBytes(postUrl, headers, (IntelliAccessByteRequest) body));
        } else {
            RunLog.w(getLogTag(), "unsupported request type when invokePost");
            return Optional.empty();
        }
    }

    /**
     * generate headers
     *
     * @param token token
     * @return headers
     */
    public Map<String, String> genUnifiedHttpHeaders(String token) {
        Map<String, String> headers = commonAccessHeaders.toMap();
        // For a token of "abc" the header value is "Bearer abc".
        headers.put("x-token", "Bearer " + token);
        return headers;
    }

    /**
     * get addr
     *
     * @param path path
     * @return getAccessUrl
     */
    public String getAccessUrl(String path) {
        // The base address comes from AccessUrlManager for the given path; postSync rejects an
        // empty result.
        return AccessUrlManager.getInstance().getAccessUrl(path);
    }
}
