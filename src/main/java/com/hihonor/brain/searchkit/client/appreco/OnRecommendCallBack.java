package com.hihonor.brain.searchkit.client.appreco;

import com.hihonor.brain.searchkit.client.appreco.model.AppInfo;

import java.util.List;

/**
 * 推荐应用回调接口
 */
public interface OnRecommendCallBack {

    /**
     * 获取推荐结果
     *
     * @param appInfos 推荐应用列表
     */
    void onSearchAiAppResult(List<AppInfo> appInfos);
}
