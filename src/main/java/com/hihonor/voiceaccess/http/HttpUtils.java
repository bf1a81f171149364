/*
 * Singleton that owns one OkHttpClient and sends GET, plain POST and multipart POST requests. It
 * returns the raw Response for the caller to read and close. The private constructor builds the
 * client with a secure socket factory and trust manager, strict hostname checking, 20-second
 * timeouts and a small connection pool. If that setup throws, the static client stays null, and
 * the request methods log and return null instead of sending. Multipart uploads build a form body
 * from files or in-memory byte buffers and can add a text clientContext part. They then go through
 * the same header-copying post method as plain posts.
 */
package com.hihonor.voiceaccess.http;

import android.text.TextUtils;

import com.hihonor.intelligent.http.NetworkMeterEventListener;
import com.hihonor.secure.android.common.ssl.SecureSSLSocketFactory;
import com.hihonor.secure.android.common.ssl.SecureX509TrustManager;
import com.hihonor.voiceaccess.access.VoiceAccessByteRequest;
import com.hihonor.voiceaccess.access.VoiceAccessFileRequest;
import com.hihonor.voiceaccess.utils.EnvironmentUtil;
import com.hihonor.voiceaccess.utils.log.RunLog;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * http request access
 */
@NBSInstrumented
public class HttpUtils {
    /**
     * MAX_CONNECTION_POOL_NUM
     */
    private static final int MAX_CONNECTION_POOL_NUM = 5;

    /**
     * ALIVE_TIME
     */
    private static final int ALIVE_TIME = 5;

    /**
     * The connect, read and write timeouts are each 20 000 ms.
     */
    private static final long DEFAULT_CONNECTION_TIME_OUT = 20 * 1000L;

    private static final long DEFAULT_WRITE_TIME_OUT = 20 * 1000L;

    private static final long DEFAULT_TIME_OUT = 20 * 1000L;

    private static final String TAG = HttpUtils.class.getSimpleName();

    private static volatile HttpUtils instance;

    /**
     * Static, but assigned only by the constructor; it stays null when SSL setup fails, and every
     * request path checks for that.
     */
    private static OkHttpClient sOkHttpClient;

    /**
     * get http response
     *
     * @param url url
     * @return {@link Response}
     * @throws IOException Exception
     */
    public Response get(String url) throws IOException {
        // Returns null rather than throwing when the client was never built.
        if(sOkHttpClient == null) {
            RunLog.e(TAG, "sOkHttpClient is null when get");
            return null;
        }
        Request request = new Request.Builder().url(url).get().build();
        // execute blocks the calling thread, and the caller owns the returned Response and must
        // close it.
        return sOkHttpClient.newCall(request).execute();
    }

    /**
     * post http response
     *
     * @param url         url
     * @param headers     headers
     * @param requestBody requestBody
     * @return {@link Response}
     * @throws IOException Exception
     */
    public Response post(String url, Map<String, String> headers, String requestBody) throws IOException {

        // Map lookup is case-sensitive, so only the exact key content-type overrides the JSON
        // default.
        String contentType = headers.get("content-type");
        if (TextUtils.isEmpty(contentType)) {
            contentType = "application/json;charset=utf-8";
        }
        RequestBody body = RequestBody.create(MediaType.parse(contentType), requestBody);
        // Only header names are logged, so the token value stays out of the log.
        RunLog.d(TAG, "post : url is: " + url + " header is: " + headers.keySet());
        RunLog.d(TAG, "content type is: " + body.contentType().toString());
        // The null-client check happens in the delegated post, so this overload also returns null
        // in that case.
        return post(url, headers, body);
    }

    /**
     * get http response
     *
     * @param url     url
     * @param headers headers
     * @return {@link Response}
     * @throws IOException Exception
     */
    public Response get(String url, Map<String, String> headers) throws IOException {
        if(sOkHttpClient == null) {
            RunLog.e(TAG, "sOkHttpClient is null  when get with header");
            return null;
        }
        Request.Builder pre = new Request.Builder().url(url);
        // A null or empty header map sends a bare GET, and entries with a null key or value are
        // skipped.
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getKey() == null || entry.getValue() == null) {
                    continue;
                }
                pre.addHeader(entry.getKey(), entry.getValue());
            }
        }
        Request request = pre.get().build();
        return sOkHttpClient.newCall(request).execute();
    }

    /**
     * post http response
     *
     * @param url         url
     * @param headers     headers
     * @param requestBody requestBody
     * @return {@link Response}
     * @throws IOException Exception
     */
    public Response post(String url, Map<String, String> headers, RequestBody requestBody) throws IOException {
        if(sOkHttpClient == null) {
            RunLog.e(TAG, "sOkHttpClient is null when post");
            return null;
        }
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        // Unlike get, this loop needs a non-null map; a header that OkHttp rejects with
        // IllegalArgumentException is logged and left out, and the rest are still added.
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            try {
                builder.addHeader(entry.getKey(), entry.getValue());
            } catch (IllegalArgumentException e) {
                RunLog.e(TAG, "post IllegalArgumentException occurs", e);
            }
        }
        Request request = builder.post(requestBody).build();
        return sOkHttpClient.newCall(request).execute();
    }



    /**
     * Private, so it is reached only through getInstance.
     */
    private HttpUtils() {
        SecureSSLSocketFactory secureSslSocketFactory = null;
        SecureX509TrustManager secureX509TrustManager = null;
        try {
            RunLog.i(TAG, "getAppContext is " + EnvironmentUtil.getAppContext());
            secureSslSocketFactory = SecureSSLSocketFactory.getInstance(EnvironmentUtil.getAppContext());
            secureX509TrustManager = new SecureX509TrustManager(EnvironmentUtil.getAppContext());
        } catch (IOException | NoSuchAlgorithmException | CertificateException | KeyStoreException
            | IllegalAccessException | KeyManagementException e) {
            RunLog.e(TAG, "SecureSSL init: " + e.getClass().getSimpleName(), e);
        }

        // Returning early leaves sOkHttpClient null, so the request methods fall back to returning
        // null.
        if (secureSslSocketFactory == null || secureX509TrustManager == null) {
            return;
        }

        RunLog.i(TAG, "start init OkHttpClient");
        // The pool keeps up to 5 idle connections for 5 seconds each; retryOnConnectionFailure
        // lets OkHttp retry a failed connection, and the event listener receives network events
        // for each call.
        OkHttpClient.Builder httpClientBuilder =
            new OkHttpClient.Builder().sslSocketFactory(secureSslSocketFactory, secureX509TrustManager)
                .hostnameVerifier(SecureSSLSocketFactory.STRICT_HOSTNAME_VERIFIER)
                .connectTimeout(DEFAULT_CONNECTION_TIME_OUT, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_TIME_OUT, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_WRITE_TIME_OUT, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .connectionPool(
                    new ConnectionPool(MAX_CONNECTION_POOL_NUM, ALIVE_TIME, TimeUnit.SECONDS))
                .eventListener(new NetworkMeterEventListener());
        // The builder is always an OkHttpClient.Builder here, so the client is always created by
        // the instrumentation helper's builderInit.
        sOkHttpClient = !(httpClientBuilder instanceof OkHttpClient.Builder) ? httpClientBuilder.build()
            : NBSOkHttp3Instrumentation.builderInit(httpClientBuilder);
    }

    /**
     * addFileBytesPart
     *
     * @param builder     builder
     * @param partName    partName
     * @param bytesInfoBean  bytesInfoBean
     */
    private static void addFileBytesPart(MultipartBody.Builder builder, String partName,
        VoiceAccessByteRequest.FileBytesInfo bytesInfoBean) {
        // Entries with no buffer or no file name are skipped quietly, so one bad entry drops only
        // its own part and the upload goes on.
        if (bytesInfoBean == null) {
            return;
        }
        ByteArrayOutputStream byteArrayOutputStream = bytesInfoBean.getByteArrayOutputStream();
        if (byteArrayOutputStream == null || TextUtils.isEmpty(bytesInfoBean.getFileName())) {
            return;
        }
        // toByteArray copies the buffer's current contents, so bytes written to the stream later
        // are not sent.
        builder.addFormDataPart(partName, bytesInfoBean.getFileName(),
            RequestBody.create(MediaType.parse("multipart/form-data"), byteArrayOutputStream.toByteArray()));
    }

    private boolean addMultipartFileBy(MultipartBody.Builder builder,
                                       List<VoiceAccessByteRequest.FileBytesInfo> fileBytesInfoList, String fileName) {
        // Returns true for any non-empty list, even if addFileBytesPart then skips every entry.
        if (fileBytesInfoList == null || fileBytesInfoList.isEmpty()) {
            RunLog.w(TAG, "addMultipartFileBy and fileBytesInfoList empty");
            return false;
        }
        // Every entry becomes a form part under the same name, so three buffers with partName
        // dataFile give three dataFile parts.
        fileBytesInfoList.forEach(
                FileBytPartBuilderpartBuilder -> addFileBytesPart(builder, fileName, FileBytPartBuilderpartBuilder));
        return true;
    }

    /**
     * addFilePart
     *
     * @param builder    builder
     * @param audioFile  audioFile
     */
    private static void addFilePart(MultipartBody.Builder builder, File audioFile) {
        if (audioFile == null) {
            return;
        }
        // Each file becomes a dataFile part named after the file; OkHttp reads the file only when
        // the body is written.
        builder.addFormDataPart("dataFile", audioFile.getName(),
            RequestBody.create(MediaType.parse("multipart/form-data"), audioFile));
    }

    /**
     * getInstance
     *
     * @return HttpUtils instance
     */
    public static HttpUtils getInstance() {
        // Double-checked locking on the volatile field creates the instance once, even under
        // concurrent first calls.
        if (instance == null) {
            synchronized (HttpUtils.class) {
                if (instance == null) {
                    instance = new HttpUtils();
                }
            }
        }
        return instance;
    }

    private Response postMultipartBodyWith(String url, Map<String, String> headers, String metaData,
                                           MultipartBody.Builder builder) {
        // clientContext is added after the file parts, and only when metaData is non-empty.
        if (!TextUtils.isEmpty(metaData)) {
            builder.addFormDataPart("clientContext", metaData);
        }
        MultipartBody requestBody = builder.build();
        Response response = null;
        RunLog.d(TAG, "post : url is: " + url + " header is: " + headers.keySet());
        RunLog.d(TAG, "content type is: " + requestBody.contentType().toString());
        try {
            // An IOException is logged and turned into null, so callers see failure only as a null
            // Response.
            response = post(url, headers, requestBody);
        } catch (IOException e) {
            RunLog.e(TAG, "IOException occurred while posting files", e);
        }
        return response;
    }

    /**
     * postBytes
     *
     * @param url        url
     * @param headers    headers
     * @param request request
     */
    public Response postBytes(String url, Map<String, String> headers, VoiceAccessByteRequest request) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // The data list is required: a null or empty list stops the upload before any request is
        // sent.
        if (!addMultipartFileBy(builder, request.getFileBytesInfoList(), "dataFile")) {
            RunLog.e(TAG, "upload files failed when fileBytesList empty");
            return null;
        }
        // Metadata files are optional, and the return value is ignored, so an empty list only logs
        // a warning.
        addMultipartFileBy(builder, request.getMetaDataFileList(), "metaData");
        return postMultipartBodyWith(url, headers, request.getMetaData(), builder);
    }

    /**
     * postFiles
     *
     * @param url        url
     * @param headers    headers
     * @param request request
     */
    public Response postFiles(String url, Map<String, String> headers, VoiceAccessFileRequest request) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        List<File> files = request.getFiles();
        // Only the list's emptiness is checked here; addFilePart drops null entries, so [a.wav,
        // null] sends one part.
        if (files == null || files.isEmpty()) {
            RunLog.e(TAG, "upload files failed when files empty");
            return null;
        }

        files.forEach(file -> addFilePart(builder, file));
        return postMultipartBodyWith(url, headers, request.getMetaData(), builder);
    }


}
