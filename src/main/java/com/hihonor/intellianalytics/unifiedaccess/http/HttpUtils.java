/*
 * Wraps one process-wide OkHttpClient for synchronous GET, POST and multipart uploads. The first
 * getInstance call creates the singleton, and its constructor builds the static client through
 * NetworkRequestManager with capped idle keep-alive minutes. get and post run on the caller's
 * thread and return the raw Response. A null return means no client was available. postFiles and
 * postBytes build a form-data body and send it through postMultipartBodyWith into the RequestBody
 * post. That path turns an IOException into null. evictAll clears the shared client's connection
 * pool.
 */
package com.hihonor.intellianalytics.unifiedaccess.http;

import android.text.TextUtils;

import com.hihonor.intellianalytics.unifiedaccess.access.IntelliAccessByteRequest;
import com.hihonor.intellianalytics.unifiedaccess.access.IntelliAccessByteRequest.FileBytesInfo;
import com.hihonor.intellianalytics.unifiedaccess.access.IntelliAccessFileRequest;
import com.hihonor.intellianalytics.utils.log.RunLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP请求工具类
 *
 */
public class HttpUtils {
    private static final String TAG = HttpUtils.class.getSimpleName();

    /**
     * The three 60000 values are passed unchanged to getDefaultOkHttpClient as the connect, write
     * and read timeouts.
     */
    private static final long DEFAULT_CONNECTION_TIME_OUT = 60000;

    private static final long DEFAULT_WRITE_TIME_OUT = 60000;

    private static final long DEFAULT_READ_TIME_OUT = 60000;

    /**
     * 请求连接池最大存活数量
     */
    private static final int MAX_KEEP_ALIVE_TIME = 50;

    /**
     * 请求连接存活时间,单位为分钟
     */
    private static final int ALIVE_TIME = 5;

    /**
     * Uses the default of 5 minutes, but only if this call is the one that creates the instance.
     */
    public static HttpUtils getInstance() {
        if (instance == null) {
            synchronized (HttpUtils.class) {
                if (instance == null) {
                    instance = new HttpUtils(ALIVE_TIME);
                }
            }
        }
        return instance;
    }

    /**
     * The argument takes effect only on the very first creation; once an instance exists it is
     * returned and the value is ignored.
     */
    public static HttpUtils getInstance(int keepIdleAliveTimeMinutes) {
        if (instance == null) {
            synchronized (HttpUtils.class) {
                if (instance == null) {
                    instance = new HttpUtils(keepIdleAliveTimeMinutes);
                }
            }
        }
        return instance;
    }

    /**
     * Volatile, so the unlocked null check in getInstance never sees a partly constructed object.
     */
    private static volatile HttpUtils instance = null;

    /**
     * Static and assigned only in the constructor, so every method reads the client built by
     * whichever getInstance call ran first.
     */
    private static OkHttpClient sOkHttpClient = null;

    private HttpUtils(int keepIdleAliveTimeMinutes) {
        // 最大存活数量不能超过50
        keepIdleAliveTimeMinutes = Math.min(keepIdleAliveTimeMinutes, MAX_KEEP_ALIVE_TIME);
        sOkHttpClient = NetworkRequestManager.getInstance().getDefaultOkHttpClient(keepIdleAliveTimeMinutes,
                DEFAULT_CONNECTION_TIME_OUT, DEFAULT_WRITE_TIME_OUT, DEFAULT_READ_TIME_OUT);
    }

    /**
     * get请求
     *
     * @param url 请求地址
     * @return get请求会返回Response，如果响应结果是一个jsonstring就可以利用Response.body().string()获取到
     * @throws IOException 请求异常
     */
    public Response get(String url) throws IOException {
        if (sOkHttpClient == null) {
            RunLog.e(TAG, "sOkHttpClient is null when get");
            // Returns null instead of throwing, so callers must check for null before reading the
            // response.
            return null;
        }

        Request request = new Request.Builder().url(url).get().build();
        // Blocks until a response arrives; an HTTP error status still returns a Response, while a
        // network failure throws IOException.
        return sOkHttpClient.newCall(request).execute();
    }

    /**
     * get请求方式
     *
     * @param url     请求地址
     * @param headers 请求头
     * @return Response
     * @throws IOException 请求异常
     */
    public Response get(String url, Map<String, String> headers) throws IOException {
        if (sOkHttpClient == null) {
            RunLog.e(TAG, "sOkHttpClient is null  when get with header");
            return null;
        }

        Request.Builder builder = new Request.Builder().url(url);

        // 设置请求头
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // Entries with a null key or value are skipped, because OkHttp's addHeader rejects
                // nulls.
                if (entry.getKey() == null || entry.getValue() == null) {
                    continue;
                }
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }

        Request request = builder.get().build();
        return sOkHttpClient.newCall(request).execute();
    }

    /**
     * post请求方式
     *
     * @param url  请求的地址
     * @param headers  请求头
     * @param jsonStringBody  json的格式的body
     * @return Response.body().string()可以获取响应结果
     * @throws IOException 请求异常
     */
    public Response post(String url, Map<String, String> headers, String jsonStringBody)
            throws IOException {
        // headers must be non-null here. With a map that compares keys exactly, a "Content-Type"
        // key is not found and the JSON default is used.
        String contentType = headers.get("content-type");
        if (TextUtils.isEmpty(contentType)) {
            contentType = "application/json;charset=utf-8";
        }
        RequestBody body = RequestBody.create(MediaType.parse(contentType), jsonStringBody);
        RunLog.d(TAG, "post : url is: " + url + " content type is: "
                + (body.contentType() == null ? "" : body.contentType().toString()));
        return post(url, headers, body);
    }

    /**
     * post请求方式
     *
     * @param url    请求地址
     * @param headers 请求头
     * @param body    body内容
     * @return Response.body().string()可以获取响应结果
     * @throws IOException 请求异常
     */
    public Response post(String url, Map<String, String> headers, RequestBody body)
            throws IOException {
        if (sOkHttpClient == null) {
            RunLog.e(TAG, "sOkHttpClient is null when post");
            return null;
        }

        Request.Builder builder = new Request.Builder().url(url);
        // Unlike the GET variant, headers is iterated without a null check, so it must not be
        // null.
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            try {
                // A header with illegal characters is logged and dropped, and the remaining
                // headers are still added.
                builder.addHeader(entry.getKey(), entry.getValue());
            } catch (IllegalArgumentException e) {
                // 当传入错误头会抛出异常，因此进行捕获
                RunLog.e(TAG, "post IllegalArgumentException occurs", e);
            }
        }

        Request request = builder.post(body).build();
        return sOkHttpClient.newCall(request).execute();
    }

    /**
     * 添加字节数组形式的请求参数
     *
     * @param builder multipart请求体构建器
     * @param partTag 数据段标签
     * @param fileBytesInfo 数据内容
     */
    private static void addFileBytesPart(MultipartBody.Builder builder, String partTag,
            FileBytesInfo fileBytesInfo) {
        if (fileBytesInfo == null) {
            return;
        }

        ByteArrayOutputStream byteArrayOutputStream = fileBytesInfo.getByteArrayOutputStream();
        // A part without a byte buffer or without a file name is silently left out.
        if (byteArrayOutputStream == null || TextUtils.isEmpty(fileBytesInfo.getFileName())) {
            return;
        }

        // toByteArray copies the whole buffered content into the part.
        builder.addFormDataPart(partTag, fileBytesInfo.getFileName(),
                RequestBody.create(MediaType.parse("multipart/form-data"),
                        byteArrayOutputStream.toByteArray()));
    }

    private boolean addMultipartFileBy(MultipartBody.Builder builder,
            List<FileBytesInfo> fileBytesInfoList, String partTag) {
        // Returns false only for a null or empty list. A non-empty list returns true even if
        // addFileBytesPart skipped every element.
        if (fileBytesInfoList == null || fileBytesInfoList.isEmpty()) {
            RunLog.w(TAG, "addMultipartFileBy and fileBytesInfoList empty");
            return false;
        }

        // Every element becomes a separate part under the same part name.
        fileBytesInfoList.forEach(
                fileBytesInfo -> addFileBytesPart(builder, partTag, fileBytesInfo));

        return true;
    }

    private Response postMultipartBodyWith(String url, Map<String, String> headers,
            String METADATA, MultipartBody.Builder builder) {
        if (!TextUtils.isEmpty(METADATA)) {
            // The metadata text field is added after the file parts and is omitted when null or
            // empty.
            builder.addFormDataPart("clientContext", METADATA);
        }
        MultipartBody body = builder.build();
        RunLog.d(TAG, "post : url is: " + url + " content type is: "
                + (body.contentType() == null ? "" : body.contentType().toString()));
        Response rsp = null;
        try {
            // An IOException is logged and becomes null, which callers cannot tell apart from the
            // null returned for a missing client.
            rsp = post(url, headers, body);
        } catch (IOException e) {
            RunLog.e(TAG, "postMultipartBody IOException:" + e.toString());
        }
        return rsp;
    }

    /**
     * 上传本地文件
     *
     * @param url                    上传的url地址。
     * @param headers                请求的头。
     * @param intelliAccessFileRequest 文件相关信息。
     * @return 返回的响应信息。
     */
    public Response postFiles(String url, Map<String, String> headers,
            IntelliAccessFileRequest intelliAccessFileRequest) {
        MultipartBody.Builder builder = new MultipartBody.Builder();

        // 设置类型
        builder.setType(MultipartBody.FORM);

        // intelliAccessFileRequest must be non-null, since getFiles is called on it directly.
        List<File> fileList = intelliAccessFileRequest.getFiles();

        if (fileList == null || fileList.isEmpty()) {
            RunLog.e(TAG, "upload files failed when files empty");
            // A null or empty file list stops the upload before any network call.
            return null;
        } else {
            // 添加文件
            fileList.forEach(file -> {
                // Null entries are skipped. If every entry is null, the request still goes out
                // with only the metadata field.
                if (file != null) {
                    // A File body reads the file from disk when the request is written, not here.
                    RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                            file);
                    // 添加 file
                    builder.addFormDataPart("dataFile", file.getName(), fileBody);
                }
            });
        }

        String METADATA = intelliAccessFileRequest.getMetaData();
        return postMultipartBodyWith(url, headers, METADATA, builder);
    }

    /**
     * 上传本地文件字节流
     *
     * @param url                    上传的url地址
     * @param headers                请求的头
     * @param intelliAccessByteRequest 文件相关信息
     * @return 返回的响应信息
     */
    public Response postBytes(String url, Map<String, String> headers,
            IntelliAccessByteRequest intelliAccessByteRequest) {
        MultipartBody.Builder builder = new MultipartBody.Builder();

        // 设置类型
        builder.setType(MultipartBody.FORM);

        // Data bytes are required; a false result aborts with null. The metadata file list below
        // is optional, so its result is ignored.
        if (!addMultipartFileBy(builder, intelliAccessByteRequest.getFileBytesInfoList(),
                "dataFile")) {
            RunLog.e(TAG, "upload files failed when fileBytesList empty");
            return null;
        }

        addMultipartFileBy(builder, intelliAccessByteRequest.getMetaDataFileList(), "metaData");
        return postMultipartBodyWith(url, headers, intelliAccessByteRequest.getMetaData(), builder);
    }

    /**
     * 清理连接池里面的所有链接
     */
    public void evictAll() {
        if (sOkHttpClient == null) {
            RunLog.e(TAG, "sOkHttpClient is null when evictAll");
            return;
        }
        // Closes the idle connections in the shared pool; later requests open new ones.
        sOkHttpClient.connectionPool().evictAll();
    }
}
