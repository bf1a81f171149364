/*
 * Routes NLG template, custom-reply and knowledge-base requests to cloud or on-device
 * implementations according to the request's usingModelType. completionTemplate is the main entry:
 * it fills a default business tag, then runs cloud only, device only, or one side with fallback to
 * the other. An empty returned string from one side is the signal to try the other.
 * runCompletionAbilityByCloud and runCompletionAbilityByDevice build a fresh adapter or
 * implementation on each call and dispatch on the SceneType, reporting unsupported scenes through
 * the listener. initNlgAbility sets up the shared device service that device scenes need, release
 * destroys it, and cancellation goes through the shared request registry.
 */
package com.hihonor.intelligent.kit.ability.nlg.wrapper;

import android.content.Context;
import android.os.Bundle;

import com.hihonor.intelligent.bean.ErrorInfo;
import com.hihonor.intelligent.kit.ability.nlg.adapter.CloudAbilityAdapter;
import com.hihonor.intelligent.kit.ability.nlg.adapter.DeviceAbilityAdapter;
import com.hihonor.intelligent.kit.ability.nlg.constant.BusinessType;
import com.hihonor.intelligent.kit.ability.nlg.constant.NlgErrorCode;
import com.hihonor.intelligent.kit.ability.nlg.constant.SceneType;
import com.hihonor.intelligent.kit.ability.nlg.entity.request.CompletionTemplateRequest;
import com.hihonor.intelligent.kit.ability.nlg.entity.request.CustomReplyRequest;
import com.hihonor.intelligent.kit.ability.nlg.entity.request.KnowledgeBaseRequest;
import com.hihonor.intelligent.kit.ability.nlg.entity.request.TextSummaryReqInfos;
import com.hihonor.intelligent.kit.ability.nlg.entity.result.BaseResult;
import com.hihonor.intelligent.kit.ability.nlg.entity.result.CompletionTemplateResult;
import com.hihonor.intelligent.kit.ability.nlg.entity.result.TextSummaryResultInfos;
import com.hihonor.intelligent.kit.ability.nlg.impl.BaseNlgAbilityImpl;
import com.hihonor.intelligent.kit.ability.nlg.impl.DeviceNlgAbilityImpl;
import com.hihonor.intelligent.kit.ability.nlg.interfaces.listener.DeviceTextSummaryListener;
import com.hihonor.intelligent.kit.ability.nlg.interfaces.listener.EventListener;
import com.hihonor.intelligent.kit.utils.BaseUtils;
import com.hihonor.intelligent.kit.utils.DeviceNlgUtils;
import com.hihonor.intelligent.util.LogUtil;
import com.hihonor.intelligent.util.NetworkUtil;
import com.hihonor.intelligent.voicekit.VoiceKitConfig;
import com.hihonor.intelligent.voicekit.VoiceKitContext;

import java.util.Map;
import java.util.Objects;

import unnamed.KnowledgeUpdateData;

/**
 *  NLG能力壳
 */
public class NlgAbilityWrapper extends BaseAbilityWrapper {
    private static final String TAG = "NlgAbilityWrapper";

    /**
     * VoiceKitConfig
     */
    private VoiceKitConfig sdkConfig;

    /**
     * Context
     */
    private Context mContext;

    /**
     * NlgAbilityWrapper 构造函数
     *
     * @param voiceKitConfig voiceKitConfig
     */
    public NlgAbilityWrapper(VoiceKitConfig voiceKitConfig) {
        // The context is captured at construction, which can be before VoiceKitContext is
        // initialized; completionTemplate fetches it again if it is still null.
        mContext = VoiceKitContext.getInstance().getContext();
        sdkConfig = voiceKitConfig;
    }

    private String runCompletionAbilityByCloud(CompletionTemplateRequest completionTemplateRequest,
            SceneType businessScene, EventListener<CompletionTemplateResult> eventListener) {
        // A new adapter is bound to this request and listener on every call, so no state is shared
        // between calls.
        CloudAbilityAdapter cloudAbilityAdapter = new CloudAbilityAdapter(sdkConfig,
                completionTemplateRequest, eventListener);
        // Both summarization scenes share the summarization adapter, reply generation uses text
        // generation and anti-fraud uses classification.
        switch (businessScene) {
            case NOTE_SUMMARIZATION:
            case CALL_SUMMARIZATION:
                return cloudAbilityAdapter.runTextSummarizationAdapter();
            case CALL_REPLY_GENERATION:
                return cloudAbilityAdapter.runTextGenerationAdapter();
            case CALL_ANTIFRAUD:
                return cloudAbilityAdapter.runTextClassificationAdapter();
            // Unsupported scenes report SCENE_NOT_SUPPORT to the listener and return an empty
            // string, which completionTemplate modes 2 treats as a cue to fall back to the device.
            default:
                LogUtil.warning(TAG, "[Cloud]scene type is not support." + businessScene.getSceneTypeTag());
                NlgErrorCode.CloudNlgErrorCode cloudNlgErrorCode =
                        NlgErrorCode.CloudNlgErrorCode.SCENE_NOT_SUPPORT;
                eventListener.onError(cloudNlgErrorCode.getCode(), cloudNlgErrorCode.getMessage());
                return "";
        }
    }

    private String runCompletionAbilityByDevice(CompletionTemplateRequest completionTemplateRequest,
            SceneType businessScene, EventListener<CompletionTemplateResult> eventListener) {
        // Only CALL_SUMMARIZATION has a device path; every other scene ends in the default branch
        // with a device SCENE_NOT_SUPPORT error.
        DeviceNlgAbilityImpl deviceNlgAbilityImpl = new DeviceNlgAbilityImpl(sdkConfig);
        switch (businessScene) {
            case CALL_SUMMARIZATION:
                TextSummaryReqInfos textSummaryReqInfos = completionTemplateRequest.getTextSummaryReqInfos();
                // Missing summary inputs are reported through the listener and answered with an
                // empty string, without calling the device implementation.
                if (Objects.isNull(textSummaryReqInfos)) {
                    LogUtil.error(TAG, "[Device]text summary req infos is null");
                    NlgErrorCode.DeviceNlgErrorCode deviceNlgErrorCode =
                            NlgErrorCode.DeviceNlgErrorCode.BUSINESS_REQUEST_INFOS_NULL;
                    eventListener.onError(deviceNlgErrorCode.getCode(), deviceNlgErrorCode.getMessage());
                    return "";
                }
                // The device listener is adapted to the generic listener: errors pass through
                // unchanged and each summary result is wrapped into a CompletionTemplateResult.
                // With the implementation shown, getTextSummary returns an empty string, so the
                // value returned here is always empty.
                return deviceNlgAbilityImpl.getTextSummary(
                    completionTemplateRequest.getBussinessTag(), textSummaryReqInfos,
                    new DeviceTextSummaryListener() {
                        @Override
                        public void onError(int errorCode, String error) {
                            eventListener.onError(errorCode, error);
                        }

                        @Override
                        public void onError(ErrorInfo errorInfo) {
                            eventListener.onError(errorInfo);
                        }

                        @Override
                        public void onEvent(TextSummaryResultInfos textSummaryResultInfos) {
                            // Only the result text is copied into the template result; other
                            // fields of the summary result are not carried over.
                            CompletionTemplateResult completionTemplateResult = new CompletionTemplateResult();
                            LogUtil.info(TAG, "[Device]final result onEvent" + textSummaryResultInfos.getResult());
                            completionTemplateResult.setResult(textSummaryResultInfos.getResult());
                            eventListener.onEvent(completionTemplateResult);
                        }
                    });
            // The summarization case returns the value from getTextSummary, so control does not
            // fall through into this branch from it.
            default:
                LogUtil.warning(TAG, "[Device]scene type is not support. " + businessScene.getSceneTypeTag());
                NlgErrorCode.DeviceNlgErrorCode deviceNlgErrorCode =
                        NlgErrorCode.DeviceNlgErrorCode.SCENE_NOT_SUPPORT;

                eventListener.onError(deviceNlgErrorCode.getCode(), deviceNlgErrorCode.getMessage());
                return "";
        }
    }

    /**
     * 暂停模版接口当前任务
     *
     * @param completionId 任务id
     * @return 暂停结果
     */
    public int cancelRequest(String completionId) {
        // A fresh BaseNlgAbilityImpl is enough because the requests live in the shared
        // RequestManager, not in the instance.
        BaseNlgAbilityImpl baseNlgAbilityImpl = new BaseNlgAbilityImpl();
        return baseNlgAbilityImpl.cancelRequestById(completionId);
    }

    /**
     * 【接口说明】模版接口
     *
     * @param request CompletionTemplateRequest
     * @param params Bundle
     * @param eventListener EventListener
     * @return String
     */
    public String completionTemplate(CompletionTemplateRequest request, Bundle params,
        EventListener<CompletionTemplateResult> eventListener) {
        LogUtil.info(TAG, "start completionTemplate interface");
        // Retries the context lookup in case the wrapper was created before VoiceKitContext held
        // one.
        mContext = mContext != null ? mContext : VoiceKitContext.getInstance().getContext();
        // The caller's business tag and model type are kept; CALL is used only when no tag is set.
        if (request.getBussinessTag() == null) {
            request.setBussinessTag(BusinessType.CALL);
        }
        int usingModelType = request.getUsingModelType();
        SceneType sceneType = request.getBusinessScene();
        // 0: 仅云侧, 1: 仅端侧, 2: 云侧优先, 3: 端侧优先
        switch (usingModelType) {
            case 0:
                // Cloud only: when offline the method returns an empty string without calling the
                // listener.
                if (NetworkUtil.isNetworkConnected(mContext)) {
                    return runCompletionAbilityByCloud(request, sceneType, eventListener);
                }
                LogUtil.info(TAG, "current network is unvailable.");
                return "";
            case 1:
                return runCompletionAbilityByDevice(request, sceneType, eventListener);
            case 2:
                // Cloud first: an empty cloud result, for example after a scene-not-supported
                // error, triggers the device path, so the listener can see a cloud onError before
                // the device attempt runs. Offline skips straight to the device.
                if (NetworkUtil.isNetworkConnected(mContext)) {
                    String result = runCompletionAbilityByCloud(request, sceneType, eventListener);
                    if (BaseUtils.isEmpty(result)) {
                        return runCompletionAbilityByDevice(request, sceneType, eventListener);
                    }
                    return result;
                }
                return runCompletionAbilityByDevice(request, sceneType, eventListener);
            case 3:
                // Device first: the cloud runs only if the device returned an empty string and the
                // network is up; otherwise the device result, possibly empty, is returned.
                String result = runCompletionAbilityByDevice(request, sceneType, eventListener);
                // For example, a CALL_ANTIFRAUD request gets a device SCENE_NOT_SUPPORT error and
                // an empty string, then goes to the cloud classification adapter when connected.
                if (BaseUtils.isEmpty(result) && NetworkUtil.isNetworkConnected(mContext)) {
                    return runCompletionAbilityByCloud(request, sceneType, eventListener);
                }
                return result;
            default:
                // Any other model type prefers the cloud when connected and otherwise uses the
                // device, with no fallback after a cloud attempt.
                if (NetworkUtil.isNetworkConnected(mContext)) {
                    return runCompletionAbilityByCloud(request, sceneType, eventListener);
                }
                return runCompletionAbilityByDevice(request, sceneType, eventListener);
        }
    }

    /**
     * 【接口说明】获取定制回复接口
     *
     * @param request CustomReplyRequest
     * @param param Map<String, Object>
     * @return String
     */
    public String getCustomReply(CustomReplyRequest request, Map<String, Object> param) {
        LogUtil.info(TAG, "get custom reply start");
        String type;
        // A null request returns an empty string before the model type is read.
        if (request == null) {
            LogUtil.warning(TAG, "custom reply request empty, return");
            return "";
        }
        int usingModelType = request.getUsingModelType();
        // Only model type 1 reaches the device adapter; 0 and every other value return an empty
        // string.
        switch (usingModelType) {
            case 0:
                LogUtil.info(TAG, "use only cloud result");
                type = "";
                break;
            case 1:
                LogUtil.info(TAG, "use only device result");
                // The device adapter is created per call with the stored config and receives the
                // request together with the caller's map.
                type = new DeviceAbilityAdapter(sdkConfig).getRetrievalResult(request, param);
                break;
            default:
                LogUtil.info(TAG, "model type not support");
                type = "";
                break;
        }
        return type;
    }

    /**
     * 初始化NLG端侧服务，如果业务场景为端侧独有能力，则必须调用该方法
     *
     * @param context 上下文
     * @param eventListener eventListener
     */
    public void initNlgAbility(Context context, EventListener<BaseResult> eventListener) {
        // VoiceKitContext is initialized here before the device service starts, which also gives
        // completionTemplate a context to fetch later.
        VoiceKitContext.getInstance().initialize(context, sdkConfig);
        DeviceNlgUtils.getInstance().initNlgService(context, eventListener);
    }

    /**
     * 资源释放
     */
    public void release() {
        LogUtil.info(TAG, "release");
        // Destroys the process-wide device service, so device calls from any wrapper instance
        // depend on initNlgAbility being run again.
        DeviceNlgUtils.getInstance().destroy();
    }

    /**
     * 【接口说明】更新知识库接口
     *
     * @param request KnowledgeBaseRequest
     * @param knowledgeUpdateData KnowledgeUpdateData
     * @return String
     */
    public String updateKnowledgeBase(KnowledgeBaseRequest request, KnowledgeUpdateData knowledgeUpdateData) {
        LogUtil.info(TAG, "insert common knowledge start");
        String type;
        // A null request returns an empty string before the model type is read.
        if (request == null) {
            LogUtil.warning(TAG, "knowledgeBaseRequest empty, return");
            return "";
        }
        int usingModelType = request.getUsingModelType();
        switch (usingModelType) {
            case 0:
                LogUtil.info(TAG, "use only cloud result");
                type = "";
                break;
            case 1:
                LogUtil.info(TAG, "use only device result");
                // Only model type 1 updates the device knowledge base; 0 and every other value
                // return an empty string without any update.
                type = new DeviceAbilityAdapter(sdkConfig).updateKnowledge(request, knowledgeUpdateData);
                break;
            default:
                LogUtil.info(TAG, "model type not support");
                type = "";
                break;
        }
        return type;
    }
}
