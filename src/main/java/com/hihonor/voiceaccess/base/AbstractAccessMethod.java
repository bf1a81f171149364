/*
 * Base class for access methods that send an HTTP POST to a service and return the response body
 * as text. postSync appends the suffix to the base URL and runs the blocking request on the shared
 * thread pool. It waits at most the given number of milliseconds. The worker picks the HttpUtils
 * call from the request object's runtime type, reads the body and closes the response in a finally
 * block. genUnifiedHttpHeaders and getAccessUrl supply the header map and base URL that callers
 * pass in. Timeouts, worker failures and read errors are logged and end as an empty Optional.
 */
package com.hihonor.voiceaccess.base;

import android.text.TextUtils;

import com.hihonor.voiceaccess.access.VoiceAccessByteRequest;
import com.hihonor.voiceaccess.access.VoiceAccessFileRequest;
import com.hihonor.voiceaccess.auth.data.AccessTokenInfoHolder;
import com.hihonor.voiceaccess.http.HttpUtils;
import com.hihonor.voiceaccess.url.AccessUrlManager;
import com.hihonor.voiceaccess.utils.StringUtil;
import com.hihonor.voiceaccess.utils.ThreadPoolExecutorUtil;
import com.hihonor.voiceaccess.utils.log.RunLog;
import com.hihonor.voiceaccess.utils.report.AuthReportHelper;

import java.io.Closeable;
import java.io.IOException;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * access method abstract class
 *
 */
public abstract class AbstractAccessMethod {
    /**
     * access common headers
     */
    protected final AccessHeader commonAccessHeaders = new AccessHeader();

    /**
     * accessTokenInfoHolder
     */
    protected AccessTokenInfoHolder accessTokenInfoHolder = AccessTokenInfoHolder.getInstance();

    /**
     * post sync
     *
     * @param accessUrl accessUrl
     * @param postFix   postFix
     * @param timeout   timeout
     * @param headers   headers
     * @param request   request
     * @return response body
     */
    public Optional<String> postSync(String accessUrl, String postFix, long timeout, Map<String, String> headers,
        Object request) {
        // TextUtils.isEmpty also covers null, so a missing base URL is rejected before any work is
        // queued.
        if (TextUtils.isEmpty(accessUrl)) {
            RunLog.e(getLogTag(), "postSync: postSync url should not be empty");
            return Optional.empty();
        }
        RunLog.i(getLogTag(), "accessUrl: " + StringUtil.getSecureString(accessUrl));
        // postFix is appended verbatim, so the caller supplies any separating slash; a base ending
        // in /api and suffix /v1 give .../api/v1.
        String urlFinal = accessUrl + postFix;
        // The blocking call runs on the shared pool so this thread can bound its wait.
        Future<Optional<String>> future = ThreadPoolExecutorUtil.getInstance().getThreadPool()
            .submit(() -> postSync(urlFinal, headers, request));
        try {
            // On timeout the Future is not cancelled, so the request may still finish on the pool
            // thread after this method has returned empty.
            return future.get(timeout, TimeUnit.MILLISECONDS);
        } catch (TimeoutException | ExecutionException | InterruptedException e) {
            // Covers timeouts, exceptions thrown inside the worker (wrapped in ExecutionException)
            // and interruption, each reported by the exception's simple class name.
            AuthReportHelper.getInstance().reportAuthResult(690000004,
                e.getClass().getSimpleName());
            RunLog.e(getLogTag(), "postSync " + e.getClass().getSimpleName(), e);
        }
        return Optional.empty();
    }

    /**
     * Runs on a pool thread and returns the body text, or empty when no response came back, the
     * body is absent or reading fails.
     */
    private Optional<String> postSync(String urlFinal, Map<String, String> headers, Object request) {
        Response response = null;
        String result = null;
        try {
            RunLog.i(getLogTag(), "trace id: " + headers.get(AccessHeader.KEY_TRACE_ID));
            // An unsupported request type gives empty, and HttpUtils may return null, for example
            // when its client was never built; both end as null here.
            response = invokePost(urlFinal, headers, request).orElse(null);
            if (response == null) {
                return Optional.ofNullable(result);
            }
            RunLog.d(getLogTag(), "post complete, response: " + response);
            ResponseBody body = response.body();
            if (body != null) {
                // string() reads the whole body into memory, and it must run before the finally
                // block closes the response.
                result = body.string();
            }
        } catch (IOException e) {
            RunLog.e(getLogTag(), "postSync " + e.getClass().getSimpleName(), e);
        } finally {
            // Closing in finally releases the connection on success and on IOException alike.
            close(response);
        }
        return Optional.ofNullable(result);
    }

    private void close(Closeable res) {
        if (res == null) {
            return;
        }
        try {
            res.close();
        } catch (IOException e) {
            RunLog.e(getLogTag(), "close: close IOException", e);
        }
    }

    /**
     * Dispatches on the runtime type of requestData: a String goes as a plain body, and the file
     * and byte requests go as multipart uploads.
     */
    private Optional<Response> invokePost(String url, Map<String, String> headers, Object requestData)
        throws IOException {
        Optional<Response> response = null;
        if (requestData instanceof String) {
            response = Optional.ofNullable(HttpUtils.getInstance().post(url, headers, (String) requestData));
        } else if (requestData instanceof VoiceAccessFileRequest) {
            response = Optional.ofNullable(
                HttpUtils.getInstance().postFiles(url, headers, (VoiceAccessFileRequest) requestData));
        } else if (requestData instanceof VoiceAccessByteRequest) {
            response = Optional.ofNullable(
                HttpUtils.getInstance().postBytes(url, headers, (VoiceAccessByteRequest) requestData));
        } else {
            RunLog.w(getLogTag(), "unsupported request type when invokePost");
            response = Optional.empty();
        }
        return response;
    }

    /**
     * get log tag
     */
    public abstract String getLogTag();

    /**
     * get headers
     *
     * @param token token
     * @return Map<String, String>
     */
    public Map<String, String> genUnifiedHttpHeaders(String token) {
        // toMap builds a fresh map with a new trace id on each call, so adding the token never
        // touches shared state.
        Map<String, String> headers = commonAccessHeaders.toMap();
        // For example, token abc gives the value Bearer abc.
        headers.put("x-token", "Bearer " + token);
        return headers;
    }

    /**
     * get Access Url
     *
     * @param key access key
     * @return access url
     */
    public String getAccessUrl(String key) {
        return AccessUrlManager.getInstance().getAccessUrl(key);
    }
}
