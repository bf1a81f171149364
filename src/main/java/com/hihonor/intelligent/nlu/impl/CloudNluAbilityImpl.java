/*
 * Requests event labels from a cloud endpoint and blocks the calling thread until the asynchronous
 * reply arrives or the timeout passes. getEventLabel builds the URL from AccessUrlManager's access
 * URL plus a fixed path, posts the JSON through OkHttpUtils, and gives NluCallback a one-count
 * latch and a shared AtomicReference. The callback parses the reply and writes the "data" string
 * when "code" parses to 0, or an empty string otherwise. It counts the latch down on every path.
 * getEventLabel then returns whatever the reference holds, which is empty after failures, error
 * codes or a timeout.
 */
package com.hihonor.intelligent.nlu.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.hihonor.intelligent.http.OkHttpUtils;
import com.hihonor.intelligent.nlu.interfaces.ICommonNluAbility;
import com.hihonor.intelligent.util.AccessUrlManager;
import com.hihonor.intelligent.util.LogUtil;
import com.hihonor.intelligent.util.StringUtil;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

import unnamed.Logger3;

public class CloudNluAbilityImpl implements ICommonNluAbility {
    private static final String REQUEST_EVENT_LABEL_URL = "/aicloud/nlu/getEventLabel";

    private static final String TAG = CloudNluAbilityImpl.class.getSimpleName();
    /**
     * Wait limit for the latch, in seconds, because TimeUnit.SECONDS is applied at the await call.
     */
    private static final long TIME_OUT = 10;
    private Map<String, String> requestHeaders;

    public CloudNluAbilityImpl() {
    }

    public CloudNluAbilityImpl(Map<String, String> requestHeaders) {
        this.requestHeaders = requestHeaders;
    }

    /**
     * Bridges the OkHttp callback thread to the thread waiting in getEventLabel. It writes the
     * result into the shared reference, and counts the latch down in a finally block on both
     * paths, so the waiter is released even when parsing throws.
     */
    public static class NluCallback implements Callback {
        private final CountDownLatch mLatch;

        private final AtomicReference<String> mResponseRef;

        public NluCallback(CountDownLatch latch, AtomicReference<String> responseRef) {
            this.mLatch = latch;
            this.mResponseRef = responseRef;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // The reference keeps its initial value, so the caller receives an empty string.
            try {
                LogUtil.error(TAG, "Network request failed", e);
            } finally {
                mLatch.countDown();
            }
        }

        @Override
        public void onResponse(Call call, Response response) {
            try {
                try {
                    ResponseBody body = response.body();
                    if (Objects.isNull(body)) {
                        LogUtil.error(TAG, "Response body is null");
                        return;
                    }

                    // string() consumes the body once. It is read before the status check so that
                    // error bodies can also be logged.
                    String result = body.string();
                    if (!response.isSuccessful()) {
                        LogUtil.error(TAG, String.format(Locale.ENGLISH, "Request failed with code is: %s,body is:%s",
                                response.code(), result));
                        return;
                    }
                    JsonObject jsonObject;
                    try {
                        // Text that is not JSON, or JSON that is not an object (an array, for
                        // example), ends as null instead of throwing out of the callback.
                        jsonObject = JsonParser.parseString(result).getAsJsonObject();
                    } catch (JsonParseException | IllegalStateException e) {
                        Logger3.error("JsonUtils", "parseJson err.");
                        jsonObject = null;
                    }
                    if (Objects.nonNull(jsonObject)) {
                        String responseResult = "";
                        String jsonValue = getJsonValue(jsonObject, "code");
                        // A missing, non-string or non-numeric code becomes -1. Example:
                        // {"code":"0"} succeeds, but {"code":0} fails, because getJsonValue
                        // returns "" for a number and parsing "" yields -1.
                        int parseStr = parseStrToInt(jsonValue, -1);
                        if (parseStr == 0) {
                            // data is returned only when it is a JSON string. A nested object
                            // under data yields an empty string.
                            responseResult = getJsonValue(jsonObject, "data");
                        } else {
                            LogUtil.error(TAG, String.format(Locale.ENGLISH, "GetEventlabel form cloud is error and message is: %s"
                                    , getJsonValue(jsonObject, "message")));
                        }
                        LogUtil.debug(TAG, String.format(Locale.ENGLISH, "ResponseResult is: %s", responseResult));
                        mResponseRef.set(responseResult);
                    } else {
                        LogUtil.error(TAG, String.format(Locale.ENGLISH, "jsonObject is null and bodyStr is:%s", result));
                    }
                } catch (IOException e) {
                    LogUtil.error(TAG, "Error processing response body", e);
                }
            } finally {
                // The response is closed to release its connection before the waiter resumes.
                if (Objects.nonNull(response)) {
                    response.close();
                }
                mLatch.countDown();
            }
        }
    }

    /**
     * Returns the value only when key maps to a JSON string primitive. Numbers, booleans, objects,
     * arrays, JSON null and absent keys all give an empty string.
     */
    private static String getJsonValue(JsonObject jsonObject, String key) {
        if (Objects.isNull(jsonObject)) {
            LogUtil.warning(TAG, "jsonObject is null");
            return "";
        }
        if (!jsonObject.has(key)) {
            LogUtil.warning(TAG, String.format(Locale.ENGLISH, "jsonObject is not has key: %s", key));
            return "";
        }
        JsonElement jsonElement = jsonObject.get(key);
        if (Objects.nonNull(jsonElement) && !jsonElement.isJsonNull()) {
            if (jsonElement.isJsonPrimitive()) {
                JsonPrimitive primitive = jsonElement.getAsJsonPrimitive();
                if (primitive.isString()) {
                    return primitive.getAsString();
                }
            }
            return "";
        }
        LogUtil.warning(TAG, "jsonElement is null");
        return "";
    }

    /**
     * Example: "12" gives 12, while "", "abc" or null log the error and return the default.
     */
    private static int parseStrToInt(String parseStr, int defalt) {
        try {
            return Integer.parseInt(parseStr);
        } catch (NumberFormatException numberFormatException) {
            LogUtil.error(TAG, String.format(Locale.ENGLISH, "parseStrToInt happen NumberFormatException and parseStr is: %s", parseStr));
        }
        return defalt;
    }

    /**
     * getEventExtraction
     *
     * @param jsonText jsonText
     * @return result
     */
    @Override
    public String getEventExtraction(String jsonText) {
        // Cloud extraction always returns an empty string, which callers cannot tell apart from a
        // failed request.
        return "";
    }

    /**
     * 事件类型推荐
     *
     * @param jsonText jsonText
     * @return eventLabel
     */
    @Override
    public String getEventLabel(String jsonText) {
        // Input that StringUtil.isEmpty treats as empty returns before any request is sent.
        if (StringUtil.isEmpty(jsonText)) {
            LogUtil.error(TAG, "JsonText is empty");
            return "";
        }
        // 请求结果
        AtomicReference<String> responseResultRef = new AtomicReference<>("");
        // One count matches the single onFailure or onResponse call the request produces.
        CountDownLatch latch = new CountDownLatch(1);
        LogUtil.debug(TAG, String.format(Locale.ENGLISH, "GetAccessUrl is: %s", AccessUrlManager.getInstance().getAccessUrl()));
        String url = AccessUrlManager.getInstance().getAccessUrl() + REQUEST_EVENT_LABEL_URL;
        // requestHeaders is null after the no-argument constructor, so empty headers are sent then.
        Headers headers = Objects.isNull(requestHeaders) ? new Headers.Builder().build() : Headers.of(requestHeaders);
        OkHttpUtils.getInstance().postWithJson(url, jsonText, headers, new NluCallback(latch, responseResultRef));
        try {
            // After a timeout the reference is still read and usually holds "". A callback
            // arriving later writes into a reference that is no longer read.
            if (!latch.await(TIME_OUT, TimeUnit.SECONDS)) {
                LogUtil.warning(TAG, "Request timeout occurred");
            }
            String eventLabelResultStr = responseResultRef.get();
            LogUtil.debug(TAG, String.format(Locale.ENGLISH, "GetEventLabel from cloud is: %s", eventLabelResultStr));
            return eventLabelResultStr;
        } catch (InterruptedException e) {
            LogUtil.error(TAG, "Request interrupted");
            // Restores the interrupt flag so that code further up the stack can still see the
            // interruption.
            Thread.currentThread().interrupt();
            return "";
        }

    }

}
