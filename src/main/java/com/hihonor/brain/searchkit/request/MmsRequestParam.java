package com.hihonor.brain.searchkit.request;

import com.hihonor.brain.searchkit.util.Logger;

import java.util.List;

/**
 * Mms搜索参数封装
 *
 */
public class MmsRequestParam {
    private static final String TAG = "MmsRequestParam";

    private String query;

    private String requestId;

    private List<String> matchFields;

    private PageInfo pageInfo;

    private OrderInfo orderInfo;

    private String authCode;

    public MmsRequestParam() {
    }

    public MmsRequestParam(String query) {
        this.query = query;
    }

    /**
     * 获取授权码
     *
     * @return authCode 授权码
     */
    public String getAuthCode() {
        return authCode;
    }


    /**
     * 获取限制条数
     *
     * @return limit 限制条数
     */
    public int getLimit() {
        if (this.getPageInfo() != null) {
            return this.getPageInfo().getLimit();
        }
        Logger.info(TAG , "Offset param err.");
        return 0;
    }

    /**
     * 获取匹配字段
     *
     * @return matchFields 匹配字段
     */
    public List<String> getMatchFields() {
        return matchFields;
    }

    /**
     * 获取排序信息
     *
     * @return orderInfo 排序信息
     */
    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    /**
     * 分页信息
     *
     * @return pageInfo 分页信息
     */
    public PageInfo getPageInfo() {
        return pageInfo;
    }

    /**
     * 获取查询参数
     *
     * @return query 查询参数
     */
    public String getQuery() {
        return query;
    }

    /**
     * 获取requestId
     *
     * @return requestId
     */
    public String getRequestId() {
        return requestId;
    }

    /**
     * 获取起始下标
     *
     * @return start 起始下标
     */
    public int getStart() {
        if (this.getPageInfo() != null) {
            return this.getPageInfo().getStart();
        }
        Logger.info(TAG , "Start param err.");
        return 0;
    }

    /**
     * 设置授权码
     *
     * @param authCode 授权码
     */
    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }


    /**
     * 设置匹配字段
     *
     * @param matchFields 匹配字段
     */
    public void setMatchFields(List<String> matchFields) {
        this.matchFields = matchFields;
    }

    /**
     * 设置排序信息
     *
     * @param orderInfo 排序信息
     */
    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * 设置分页信息
     *
     * @param pageInfo 分页信息
     */
    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    /**
     * 设置查询参数
     *
     * @param query 查询参数
     */
    public void setQuery(String query) {
        this.query = query;
    }

    /**
     * 设置requestId
     *
     * @param requestId 查询唯一标识符
     */
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * 分页信息
     */
    public static class PageInfo {
        private int start;

        private int limit;

        public PageInfo(int start, int limit) {
            this.start = start;
            this.limit = limit;
        }

        /**
         * 获取限制条数
         *
         * @return limit 限制条数
         */
        public int getLimit() {
            return limit;
        }

        /**
         * 起始下标
         *
         * @return start 起始下标
         */
        public int getStart() {
            return start;
        }

        /**
         * 设置条数
         *
         * @param limit 限制条数
         */
        public void setLimit(int limit) {
            this.limit = limit;
        }

        /**
         * 设置起始下标
         *
         * @param start 起始下标
         */
        public void setStart(int start) {
            this.start = start;
        }
    }

    /**
     * 排序信息
     */
    public static class OrderInfo {
        private String orderBy;

        private float probThreshold;

        private String type;

        /**
         * 获取排序类型
         *
         * @return orderBy 排序类型
         */
        public String getOrderBy() {
            return orderBy;
        }

        /**
         * 获取可信度
         *
         * @return probThreshold 可信度
         */
        public float getProbThreshold() {
            return probThreshold;
        }

        /**
         * 类型
         *
         * @return type 类型
         */
        public String getType() {
            return type;
        }

        /**
         * 设置排序类型
         *
         * @param orderBy 排序类型
         */
        public void setOrderBy(String orderBy) {
            this.orderBy = orderBy;
        }

        /**
         * 设置可信度
         *
         * @param probThreshold 可信度
         */
        public void setProbThreshold(float probThreshold) {
            this.probThreshold = probThreshold;
        }

        /**
         * 设置类型
         *
         * @param type 类型
         */
        public void setType(String type) {
            this.type = type;
        }
    }
}
