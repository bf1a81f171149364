package com.hihonor.adsdk.base.bean;

import androidx.annotation.Keep;

import com.hihonor.adsdk.base.utils.AdRespUtils;

import java.util.List;

/**
 * Base response object of ad list
 */
@Keep
public class BaseAdInfoResp implements AdRespUtils.Response {
    /**
     * Plain holder filled field by field through setters; nothing is checked, so every field may
     * still be null, false or zero when read.
     */
    private String adUnitId;

    private boolean isCachedData;

    /**
     * The list reference is stored and returned as given, so changes made by a caller through
     * either end show up here too.
     */
    private List<BaseAdInfo> list;

    private String requestId;

    /**
     * Defaults to zero when never set; a reader cannot tell that apart from a real value of zero.
     */
    private long responseTimeMillis;

    /**
     * Get ad unit id
     *
     * @return ad unit id
     */
    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Get ad info list
     *
     * @return ad info list
     */
    public List<BaseAdInfo> getList() {
        return list;
    }

    /**
     * Get request id
     *
     * @return request id
     */
    public String getRequestId() {
        return requestId;
    }

    /**
     * Check whether the data is cached
     *
     * @return cached data flag
     */
    public boolean isCachedData() {
        return isCachedData;
    }

    /**
     * Get response time
     *
     * @return responseTimeMillis
     */
    public long getResponseTimeMillis() {
        return responseTimeMillis;
    }

    /**
     * Set ad unit id
     *
     * @param adUnitId ad unit id
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Set cached data flag
     *
     * @param cachedData cachedData
     */
    public void setCachedData(boolean cachedData) {
        isCachedData = cachedData;
    }

    /**
     * Set ad info list
     *
     * @param list ad info list
     */
    public void setList(List<BaseAdInfo> list) {
        this.list = list;
    }

    /**
     * Set request id
     *
     * @param requestId request id
     */
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Set response time
     *
     * @param responseTimeMillis responseTimeMillis
     */
    public void setResponseTimeMillis(long responseTimeMillis) {
        this.responseTimeMillis = responseTimeMillis;
    }

}
