package com.hihonor.intelligent.kit.ability.nlg.interfaces;

import com.hihonor.intelligent.kit.ability.nlg.entity.request.TextClassificationReqInfos;
import com.hihonor.intelligent.kit.ability.nlg.entity.request.TextGenerationReqInfos;
import com.hihonor.intelligent.kit.ability.nlg.entity.request.TextSummaryReqInfos;
import com.hihonor.intelligent.kit.ability.nlg.interfaces.listener.CloudTextClassificationListener;
import com.hihonor.intelligent.kit.ability.nlg.interfaces.listener.CloudTextGenerationListener;
import com.hihonor.intelligent.kit.ability.nlg.interfaces.listener.CloudTextSummaryListener;

/**
 * 云端能力接口
 */
public interface ICloudNlgAbility extends IBaseNlgAbility {
    /**
     * 云端文本分类
     *
     * @param textClassificationReqInfos textClassificationReqInfos
     * @param listener listener
     * @return 分类结果
     */
    String getTextClassification(TextClassificationReqInfos textClassificationReqInfos,
            CloudTextClassificationListener listener);

    /**
     * 云端文本补全
     *
     * @param textGenerationReqInfos textGenerationReqInfos
     * @param listener listener
     * @return 补全结果
     */
    String getTextGeneration(TextGenerationReqInfos textGenerationReqInfos,
            CloudTextGenerationListener listener);

    /**
     * 云端文本概要
     *
     * @param textSummaryReqInfos textSummaryReqInfos
     * @param listener listener
     * @return 总结结果
     */
    String getTextSummary(TextSummaryReqInfos textSummaryReqInfos, CloudTextSummaryListener listener);
}
