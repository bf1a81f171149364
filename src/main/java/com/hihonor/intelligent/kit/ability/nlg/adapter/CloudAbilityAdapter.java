/*
 * Routes one completion-template request to the cloud NLG ability for text classification,
 * generation or summary, and turns each typed cloud result back into a CompletionTemplateResult
 * for the caller's single listener. The constructor stores the request and listener and builds the
 * CloudNlgAbilityImpl from the request's business tag and scene, so every run method reads its own
 * sub-request from that stored request. Each run method either reports BUSINESS_REQUEST_INFOS_NULL
 * and returns an empty string, or wraps the listener in a typed cloud listener and returns
 * whatever the ability call returns. Errors from the cloud listeners pass through unchanged in
 * both their forms.
 */
package com.hihonor.intelligent.kit.ability.nlg.adapter;

import com.hihonor.intelligent.bean.ErrorInfo;
import com.hihonor.intelligent.kit.ability.nlg.constant.NlgErrorCode;
import com.hihonor.intelligent.kit.ability.nlg.entity.request.CompletionTemplateRequest;
import com.hihonor.intelligent.kit.ability.nlg.entity.request.TextClassificationReqInfos;
import com.hihonor.intelligent.kit.ability.nlg.entity.request.TextGenerationReqInfos;
import com.hihonor.intelligent.kit.ability.nlg.entity.request.TextSummaryReqInfos;
import com.hihonor.intelligent.kit.ability.nlg.entity.result.CompletionTemplateResult;
import com.hihonor.intelligent.kit.ability.nlg.entity.result.TextClassificationResultInfos;
import com.hihonor.intelligent.kit.ability.nlg.entity.result.TextGenerationResultInfos;
import com.hihonor.intelligent.kit.ability.nlg.entity.result.TextSummaryResultInfos;
import com.hihonor.intelligent.kit.ability.nlg.impl.CloudNlgAbilityImpl;
import com.hihonor.intelligent.kit.ability.nlg.interfaces.listener.CloudTextClassificationListener;
import com.hihonor.intelligent.kit.ability.nlg.interfaces.listener.CloudTextGenerationListener;
import com.hihonor.intelligent.kit.ability.nlg.interfaces.listener.CloudTextSummaryListener;
import com.hihonor.intelligent.kit.ability.nlg.interfaces.listener.EventListener;
import com.hihonor.intelligent.util.LogUtil;
import com.hihonor.intelligent.voicekit.VoiceKitConfig;

import java.util.Objects;

/**
 * CloudAbilityAdapter
 *
 */
public class CloudAbilityAdapter {
    private static final String TAG = "CloudAbilityAdapter";

    /**
     * Built once in the constructor and shared by all three run methods, so they all use the
     * business tag and scene of the request given at construction.
     */
    private CloudNlgAbilityImpl mCloudNlgAbility;
    private VoiceKitConfig mVoiceKitConfig;
    private CompletionTemplateRequest mCompletionTextRequest;
    /**
     * Receives both the early missing-request error and every forwarded cloud result or error, so
     * one adapter instance reports to exactly one listener.
     */
    private EventListener<CompletionTemplateResult> mCompletionTextResponseEventListener;

    /**
     * 标准能力构造函数
     *
     * @param config 引擎配置信息
     * @param completionTextRequest 标准能力请求信息
     * @param completionTextResponseEventListener 标准能力回调事件
     */
    public CloudAbilityAdapter(VoiceKitConfig config, CompletionTemplateRequest completionTextRequest,
        EventListener<CompletionTemplateResult> completionTextResponseEventListener) {
        mVoiceKitConfig = config;
        mCompletionTextRequest = completionTextRequest;
        mCompletionTextResponseEventListener = completionTextResponseEventListener;
        // The request's getters are called directly here, so a null completionTextRequest throws
        // NullPointerException during construction.
        mCloudNlgAbility = new CloudNlgAbilityImpl(config, completionTextRequest.getBussinessTag(),
            completionTextRequest.getBusinessScene());
    }

    /**
     * 运行文本分类适配
     *
     * @return 文本分类 API 调用返回值
     */
    public String runTextClassificationAdapter() {
        TextClassificationReqInfos textClassificationReqInfos = mCompletionTextRequest.getTextClassificationReqInfos();
        // The sub-request is optional on the shared request; when it is absent the listener gets
        // onError and the method returns "" without calling the cloud ability, so an empty return
        // together with that error marks this case.
        if (Objects.isNull(textClassificationReqInfos)) {
            LogUtil.error(TAG, "text classification req infos is null");
            mCompletionTextResponseEventListener.onError(NlgErrorCode.CloudNlgErrorCode.BUSINESS_REQUEST_INFOS_NULL.getCode(),
                NlgErrorCode.CloudNlgErrorCode.BUSINESS_REQUEST_INFOS_NULL.getMessage());
            return "";
        }

        // Adapts classification callbacks to the generic listener; it reads the field, so events
        // reach the listener the adapter received at construction.
        CloudTextClassificationListener cloudTextClassificationListener = new CloudTextClassificationListener() {
            @Override
            public void onError(int NlgErrorCode, String NlgErrorMsg) {
                // The integer code and message are forwarded as received, with no mapping to
                // NlgErrorCode values.
                mCompletionTextResponseEventListener.onError(NlgErrorCode, NlgErrorMsg);
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                mCompletionTextResponseEventListener.onError(errorInfo);
            }

            @Override
            public void onEvent(TextClassificationResultInfos textClassificationResultInfos) {
                // A new result object is made for each event and carries only the result value of
                // the classification result; other content of TextClassificationResultInfos is not
                // passed on.
                CompletionTemplateResult completionTextResult = new CompletionTemplateResult();
                LogUtil.info(TAG, "[TextClassification]final result onEvent");
                completionTextResult.setResult(textClassificationResultInfos.getResult());
                mCompletionTextResponseEventListener.onEvent(completionTextResult);
            }
        };

        // The returned string comes straight from CloudNlgAbilityImpl; the classification outcome
        // itself reaches the caller through the listener's onEvent or onError.
        return mCloudNlgAbility.getTextClassification(textClassificationReqInfos, cloudTextClassificationListener);
    }

    /**
     * 运行文本生成适配
     *
     * @return 文本生成 API 调用返回值
     */
    public String runTextGenerationAdapter() {
        TextGenerationReqInfos textGenerationReqInfos = mCompletionTextRequest.getTextGenerationReqInfos();
        // Same guard as classification and the same error code, so the listener cannot tell from
        // the code alone which sub-request was missing.
        if (Objects.isNull(textGenerationReqInfos)) {
            LogUtil.error(TAG, "text generation req infos is null");
            mCompletionTextResponseEventListener.onError(NlgErrorCode.CloudNlgErrorCode.BUSINESS_REQUEST_INFOS_NULL.getCode(),
                NlgErrorCode.CloudNlgErrorCode.BUSINESS_REQUEST_INFOS_NULL.getMessage());
            return "";
        }
        // Mirrors the classification listener; only the result type and the log label differ.
        CloudTextGenerationListener cloudTextGenerationListener = new CloudTextGenerationListener() {
            @Override
            public void onError(int NlgErrorCode, String NlgErrorMsg) {
                mCompletionTextResponseEventListener.onError(NlgErrorCode, NlgErrorMsg);
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                mCompletionTextResponseEventListener.onError(errorInfo);
            }

            @Override
            public void onEvent(TextGenerationResultInfos textGenerationResultInfos) {
                CompletionTemplateResult completionTextResult = new CompletionTemplateResult();
                LogUtil.info(TAG, "[TextGeneration]final result onEvent");
                completionTextResult.setResult(textGenerationResultInfos.getResult());
                mCompletionTextResponseEventListener.onEvent(completionTextResult);
            }
        };

        // As with classification, the return value is the ability's own string, while the
        // generated text arrives through onEvent.
        return mCloudNlgAbility.getTextGeneration(textGenerationReqInfos, cloudTextGenerationListener);
    }

    /**
     * 运行文本摘要适配
     *
     * @return 文本摘要 API 调用返回值
     */
    public String runTextSummarizationAdapter() {
        TextSummaryReqInfos textSummaryReqInfos = mCompletionTextRequest.getTextSummaryReqInfos();
        // Same guard and error code as the other two run methods.
        if (Objects.isNull(textSummaryReqInfos)) {
            LogUtil.error(TAG, "text summary req infos is null");
            mCompletionTextResponseEventListener.onError(NlgErrorCode.CloudNlgErrorCode.BUSINESS_REQUEST_INFOS_NULL.getCode(),
                NlgErrorCode.CloudNlgErrorCode.BUSINESS_REQUEST_INFOS_NULL.getMessage());
            return "";
        }
        // Mirrors the other two listeners; only the summary result type and log label differ.
        CloudTextSummaryListener cloudTextSummaryListener = new CloudTextSummaryListener() {
            @Override
            public void onError(int NlgErrorCode, String NlgErrorMsg) {
                mCompletionTextResponseEventListener.onError(NlgErrorCode, NlgErrorMsg);
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                mCompletionTextResponseEventListener.onError(errorInfo);
            }

            @Override
            public void onEvent(TextSummaryResultInfos textSummaryResultInfos) {
                CompletionTemplateResult completionTextResult = new CompletionTemplateResult();
                LogUtil.info(TAG, "[TextSummary]final result onEvent");
                completionTextResult.setResult(textSummaryResultInfos.getResult());
                mCompletionTextResponseEventListener.onEvent(completionTextResult);
            }
        };

        // The ability's return value is passed back unchanged; the summary itself arrives through
        // onEvent.
        return mCloudNlgAbility.getTextSummary(textSummaryReqInfos, cloudTextSummaryListener);
    }
}
