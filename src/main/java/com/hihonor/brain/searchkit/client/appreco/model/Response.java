package com.hihonor.brain.searchkit.client.appreco.model;

import java.util.List;

/**
 * 最终返回对象
 */
public class Response {
    /**
     * Compared against the request id of the outgoing request; replies with a different or missing
     * id are discarded.
     */
    private String requestId;

    /**
     * Only the first element is read by the recommendation flow; it may be null or empty, and both
     * cases give an empty result.
     */
    private List<PageInfo> result;

    /**
     * 获取请求id
     *
     * @return String
     */
    public String getRequestId() {
        return requestId;
    }

    /**
     * 设置请求id
     *
     * @param requestId 请求id
     */
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * 获取分页结果
     *
     * @return List<PageInfo>
     */
    public List<PageInfo> getResult() {
        return result;
    }

    /**
     * 设置分页结果
     *
     * @param result 分页结果
     */
    public void setResult(List<PageInfo> result) {
        this.result = result;
    }

    /**
     * 分页结果数据
     */
    public static class PageInfo {
        /**
         * Not read by the recommendation flow shown here.
         */
        private int pageId;

        /**
         * Not checked against the length of appList; the list itself decides how many candidates
         * are considered.
         */
        private int appSize;

        /**
         * Entries are candidates only; each is filtered by install state, a launcher activity and
         * a keyword match before being returned.
         */
        private List<AppInfo> appList;

        /**
         * 获取分页id
         *
         * @return int
         */
        public int getPageId() {
            return pageId;
        }

        /**
         * 设置分页id
         *
         * @param pageId 分页id
         */
        public void setPageId(int pageId) {
            this.pageId = pageId;
        }

        /**
         * 获取应用数量
         *
         * @return int
         */
        public int getAppSize() {
            return appSize;
        }

        /**
         * 设置应用数量
         *
         * @param appSize 应用数量
         */
        public void setAppSize(int appSize) {
            this.appSize = appSize;
        }

        /**
         * 获取应用列表
         *
         * @return List<AppInfo>
         */
        public List<AppInfo> getAppList() {
            return appList;
        }

        /**
         * 设置应用列表
         *
         * @param appList 应用列表
         */
        public void setAppList(List<AppInfo> appList) {
            this.appList = appList;
        }
    }
}
