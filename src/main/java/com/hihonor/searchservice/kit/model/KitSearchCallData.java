/*
 * Fields are filled one at a time through the setters and then written as JSON by reportToCloud.
 * They are what Gson writes, so renaming or adding a field changes the reported record.
 */
package com.hihonor.searchservice.kit.model;

import android.content.Context;

import com.hihonor.searchservice.tool.KitHiviewReportUtil;
import com.hihonor.smartsearch.dev.util.json.GsonEx;

/**
 * A search call of the kit, reported to the device event log (HiView).
 */
public class KitSearchCallData {
    /**
     * Fixed at construction; it is the only field with no setter.
     */
    private final String callingPackage;
    private String sessionId;
    private String traceId;
    private String e2eTime;
    private String indexVersion;
    private String searchStatus;
    /**
     * A primitive, so a record that never had setIsInitSearch called reports false.
     */
    private boolean isInitSearch;

    public KitSearchCallData(String callingPackage) {
        this.callingPackage = callingPackage;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setE2eTime(String e2eTime) {
        this.e2eTime = e2eTime;
    }

    public void setIndexVersion(String indexVersion) {
        this.indexVersion = indexVersion;
    }

    public void setSearchStatus(String searchStatus) {
        this.searchStatus = searchStatus;
    }

    public void setIsInitSearch(boolean isInitSearch) {
        this.isInitSearch = isInitSearch;
    }

    /** Reports this record as event eventId. */
    public void reportToCloud(Context context, int eventId) {
        // The JSON is built at call time, so setters called afterwards do not change a report that
        // has already been sent.
        KitHiviewReportUtil.report(context, eventId, GsonEx.getGson().toJson(this));
    }
}
