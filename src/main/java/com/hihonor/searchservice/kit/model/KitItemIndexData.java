package com.hihonor.searchservice.kit.model;

import android.content.Context;

import com.hihonor.searchservice.tool.KitHiviewReportUtil;
import com.hihonor.smartsearch.dev.util.json.GsonEx;

/**
 * An index change of the kit, reported to the device event log (HiView).
 */
public class KitItemIndexData {
    private String indexingScene;
    private String status;
    private String costTime;
    private String failReason;
    private String errorCode;
    private String contentType;
    private String domain;

    public KitItemIndexData() {
    }

    public void setIndexingScene(String indexingScene) {
        this.indexingScene = indexingScene;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /** The formatted cost time; null when there is none. */
    public void setCostTime(Object costTime) {
        this.costTime = costTime == null ? null : String.valueOf(costTime);
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    /** Reports this record as event eventId. */
    public void reportToCloud(Context context, int eventId) {
        KitHiviewReportUtil.report(context, eventId, GsonEx.getGson().toJson(this));
    }
}
