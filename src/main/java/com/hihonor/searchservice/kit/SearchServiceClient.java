/*
 * Implements the client side of a remote search service on top of the inherited connection and its
 * searchService handle. Each public operation checks its arguments and then hands the remote work
 * to the inherited safeInvoke helpers. It passes them an asynchronous variant that takes a
 * callback, for some operations a synchronous variant, and a fallback that turns a ClientErrorCode
 * into an unsuccessful response. Index operations build failed responses for invalid input or from
 * the fallback, and pass them to reportKitIndexData before returning them. Index data lists travel
 * as shared memory objects, and insert and update first transfer the entries' files through
 * buildIndexWithFile. Search-style calls tag the log with the request id and clear the tag in a
 * finally block.
 */
package com.hihonor.searchservice.kit;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SharedMemory;

import com.hihonor.searchservice.basic.kit.listener.IIndexChangeListener;
import com.hihonor.searchservice.basic.kit.search.GlobalSearchResponse;
import com.hihonor.searchservice.common.errorcode.ClientErrorCode;
import com.hihonor.searchservice.common.model.SwitchType;
import com.hihonor.searchservice.common.queryu.QueryRequest;
import com.hihonor.searchservice.common.queryu.QueryUnderstandResponse;
import com.hihonor.searchservice.common.queryu.QueryUnderstandResult;
import com.hihonor.searchservice.common.transport.SearchResponse;
import com.hihonor.searchservice.common.util.ConsumerEx;
import com.hihonor.searchservice.common.util.HashUtil;
import com.hihonor.smartsearch.dev.util.TextUtils;
import com.hihonor.searchservice.kit.callback.IndexChangeCallback;
import com.hihonor.searchservice.listener.OnConnectListener;
import com.hihonor.searchservice.tool.KitDataReportUtil;
import com.hihonor.searchservice.tool.SearchServiceTool;
import com.hihonor.searchservice.tools.SharedMemoryTool;
import com.hihonor.smartsearch.dev.index.IndexData;
import com.hihonor.smartsearch.dev.index.IndexForm;
import com.hihonor.smartsearch.dev.querydsl.BoolQuery;
import com.hihonor.smartsearch.dev.querydsl.Query;
import com.hihonor.smartsearch.dev.querydsl.SearchRequest;
import com.hihonor.smartsearch.dev.response.CreateResponse;
import com.hihonor.smartsearch.dev.response.DeleteFormResponse;
import com.hihonor.smartsearch.dev.response.DeleteResponse;
import com.hihonor.smartsearch.dev.response.GetFormResponse;
import com.hihonor.smartsearch.dev.response.InterruptResponse;
import com.hihonor.smartsearch.dev.response.MigrateResponse;
import com.hihonor.smartsearch.dev.response.Response;
import com.hihonor.smartsearch.dev.response.SetFormResponse;
import com.hihonor.smartsearch.dev.response.StatisticsResponse;
import com.hihonor.smartsearch.dev.response.UpdateResponse;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;
import com.hihonor.smartsearch.dev.util.json.GsonEx;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.QueryBuilderFunction;
import unnamed.TagLogger;

/**
 * SearchServiceClient对外操作的实现类
 */
public class SearchServiceClient extends SearchServiceConnection {
    /**
     * 构造函数
     * @param context 上下文对象
     */
    public SearchServiceClient(Context context) {
        // Connects during construction by passing true as connectNow to the two-argument
        // constructor.
        this(context, true);
    }

    /**
     * A null index name is answered locally with an invalid-params failure, which is reported and
     * returned without touching searchService. Otherwise safeInvokeRemoteResponse receives three
     * things: the callback-based clearIndexDataAsync, a synchronous clearIndexData whose JSON
     * result Gson parses into a DeleteFormResponse, and the failure fallback.
     */
    @Override
    public DeleteFormResponse clearIndexData(String indexName) {
        // Holds the failure response, built either right here or inside the fallback lambda, so
        // the object passed to reportKitIndexData is the same instance that is returned.
        AtomicReference<DeleteFormResponse> deleteFormResponse = new AtomicReference<>();
        if (indexName == null) {
            deleteFormResponse.set(DeleteFormResponse.of(builder -> {
                ClientErrorCode code = ClientErrorCode.TRANSMIT_CODE_INVALID_PARAMS;
                return builder.successful(false).code(code.getCode()).message(code.getMessage());
            }));
            // indexName is null on this branch, but operation is not empty, so the guard in
            // reportKitIndexData does not stop the report; that guard returns early only when both
            // values are empty.
            reportKitIndexData("clearIndexData", indexName, deleteFormResponse.get());
            return deleteFormResponse.get();
        }
        return safeInvokeRemoteResponse("clearIndexData",
            callback -> searchService.clearIndexDataAsync(getToken(), indexName, callback),
            () -> {
                String result = searchService.clearIndexData(getToken(), indexName);
                return GsonEx.getGson().fromJson(result, DeleteFormResponse.class);
            },
            code -> {
                // The fallback copies the code and message of the ClientErrorCode it is given into
                // a response with successful false. It reports that response under the same
                // operation name and returns it as the method's result.
                deleteFormResponse.set(DeleteFormResponse.of(
                    builder -> builder.successful(false).code(code.getCode()).message(code.getMessage())));
                reportKitIndexData("clearIndexData", indexName, deleteFormResponse.get());
                return deleteFormResponse.get();
            });
    }

    /**
     * Requires a non-null index name and a non-empty list. Anything else, for example an empty
     * list, skips the remote side and yields the invalid-params failure. On the asynchronous path
     * SharedMemoryTool writes the entries into a shared memory object. The synchronous path is
     * deleteSafely.
     */
    @Override
    public DeleteResponse delete(String indexName, List<IndexData> entity) {
        AtomicReference<DeleteResponse> deleteResponse = new AtomicReference<>();
        if (indexName != null && entity != null && !entity.isEmpty()) {
            return safeInvokeRemoteResponse("delete",
                callback -> searchService.deleteAsync(getToken(), indexName,
                    SharedMemoryTool.writeObject(entity, "delete"), callback),
                () -> deleteSafely(entity, indexName),
                code -> {
                    deleteResponse.set(DeleteResponse.of(
                        builder -> builder.successful(false).code(code.getCode()).message(code.getMessage())));
                    reportKitIndexData("delete", indexName, deleteResponse.get());
                    return deleteResponse.get();
                });
        }
        deleteResponse.set(DeleteResponse.of(builder -> {
            ClientErrorCode code = ClientErrorCode.TRANSMIT_CODE_INVALID_PARAMS;
            return builder.successful(false).code(code.getCode()).message(code.getMessage());
        }));
        reportKitIndexData("delete", indexName, deleteResponse.get());
        return deleteResponse.get();
    }

    /**
     * The query is serialised with toJson for both remote paths. The synchronous result string is
     * read through the DeleteResponse builder's fromJson rather than through Gson, unlike
     * clearIndexData.
     */
    @Override
    public DeleteResponse deleteByQuery(String indexName, Query query) {
        AtomicReference<DeleteResponse> deleteResponse = new AtomicReference<>();
        if (indexName != null && query != null) {
            return safeInvokeRemoteResponse("deleteByQuery",
                callback -> searchService.deleteByQueryAsync(getToken(), indexName, query.toJson(), callback),
                () -> {
                    String result = searchService.deleteByQuery(getToken(), indexName, query.toJson());
                    return DeleteResponse.of(builder -> builder.fromJson(result));
                },
                code -> {
                    deleteResponse.set(DeleteResponse.of(
                        builder -> builder.successful(false).code(code.getCode()).message(code.getMessage())));
                    reportKitIndexData("deleteByQuery", indexName, deleteResponse.get());
                    return deleteResponse.get();
                });
        }
        deleteResponse.set(DeleteResponse.of(builder -> {
            ClientErrorCode code = ClientErrorCode.TRANSMIT_CODE_INVALID_PARAMS;
            return builder.successful(false).code(code.getCode()).message(code.getMessage());
        }));
        reportKitIndexData("deleteByQuery", indexName, deleteResponse.get());
        return deleteResponse.get();
    }

    /**
     * Unlike delete, the asynchronous path runs inside buildIndexWithFile, which supplies the
     * token used for insertAsync. If the file transfer, the shared memory write or insertAsync
     * throws, the transferred files are rolled back and the exception is rethrown out of the
     * lambda. The synchronous path is insertImpl.
     */
    @Override
    public CreateResponse insert(String indexName, List<IndexData> entity) {
        AtomicReference<CreateResponse> insertResponse = new AtomicReference<>();
        if (indexName != null && entity != null && !entity.isEmpty()) {
            return safeInvokeRemoteResponse("insert",
                callback -> buildIndexWithFile(indexName, entity,
                    token -> searchService.insertAsync(token, indexName,
                        SharedMemoryTool.writeObject(entity, "insert"), callback)),
                () -> insertImpl(entity, indexName),
                code -> {
                    insertResponse.set(CreateResponse.of(
                        builder -> builder.code(code.getCode()).message(code.getMessage()).successful(false)));
                    reportKitIndexData("insert", indexName, insertResponse.get());
                    return insertResponse.get();
                });
        }
        insertResponse.set(CreateResponse.of(builder -> {
            ClientErrorCode code = ClientErrorCode.TRANSMIT_CODE_INVALID_PARAMS;
            return builder.successful(false).code(code.getCode()).message(code.getMessage());
        }));
        reportKitIndexData("insert", indexName, insertResponse.get());
        return insertResponse.get();
    }

    /**
     * getRequestId is called on entity before anything else, so entity must not be null. This
     * overload passes only an asynchronous path and a fallback, and nothing is reported. The
     * finally clears the log tag whether the call returns or throws.
     */
    public GlobalSearchResponse intelliSearch(QueryRequest entity, List<String> indexNameList, int needLanguage) {
        try {
            TagLogger.setTag(entity.getRequestId());
            SearchResponse searchResultEntity = safeInvokeRemoteResponse("intelli_search",
                callback -> searchService.intelliSearchAsync(getToken(), entity.toJson(), indexNameList,
                    needLanguage, callback),
                code -> SearchResponse.of(
                    builder -> builder.message(code.getMessage()).successful(false).code(code.getCode())));
            // Both outcomes go through builder.from under the intelli_search label: the service's
            // result and the failed SearchResponse built by the fallback.
            return GlobalSearchResponse.of(builder -> builder.from(searchResultEntity, "intelli_search"));
        } finally {
            TagLogger.clearTag();
        }
    }

    /**
     * Same flow as insert: updateAsync runs inside buildIndexWithFile on the asynchronous path,
     * and updateSafely is the synchronous path.
     */
    @Override
    public UpdateResponse update(String indexName, List<IndexData> entity) {
        AtomicReference<UpdateResponse> updateResponse = new AtomicReference<>();
        if (indexName != null && entity != null && !entity.isEmpty()) {
            return safeInvokeRemoteResponse("update",
                callback -> buildIndexWithFile(indexName, entity,
                    token -> searchService.updateAsync(token, indexName,
                        SharedMemoryTool.writeObject(entity, "update"), callback)),
                () -> updateSafely(entity, indexName),
                code -> {
                    updateResponse.set(UpdateResponse.of(
                        builder -> builder.successful(false).code(code.getCode()).message(code.getMessage())));
                    reportKitIndexData("update", indexName, updateResponse.get());
                    return updateResponse.get();
                });
        }
        updateResponse.set(UpdateResponse.of(builder -> {
            ClientErrorCode code = ClientErrorCode.TRANSMIT_CODE_INVALID_PARAMS;
            return builder.successful(false).code(code.getCode()).message(code.getMessage());
        }));
        reportKitIndexData("update", indexName, updateResponse.get());
        return updateResponse.get();
    }

    /**
     * Same flow as update, with updatePartAsync on the asynchronous path and updatePartSafely on
     * the synchronous path.
     */
    @Override
    public UpdateResponse updatePart(String indexName, List<IndexData> entity) {
        AtomicReference<UpdateResponse> updateResponse = new AtomicReference<>();
        if (indexName != null && entity != null && !entity.isEmpty()) {
            return safeInvokeRemoteResponse("updatePart",
                callback -> buildIndexWithFile(indexName, entity,
                    token -> searchService.updatePartAsync(token, indexName,
                        SharedMemoryTool.writeObject(entity, "updatePart"), callback)),
                () -> updatePartSafely(entity, indexName),
                code -> {
                    updateResponse.set(UpdateResponse.of(
                        builder -> builder.successful(false).code(code.getCode()).message(code.getMessage())));
                    reportKitIndexData("updatePart", indexName, updateResponse.get());
                    return updateResponse.get();
                });
        }
        updateResponse.set(UpdateResponse.of(builder -> {
            ClientErrorCode code = ClientErrorCode.TRANSMIT_CODE_INVALID_PARAMS;
            return builder.successful(false).code(code.getCode()).message(code.getMessage());
        }));
        reportKitIndexData("updatePart", indexName, updateResponse.get());
        return updateResponse.get();
    }

    /**
     * 构造函数
     * @param context 上下文对象
     * @param onConnectListener 连接回调
     */
    public SearchServiceClient(Context context, OnConnectListener onConnectListener) {
        // Passes true as connectNow, so this constructor also connects during construction and
        // keeps the listener.
        this(context, onConnectListener, true);
    }

    /**
     * 构造函数
     * @param context 上下文对象
     */
    public SearchServiceClient(Context context, boolean connectNow) {
        // connectNow is handed unchanged to SearchServiceConnection, which decides what happens at
        // construction.
        super(context, connectNow);
    }

    /**
     * 构造函数
     * @param context 上下文对象
     * @param listener 连接回调
     */
    public SearchServiceClient(Context context, OnConnectListener listener, boolean connectNow) {
        // Both the listener and connectNow go straight to the superclass constructor.
        super(context, listener, connectNow);
    }

    /**
     * 构造函数
     * @param context 上下文对象
     */
    public SearchServiceClient(Context context, Integer serviceType) {
        // Fixes connectNow to true and forwards serviceType to the three-argument superclass
        // constructor.
        super(context, true, serviceType);
    }

    /**
     * Versioned variant with the same null check as clearIndexData(String). It offers only the
     * asynchronous clearIndexDataAsyncVersion, which also carries requestId. requestId itself is
     * not validated here.
     */
    @Override
    public DeleteFormResponse clearIndexData(String indexName, String requestId) {
        AtomicReference<DeleteFormResponse> deleteFormResponse = new AtomicReference<>();
        if (indexName == null) {
            deleteFormResponse.set(DeleteFormResponse.of(builder -> {
                ClientErrorCode code = ClientErrorCode.TRANSMIT_CODE_INVALID_PARAMS;
                return builder.successful(false).code(code.getCode()).message(code.getMessage());
            }));
            reportKitIndexData("clearIndexData by version", indexName, deleteFormResponse.get());
            return deleteFormResponse.get();
        }
        return safeInvokeRemoteResponse("clearIndexData by version",
            callback -> searchService.clearIndexDataAsyncVersion(getToken(), indexName, requestId, callback),
            code -> {
                deleteFormResponse.set(DeleteFormResponse.of(
                    builder -> builder.successful(false).code(code.getCode()).message(code.getMessage())));
                reportKitIndexData("clearIndexData by version", indexName, deleteFormResponse.get());
                return deleteFormResponse.get();
            });
    }

    /**
     * Same argument rule as deleteByQuery(String, Query), but with only the asynchronous path,
     * which also forwards requestId.
     */
    @Override
    public DeleteResponse deleteByQuery(String indexName, String requestId, Query query) {
        AtomicReference<DeleteResponse> deleteResponse = new AtomicReference<>();
        if (indexName != null && query != null) {
            return safeInvokeRemoteResponse("deleteByQuery by version",
                callback -> searchService.deleteByQueryAsyncVersion(getToken(), indexName, requestId,
                    query.toJson(), callback),
                code -> {
                    deleteResponse.set(DeleteResponse.of(
                        builder -> builder.successful(false).code(code.getCode()).message(code.getMessage())));
                    reportKitIndexData("deleteByQuery by version", indexName, deleteResponse.get());
                    return deleteResponse.get();
                });
        }
        deleteResponse.set(DeleteResponse.of(builder -> {
            ClientErrorCode code = ClientErrorCode.TRANSMIT_CODE_INVALID_PARAMS;
            return builder.successful(false).code(code.getCode()).message(code.getMessage());
        }));
        reportKitIndexData("deleteByQuery by version", indexName, deleteResponse.get());
        return deleteResponse.get();
    }

    /**
     * Adds needClassify and needCount, which go to intelliSearchWithRerankAsync. The operation
     * name and the result label stay intelli_search, the same as in the shorter overload.
     */
    public GlobalSearchResponse intelliSearch(QueryRequest entity, List<String> indexNameList, int needLanguage,
        boolean needClassify, int needCount) {
        try {
            TagLogger.setTag(entity.getRequestId());
            SearchResponse searchResultEntity = safeInvokeRemoteResponse("intelli_search",
                callback -> searchService.intelliSearchWithRerankAsync(getToken(), entity.toJson(), indexNameList,
                    needLanguage, needClassify, needCount, callback),
                code -> SearchResponse.of(
                    builder -> builder.message(code.getMessage()).successful(false).code(code.getCode())));
            return GlobalSearchResponse.of(builder -> builder.from(searchResultEntity, "intelli_search"));
        } finally {
            TagLogger.clearTag();
        }
    }

    /**
     * Only the asynchronous path is offered, and the entries still go through shared memory.
     * Unlike the versioned insert and update, there is no file transfer step before the remote
     * call.
     */
    @Override
    public DeleteResponse delete(String indexName, String requestId, List<IndexData> entity) {
        AtomicReference<DeleteResponse> deleteResponse = new AtomicReference<>();
        if (indexName != null && entity != null && !entity.isEmpty()) {
            return safeInvokeRemoteResponse("delete by version",
                callback -> searchService.deleteAsyncVersion(getToken(), indexName, requestId,
                    SharedMemoryTool.writeObject(entity, "delete"), callback),
                code -> {
                    deleteResponse.set(DeleteResponse.of(
                        builder -> builder.successful(false).code(code.getCode()).message(code.getMessage())));
                    reportKitIndexData("delete by version", indexName, deleteResponse.get());
                    return deleteResponse.get();
                });
        }
        deleteResponse.set(DeleteResponse.of(builder -> {
            ClientErrorCode code = ClientErrorCode.TRANSMIT_CODE_INVALID_PARAMS;
            return builder.successful(false).code(code.getCode()).message(code.getMessage());
        }));
        reportKitIndexData("delete by version", indexName, deleteResponse.get());
        return deleteResponse.get();
    }

    /**
     * The versioned insert keeps the file transfer and rollback of buildIndexWithFile. It sends
     * requestId through insertAsyncVersion and offers no synchronous path.
     */
    @Override
    public CreateResponse insert(String indexName, String requestId, List<IndexData> entity) {
        AtomicReference<CreateResponse> insertResponse = new AtomicReference<>();
        if (indexName != null && entity != null && !entity.isEmpty()) {
            return safeInvokeRemoteResponse("insert by version",
                callback -> buildIndexWithFile(indexName, entity,
                    token -> searchService.insertAsyncVersion(token, indexName, requestId,
                        SharedMemoryTool.writeObject(entity, "insert"), callback)),
                code -> {
                    insertResponse.set(CreateResponse.of(
                        builder -> builder.code(code.getCode()).message(code.getMessage()).successful(false)));
                    reportKitIndexData("insert by version", indexName, insertResponse.get());
                    return insertResponse.get();
                });
        }
        insertResponse.set(CreateResponse.of(builder -> {
            ClientErrorCode code = ClientErrorCode.TRANSMIT_CODE_INVALID_PARAMS;
            return builder.successful(false).code(code.getCode()).message(code.getMessage());
        }));
        reportKitIndexData("insert by version", indexName, insertResponse.get());
        return insertResponse.get();
    }

    /**
     * Versioned update with the same file transfer step. requestId goes to updateAsyncVersion, and
     * there is no synchronous path.
     */
    @Override
    public UpdateResponse update(String indexName, String requestId, List<IndexData> entity) {
        AtomicReference<UpdateResponse> updateResponse = new AtomicReference<>();
        if (indexName != null && entity != null && !entity.isEmpty()) {
            return safeInvokeRemoteResponse("update by version",
                callback -> buildIndexWithFile(indexName, entity,
                    token -> searchService.updateAsyncVersion(token, indexName, requestId,
                        SharedMemoryTool.writeObject(entity, "update"), callback)),
                code -> {
                    updateResponse.set(UpdateResponse.of(
                        builder -> builder.successful(false).code(code.getCode()).message(code.getMessage())));
                    reportKitIndexData("update by version", indexName, updateResponse.get());
                    return updateResponse.get();
                });
        }
        updateResponse.set(UpdateResponse.of(builder -> {
            ClientErrorCode code = ClientErrorCode.TRANSMIT_CODE_INVALID_PARAMS;
            return builder.successful(false).code(code.getCode()).message(code.getMessage());
        }));
        reportKitIndexData("update by version", indexName, updateResponse.get());
        return updateResponse.get();
    }

    /**
     * Versioned partial update. Files are transferred first, then updatePartAsyncVersion is called
     * with requestId.
     */
    @Override
    public UpdateResponse updatePart(String indexName, String requestId, List<IndexData> entity) {
        AtomicReference<UpdateResponse> updateResponse = new AtomicReference<>();
        if (indexName != null && entity != null && !entity.isEmpty()) {
            return safeInvokeRemoteResponse("updatePart by version",
                callback -> buildIndexWithFile(indexName, entity,
                    token -> searchService.updatePartAsyncVersion(token, indexName, requestId,
                        SharedMemoryTool.writeObject(entity, "updatePart"), callback)),
                code -> {
                    updateResponse.set(UpdateResponse.of(
                        builder -> builder.successful(false).code(code.getCode()).message(code.getMessage())));
                    reportKitIndexData("updatePart by version", indexName, updateResponse.get());
                    return updateResponse.get();
                });
        }
        updateResponse.set(UpdateResponse.of(builder -> {
            ClientErrorCode code = ClientErrorCode.TRANSMIT_CODE_INVALID_PARAMS;
            return builder.successful(false).code(code.getCode()).message(code.getMessage());
        }));
        reportKitIndexData("updatePart by version", indexName, updateResponse.get());
        return updateResponse.get();
    }

    /**
     * Like the four-argument updatePart, but the semantic flag is also forwarded to
     * updatePartAsyncVersionAndSemanticOnline. It uses the same operation name, updatePart by
     * version, for both the call and the report.
     */
    @Override
    @Deprecated
    public UpdateResponse updatePart(String indexName, String requestId, List<IndexData> entity,
        boolean semantic) {
        AtomicReference<UpdateResponse> updateResponse = new AtomicReference<>();
        if (indexName != null && entity != null && !entity.isEmpty()) {
            return safeInvokeRemoteResponse("updatePart by version",
                callback -> buildIndexWithFile(indexName, entity,
                    token -> searchService.updatePartAsyncVersionAndSemanticOnline(token, indexName, requestId,
                        SharedMemoryTool.writeObject(entity, "updatePart"), semantic, callback)),
                code -> {
                    updateResponse.set(UpdateResponse.of(
                        builder -> builder.successful(false).code(code.getCode()).message(code.getMessage())));
                    reportKitIndexData("updatePart by version", indexName, updateResponse.get());
                    return updateResponse.get();
                });
        }
        updateResponse.set(UpdateResponse.of(builder -> {
            ClientErrorCode code = ClientErrorCode.TRANSMIT_CODE_INVALID_PARAMS;
            return builder.successful(false).code(code.getCode()).message(code.getMessage());
        }));
        reportKitIndexData("updatePart by version", indexName, updateResponse.get());
        return updateResponse.get();
    }

    // Transfers the files of the entries first; transferred files are rolled back if the action fails.
    private void buildIndexWithFile(String indexName, List<IndexData> entity, ConsumerEx<String> action)
        throws Exception {
        // transportFile receives this list, and rollbackTransportFile receives the same list on
        // failure.
        ArrayList<String> transportedFiles = new ArrayList<>();
        // The token is fetched once and shared by the file transfer, the action and any rollback.
        String token = getToken();
        try {
            transportFile(token, indexName, entity, transportedFiles);
            action.accept(token);
        } catch (Exception e) {
            // A failure in either the transfer or the action triggers the rollback, and the
            // original exception is then rethrown to the caller.
            rollbackTransportFile(token, indexName, transportedFiles);
            throw e;
        }
    }

    /**
     * String-based way to read a form, used by getIndexForm's fallback. Gson parses the JSON
     * result into a GetFormResponse. If this call also fails, its own fallback builds a failed
     * response, reports it and returns it.
     */
    private GetFormResponse getIndexFormOld(String indexName) {
        AtomicReference<GetFormResponse> indexFormResponse = new AtomicReference<>();
        return safeInvokeRemoteResponse("getIndexForm",
            () -> {
                String indexForm = searchService.getIndexForm(getToken(), indexName);
                return GsonEx.getGson().fromJson(indexForm, GetFormResponse.class);
            },
            code -> {
                indexFormResponse.set(GetFormResponse.of(
                    builder -> builder.message(code.getMessage()).successful(false).code(code.getCode())));
                reportKitIndexData("getIndexForm", indexName, indexFormResponse.get());
                return indexFormResponse.get();
            });
    }

    /**
     * Runs a count-only search: a matchAll query, the filters as should clauses of a bool post
     * filter, size 0, and a terms aggregation named count over the domain field. The request goes
     * through the public search method, so it uses search's remote paths and fallback.
     */
    private SearchResponse getSearchResponse(List<String> indexNames, List<Query> filters) {
        return search(SearchRequest.of(builder -> builder.name("getDomainDataStatistics")
            .index(indexNames)
            .query(Query.Builder::matchAll)
            .postFilter(Query.of(query -> query.bool(bool -> bool.should(filters))))
            .size(0)
            .aggregations("count", aggregation -> aggregation.terms(terms -> terms.field("domain")))));
    }

    /**
     * Reads the form object from the shared memory object the service returns and casts it to
     * GetFormResponse. The finally releases that memory whether the read and cast succeed or
     * throw.
     */
    private GetFormResponse getIndexFormSafely(String indexName) throws Exception {
        SharedMemory indexFormLarge = searchService.getIndexFormLarge(getToken(), indexName);
        try {
            return (GetFormResponse) SharedMemoryTool.readObject(indexFormLarge);
        } finally {
            SharedMemoryTool.releaseMemory(indexFormLarge);
        }
    }

    // Large payloads are handed over through shared memory, small ones as a JSON string.
    private DeleteResponse deleteSafely(List<IndexData> entity, String indexName) throws Exception {
        // Declared before the try so the finally can reach it; if SharedMemory.create throws,
        // releaseMemory receives null.
        SharedMemory memory = null;
        try {
            // A shared memory region of 20971520 bytes named delete is created on every call, even
            // when the data is finally sent as a string.
            memory = SharedMemory.create("delete", 20971520);
            String json = GsonEx.getGson().toJson(entity);
            // The JSON is written into the region, and the value returned by writeIndexDataList
            // picks the transport. A return of 200000 is above 153600, so the service gets an
            // empty string and the memory. A return of 1000 sends the JSON string with null
            // memory.
            if (SharedMemoryTool.writeIndexDataList(json, memory) > 153600) {
                String result = searchService.delete(getToken(), indexName, "", memory);
                return GsonEx.getGson().fromJson(result, DeleteResponse.class);
            }
            String result = searchService.delete(getToken(), indexName, json, null);
            return GsonEx.getGson().fromJson(result, DeleteResponse.class);
        } finally {
            SharedMemoryTool.releaseMemory(memory);
        }
    }

    private CreateResponse insertImpl(List<IndexData> entity, String indexName) throws Exception {
        SharedMemory memory = null;
        try {
            // Same split as deleteSafely, with a region named insert and the service's insert
            // call.
            memory = SharedMemory.create("insert", 20971520);
            String json = GsonEx.getGson().toJson(entity);
            // Above 153600 the entries travel only through the memory with an empty string;
            // otherwise only the JSON string is sent.
            if (SharedMemoryTool.writeIndexDataList(json, memory) > 153600) {
                String result = searchService.insert(getToken(), indexName, "", memory);
                return GsonEx.getGson().fromJson(result, CreateResponse.class);
            }
            String result = searchService.insert(getToken(), indexName, json, null);
            return GsonEx.getGson().fromJson(result, CreateResponse.class);
        } finally {
            SharedMemoryTool.releaseMemory(memory);
        }
    }

    private UpdateResponse updateSafely(List<IndexData> entity, String indexName) throws Exception {
        SharedMemory memory = null;
        try {
            // Same split as deleteSafely, with a region named update and the service's update
            // call.
            memory = SharedMemory.create("update", 20971520);
            String json = GsonEx.getGson().toJson(entity);
            if (SharedMemoryTool.writeIndexDataList(json, memory) > 153600) {
                String result = searchService.update(getToken(), indexName, "", memory);
                return GsonEx.getGson().fromJson(result, UpdateResponse.class);
            }
            String result = searchService.update(getToken(), indexName, json, null);
            return GsonEx.getGson().fromJson(result, UpdateResponse.class);
        } finally {
            SharedMemoryTool.releaseMemory(memory);
        }
    }

    private UpdateResponse updatePartSafely(List<IndexData> entity, String indexName) throws Exception {
        SharedMemory memory = null;
        try {
            // Same split as deleteSafely, with a region named updatePart and the service's
            // updatePart call.
            memory = SharedMemory.create("updatePart", 20971520);
            String json = GsonEx.getGson().toJson(entity);
            if (SharedMemoryTool.writeIndexDataList(json, memory) > 153600) {
                String result = searchService.updatePart(getToken(), indexName, "", memory);
                return GsonEx.getGson().fromJson(result, UpdateResponse.class);
            }
            String result = searchService.updatePart(getToken(), indexName, json, null);
            return GsonEx.getGson().fromJson(result, UpdateResponse.class);
        } finally {
            SharedMemoryTool.releaseMemory(memory);
        }
    }

    /**
     * Measures the remote search together with reading the result. The finally stores the elapsed
     * milliseconds in costTime even when the call throws, and search's fallback reads costTime
     * when it reports.
     */
    private SearchResponse searchSafely(SearchRequest request, AtomicInteger costTime) throws Exception {
        long currentTimeMillis = System.currentTimeMillis();
        SharedMemory memory = searchService.search(getToken(), request.toJson());
        try {
            if (memory == null) {
                // A null result becomes a RuntimeException. The finally still records the time and
                // passes the null memory to releaseMemory.
                throw new RuntimeException("share memory is null");
            }
            String json = SharedMemoryTool.readIndexDataList(memory);
            return GsonEx.getGson().fromJson(json, SearchResponse.class);
        } finally {
            // The elapsed time is computed as a long and cast to int milliseconds before it is
            // stored.
            costTime.set((int) (System.currentTimeMillis() - currentTimeMillis));
            SharedMemoryTool.releaseMemory(memory);
        }
    }

    /**
     * Returns early only when both operation and indexName are empty. A null indexName with a
     * named operation, as on the invalid-params branches, is still reported. indexName is passed
     * twice to itemIndexReport.
     */
    private void reportKitIndexData(String operation, String indexName, Response response) {
        if (TextUtils.isEmpty(operation) && TextUtils.isEmpty(indexName)) {
            TagLogger.error("SearchServiceClient", "reportIndexData: Invalid argument");
            return;
        }
        KitDataReportUtil.itemIndexReport(context, operation, indexName, indexName, response);
    }

    /**
     * Offers only a synchronous path, whose JSON result Gson parses into an InterruptResponse. The
     * fallback builds a failed InterruptResponse without reporting it. The tag set from requestId
     * is cleared in the finally.
     */
    public InterruptResponse cancelSearch(String requestId) {
        try {
            TagLogger.setTag(requestId);
            return safeInvokeRemoteResponse("cancelSearch",
                () -> {
                    String result = searchService.cancelSearch(getToken(), requestId);
                    return GsonEx.getGson().fromJson(result, InterruptResponse.class);
                },
                code -> InterruptResponse.of(
                    builder -> builder.message(code.getMessage()).successful(false).code(code.getCode())));
        } finally {
            TagLogger.clearTag();
        }
    }

    /**
     * Same structure as clearIndexData(String): a null name gives a reported invalid-params
     * failure. Otherwise the asynchronous clearIndexFormAsync and the synchronous clearIndexForm,
     * parsed by Gson, go to safeInvokeRemoteResponse.
     */
    @Override
    public DeleteFormResponse clearIndexForm(String indexName) {
        AtomicReference<DeleteFormResponse> deleteFormResponse = new AtomicReference<>();
        if (indexName == null) {
            deleteFormResponse.set(DeleteFormResponse.of(builder -> {
                ClientErrorCode code = ClientErrorCode.TRANSMIT_CODE_INVALID_PARAMS;
                return builder.successful(false).code(code.getCode()).message(code.getMessage());
            }));
            reportKitIndexData("clearIndexForm", indexName, deleteFormResponse.get());
            return deleteFormResponse.get();
        }
        return safeInvokeRemoteResponse("clearIndexForm",
            callback -> searchService.clearIndexFormAsync(getToken(), indexName, callback),
            () -> {
                String result = searchService.clearIndexForm(getToken(), indexName);
                return GsonEx.getGson().fromJson(result, DeleteFormResponse.class);
            },
            code -> {
                deleteFormResponse.set(DeleteFormResponse.of(
                    builder -> builder.successful(false).code(code.getCode()).message(code.getMessage())));
                reportKitIndexData("clearIndexForm", indexName, deleteFormResponse.get());
                return deleteFormResponse.get();
            });
    }

    /**
     * Delegates to the inherited released(); open() is the method here that calls connect().
     */
    public void close() {
        released();
    }

    /**
     * Uses the two-argument safeInvokeRemoteMethod with no fallback value. Unlike most calls here,
     * no token is passed.
     */
    @Override
    public void docClick(String indexName, String contentId, int position, String orderId) {
        safeInvokeRemoteMethod("docClick",
            () -> searchService.docClick(indexName, contentId, position, orderId));
    }

    /**
     * The fallback yields new byte[0] instead of null, so a failed download gives an empty array.
     */
    public byte[] downloadThumbnail(String filePath) {
        return safeInvokeRemoteMethod("downloadThumbnail",
            () -> searchService.downloadThumbnail(filePath), e -> new byte[0]);
    }

    @Override
    public void floorExposure(String indexName, String contentId) {
        safeInvokeRemoteMethod("floorExposure",
            () -> searchService.floorExposure(indexName, contentId));
    }

    @Override
    public void floorOperation(String indexName, String contentId, String type) {
        safeInvokeRemoteMethod("floorOperation",
            () -> searchService.floorOperation(indexName, contentId, type));
    }

    /**
     * The fallback gives Collections.emptyList(), which is immutable, so callers must not add to
     * the result on the failure path.
     */
    @Override
    public List<String> getAccessDomains() {
        return safeInvokeRemoteMethod("getAccessDomains",
            () -> searchService.getAccessDomains(getToken()), e -> Collections.emptyList());
    }

    /**
     * Returns a fixed string without any remote call.
     */
    @Override
    public String getClientVersion() {
        return "7.2.0.104";
    }

    /**
     * A null indexName returns an empty list locally. Otherwise the remote call receives only the
     * token, and its fallback is also an empty list.
     */
    @Override
    public List<String> getCloudCrawler(String indexName) {
        if (indexName == null) {
            return Collections.emptyList();
        }
        return safeInvokeRemoteMethod("getCloudCrawler",
            () -> searchService.getCloudCrawler(getToken()), e -> Collections.emptyList());
    }

    /**
     * Issues four count searches through getSearchResponse. Two use getFilters with false and true
     * and a zero time range, and two use the same flags with beginTime and endTime. If, say, only
     * the fourth search fails, allMatch is false and an undefined-error failure replaces all four
     * counts.
     */
    public StatisticsResponse getDomainDataStatistics(List<String> indexNames, long beginTime, long endTime) {
        SearchResponse totalResponse = getSearchResponse(indexNames, SearchServiceTool.getFilters(false, 0L, 0L));
        SearchResponse analyzedResponse = getSearchResponse(indexNames, SearchServiceTool.getFilters(true, 0L, 0L));
        SearchResponse totalLimitTimeResponse =
            getSearchResponse(indexNames, SearchServiceTool.getFilters(false, beginTime, endTime));
        SearchResponse analyzedLimitTimeResponse =
            getSearchResponse(indexNames, SearchServiceTool.getFilters(true, beginTime, endTime));
        if (!Arrays.asList(totalResponse, analyzedResponse, totalLimitTimeResponse, analyzedLimitTimeResponse)
            .stream().allMatch(SearchResponse::isSuccessful)) {
            return StatisticsResponse.of(builder -> {
                ClientErrorCode code = ClientErrorCode.TRANSMIT_CODE_UNDEFINE_ERR;
                return builder.successful(false).code(code.getCode()).message(code.getMessage());
            });
        }
        // Each successful search result is converted by transferToMap against indexNames and
        // stored under one of four fixed keys.
        Map statistics = new HashMap<>();
        statistics.put("totalCount", SearchServiceTool.transferToMap(totalResponse, indexNames));
        statistics.put("analyzedCount", SearchServiceTool.transferToMap(analyzedResponse, indexNames));
        statistics.put("totalCountLimitTime", SearchServiceTool.transferToMap(totalLimitTimeResponse, indexNames));
        statistics.put("analyzedCountLimitTime",
            SearchServiceTool.transferToMap(analyzedLimitTimeResponse, indexNames));
        return StatisticsResponse.of(builder -> builder.successful(true).statistics(statistics));
    }

    /**
     * Tries the shared memory read first. The fallback ignores its error code and calls
     * getIndexFormOld instead, whose own fallback builds and reports the failure.
     */
    @Override
    public GetFormResponse getIndexForm(String indexName) {
        new AtomicReference<>();
        return safeInvokeRemoteResponse("getIndexForm",
            () -> getIndexFormSafely(indexName),
            code -> getIndexFormOld(indexName));
    }

    /**
     * The fallback value is -1L.
     */
    @Override
    public long getServerVersion() {
        return safeInvokeRemoteMethod("getServerVersion",
            () -> searchService.getServerVersion(getToken()), e -> -1L);
    }

    /**
     * A null, missing or non-regular file gives an empty string with no report. If getMd5 yields
     * an empty value, a hash-exception failure is reported with a null index name, and the value
     * is still returned as it is.
     */
    @Override
    public String hashForFile(File filePath) {
        if (filePath == null) {
            return "";
        }
        if (!filePath.exists() || !filePath.isFile()) {
            return "";
        }
        String hashCode = HashUtil.getMd5(filePath);
        if (TextUtils.isEmpty(hashCode)) {
            reportKitIndexData("hashForFile", null, CreateResponse.of(builder -> {
                ClientErrorCode code = ClientErrorCode.TRANSMIT_CODE_HASH_EXCEPTION;
                return builder.successful(false).code(code.getCode()).message(code.getMessage());
            }));
        }
        return hashCode;
    }

    /**
     * The module types array goes to the service unchanged. The fallback value is false.
     */
    @Override
    public boolean initSearch(String[] initModuleTypes) {
        return safeInvokeRemoteMethod("initSearch",
            () -> searchService.initSearch(getToken(), initModuleTypes), e -> Boolean.FALSE);
    }

    /**
     * Each of the three strings is forwarded as given, and the fallback value is false.
     */
    @Override
    public boolean isClipSearchAvailable(String indexName, String languageCode, String countryCode) {
        return safeInvokeRemoteMethod("isClipSearchAvailable",
            () -> searchService.isClipSearchAvailable(getToken(), indexName, languageCode, countryCode),
            e -> Boolean.FALSE);
    }

    /**
     * The remote check receives only the token, not indexName. The fallback value is false.
     */
    @Override
    public boolean isIndexCompatible(String indexName) {
        return safeInvokeRemoteMethod("isIndexCompatible",
            () -> searchService.isIndexCompatible(getToken()), e -> Boolean.FALSE);
    }

    /**
     * The fallback value is false.
     */
    @Override
    public boolean isSupportAbility(int extendAbility) {
        return safeInvokeRemoteMethod("isSupportAbility",
            () -> searchService.isSupportAbility(getToken(), extendAbility), e -> Boolean.FALSE);
    }

    /**
     * Delegates to the inherited versionCheck. A NameNotFoundException from PackageManager, thrown
     * when a package lookup fails, is answered with false.
     */
    public boolean isSupportLargeFile() {
        try {
            return versionCheck();
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The fallback value is false.
     */
    @Override
    public boolean isSupportSearchService() {
        return safeInvokeRemoteMethod("isSupportSearchService",
            () -> searchService.isSupportSearchService(getToken()), e -> Boolean.FALSE);
    }

    /**
     * Fire-and-forget call with no token and no fallback value, like docClick.
     */
    @Override
    public void itemClick(String indexName, String contentId, String type, String orderId) {
        safeInvokeRemoteMethod("itemClick",
            () -> searchService.itemClick(indexName, contentId, type, orderId));
    }

    /**
     * Only indexName is validated; destIndexName and language reach the service as given. The
     * callback goes directly to searchService.migrateIndex, with no synchronous path. The fallback
     * reports its failure under migrateIndex.
     */
    @Override
    public MigrateResponse migrateIndex(String indexName, String destIndexName, String language,
        boolean needProcessFile) {
        AtomicReference<MigrateResponse> migrateResponse = new AtomicReference<>();
        if (indexName == null) {
            migrateResponse.set(MigrateResponse.of(builder -> {
                ClientErrorCode code = ClientErrorCode.TRANSMIT_CODE_INVALID_PARAMS;
                return builder.successful(false).code(code.getCode()).message(code.getMessage());
            }));
            reportKitIndexData("migrateIndex", indexName, migrateResponse.get());
            return migrateResponse.get();
        }
        return safeInvokeRemoteResponse("migrateIndex",
            callback -> searchService.migrateIndex(getToken(), indexName, destIndexName, language,
                needProcessFile, callback),
            code -> {
                migrateResponse.set(MigrateResponse.of(
                    builder -> builder.successful(false).code(code.getCode()).message(code.getMessage())));
                reportKitIndexData("migrateIndex", indexName, migrateResponse.get());
                return migrateResponse.get();
            });
    }

    /**
     * Returns the result of the inherited connect().
     */
    public boolean open() {
        return connect();
    }

    /**
     * Takes no arguments and no token, and has no fallback value.
     */
    @Override
    public void pageExposure() {
        safeInvokeRemoteMethod("pageExposure", () -> searchService.pageExposure());
    }

    /**
     * Same flow as intelliSearch, but the request comes from a QueryUnderstandResult sent to
     * personalSearchAsync. The result is labelled personal_search.
     */
    public GlobalSearchResponse personalSearch(QueryUnderstandResult personalEntity, List<String> indexList,
        int needLanguage) {
        try {
            TagLogger.setTag(personalEntity.getRequestId());
            SearchResponse searchResultEntity = safeInvokeRemoteResponse("personalSearch",
                callback -> searchService.personalSearchAsync(getToken(), personalEntity.toJson(), indexList,
                    needLanguage, callback),
                code -> SearchResponse.of(
                    builder -> builder.message(code.getMessage()).successful(false).code(code.getCode())));
            return GlobalSearchResponse.of(builder -> builder.from(searchResultEntity, "personal_search"));
        } finally {
            TagLogger.clearTag();
        }
    }

    /**
     * safeInvokeRemoteResult produces a plain String, and its fallback gives an empty string. The
     * finally clears the log tag.
     */
    public String queryPendingAnalysisTasks() {
        try {
            return safeInvokeRemoteResult("queryPendingAnalysisTasks",
                callback -> searchService.queryPendingAnalysisTasks(getToken(), callback),
                code -> "");
        } finally {
            TagLogger.clearTag();
        }
    }

    /**
     * personalEntity-style tagging: the request id tags the log, and the service answers through
     * the callback. The fallback builds an unreported failed QueryUnderstandResponse.
     */
    public QueryUnderstandResponse queryUnderstand(QueryRequest entity) {
        try {
            TagLogger.setTag(entity.getRequestId());
            return safeInvokeRemoteResponse("queryUnderstand",
                callback -> searchService.queryUnderstand(getToken(), entity.toJson(), callback),
                code -> QueryUnderstandResponse.of(
                    builder -> builder.message(code.getMessage()).successful(false).code(code.getCode())));
        } finally {
            TagLogger.clearTag();
        }
    }

    /**
     * A null indexName or listener makes this a silent no-op. Each call wraps the listener in a
     * new IndexChangeCallback, and that wrapper is what the service receives.
     */
    @Override
    public void registerIndexChangeListener(String indexName, IIndexChangeListener listener) {
        if (indexName != null && listener != null) {
            safeInvokeRemoteMethod("registerIndexChangeListener", () -> {
                IndexChangeCallback callback = new IndexChangeCallback(listener);
                searchService.registerIndexChangeListener(indexName, callback);
            });
        }
    }

    /**
     * The asynchronous path uses searchAsync, and the synchronous path is searchSafely, which
     * writes the elapsed time into costTime. The fallback reports the failure with that time
     * through searchCallDataReport. The time stays 0 if searchSafely never ran.
     */
    @Override
    public SearchResponse search(SearchRequest entity) {
        try {
            AtomicReference<SearchResponse> searchResponse = new AtomicReference<>();
            TagLogger.setTag(entity.getRequestId());
            AtomicInteger costTime = new AtomicInteger();
            return safeInvokeRemoteResponse("search",
                callback -> searchService.searchAsync(getToken(), entity.toJson(), callback),
                () -> searchSafely(entity, costTime),
                code -> {
                    searchResponse.set(SearchResponse.of(
                        builder -> builder.message(code.getMessage()).successful(false).code(code.getCode())));
                    KitDataReportUtil.searchCallDataReport(context, clientInfo, costTime.get(), entity,
                        searchResponse.get());
                    return searchResponse.get();
                });
        } finally {
            TagLogger.clearTag();
        }
    }

    /**
     * Silent no-op unless indexName is non-null and hosts is non-empty. Only the token and the
     * hosts reach the service.
     */
    @Override
    public void setCloudCrawler(String indexName, List<String> hosts) {
        if (indexName != null && hosts != null && !hosts.isEmpty()) {
            safeInvokeRemoteMethod("setCloudCrawler", () -> searchService.setCloudCrawler(getToken(), hosts));
        }
    }

    /**
     * The form list is serialised to JSON inside each path, so serialisation happens only in the
     * path that actually runs. The synchronous result is parsed by Gson into a SetFormResponse.
     * Invalid input gives a reported invalid-params failure.
     */
    @Override
    public SetFormResponse setIndexForm(String indexName, List<IndexForm> entity, int needLanguage) {
        AtomicReference<SetFormResponse> indexFormResponse = new AtomicReference<>();
        if (indexName != null && entity != null && !entity.isEmpty()) {
            return safeInvokeRemoteResponse("setIndexForm",
                callback -> {
                    String json = GsonEx.getGson().toJson(entity);
                    searchService.setIndexFormAsync(getToken(), indexName, json, needLanguage, callback);
                },
                () -> {
                    String json = GsonEx.getGson().toJson(entity);
                    String result = searchService.setIndexForm(getToken(), indexName, json, needLanguage);
                    return GsonEx.getGson().fromJson(result, SetFormResponse.class);
                },
                code -> {
                    indexFormResponse.set(SetFormResponse.of(
                        builder -> builder.successful(false).code(code.getCode()).message(code.getMessage())));
                    reportKitIndexData("setIndexForm", indexName, indexFormResponse.get());
                    return indexFormResponse.get();
                });
        }
        indexFormResponse.set(SetFormResponse.of(builder -> {
            ClientErrorCode code = ClientErrorCode.TRANSMIT_CODE_INVALID_PARAMS;
            return builder.successful(false).code(code.getCode()).message(code.getMessage());
        }));
        reportKitIndexData("setIndexForm", indexName, indexFormResponse.get());
        return indexFormResponse.get();
    }

    /**
     * switchType.getType() is evaluated inside the lambda, so it runs within
     * safeInvokeRemoteMethod. The fallback value is false.
     */
    @Override
    public boolean setSearchSwitch(SwitchType switchType, boolean enable) {
        return safeInvokeRemoteMethod("setSearchSwitch",
            () -> searchService.setSearchSwitch(getToken(), switchType.getType(), enable), e -> Boolean.FALSE);
    }

    /**
     * The finally clears the log tag after the fire-and-forget call.
     */
    public void startParsing() {
        try {
            safeInvokeRemoteMethod("startParsing", () -> searchService.startParsing(getToken()));
        } finally {
            TagLogger.clearTag();
        }
    }

    /**
     * Mirrors startParsing with the service's stopParsing call.
     */
    public void stopParsing() {
        try {
            safeInvokeRemoteMethod("stopParsing", () -> searchService.stopParsing(getToken()));
        } finally {
            TagLogger.clearTag();
        }
    }

    /**
     * A null indexName or listener makes this a silent no-op. Otherwise a new IndexChangeCallback
     * wrapping the listener is passed to the removal call.
     */
    @Override
    public void unRegisterIndexChangeListener(String indexName, IIndexChangeListener listener) {
        if (indexName != null && listener != null) {
            safeInvokeRemoteMethod("unRegisterIndexChangeListener", () -> {
                IndexChangeCallback callback = new IndexChangeCallback(listener);
                searchService.unRegisterIndexChangeListener(indexName, callback);
            });
        }
    }

    // The post filter of getSearchResponse: the filters as bool should clauses.
    public static ObjectBuilder applyBoolQuery(List filters, BoolQuery.Builder bool) {
        return bool.should(filters);
    }

    /**
     * Passes the filter list and 0 to a QueryBuilderFunction and installs it as the bool clause of
     * the given query builder.
     */
    public static ObjectBuilder applyQuery(List filters, Query.Builder query) {
        return query.bool(new QueryBuilderFunction(filters, 0));
    }
}
