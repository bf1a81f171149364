/*
 * Builds telemetry records for search calls and failed item indexing and reports them to the
 * cloud. The two null-checking entry points hand their work to one shared single-thread executor,
 * so reporting runs off the caller's thread. reportSearchCall and reportItemIndexFailure fill
 * KitSearchCallData and KitItemIndexData from the request, the response and the caller's values,
 * then send them under separate event IDs.
 */
package com.hihonor.searchservice.tool;

import android.content.Context;

import com.hihonor.searchservice.common.model.ClientInfo;
import com.hihonor.searchservice.common.transport.SearchResponse;
import com.hihonor.searchservice.kit.model.KitItemIndexData;
import com.hihonor.searchservice.kit.model.KitSearchCallData;
import com.hihonor.smartsearch.dev.querydsl.SearchRequest;
import com.hihonor.smartsearch.dev.response.Response;

import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.DeferredCall2;
import unnamed.SearchBuilderFunction;
import unnamed.TagLogger;
import unnamed.TaskRunnable;

public class KitDataReportUtil {
    private static final String TAG = "KitDataReportUtil";

    /**
     * One worker thread runs queued report tasks in submission order, so reports never run
     * concurrently with each other.
     */
    private static final ExecutorService REPORT_EXECUTOR = Executors.newSingleThreadScheduledExecutor();

    private KitDataReportUtil() {
    }

    public static void searchCallDataReport(Context context, ClientInfo clientInfo, int i, SearchRequest searchRequest,
        SearchResponse searchResponse) {
        // A null response or context drops the report and only logs a line; clientInfo and
        // searchRequest may still be null here.
        if (searchResponse == null || context == null) {
            TagLogger.logInfo(TAG, "response or context null");
        } else {
            REPORT_EXECUTOR.execute(new DeferredCall2(context, clientInfo, searchRequest, i, searchResponse, 4));
        }
    }

    /**
     * reportSearchCall.
     *
     * @param context context
     * @param clientInfo clientInfo
     * @param searchRequest searchRequest
     * @param i int
     * @param searchResponse searchResponse
     */
    public static void reportSearchCall(Context context, ClientInfo clientInfo, SearchRequest searchRequest, int i,
        SearchResponse searchResponse) {
        // Context must be non-null; its package name identifies the app that sends the report.
        KitSearchCallData kitSearchCallData = new KitSearchCallData(context.getPackageName());
        if (clientInfo != null) {
            kitSearchCallData.setSessionId(clientInfo.getClientId());
        }

        // A null request leaves the trace ID and index version as empty strings, and the report is
        // still sent.
        kitSearchCallData.setTraceId(searchRequest == null ? "" : searchRequest.getRequestId());
        // The caller's integer is stored as text, e.g. 120 becomes "120".
        kitSearchCallData.setE2eTime(String.valueOf(i));
        kitSearchCallData.setIsInitSearch(false);
        kitSearchCallData.setIndexVersion(searchRequest != null ? searchRequest.getIndexVersion() : "");
        // Requires a non-null response; the status field holds its code as text.
        kitSearchCallData.setSearchStatus(String.valueOf(searchResponse.code()));
        kitSearchCallData.reportToCloud(context, 941007001);
    }

    public static void itemIndexReport(Context context, String str, String str2, String str3, Response response) {
        if (response == null || context == null) {
            TagLogger.logInfo(TAG, "response or context null");
        } else {
            REPORT_EXECUTOR.execute(new TaskRunnable(str, response, str2, str3, context));
        }
    }

    /**
     * reportItemIndexFailure.
     *
     * @param str str
     * @param response response
     * @param str2 str2
     * @param str3 str3
     * @param context context
     */
    public static void reportItemIndexFailure(String str, Response response, String str2, String str3,
        Context context) {
        KitItemIndexData kitItemIndexData = new KitItemIndexData();
        kitItemIndexData.setIndexingScene(str);
        kitItemIndexData.setStatus("FAILED");
        kitItemIndexData.setCostTime(Optional.ofNullable(response).map(new SearchBuilderFunction(13)).orElse(null));
        kitItemIndexData.setFailReason(response.message());
        // Concatenation turns the numeric code into a string, e.g. 404 becomes "404".
        kitItemIndexData.setErrorCode("" + response.code());
        kitItemIndexData.setContentType(str2);
        kitItemIndexData.setDomain(str3);
        kitItemIndexData.reportToCloud(context, 941007003);
    }

    /**
     * formatCostTime.
     *
     * @param response response
     * @return string
     */
    public static String formatCostTime(Response response) {
        // Returns the response's took value as text, e.g. 35 becomes "35".
        return String.valueOf(response.took());
    }
}
