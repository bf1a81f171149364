/*
 * Exposes NLU event extraction and event labelling over two back ends, an on-device client and a
 * cloud service, chosen by an execution strategy read from the constructor Bundle. init must be
 * called first: it stores the context and callback, then resolves strategy 2 to cloud when a
 * network is connected or to device otherwise. It then either starts asynchronous authentication
 * or connects the device client on a background task. Both paths report readiness through the
 * callback's onServiceConnect, with 0 for success and -1 for failure. The query methods dispatch
 * on the resolved strategy, and destroy disconnects the device client.
 */
package com.hihonor.intelligent.voicekit;

import android.content.Context;
import android.os.Bundle;

import com.hihonor.aipluginengine.llm.service.LLMServiceClient;
import com.hihonor.intelligent.nlu.impl.CloudNluAbilityImpl;
import com.hihonor.intelligent.nlu.impl.DeviceNluAbilityImpl;
import com.hihonor.intelligent.nlu.interfaces.NluAbilityWrapperCallback;
import com.hihonor.intelligent.util.LogUtil;
import com.hihonor.intellianalytics.utils.terminal.NetworkUtil;
import com.hihonor.intelligent.util.StringUtil;
import com.hihonor.intelligent.util.TaskExecutor;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.NluClient;

/**
 * NLU能力对外封装类
 *
 */
public class NluAbilityWrapper extends RequestWrapper {
    private static final String TAG = NluAbilityWrapper.class.getSimpleName();

    /**
     * Milliseconds the background task waits for the device client's connect result before it
     * reports a timeout.
     */
    private static final int TIME_OUT = 1000;

    // 0：端侧，1：云侧，2：自动选择
    private int execStrategy;

    private final VoiceKitConfig sdkConfig;

    /**
     * Created along with the wrapper and not reassigned anywhere in this class; the device path
     * connects it during init and destroy disconnects it.
     */
    private NluClient nluServiceClient = new NluClient();

    private Context context;

    private NluAbilityWrapperCallback callback;

    /**
     * Set only by onAuthSuccessed; the cloud path treats a null or empty map as not authenticated
     * and passes the map to each cloud request.
     */
    private Map<String, String> requestHeaders;

    /**
     * Strategy defaults to 2 (automatic) when the Bundle has no execStrategy key; 0 means device
     * and 1 means cloud, and init rejects other values.
     */
    public NluAbilityWrapper(VoiceKitConfig sdkConfig, Bundle params) {
        this.sdkConfig = sdkConfig;
        this.execStrategy = params.getInt("execStrategy", 2);
    }

    /**
     * 查询端侧大模型能力
     *
     * @return true：有能力，false：无能力
     */
    private boolean getLlmAbility() {
        LLMServiceClient client = new LLMServiceClient();
        // Only a code of 0 counts as capable, and any other code makes the device queries return
        // an empty string; the ability is queried on every device call, not cached.
        int llmAbilityCode = client.getLLMAbility(context);
        LogUtil.info(TAG, String.format(Locale.ENGLISH, "llmAbilityCode is: %s.", llmAbilityCode));
        return llmAbilityCode == 0;
    }

    /**
     * A result raised before init has stored a callback is dropped without notice.
     */
    private void handleCallback(int code, String desc) {
        if (callback != null) {
            callback.onServiceConnect(code, desc);
        }
    }

    /**
     * 初始化Cloud推理能力
     */
    private void initNluCloud() {
        LogUtil.info(TAG, "initNluCloud start");
        // authAsync is inherited, and its result arrives later through onAuthSuccessed or
        // onAuthFailed, so init returns before the cloud side is ready.
        authAsync();
        LogUtil.info(TAG, "initNluCloud end");
    }

    /**
     * 初始化端侧推理能力
     */
    private void initNluDevice() {
        // Runs on the TaskExecutor because initNluServiceClient blocks for up to TIME_OUT while it
        // waits for the connect result.
        TaskExecutor.getInstance().submit(() -> initNluServiceClient());
    }

    /**
     * 异步认证回调-认证成功
     *
     * @param requestHeaders 请求头
     */
    @Override
    public void onAuthSuccessed(Map<String, String> requestHeaders) {
        // The headers are stored before the callback fires, so isAuthSuccess already holds (for a
        // non-empty map) and a caller may issue cloud queries from inside onServiceConnect.
        this.requestHeaders = requestHeaders;
        LogUtil.info(TAG, "nlu cloud auth success");
        handleCallback(0, "nlu cloud auth success");
    }

    /**
     * 异步认证回调-认证失败
     *
     * @param ex 异常信息
     */
    @Override
    public void onAuthFailed(Exception ex) {
        LogUtil.error(TAG, "nlu cloud auth failed");
        // requestHeaders is left as it was, so after a failed first authentication, cloud queries
        // return an empty string.
        handleCallback(-1, "nlu cloud auth failed");
    }

    private void initNluServiceClient() {
        LogUtil.info(TAG, "initNluServiceClient start");
        long startTime = System.currentTimeMillis();
        // The latch lets this thread wait for the connect listener, which counts it down once on
        // either outcome.
        CountDownLatch latch = new CountDownLatch(1);
        nluServiceClient.connect(context, (resultCode, info) -> {
            if (resultCode == 0) {
                LogUtil.info(TAG, "nluServiceClient init success");
                handleCallback(0, info);
            } else {
                LogUtil.error(TAG, "nluServiceClient init failed");
                handleCallback(-1, info);
            }
            latch.countDown();
        });
        try {
            // await returns false when 1000 ms pass without a countDown; only then is a timeout
            // failure reported, and the elapsed time is logged.
            boolean retVal = latch.await(TIME_OUT, TimeUnit.MILLISECONDS);
            if (!retVal) {
                handleCallback(-1, "nluServiceClient init is timeout");
                long costTime = System.currentTimeMillis() - startTime;
                LogUtil.error(TAG, String.format(Locale.ENGLISH, "nlu init is timeout,"
                                + "cost time is %s.",
                        costTime));
            }
        } catch (InterruptedException e) {
            handleCallback(-1,
                    "nluServiceClient init happen interruptedException");
            long costTime = System.currentTimeMillis() - startTime;
            LogUtil.error(TAG,
                    String.format(Locale.ENGLISH, "nlu init is interrupted, cost time is %s.",
                            costTime));
        } finally {
            LogUtil.info(TAG, "initNluServiceClient end");
        }
    }

    /**
     * 是否认证成功
     *
     * @return true 认证成功; false 认证失败
     */
    private boolean isAuthSuccess() {
        // An empty header map counts as not authenticated, just like a missing one.
        return requestHeaders != null && !requestHeaders.isEmpty();
    }

    /**
     * release the NLU hardware ability
     */
    public void destroy() {
        // Only strategy 0 holds a connection to release; init has already replaced 2 with 0 or 1,
        // so case 2 is reached only when init never ran.
        switch (this.execStrategy) {
            case 0:
                if (nluServiceClient == null) {
                    LogUtil.warning(TAG, "nluServiceClient is null");
                    return;
                }
                if (!nluServiceClient.isConnected()) {
                    LogUtil.warning(TAG, "nluServiceClient is not connected");
                    return;
                }
                LogUtil.info(TAG, "executing destroy action on nluServiceClient");
                nluServiceClient.disconnect();
                break;
            case 2:
                LogUtil.info(TAG, "nlu no need to destroy");
                break;
            case 1:
                LogUtil.info(TAG, "nlu no need to destroy");
                break;
            default:
                LogUtil.error(TAG, String.format(Locale.ENGLISH, "invalid execStrategy for destroy:"
                                + " %s.",
                        this.execStrategy));
        }
    }

    /**
     * 事件提炼运行端侧大模型
     *
     * @param jsonText 待提炼的文本
     * @return 事件指令列表的字符串
     */
    public String eventExtraction(String jsonText) {
        // Empty input returns "" before any back end is touched.
        if (StringUtil.isEmpty(jsonText)) {
            LogUtil.error(TAG, "jsonText is empty");
            return "";
        }
        // Only the device path implements extraction, so strategy 1 and any other value fall to
        // default and return ""; each call wraps the shared client in a fresh
        // DeviceNluAbilityImpl.
        switch (execStrategy) {
            case 0:
                if (!getLlmAbility()) {
                    LogUtil.error(TAG,
                            "this mobile device does not support LLM large model inference "
                                    + "capability");
                    return "";
                }
                return new DeviceNluAbilityImpl(nluServiceClient).getEventExtraction(jsonText);
            default:
                LogUtil.error(TAG, String.format(Locale.ENGLISH, "unknown exec strategy: %s.",
                        execStrategy));
                return "";
        }
    }

    public String getEventLabel(String text) {
        if (StringUtil.isEmpty(text)) {
            LogUtil.error(TAG, "text is empty");
            return "";
        }
        // Unlike eventExtraction, labelling also has a cloud branch, which needs a prior
        // successful authentication; for example, init on a connected network turns 2 into 1, and
        // that reaches case 1.
        switch (execStrategy) {
            case 0:
                if (!getLlmAbility()) {
                    LogUtil.error(TAG,
                            "this mobile device does not support LLM large model inference "
                                    + "capability");
                    return "";
                }
                return new DeviceNluAbilityImpl(nluServiceClient).getEventLabel(text);
            case 1:
                if (!isAuthSuccess()) {
                    LogUtil.error(TAG, "cloud pki auth failed");
                    return "";
                }
                return new CloudNluAbilityImpl(requestHeaders).getEventLabel(text);
            default:
                LogUtil.error(TAG, String.format(Locale.ENGLISH, "unknown exec strategy: %s.",
                        execStrategy));
                return "";
        }
    }

    /**
     * 初始化nlu能力
     *
     * @param context  AppContext
     * @param callback NluAbilityWrapperCallback 提供初始化成功和失败的回调
     */
    public void init(Context context, NluAbilityWrapperCallback callback) {
        // Nothing is stored on bad input, and the callback field is still null unless an earlier
        // init set it, so this -1 result normally appears only in the log.
        if (context == null || callback == null) {
            handleCallback(-1, "invalid input parameter");
            LogUtil.error(TAG, "invalid input parameter");
            return;
        }
        this.context = context;
        this.callback = callback;
        // Example: params without execStrategy give 2; with a network connected, init rewrites it
        // to 1 and authenticates, otherwise it rewrites it to 0 and connects the device client.
        // The rewrite lasts for the rest of this instance's life, so later calls dispatch on 0 or
        // 1.
        switch (this.execStrategy) {
            case 0:
                initNluDevice();
                break;
            case 2:
                if (NetworkUtil.isNetworkConnected(context)) {
                    this.execStrategy = 1;
                    initNluCloud();
                } else {
                    this.execStrategy = 0;
                    initNluDevice();
                }
                break;
            case 1:
                initNluCloud();
                break;
            default:
                handleCallback(-1, "invalid input execStrategy");
                LogUtil.error(TAG, String.format(Locale.ENGLISH, "invalid input execStrategy: %s.",
                        this.execStrategy));
        }
    }
}
