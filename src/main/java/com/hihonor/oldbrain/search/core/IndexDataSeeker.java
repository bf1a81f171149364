package com.hihonor.oldbrain.search.core;

import com.hihonor.oldbrain.search.model.Suggestion;

import java.util.List;

/**
 * 全文搜索查询器
 */
public interface IndexDataSeeker {
    /**
     * 查询，通常在查询时可直接与数据库交互
     *
     * @param query 用户输入
     * @param limit 限定数量
     * @return 查询结果
     */
    List<Suggestion> searchIndex(String query, int limit);

    /**
     * 构建查询参数
     *
     * @param query 用户输入
     * @return 数据库查询参数
     */
    String buildQueryParams(String query);
}
