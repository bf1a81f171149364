/*
 * Sends text-generation requests for call and note scenes to a cloud service over server-sent
 * events and relays the streamed results to caller-supplied listeners. Each public getter stores
 * its listener and request bean in fields, starts an asynchronous PKI auth, and blocks on a latch
 * for one or two seconds. The auth callback, reaching the handle methods through the static entry
 * points via AuthResultDispatcher, builds the JSON body, the headers and the POST request in that
 * order. An OkHttp RealEventSource then sends the request and is registered in RequestManager
 * under a random id, which the getter returns if the callback finished in time. Streamed events
 * and failures go to the listener chosen by the business and scene types fixed at construction;
 * each new call overwrites the shared fields.
 */
package com.hihonor.intelligent.kit.ability.nlg.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hihonor.intellianalytics.unifiedaccess.auth.IntelligentAccessAuthResp;
import com.hihonor.intellianalytics.utils.terminal.DeviceUtil;
import com.hihonor.intelligent.bean.Endpoint;
import com.hihonor.intelligent.bean.ErrorInfo;
import com.hihonor.intelligent.http.RequestParams;
import com.hihonor.intelligent.kit.ability.nlg.constant.BusinessType;
import com.hihonor.intelligent.kit.ability.nlg.constant.CloudConstants;
import com.hihonor.intelligent.kit.ability.nlg.constant.NlgErrorCode;
import com.hihonor.intelligent.kit.ability.nlg.constant.SceneType;
import com.hihonor.intelligent.kit.ability.nlg.entity.bean.CallAntiFraudRequestBean;
import com.hihonor.intelligent.kit.ability.nlg.entity.bean.CallReplyGenerationRequestBean;
import com.hihonor.intelligent.kit.ability.nlg.entity.bean.CallSummaryRequestBean;
import com.hihonor.intelligent.kit.ability.nlg.entity.bean.NoteSummaryRequestBean;
import com.hihonor.intelligent.kit.ability.nlg.entity.inner.bean.cloud.CallAntiFraudReqBody;
import com.hihonor.intelligent.kit.ability.nlg.entity.inner.bean.cloud.CallReplyReqBody;
import com.hihonor.intelligent.kit.ability.nlg.entity.inner.bean.cloud.CallTextSummaryReqBody;
import com.hihonor.intelligent.kit.ability.nlg.entity.inner.bean.cloud.NoteTextSummaryReqBody;
import com.hihonor.intelligent.kit.ability.nlg.entity.request.TextClassificationReqInfos;
import com.hihonor.intelligent.kit.ability.nlg.entity.request.TextGenerationReqInfos;
import com.hihonor.intelligent.kit.ability.nlg.entity.request.TextSummaryReqInfos;
import com.hihonor.intelligent.kit.ability.nlg.entity.result.TextClassificationResultInfos;
import com.hihonor.intelligent.kit.ability.nlg.entity.result.TextGenerationResultInfos;
import com.hihonor.intelligent.kit.ability.nlg.entity.result.TextSummaryResultInfos;
import com.hihonor.intelligent.kit.ability.nlg.interfaces.ICloudNlgAbility;
import com.hihonor.intelligent.kit.ability.nlg.interfaces.listener.CloudTextClassificationListener;
import com.hihonor.intelligent.kit.ability.nlg.interfaces.listener.CloudTextGenerationListener;
import com.hihonor.intelligent.kit.ability.nlg.interfaces.listener.CloudTextSummaryListener;
import com.hihonor.intelligent.kit.utils.CloudUtils;
import com.hihonor.intelligent.kit.utils.RequestManager;
import com.hihonor.intelligent.util.AuthUtil;
import com.hihonor.intelligent.util.LogUtil;
import com.hihonor.intelligent.voicekit.VoiceKitConfig;
import com.hihonor.intelligent.voicekit.VoiceKitContext;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.sse.RealEventSource;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

import unnamed.AuthResultDispatcher;
import unnamed.BuilderUtils;

/**
 * 云端能力实现
 */
@NBSInstrumented
public class CloudNlgAbilityImpl extends BaseNlgAbilityImpl
        implements ICloudNlgAbility {
    private static final String TAG = "CloudNlgAbilityImpl";
    /**
     * This builder holds the headers for the current request of this instance. It is replaced with
     * a fresh builder at the start of each auth round, so entries from earlier rounds do not carry
     * over.
     */
    private Headers.Builder headerBuild = new Headers.Builder();
    /**
     * 云端回复生成监听器
     */
    private CloudTextGenerationListener mCloudTextGenerationListener;
    /**
     * 云端摘要生成监听器
     */
    private CloudTextSummaryListener mCloudTextSummaryListener;
    /**
     * 云端分类判别监听器
     */
    private CloudTextClassificationListener mCloudTextClassificationListener;
    /**
     * SDK配置信息
     */
    private VoiceKitConfig sdkConfig;
    /**
     * 当前请求业务类型
     */
    private BusinessType mBusinessType;
    /**
     * 当前请求场景类型
     */
    private SceneType mSceneType;
    /**
     * 通话摘要请求体
     */
    private CallSummaryRequestBean mCallTextSummaryRequestBean;
    /**
     * 通话回复建议请求体
     */
    private CallReplyGenerationRequestBean mCallReplyGenerationRequestBean;
    /**
     * 通话风险检测请求体
     */
    private CallAntiFraudRequestBean mCallAntiFraudRequestBean;
    /**
     * 便签摘要请求体
     */
    private NoteSummaryRequestBean mNoteTextSummaryRequestBean;

    /**
     * 默认构造函数
     *
     * @param config          配置信息
     * @param businessType    当前能力调用业务
     * @param simpleSceneType 当前能力调用场景
     */
    public CloudNlgAbilityImpl(VoiceKitConfig config, BusinessType businessType,
                               SceneType simpleSceneType) {
        // Business and scene types are set only here and never change, so every later switch on
        // them (body, URL, extra header, listener dispatch) takes the same branch for the life of
        // this instance; the config supplies the endpoint each request body carries.
        sdkConfig = config;
        mBusinessType = businessType;
        mSceneType = simpleSceneType;
    }

    // 鉴权回调入口，供AuthResultDispatcher调用
    public static void onCallReplyGenerationAuth(CloudNlgAbilityImpl impl, AtomicReference resultId,
            CountDownLatch comLatch, IntelligentAccessAuthResp authResp) {
        // Forwards a finished auth response to the instance handler, which builds and sends the
        // request and then releases the latch the getter waits on.
        impl.handleCallReplyGenerationAuth(resultId, comLatch, authResp);
    }

    /**
     * Same forwarding for the anti-fraud flow; the raw AtomicReference is passed through unchanged
     * and receives the request id as a String.
     */
    public static void onCallAntiFraudAuth(CloudNlgAbilityImpl impl, AtomicReference resultId,
            CountDownLatch comLatch, IntelligentAccessAuthResp authResp) {
        impl.handleCallAntiFraudAuth(resultId, comLatch, authResp);
    }

    /**
     * Forwarding for the summary flow, which note summaries and call summaries share.
     */
    public static void onCommonSummaryAuth(CloudNlgAbilityImpl impl, AtomicReference resultId,
            CountDownLatch comLatch, IntelligentAccessAuthResp authResp) {
        impl.handleCommonSummaryAuth(resultId, comLatch, authResp);
    }

    /**
     * Reads the anti-fraud bean stored by getTextClassification and the cloud params inside it.
     * The business scene is the CALL tag, which genCommonRequestHeader later copies into the
     * x-business-tag header.
     */
    private String genCallAntiFraudRequestBodyStr() {
        CallAntiFraudReqBody callAntiFraudReqBody = new CallAntiFraudReqBody();
        callAntiFraudReqBody.setEndpoint(sdkConfig.getEndpoint());
        callAntiFraudReqBody.setSrcData(mCallAntiFraudRequestBean.getSrcData());
        callAntiFraudReqBody.setTemplateId(mCallAntiFraudRequestBean.getTemplateId());
        // A null cloud params object throws here, inside the auth callback, before the latch is
        // counted down.
        callAntiFraudReqBody
                .setSessionId(mCallAntiFraudRequestBean.getCallAntiFraudCloudParams().getSessionId());
        callAntiFraudReqBody
                .setUsingThink(mCallAntiFraudRequestBean.getCallAntiFraudCloudParams().getUsingThink());
        callAntiFraudReqBody.setBusinessScene(BusinessType.CALL.getBusinessTag());
        // The JSON text returned here is both the POST body and the source that
        // genCommonRequestHeader parses the header values back from.
        return new Gson().toJson(callAntiFraudReqBody);
    }

    /**
     * Same shape as the anti-fraud body, plus the round limit and the local reply history taken
     * from the bean; the session id comes from the reply-generation cloud params.
     */
    private String genCallReplyGenerationRequestBodyStr() {
        CallReplyReqBody callReplyReqBody = new CallReplyReqBody();
        callReplyReqBody.setEndpoint(sdkConfig.getEndpoint());
        callReplyReqBody.setSrcData(mCallReplyGenerationRequestBean.getSrcData());
        callReplyReqBody.setTemplateId(mCallReplyGenerationRequestBean.getTemplateId());
        callReplyReqBody
                .setSessionId(mCallReplyGenerationRequestBean.getCallReplyGenerationCloudParams()
                        .getSessionId());
        callReplyReqBody.setMaxRound(mCallReplyGenerationRequestBean.getMaxRound());
        callReplyReqBody
                .setLocalRspHistoryContent(mCallReplyGenerationRequestBean.getLocalRspHistoryContent());
        callReplyReqBody.setBusinessScene(BusinessType.CALL.getBusinessTag());
        return new Gson().toJson(callReplyReqBody);
    }

    /**
     * Call summaries carry only endpoint, source data and the CALL tag; no template id or session
     * id is set.
     */
    private String genCallSummaryRequestBodyStr() {
        CallTextSummaryReqBody callTextSummaryReqBody = new CallTextSummaryReqBody();
        callTextSummaryReqBody.setEndpoint(sdkConfig.getEndpoint());
        callTextSummaryReqBody.setSrcData(mCallTextSummaryRequestBean.getSrcData());
        callTextSummaryReqBody.setBusinessScene(BusinessType.CALL.getBusinessTag());
        return new Gson().toJson(callTextSummaryReqBody);
    }

    /**
     * Picks the service path from the scene type alone and combines it with the headers prepared
     * by genCommonRequestHeader, so that method must run first in the same round. Returns null for
     * an unsupported scene or when OkHttp rejects the URL, and the callers turn null into a
     * SCENE_NOT_SUPPORT error.
     */
    private Request genCommonRequest(String requestBodyStr) {
        String url;
        switch (mSceneType) {
            // Note summaries go to the template SSE completion path, while the three call scenes
            // each use their own nlg-service path.
            case NOTE_SUMMARIZATION:
                url = BuilderUtils.appendAndBuild(new StringBuilder(),
                        "/aicloud-ml/agi/v1/llm-template/sse/completion");
                break;
            case CALL_SUMMARIZATION:
                url = BuilderUtils.appendAndBuild(new StringBuilder(),
                        "/aicloud/nlg-service/summary/callsummarization");
                break;
            case CALL_REPLY_GENERATION:
                url = BuilderUtils.appendAndBuild(new StringBuilder(),
                        "/aicloud/nlg-service/generation/callreply");
                break;
            case CALL_ANTIFRAUD:
                url = BuilderUtils.appendAndBuild(new StringBuilder(),
                        "/aicloud/nlg-service/classification/callantifraud");
                break;
            // Returning before the headers are read keeps an unsupported scene from producing a
            // request at all.
            default:
                LogUtil.warning(TAG, "current scene has not support");
                return null;
        }
        // Snapshot of the builder filled by the most recent header round.
        final Headers headers = headerBuild.build();
        // The body is the exact JSON string the headers were derived from, sent with the JSON
        // media type from CloudConstants.
        RequestBody requestBody = RequestBody.create(requestBodyStr, CloudConstants.JSON_TYPE_VALUE);
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException when the string is not a valid
            // http or https URL; that case is logged and becomes a null return instead of escaping
            // into the auth callback.
            request = new Request.Builder().url(url).headers(headers).post(requestBody).build();
        } catch (IllegalArgumentException e) {
            LogUtil.error(TAG, "generate request error." + e);
            return null;
        }
        return request;
    }

    /**
     * Rebuilds the shared header builder from three sources in this order: a scene-specific header
     * taken from the serialized body, every header from the auth response, then the device id and
     * the business tag. Because the body string is parsed back into a JsonObject, each key read
     * here must exist in the JSON the body generators produce; JsonObject.get returns null for a
     * missing key, and getAsString on that null throws.
     */
    private void genCommonRequestHeader(IntelligentAccessAuthResp authInfo, String requestBodyStr) {
        // A new builder, rather than clearing the old one, drops headers from any earlier round
        // before anything is added.
        headerBuild = new Headers.Builder();
        JsonObject jsonObject = new Gson().fromJson(requestBodyStr, JsonObject.class);
        String sceneType;
        String businessType;
        switch (mSceneType) {
            // Only note summaries add an extra header, x-private-status, taken from the body's
            // privateStatus value; the call scenes only log.
            case NOTE_SUMMARIZATION:
                sceneType = "x-private-status";
                headerBuild.add(sceneType, jsonObject.get("privateStatus").getAsString());
                break;
            case CALL_SUMMARIZATION:
                LogUtil.info(TAG, "CALL_SUMMARIZATION has no extra infos for request header");
                break;
            case CALL_REPLY_GENERATION:
                LogUtil.info(TAG, "CALL_REPLY_GENERATION has no extra infos for request header");
                break;
            case CALL_ANTIFRAUD:
                LogUtil.info(TAG, "CALL_ANTIFRAUD has no extra infos for request header");
                break;
            default:
                LogUtil.warning(TAG, "current scene has no extra infos for request header");
                break;
        }
        // The endpoint falls back to an empty Endpoint when no config is present; only the headers
        // of this params object are read afterwards.
        RequestParams param = new RequestParams();
        if (sdkConfig != null) {
            param.setEndpoint(sdkConfig.getEndpoint());
        } else {
            LogUtil.warning(TAG, "sdkConfig is null");
            param.setEndpoint(new Endpoint());
        }
        param.setHeaders(authInfo.getRequestHeaders());
        // Headers.Builder.add appends rather than replaces, so a name that appears both in the
        // auth headers and among the headers added below is sent twice.
        for (Map.Entry<String, String> entry : param.getHeaders().entrySet()) {
            headerBuild.add(entry.getKey(), entry.getValue());
        }
        // The device id from DeviceUtil and the tag read from the body's businessScene key come
        // after the auth headers; the body generators set that tag to CALL for the three call
        // scenes and to NOTES for note summaries.
        final String authUdid = DeviceUtil.getUdid();
        headerBuild.add("x-device-id", authUdid);
        businessType = "x-business-tag";
        headerBuild.add(businessType, jsonObject.get("businessScene").getAsString());
        // The trace id is only logged; Headers.Builder.get returns null when no x-trace-id header
        // was added, for instance when the auth headers lack one.
        LogUtil.info(TAG, "current request trace id is:" + headerBuild.get("x-trace-id"));
    }

    /**
     * Fills the note-summary body from the note cloud params: completion type, the template id
     * taken from the template language value, source identity, conversation id and source data,
     * tagged with the NOTES business scene.
     */
    private String genNoteSummaryRequestBodyStr() {
        NoteTextSummaryReqBody noteTextSummaryReqBody = new NoteTextSummaryReqBody();
        noteTextSummaryReqBody.setEndpoint(sdkConfig.getEndpoint());
        noteTextSummaryReqBody
                .setCompletionType(
                        mNoteTextSummaryRequestBean.getNoteSummaryCloudParams().getCompletionType());
        noteTextSummaryReqBody
                .setTemplateId(
                        mNoteTextSummaryRequestBean.getNoteSummaryCloudParams().getTemplateLang());
        noteTextSummaryReqBody
                .setSrcIdentity(
                        mNoteTextSummaryRequestBean.getNoteSummaryCloudParams().getSrcIdentity());
        noteTextSummaryReqBody
                .setConversationId(
                        mNoteTextSummaryRequestBean.getNoteSummaryCloudParams().getConversationId());
        noteTextSummaryReqBody
                .setSrcData(mNoteTextSummaryRequestBean.getSrcData());
        noteTextSummaryReqBody.setBusinessScene(BusinessType.NOTES.getBusinessTag());
        return new Gson().toJson(noteTextSummaryReqBody);
    }

    /**
     * Chooses the body generator by business type and then by scene type; only CALL with one of
     * the three call scenes and NOTES with NOTE_SUMMARIZATION produce JSON, and every other pair
     * logs a warning and returns the empty initial string. Each generator reads the bean stored by
     * the matching public getter, so that getter must have run first.
     */
    private String genRequestBody() {
        String requestBodyStr = "";
        switch (mBusinessType) {
            case CALL:
                switch (mSceneType) {
                    case CALL_SUMMARIZATION:
                        requestBodyStr = genCallSummaryRequestBodyStr();
                        break;
                    case CALL_REPLY_GENERATION:
                        requestBodyStr = genCallReplyGenerationRequestBodyStr();
                        break;
                    case CALL_ANTIFRAUD:
                        requestBodyStr = genCallAntiFraudRequestBodyStr();
                        break;
                    default:
                        LogUtil.warning(TAG,
                                mBusinessType.getBusinessTag() + mSceneType.getSceneTypeTag()
                                        + ":this scene type is not support");
                        break;
                }
                break;
            case NOTES:
                switch (mSceneType) {
                    case NOTE_SUMMARIZATION:
                        requestBodyStr = genNoteSummaryRequestBodyStr();
                        break;
                    default:
                        LogUtil.warning(TAG,
                                mBusinessType.getBusinessTag() + mSceneType.getSceneTypeTag()
                                        + ":this scene type is not support");
                        break;
                }
                break;
            default:
                LogUtil.warning(TAG,
                        mBusinessType.getBusinessTag() + mSceneType.getSceneTypeTag()
                                + ":this scene type is not support");
                break;
        }
        return requestBodyStr;
    }

    /**
     * Starts PKI auth with a dispatcher holding this instance, the id holder, the latch and a
     * selector value, then blocks the calling thread for at most 2000 ms. The result of await is
     * ignored, so on timeout the method returns whatever the holder contains, which is null if the
     * callback has not yet stored an id. For example, if auth answers after 2500 ms, null is
     * returned while the late callback still sends the request and the listener still receives its
     * events.
     */
    private String getCallAntiFraud() {
        LogUtil.info(TAG, "getCallAntiFraud");
        // 同步锁，标记请求token完成
        final CountDownLatch comLatch = new CountDownLatch(1);
        final AtomicReference<String> resultId = new AtomicReference<>();
        AuthUtil.authAsyncByPki(
                VoiceKitContext.getInstance().getContext(), new AuthResultDispatcher(this, resultId, comLatch, 1));
        try {
            // 2000ms 超时控制
            comLatch.await(2000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            LogUtil.warning(TAG, "request cloud nlg service interrupted");
            // Restoring the interrupt flag lets callers further up see the interruption; the
            // method then returns the current holder value, as on a timeout.
            Thread.currentThread().interrupt();
        }
        return resultId.get();
    }

    /**
     * Same flow as getCallAntiFraud with a 1000 ms wait; it returns the id stored by the callback,
     * or null if none arrived in time.
     */
    private String getCallReplyGeneration() {
        LogUtil.info(TAG, "getCallReplyGeneration");
        // 同步锁，标记请求token完成
        final CountDownLatch comLatch = new CountDownLatch(1);
        final AtomicReference<String> resultId = new AtomicReference<>();
        AuthUtil.authAsyncByPki(
                VoiceKitContext.getInstance().getContext(), new AuthResultDispatcher(this, resultId, comLatch, 2));
        try {
            // 1000ms 超时控制
            comLatch.await(1000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            LogUtil.warning(TAG, "request cloud nlg service interrupted");
            Thread.currentThread().interrupt();
        }
        return resultId.get();
    }

    /**
     * Shared by note and call summaries; the business type fixed at construction decides which
     * bean genRequestBody reads once auth succeeds.
     */
    private String getCommonSummary() {
        LogUtil.info(TAG, "getCommonSummary");
        // 同步锁，标记请求token完成
        final CountDownLatch comLatch = new CountDownLatch(1);
        final AtomicReference<String> resultId = new AtomicReference<>();
        AuthUtil.authAsyncByPki(
                VoiceKitContext.getInstance().getContext(), new AuthResultDispatcher(this, resultId, comLatch, 0));
        try {
            // 1000ms 超时控制
            comLatch.await(1000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            LogUtil.warning(TAG, "request cloud nlg service interrupted[note|text_summary]");
            Thread.currentThread().interrupt();
        }
        return resultId.get();
    }

    /**
     * Runs when auth completes. On code 0 it builds body, headers and request in that order,
     * because the request reads the shared header builder the header step fills, and then starts
     * the SSE request; on any other code it reports the auth code and description to the
     * classification listener. The latch is counted down last, after the request has started, so
     * the woken getter sees the stored id; an exception thrown before that point leaves the latch
     * untouched and the getter waits out its full timeout.
     */
    private void handleCallAntiFraudAuth(
            AtomicReference<String> resultId, CountDownLatch comLatch, IntelligentAccessAuthResp authResp) {
        Request request = null;
        if (authResp.getCode() == 0) {
            String requestBodyStr = genRequestBody();
            genCommonRequestHeader(authResp, requestBodyStr);
            request = genCommonRequest(requestBodyStr);
            if (Objects.isNull(request)) {
                LogUtil.error(TAG, "request is null for current scene is not support");
                mCloudTextClassificationListener.onError(
                        new ErrorInfo(NlgErrorCode.CloudNlgErrorCode.SCENE_NOT_SUPPORT.getCode(), "", "",
                                NlgErrorCode.CloudNlgErrorCode.SCENE_NOT_SUPPORT.getMessage()));
            } else {
                // Its id is stored for the waiting getter.
                resultId.set(requestNlgService(request));
            }
        } else {
            LogUtil.error(TAG, "errorCode:" + authResp.getCode() + ", " + authResp.getDesc());
            LogUtil.error(TAG, String.format(Locale.ROOT, "request token error: %s", authResp.getDesc()));
            // Stage 3 appears only on this auth-failure path; onRealEventSourceFailure reports
            // stages 1 and 2.
            mCloudTextClassificationListener.onError(
                    new ErrorInfo(3, "", String.valueOf(authResp.getCode()),
                            authResp.getDesc()));
        }
        comLatch.countDown();
    }

    /**
     * Same steps as handleCallAntiFraudAuth, reporting failures to the generation listener
     * instead.
     */
    private void handleCallReplyGenerationAuth(
            AtomicReference<String> resultId, CountDownLatch comLatch, IntelligentAccessAuthResp authResp) {
        Request request = null;
        if (authResp.getCode() == 0) {
            String requestBodyStr = genRequestBody();
            genCommonRequestHeader(authResp, requestBodyStr);
            request = genCommonRequest(requestBodyStr);
            if (Objects.isNull(request)) {
                LogUtil.error(TAG, "request is null for current scene is not support");
                mCloudTextGenerationListener.onError(
                        new ErrorInfo(NlgErrorCode.CloudNlgErrorCode.SCENE_NOT_SUPPORT.getCode(), "", "",
                                NlgErrorCode.CloudNlgErrorCode.SCENE_NOT_SUPPORT.getMessage()));
            } else {
                resultId.set(requestNlgService(request));
            }
        } else {
            LogUtil.error(TAG, "errorCode:" + authResp.getCode() + ", " + authResp.getDesc());
            LogUtil.error(TAG, String.format(Locale.ROOT, "request token error: %s", authResp.getDesc()));
            mCloudTextGenerationListener.onError(
                    new ErrorInfo(3, "", String.valueOf(authResp.getCode()),
                            authResp.getDesc()));
        }
        comLatch.countDown();
    }

    /**
     * Same steps again for both summary scenes, reporting to the summary listener; the
     * unsupported-scene branch is taken when genCommonRequest returns null.
     */
    private void handleCommonSummaryAuth(
            AtomicReference<String> resultId, CountDownLatch comLatch, IntelligentAccessAuthResp authResp) {
        Request request = null;
        if (authResp.getCode() == 0) {
            String requestBodyStr = genRequestBody();
            genCommonRequestHeader(authResp, requestBodyStr);
            request = genCommonRequest(requestBodyStr);
            if (Objects.isNull(request)) {
                LogUtil.error(TAG, "request is null for current scene is not support");
                mCloudTextSummaryListener.onError(
                        new ErrorInfo(NlgErrorCode.CloudNlgErrorCode.SCENE_NOT_SUPPORT.getCode(), "", "",
                                NlgErrorCode.CloudNlgErrorCode.SCENE_NOT_SUPPORT.getMessage()));
            } else {
                resultId.set(requestNlgService(request));
            }
        } else {
            LogUtil.error(TAG, "errorCode:" + authResp.getCode() + ", " + authResp.getDesc());
            LogUtil.error(TAG, String.format(Locale.ROOT, "request token error: %s", authResp.getDesc()));
            mCloudTextSummaryListener.onError(
                    new ErrorInfo(3, "", String.valueOf(authResp.getCode()),
                            authResp.getDesc()));
        }
        comLatch.countDown();
    }

    /**
     * Routes an error to the listener that matches the fixed business and scene; a null listener
     * is skipped without notice, and unmatched combinations only log. Note summaries and call
     * summaries share the summary listener.
     */
    private void onBusinessEventFailed(int errorStage, String errorCode, String errorNumber,
                                       String errorMsg) {
        LogUtil.warning(TAG, "onBusinessEventFailed");
        switch (mBusinessType) {
            case NOTES:
                switch (mSceneType) {
                    case NOTE_SUMMARIZATION:
                        if (mCloudTextSummaryListener != null) {
                            mCloudTextSummaryListener
                                    .onError(new ErrorInfo(errorStage, errorCode, errorNumber, errorMsg));
                        }
                        break;
                    default:
                        LogUtil.warning(TAG, "sceneType is invalid");
                        LogUtil.warning(TAG, "businessType is invalid");
                        break;
                }
                break;
            case CALL:
                switch (mSceneType) {
                    case CALL_SUMMARIZATION:
                        if (mCloudTextSummaryListener != null) {
                            mCloudTextSummaryListener
                                    .onError(new ErrorInfo(errorStage, errorCode, errorNumber, errorMsg));
                        }
                        break;
                    case CALL_REPLY_GENERATION:
                        if (mCloudTextGenerationListener != null) {
                            mCloudTextGenerationListener
                                    .onError(new ErrorInfo(errorStage, errorCode, errorNumber, errorMsg));
                        }
                        break;
                    case CALL_ANTIFRAUD:
                        if (mCloudTextClassificationListener != null) {
                            mCloudTextClassificationListener
                                    .onError(new ErrorInfo(errorStage, errorCode, errorNumber, errorMsg));
                        }
                        break;
                    default:
                        LogUtil.warning(TAG, "sceneType is invalid");
                        break;
                }
                break;
            default:
                LogUtil.warning(TAG, "businessType is invalid");
                break;
        }
    }

    /**
     * Wraps each streamed SSE data string in the result type of the current scene and passes it to
     * that scene's listener. It runs once per event and keeps no buffer, so a listener can receive
     * many separate results for one request.
     */
    private void onBusinessEventResult(String result) {
        LogUtil.warning(TAG, "onBusinessEventResult");
        switch (mBusinessType) {
            case NOTES:
                switch (mSceneType) {
                    case NOTE_SUMMARIZATION:
                        if (mCloudTextSummaryListener != null) {
                            TextSummaryResultInfos nlgResult = new TextSummaryResultInfos();
                            nlgResult.setResult(result);
                            mCloudTextSummaryListener.onEvent(nlgResult);
                        }
                        break;
                    default:
                        LogUtil.warning(TAG, "sceneType is invalid");
                        LogUtil.warning(TAG, "businessType is invalid");
                        break;
                }
                break;
            case CALL:
                switch (mSceneType) {
                    case CALL_SUMMARIZATION:
                        if (mCloudTextSummaryListener != null) {
                            TextSummaryResultInfos nlgResult = new TextSummaryResultInfos();
                            nlgResult.setResult(result);
                            mCloudTextSummaryListener.onEvent(nlgResult);
                        }
                        break;
                    case CALL_REPLY_GENERATION:
                        if (mCloudTextGenerationListener != null) {
                            TextGenerationResultInfos nlgResult = new TextGenerationResultInfos();
                            nlgResult.setResult(result);
                            mCloudTextGenerationListener.onEvent(nlgResult);
                        }
                        break;
                    case CALL_ANTIFRAUD:
                        if (mCloudTextClassificationListener != null) {
                            TextClassificationResultInfos nlgResult = new TextClassificationResultInfos();
                            nlgResult.setResult(result);
                            mCloudTextClassificationListener.onEvent(nlgResult);
                        }
                        break;
                    default:
                        LogUtil.warning(TAG, "sceneType is invalid");
                        break;
                }
                break;
            default:
                LogUtil.warning(TAG, "businessType is invalid");
                break;
        }
    }

    /**
     * Handles an SSE failure for one request id. It returns at once if RequestManager no longer
     * holds the id, so a request that was already cancelled or closed reports nothing more. A null
     * response is reported as stage 1; otherwise the body is parsed as JSON with code and message
     * keys and reported as stage 2 with the HTTP status, business code and message. Example:
     * status 500 with body {"code":"E1","message":"busy"} gives onError(2, "500", "E1", "busy").
     */
    private void onRealEventSourceFailure(String requestId, Throwable t, Response response) {
        // cloud request has been canceled already,should not return any more
        if (!RequestManager.getInstance().containsKey(requestId)) {
            LogUtil.info(TAG, "current request id[" + requestId + "] is not existed");
            return;
        }
        // The throwable is only logged; what reaches the listener comes from the response alone.
        if (!Objects.isNull(t)) {
            LogUtil.error(TAG, "request cloud-nlgservice error" + t.getMessage());
        }
        // With no response there is nothing to parse, so stage 1 is reported with empty codes, and
        // the cancel and removal happen before returning.
        if (Objects.isNull(response)) {
            onBusinessEventFailed(1, "", "", "response is null");
            cancelRequestById(requestId);
            RequestManager.getInstance().remove(requestId);
            return;
        }
        try {
            ResponseBody errorBody = response.body();
            String errMessage = response.message();
            String businessCode;
            if (!Objects.isNull(errorBody)) {
                // ResponseBody.string reads the whole body and can be called only once; a
                // non-object body or a missing code or message key throws into the catch below.
                String errStr = errorBody.string();
                LogUtil.info(TAG, "response result is:" + errStr);
                JsonObject errObj = JsonParser.parseString(errStr).getAsJsonObject();
                businessCode = errObj.get("code").getAsString();
                errMessage = errObj.get("message").getAsString();
                LogUtil
                        .error(TAG,
                                "cloud-nlgservice response error[" + "code: " + response.code() + ", "
                                        + "businessCode: " + businessCode + ", " + "msg: " + errMessage + "]");
            } else {
                // Without a body the business code stays empty and the message is the HTTP status
                // message read above.
                LogUtil
                        .error(TAG,
                                "cloud-nlgservice responseBody null error[" + "code: " + response.code() + ", "
                                        + "businessCode: " + "" + ", " + "msg: " + errMessage + "]");
                businessCode = "";
            }
            onBusinessEventFailed(
                    2, String.valueOf(response.code()), businessCode, errMessage);
        } catch (Exception e) {
            LogUtil
                    .error(TAG,
                            "cloud-nlgservice response parse error[" + "code: " + response.code() + ", " + "msg: "
                                    + response.message() + "]");
            // Any exception while reading or parsing still reaches the listener as stage 2 with
            // empty codes.
            onBusinessEventFailed(2, "", "", "cloud-nlgservice response parse error");
        }
        // cancelRequestById comes from the base class; a return of 0 is what gets logged as a
        // successful cancel, and the id is removed from RequestManager either way.
        boolean isCancelled = cancelRequestById(requestId) == 0;
        LogUtil.info(TAG, "[reason: failure] cancel request result is :" + isCancelled);
        RequestManager.getInstance().remove(requestId);
    }

    /**
     * 请求nlg服务
     *
     * @param request 服务请求
     * @return 请求唯一ID
     */
    private String requestNlgService(Request request) {
        // 创建OkHttpClient对象
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // A new client is built for every request with a 10 s connect timeout and a 60 s read
        // timeout; the read timeout applies to each read, so a stream silent for over 60 s ends in
        // onFailure.
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        OkHttpClient okHttpClient;
        if (builder instanceof OkHttpClient.Builder) {
            // The configured builder is handed to NBSOkHttp3Instrumentation.builderInit, which
            // returns the client used to connect below.
            okHttpClient = NBSOkHttp3Instrumentation
                    .builderInit(builder);
        } else {
            okHttpClient = builder.build();
        }
        // The random id keys the source in RequestManager, tags every log line of this request and
        // is the value the getter returns.
        final String requestId = CloudUtils.genRandomRequestId();
        LogUtil.info(TAG, new StringBuilder("start request cloud nlg service[").append(requestId).append("][")
                .append(mBusinessType.getBusinessTag()).append("]").toString());
        // 创建RealEventSource对象
        RealEventSource realEventSource = new RealEventSource(
                request, new EventSourceListener() {
            @Override
            public void onClosed(EventSource eventSource) {
                // Normal end of stream removes only the registry entry; no listener is called on
                // close.
                LogUtil.info(TAG, "requestId[" + requestId + "]" + "onClosed");
                RequestManager.getInstance().remove(requestId);
            }

            @Override
            public void onEvent(EventSource eventSource, String id, String type,
                                String data) {
                LogUtil.debug(TAG, "requestId[" + requestId + "]"
                        + "onEvent" + mBusinessType.getBusinessTag()
                        + "|" + mSceneType.getSceneTypeTag());
                // Each SSE data payload goes to the listener unchanged; the event's id and type
                // fields are not used.
                onBusinessEventResult(data);
            }

            @Override
            public void onFailure(EventSource eventSource, Throwable t,
                                  Response response) {
                LogUtil.warning(TAG, "requestId[" + requestId + "]" + "onFailure");
                // The registry check inside this handler is what makes later callbacks of a
                // cancelled request silent.
                onRealEventSourceFailure(requestId, t, response);
            }

            @Override
            public void onOpen(EventSource eventSource, Response response) {
                LogUtil.info(TAG, "requestId[" + requestId + "]" + "onOpen"
                        + mBusinessType.getBusinessTag());
            }
        });
        // The source is registered before connect is issued.
        RequestManager.getInstance().put(requestId, realEventSource);
        // RealEventSource.connect enqueues the call on OkHttp's dispatcher, so it returns at once
        // and the callbacks run on OkHttp threads; having the source in RequestManager beforehand
        // means the id is present when the earliest failure callback checks for it.
        realEventSource.connect(okHttpClient);
        return requestId;
    }

    /**
     * Records the listener and request bean, then runs the auth and request flow. Only the CALL
     * business is supported; any other business returns an empty string and never calls the
     * listener. When the bean is null the error is reported and an empty string is returned.
     */
    @Override
    public String getTextClassification(
            TextClassificationReqInfos req, CloudTextClassificationListener listener) {
        // The listener is stored before any check, so even the null-bean error below goes to the
        // listener of this call, and it also receives every later event of the request.
        mCloudTextClassificationListener = listener;
        switch (mBusinessType) {
            case CALL:
                // Kept in a field because genCallAntiFraudRequestBodyStr reads it later, from the
                // auth callback, not from a parameter.
                mCallAntiFraudRequestBean = req.getCallAntiFraudRequestBean();
                if (Objects.isNull(mCallAntiFraudRequestBean)) {
                    LogUtil.error(TAG, "business[call] is not suitable for request infos is null");
                    mCloudTextClassificationListener.onError(
                            new ErrorInfo(NlgErrorCode.CloudNlgErrorCode.BUSINESS_REQUEST_INFOS_NULL.getCode(),
                                    NlgErrorCode.CloudNlgErrorCode.BUSINESS_REQUEST_INFOS_NULL.getMessage()));
                    return "";
                }
                // Blocks up to 2000 ms; the result is the request id, or null when auth had not
                // finished in time.
                return getCallAntiFraud();
            default:
                LogUtil.error(TAG, "business is not support" + mBusinessType.getBusinessTag());
                return "";
        }
    }

    /**
     * Reply-generation counterpart of getTextClassification: only CALL is supported, the listener
     * is stored first, a null reply bean reports BUSINESS_REQUEST_INFOS_NULL and returns an empty
     * string, and any other business returns an empty string without calling the listener.
     */
    @Override
    public String getTextGeneration(
            TextGenerationReqInfos req, CloudTextGenerationListener listener) {
        mCloudTextGenerationListener = listener;
        switch (mBusinessType) {
            case CALL:
                mCallReplyGenerationRequestBean = req.getCallResponseGenerationRequestBean();
                if (Objects.isNull(mCallReplyGenerationRequestBean)) {
                    LogUtil.error(TAG, "business[call] is not suitable for request infos is null");
                    mCloudTextGenerationListener.onError(
                            new ErrorInfo(NlgErrorCode.CloudNlgErrorCode.BUSINESS_REQUEST_INFOS_NULL.getCode(),
                                    NlgErrorCode.CloudNlgErrorCode.BUSINESS_REQUEST_INFOS_NULL.getMessage()));
                    return "";
                }
                // Waits at most 1000 ms for auth and the start of the request.
                return getCallReplyGeneration();
            default:
                LogUtil.error(TAG, "business is not support" + mBusinessType.getBusinessTag());
                return "";
        }
    }

    /**
     * Summary entry for both business types: NOTES reads the note bean and CALL the call bean,
     * each checked for null, and both then share getCommonSummary and the summary listener. The
     * scene type fixed at construction, not the bean, picks the service path.
     */
    @Override
    public String getTextSummary(TextSummaryReqInfos req, CloudTextSummaryListener listener) {
        mCloudTextSummaryListener = listener;
        switch (mBusinessType) {
            case NOTES:
                mNoteTextSummaryRequestBean = req.getNoteTextSummaryRequestBean();
                if (Objects.isNull(mNoteTextSummaryRequestBean)) {
                    LogUtil.error(TAG, "business[note] is not suitable for request infos is null");
                    mCloudTextSummaryListener.onError(
                            new ErrorInfo(NlgErrorCode.CloudNlgErrorCode.BUSINESS_REQUEST_INFOS_NULL.getCode(),
                                    NlgErrorCode.CloudNlgErrorCode.BUSINESS_REQUEST_INFOS_NULL.getMessage()));
                    return "";
                }
                return getCommonSummary();
            case CALL:
                mCallTextSummaryRequestBean = req.getCallTextSummaryRequestBean();
                if (Objects.isNull(mCallTextSummaryRequestBean)) {
                    LogUtil.error(TAG, "business[call] is not suitable for request infos is null");
                    mCloudTextSummaryListener.onError(
                            new ErrorInfo(NlgErrorCode.CloudNlgErrorCode.BUSINESS_REQUEST_INFOS_NULL.getCode(),
                                    NlgErrorCode.CloudNlgErrorCode.BUSINESS_REQUEST_INFOS_NULL.getMessage()));
                    return "";
                }
                return getCommonSummary();
            default:
                // An unsupported business returns an empty string without notifying the listener,
                // unlike a null bean, which is reported.
                LogUtil.error(TAG, "business is not support" + mBusinessType.getBusinessTag());
                return "";
        }
    }
}
