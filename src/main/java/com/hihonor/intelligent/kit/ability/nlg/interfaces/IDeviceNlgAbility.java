package com.hihonor.intelligent.kit.ability.nlg.interfaces;

import com.hihonor.intelligent.kit.ability.nlg.constant.BusinessType;
import com.hihonor.intelligent.kit.ability.nlg.entity.request.TextSummaryReqInfos;
import com.hihonor.intelligent.kit.ability.nlg.interfaces.listener.DeviceTextSummaryListener;

/**
 *  端侧能力接口
 */
public interface IDeviceNlgAbility extends IBaseNlgAbility {
    /**
     * 端侧摘要总结
     *
     * @param bussinessTag bussinessTag
     * @param textSummaryReqInfos textSummaryReqInfos
     * @param listener listener
     * @return 生成结果
     */
    String getTextSummary(BusinessType bussinessTag, TextSummaryReqInfos textSummaryReqInfos,
            DeviceTextSummaryListener listener);
}
