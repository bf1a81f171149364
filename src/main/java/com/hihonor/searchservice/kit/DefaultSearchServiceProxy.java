/*
 * Every overridden method throws RemoteMethodNotImplementedException with its own method name, so
 * the message reads, for example, "search is not implemented by the search service". The exception
 * is unchecked, which lets it leave methods whose signatures declare no exceptions. No method
 * keeps state or reads its arguments, so each call fails the same way whatever it is given and on
 * whatever thread. An async method here throws at once on the calling thread, and the callback
 * passed to it is never called, so a caller waiting on that callback must handle the exception
 * itself.
 */
package com.hihonor.searchservice.kit;

import android.os.ParcelFileDescriptor;
import android.os.SharedMemory;

import com.hihonor.searchservice.ISearchService;
import com.hihonor.searchservice.listener.IIndexChangeCallback;
import com.hihonor.searchservice.listener.ISearchResultCallback;

import java.util.List;

/**
 * Installed as the search service's default implementation: a call the connected service does not
 * implement fails with RemoteMethodNotImplementedException, which the kit reports as
 * REMOTE_METHOD_NOT_IMPLEMENTED.
 */
public class DefaultSearchServiceProxy extends ISearchService.Default {
    /**
     * The string must match the method name exactly, since it is the only detail in the message
     * that tells which call the service lacks; keep it in step when a method is renamed.
     */
    @Override
    public void clearIndexDataAsync(String token, String indexName, ISearchResultCallback callback) {
        throw new RemoteMethodNotImplementedException("clearIndexDataAsync");
    }

    /**
     * Throwing instead of returning null keeps a missing method from looking like a real String
     * answer from the service.
     */
    @Override
    public String clearIndexData(String token, String indexName) {
        throw new RemoteMethodNotImplementedException("clearIndexData");
    }

    /**
     * This method neither reads nor closes memory, so releasing the region stays with the caller
     * after the exception.
     */
    @Override
    public void deleteAsync(String token, String indexName, SharedMemory memory, ISearchResultCallback callback) {
        throw new RemoteMethodNotImplementedException("deleteAsync");
    }

    @Override
    public void deleteByQueryAsync(String token, String indexName, String query, ISearchResultCallback callback) {
        throw new RemoteMethodNotImplementedException("deleteByQueryAsync");
    }

    @Override
    public String deleteByQuery(String token, String indexName, String query) {
        throw new RemoteMethodNotImplementedException("deleteByQuery");
    }

    /**
     * The insert data in memory is never read here, and nothing is written to any index.
     */
    @Override
    public void insertAsync(String token, String indexName, SharedMemory memory, ISearchResultCallback callback) {
        throw new RemoteMethodNotImplementedException("insertAsync");
    }

    /**
     * No argument is checked before the throw, so even a null token or an empty indexNames list
     * ends in this same exception.
     */
    @Override
    public void intelliSearchAsync(String token, String request, List<String> indexNames, int needLanguage, ISearchResultCallback callback) {
        throw new RemoteMethodNotImplementedException("intelliSearchAsync");
    }

    @Override
    public void updateAsync(String token, String indexName, SharedMemory memory, ISearchResultCallback callback) {
        throw new RemoteMethodNotImplementedException("updateAsync");
    }

    @Override
    public void updatePartAsync(String token, String indexName, SharedMemory memory, ISearchResultCallback callback) {
        throw new RemoteMethodNotImplementedException("updatePartAsync");
    }

    @Override
    public void clearIndexDataAsyncVersion(String token, String indexName, String requestId, ISearchResultCallback callback) {
        throw new RemoteMethodNotImplementedException("clearIndexDataAsyncVersion");
    }

    @Override
    public void deleteByQueryAsyncVersion(String token, String indexName, String requestId, String query, ISearchResultCallback callback) {
        throw new RemoteMethodNotImplementedException("deleteByQueryAsyncVersion");
    }

    /**
     * The rerank options needClassify and needCount are ignored like every other argument.
     */
    @Override
    public void intelliSearchWithRerankAsync(String token, String request, List<String> indexNames, int needLanguage, boolean needClassify, int needCount, ISearchResultCallback callback) {
        throw new RemoteMethodNotImplementedException("intelliSearchWithRerankAsync");
    }

    @Override
    public void deleteAsyncVersion(String token, String indexName, String requestId, SharedMemory memory, ISearchResultCallback callback) {
        throw new RemoteMethodNotImplementedException("deleteAsyncVersion");
    }

    @Override
    public void insertAsyncVersion(String token, String indexName, String requestId, SharedMemory memory, ISearchResultCallback callback) {
        throw new RemoteMethodNotImplementedException("insertAsyncVersion");
    }

    @Override
    public void updateAsyncVersion(String token, String indexName, String requestId, SharedMemory memory, ISearchResultCallback callback) {
        throw new RemoteMethodNotImplementedException("updateAsyncVersion");
    }

    @Override
    public void updatePartAsyncVersion(String token, String indexName, String requestId, SharedMemory memory, ISearchResultCallback callback) {
        throw new RemoteMethodNotImplementedException("updatePartAsyncVersion");
    }

    /**
     * The semantic flag makes no difference; the call fails before any argument is used.
     */
    @Override
    public void updatePartAsyncVersionAndSemanticOnline(String token, String indexName, String requestId, SharedMemory memory, boolean semantic, ISearchResultCallback callback) {
        throw new RemoteMethodNotImplementedException("updatePartAsyncVersionAndSemanticOnline");
    }

    @Override
    public String getIndexForm(String token, String indexName) {
        throw new RemoteMethodNotImplementedException("getIndexForm");
    }

    /**
     * No region is created, so the caller has nothing to release when this throws.
     */
    @Override
    public SharedMemory getIndexFormLarge(String token, String indexName) {
        throw new RemoteMethodNotImplementedException("getIndexFormLarge");
    }

    @Override
    public String delete(String token, String indexName, String json, SharedMemory memory) {
        throw new RemoteMethodNotImplementedException("delete");
    }

    /**
     * Throwing keeps a missing method apart from a real null result string.
     */
    @Override
    public String insert(String token, String indexName, String json, SharedMemory memory) {
        throw new RemoteMethodNotImplementedException("insert");
    }

    @Override
    public String update(String token, String indexName, String json, SharedMemory memory) {
        throw new RemoteMethodNotImplementedException("update");
    }

    @Override
    public String updatePart(String token, String indexName, String json, SharedMemory memory) {
        throw new RemoteMethodNotImplementedException("updatePart");
    }

    /**
     * The caller gets no SharedMemory to read or release; the exception takes the place of the
     * result.
     */
    @Override
    public SharedMemory search(String token, String request) {
        throw new RemoteMethodNotImplementedException("search");
    }

    /**
     * A cancel request is not passed on, so a search running under requestId is not stopped by
     * this call.
     */
    @Override
    public String cancelSearch(String token, String requestId) {
        throw new RemoteMethodNotImplementedException("cancelSearch");
    }

    @Override
    public void clearIndexFormAsync(String token, String indexName, ISearchResultCallback callback) {
        throw new RemoteMethodNotImplementedException("clearIndexFormAsync");
    }

    @Override
    public String clearIndexForm(String token, String indexName) {
        throw new RemoteMethodNotImplementedException("clearIndexForm");
    }

    /**
     * These reporting calls take no token, yet they fail the same way as the token-carrying ones.
     */
    @Override
    public void docClick(String indexName, String contentId, int position, String orderId) {
        throw new RemoteMethodNotImplementedException("docClick");
    }

    /**
     * Throwing keeps a missing method apart from a real null or empty array answer.
     */
    @Override
    public byte[] downloadThumbnail(String filePath) {
        throw new RemoteMethodNotImplementedException("downloadThumbnail");
    }

    @Override
    public void floorExposure(String indexName, String contentId) {
        throw new RemoteMethodNotImplementedException("floorExposure");
    }

    @Override
    public void floorOperation(String indexName, String contentId, String type) {
        throw new RemoteMethodNotImplementedException("floorOperation");
    }

    @Override
    public List<String> getAccessDomains(String token) {
        throw new RemoteMethodNotImplementedException("getAccessDomains");
    }

    @Override
    public List<String> getCloudCrawler(String token) {
        throw new RemoteMethodNotImplementedException("getCloudCrawler");
    }

    /**
     * The AIDL Default base class would return 0 here; throwing keeps 0 from being read as a real
     * version.
     */
    @Override
    public long getServerVersion(String token) {
        throw new RemoteMethodNotImplementedException("getServerVersion");
    }

    /**
     * The base class would return false, which a caller could not tell apart from a failed init;
     * here the call throws instead.
     */
    @Override
    public boolean initSearch(String token, String[] initModuleTypes) {
        throw new RemoteMethodNotImplementedException("initSearch");
    }

    @Override
    public boolean isClipSearchAvailable(String token, String indexName, String languageCode, String countryCode) {
        throw new RemoteMethodNotImplementedException("isClipSearchAvailable");
    }

    /**
     * As with the other boolean checks, a false from the base class would be indistinguishable
     * from a real false answer, so the exception is thrown instead.
     */
    @Override
    public boolean isIndexCompatible(String token) {
        throw new RemoteMethodNotImplementedException("isIndexCompatible");
    }

    @Override
    public boolean isSupportAbility(String token, int extendAbility) {
        throw new RemoteMethodNotImplementedException("isSupportAbility");
    }

    /**
     * Even this support query throws rather than answering false, so a caller has to catch the
     * exception to learn that the method is missing.
     */
    @Override
    public boolean isSupportSearchService(String token) {
        throw new RemoteMethodNotImplementedException("isSupportSearchService");
    }

    @Override
    public void itemClick(String indexName, String contentId, String type, String orderId) {
        throw new RemoteMethodNotImplementedException("itemClick");
    }

    @Override
    public void migrateIndex(String token, String indexName, String destIndexName, String language, boolean needProcessFile, ISearchResultCallback callback) {
        throw new RemoteMethodNotImplementedException("migrateIndex");
    }

    /**
     * This method takes no arguments, so the method name in the message is the only detail the
     * exception carries.
     */
    @Override
    public void pageExposure() {
        throw new RemoteMethodNotImplementedException("pageExposure");
    }

    @Override
    public void personalSearchAsync(String token, String request, List<String> indexNames, int needLanguage, ISearchResultCallback callback) {
        throw new RemoteMethodNotImplementedException("personalSearchAsync");
    }

    @Override
    public void queryPendingAnalysisTasks(String token, ISearchResultCallback callback) {
        throw new RemoteMethodNotImplementedException("queryPendingAnalysisTasks");
    }

    @Override
    public void queryUnderstand(String token, String request, ISearchResultCallback callback) {
        throw new RemoteMethodNotImplementedException("queryUnderstand");
    }

    /**
     * The callback is not stored, so a later unRegisterIndexChangeListener with an equal callback
     * has nothing to remove and also throws.
     */
    @Override
    public void registerIndexChangeListener(String indexName, IIndexChangeCallback callback) {
        throw new RemoteMethodNotImplementedException("registerIndexChangeListener");
    }

    @Override
    public void searchAsync(String token, String request, ISearchResultCallback callback) {
        throw new RemoteMethodNotImplementedException("searchAsync");
    }

    @Override
    public void setCloudCrawler(String token, List<String> hosts) {
        throw new RemoteMethodNotImplementedException("setCloudCrawler");
    }

    /**
     * The json form and needLanguage are not applied, and the callback is never told anything.
     */
    @Override
    public void setIndexFormAsync(String token, String indexName, String json, int needLanguage, ISearchResultCallback callback) {
        throw new RemoteMethodNotImplementedException("setIndexFormAsync");
    }

    @Override
    public String setIndexForm(String token, String indexName, String json, int needLanguage) {
        throw new RemoteMethodNotImplementedException("setIndexForm");
    }

    /**
     * The switch is left unchanged; the boolean the base class would return is never produced.
     */
    @Override
    public boolean setSearchSwitch(String token, int type, boolean enable) {
        throw new RemoteMethodNotImplementedException("setSearchSwitch");
    }

    @Override
    public void startParsing(String token) {
        throw new RemoteMethodNotImplementedException("startParsing");
    }

    @Override
    public void stopParsing(String token) {
        throw new RemoteMethodNotImplementedException("stopParsing");
    }

    @Override
    public void unRegisterIndexChangeListener(String indexName, IIndexChangeCallback callback) {
        throw new RemoteMethodNotImplementedException("unRegisterIndexChangeListener");
    }

    /**
     * The ParcelFileDescriptor is neither read nor closed here, so the caller keeps ownership of
     * it after the throw, and the base class's 0 is never returned.
     */
    @Override
    public int transfersFileDescriptor(String token, ParcelFileDescriptor fd, String fileName, String coverId) {
        throw new RemoteMethodNotImplementedException("transfersFileDescriptor");
    }

    /**
     * Nothing is rolled back; the files named in fileNames stay as they were.
     */
    @Override
    public void rollbackTransfersFiles(String token, String coverId, List<String> fileNames) {
        throw new RemoteMethodNotImplementedException("rollbackTransfersFiles");
    }
}
