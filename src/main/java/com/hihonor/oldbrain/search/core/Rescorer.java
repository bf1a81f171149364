package com.hihonor.oldbrain.search.core;

import com.hihonor.oldbrain.search.model.Suggestion;

import java.util.List;

/**
 * 重排接口
 */
public interface Rescorer<T extends Suggestion> {
    /**
     * 根据原始查询数据和预设最大条数，对数据进行重新综合排序，并返回最终结果
     *
     * @param data     原始未排序数据
     * @param maxCount 最多返回条数
     * @return 排序后的数据
     */
    List<T> rescore(List<T> data, int maxCount);
}
