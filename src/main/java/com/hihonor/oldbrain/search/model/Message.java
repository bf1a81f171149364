/*
 * Response envelope for one search, holding a status code, message, query, request id, a count and
 * a list of SearchResultBean groups. failed() builds an error instance with code -1, leaving the
 * list empty and the size at 0.
 */
package com.hihonor.oldbrain.search.model;

import java.util.ArrayList;
import java.util.List;

public class Message {

    private int code;

    /**
     * This count is separate from the list: nothing here derives it from searchResultBeanList or
     * keeps the two in step.
     */
    private int size;

    private String msg;

    private String query;

    private String requestId;

    /**
     * It starts as an empty list, so the getter returns a non-null list unless the setter was
     * given null.
     */
    private List<SearchResultBean> searchResultBeanList = new ArrayList<>();

    public static Message failed(String msg, String fericMsg) {
        Message i = new Message();
        i.setCode(-1);
        i.setMsg(msg);
        i.setMsg(fericMsg);
        return i;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getQuery() {
        return query;
    }

    public String getRequestId() {
        return requestId;
    }

    public List<SearchResultBean> getSearchResultBeanList() {
        return searchResultBeanList;
    }

    public int getSize() {
        return size;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSearchResultBeanList(List<SearchResultBean> list) {
        this.searchResultBeanList = list;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
