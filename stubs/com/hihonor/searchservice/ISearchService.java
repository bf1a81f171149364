// Stand-in for the AIDL interface of the device search service (com.hihonor.searchservice), which
// is a system service no registry serves: the methods the search service kit calls. The service is
// not present here, so the kit's bind fails and it answers with its connect-failure responses.
package com.hihonor.searchservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.SharedMemory;

import com.hihonor.searchservice.listener.IIndexChangeCallback;
import com.hihonor.searchservice.listener.ISearchResultCallback;

import java.util.List;

public interface ISearchService extends IInterface {
    String DESCRIPTOR = "com.hihonor.searchservice.ISearchService";

    void clearIndexDataAsync(String token, String indexName, ISearchResultCallback callback) throws RemoteException;
    String clearIndexData(String token, String indexName) throws RemoteException;
    void deleteAsync(String token, String indexName, SharedMemory memory, ISearchResultCallback callback) throws RemoteException;
    void deleteByQueryAsync(String token, String indexName, String query, ISearchResultCallback callback) throws RemoteException;
    String deleteByQuery(String token, String indexName, String query) throws RemoteException;
    void insertAsync(String token, String indexName, SharedMemory memory, ISearchResultCallback callback) throws RemoteException;
    void intelliSearchAsync(String token, String request, List<String> indexNames, int needLanguage, ISearchResultCallback callback) throws RemoteException;
    void updateAsync(String token, String indexName, SharedMemory memory, ISearchResultCallback callback) throws RemoteException;
    void updatePartAsync(String token, String indexName, SharedMemory memory, ISearchResultCallback callback) throws RemoteException;
    void clearIndexDataAsyncVersion(String token, String indexName, String requestId, ISearchResultCallback callback) throws RemoteException;
    void deleteByQueryAsyncVersion(String token, String indexName, String requestId, String query, ISearchResultCallback callback) throws RemoteException;
    void intelliSearchWithRerankAsync(String token, String request, List<String> indexNames, int needLanguage, boolean needClassify, int needCount, ISearchResultCallback callback) throws RemoteException;
    void deleteAsyncVersion(String token, String indexName, String requestId, SharedMemory memory, ISearchResultCallback callback) throws RemoteException;
    void insertAsyncVersion(String token, String indexName, String requestId, SharedMemory memory, ISearchResultCallback callback) throws RemoteException;
    void updateAsyncVersion(String token, String indexName, String requestId, SharedMemory memory, ISearchResultCallback callback) throws RemoteException;
    void updatePartAsyncVersion(String token, String indexName, String requestId, SharedMemory memory, ISearchResultCallback callback) throws RemoteException;
    void updatePartAsyncVersionAndSemanticOnline(String token, String indexName, String requestId, SharedMemory memory, boolean semantic, ISearchResultCallback callback) throws RemoteException;
    String getIndexForm(String token, String indexName) throws RemoteException;
    SharedMemory getIndexFormLarge(String token, String indexName) throws RemoteException;
    String delete(String token, String indexName, String json, SharedMemory memory) throws RemoteException;
    String insert(String token, String indexName, String json, SharedMemory memory) throws RemoteException;
    String update(String token, String indexName, String json, SharedMemory memory) throws RemoteException;
    String updatePart(String token, String indexName, String json, SharedMemory memory) throws RemoteException;
    SharedMemory search(String token, String request) throws RemoteException;
    String cancelSearch(String token, String requestId) throws RemoteException;
    void clearIndexFormAsync(String token, String indexName, ISearchResultCallback callback) throws RemoteException;
    String clearIndexForm(String token, String indexName) throws RemoteException;
    void docClick(String indexName, String contentId, int position, String orderId) throws RemoteException;
    byte[] downloadThumbnail(String filePath) throws RemoteException;
    void floorExposure(String indexName, String contentId) throws RemoteException;
    void floorOperation(String indexName, String contentId, String type) throws RemoteException;
    List<String> getAccessDomains(String token) throws RemoteException;
    List<String> getCloudCrawler(String token) throws RemoteException;
    long getServerVersion(String token) throws RemoteException;
    boolean initSearch(String token, String[] initModuleTypes) throws RemoteException;
    boolean isClipSearchAvailable(String token, String indexName, String languageCode, String countryCode) throws RemoteException;
    boolean isIndexCompatible(String token) throws RemoteException;
    boolean isSupportAbility(String token, int extendAbility) throws RemoteException;
    boolean isSupportSearchService(String token) throws RemoteException;
    void itemClick(String indexName, String contentId, String type, String orderId) throws RemoteException;
    void migrateIndex(String token, String indexName, String destIndexName, String language, boolean needProcessFile, ISearchResultCallback callback) throws RemoteException;
    void pageExposure() throws RemoteException;
    void personalSearchAsync(String token, String request, List<String> indexNames, int needLanguage, ISearchResultCallback callback) throws RemoteException;
    void queryPendingAnalysisTasks(String token, ISearchResultCallback callback) throws RemoteException;
    void queryUnderstand(String token, String request, ISearchResultCallback callback) throws RemoteException;
    void registerIndexChangeListener(String indexName, IIndexChangeCallback callback) throws RemoteException;
    void searchAsync(String token, String request, ISearchResultCallback callback) throws RemoteException;
    void setCloudCrawler(String token, List<String> hosts) throws RemoteException;
    void setIndexFormAsync(String token, String indexName, String json, int needLanguage, ISearchResultCallback callback) throws RemoteException;
    String setIndexForm(String token, String indexName, String json, int needLanguage) throws RemoteException;
    boolean setSearchSwitch(String token, int type, boolean enable) throws RemoteException;
    void startParsing(String token) throws RemoteException;
    void stopParsing(String token) throws RemoteException;
    void unRegisterIndexChangeListener(String indexName, IIndexChangeCallback callback) throws RemoteException;
    int transfersFileDescriptor(String token, ParcelFileDescriptor fd, String fileName, String coverId) throws RemoteException;
    void rollbackTransfersFiles(String token, String coverId, List<String> fileNames) throws RemoteException;

    /** Answers every call with a default value, as generated AIDL defaults do. */
    class Default implements ISearchService {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void clearIndexDataAsync(String token, String indexName, ISearchResultCallback callback) throws RemoteException {
        }

        @Override
        public String clearIndexData(String token, String indexName) throws RemoteException {
            return null;
        }

        @Override
        public void deleteAsync(String token, String indexName, SharedMemory memory, ISearchResultCallback callback) throws RemoteException {
        }

        @Override
        public void deleteByQueryAsync(String token, String indexName, String query, ISearchResultCallback callback) throws RemoteException {
        }

        @Override
        public String deleteByQuery(String token, String indexName, String query) throws RemoteException {
            return null;
        }

        @Override
        public void insertAsync(String token, String indexName, SharedMemory memory, ISearchResultCallback callback) throws RemoteException {
        }

        @Override
        public void intelliSearchAsync(String token, String request, List<String> indexNames, int needLanguage, ISearchResultCallback callback) throws RemoteException {
        }

        @Override
        public void updateAsync(String token, String indexName, SharedMemory memory, ISearchResultCallback callback) throws RemoteException {
        }

        @Override
        public void updatePartAsync(String token, String indexName, SharedMemory memory, ISearchResultCallback callback) throws RemoteException {
        }

        @Override
        public void clearIndexDataAsyncVersion(String token, String indexName, String requestId, ISearchResultCallback callback) throws RemoteException {
        }

        @Override
        public void deleteByQueryAsyncVersion(String token, String indexName, String requestId, String query, ISearchResultCallback callback) throws RemoteException {
        }

        @Override
        public void intelliSearchWithRerankAsync(String token, String request, List<String> indexNames, int needLanguage, boolean needClassify, int needCount, ISearchResultCallback callback) throws RemoteException {
        }

        @Override
        public void deleteAsyncVersion(String token, String indexName, String requestId, SharedMemory memory, ISearchResultCallback callback) throws RemoteException {
        }

        @Override
        public void insertAsyncVersion(String token, String indexName, String requestId, SharedMemory memory, ISearchResultCallback callback) throws RemoteException {
        }

        @Override
        public void updateAsyncVersion(String token, String indexName, String requestId, SharedMemory memory, ISearchResultCallback callback) throws RemoteException {
        }

        @Override
        public void updatePartAsyncVersion(String token, String indexName, String requestId, SharedMemory memory, ISearchResultCallback callback) throws RemoteException {
        }

        @Override
        public void updatePartAsyncVersionAndSemanticOnline(String token, String indexName, String requestId, SharedMemory memory, boolean semantic, ISearchResultCallback callback) throws RemoteException {
        }

        @Override
        public String getIndexForm(String token, String indexName) throws RemoteException {
            return null;
        }

        @Override
        public SharedMemory getIndexFormLarge(String token, String indexName) throws RemoteException {
            return null;
        }

        @Override
        public String delete(String token, String indexName, String json, SharedMemory memory) throws RemoteException {
            return null;
        }

        @Override
        public String insert(String token, String indexName, String json, SharedMemory memory) throws RemoteException {
            return null;
        }

        @Override
        public String update(String token, String indexName, String json, SharedMemory memory) throws RemoteException {
            return null;
        }

        @Override
        public String updatePart(String token, String indexName, String json, SharedMemory memory) throws RemoteException {
            return null;
        }

        @Override
        public SharedMemory search(String token, String request) throws RemoteException {
            return null;
        }

        @Override
        public String cancelSearch(String token, String requestId) throws RemoteException {
            return null;
        }

        @Override
        public void clearIndexFormAsync(String token, String indexName, ISearchResultCallback callback) throws RemoteException {
        }

        @Override
        public String clearIndexForm(String token, String indexName) throws RemoteException {
            return null;
        }

        @Override
        public void docClick(String indexName, String contentId, int position, String orderId) throws RemoteException {
        }

        @Override
        public byte[] downloadThumbnail(String filePath) throws RemoteException {
            return null;
        }

        @Override
        public void floorExposure(String indexName, String contentId) throws RemoteException {
        }

        @Override
        public void floorOperation(String indexName, String contentId, String type) throws RemoteException {
        }

        @Override
        public List<String> getAccessDomains(String token) throws RemoteException {
            return null;
        }

        @Override
        public List<String> getCloudCrawler(String token) throws RemoteException {
            return null;
        }

        @Override
        public long getServerVersion(String token) throws RemoteException {
            return 0L;
        }

        @Override
        public boolean initSearch(String token, String[] initModuleTypes) throws RemoteException {
            return false;
        }

        @Override
        public boolean isClipSearchAvailable(String token, String indexName, String languageCode, String countryCode) throws RemoteException {
            return false;
        }

        @Override
        public boolean isIndexCompatible(String token) throws RemoteException {
            return false;
        }

        @Override
        public boolean isSupportAbility(String token, int extendAbility) throws RemoteException {
            return false;
        }

        @Override
        public boolean isSupportSearchService(String token) throws RemoteException {
            return false;
        }

        @Override
        public void itemClick(String indexName, String contentId, String type, String orderId) throws RemoteException {
        }

        @Override
        public void migrateIndex(String token, String indexName, String destIndexName, String language, boolean needProcessFile, ISearchResultCallback callback) throws RemoteException {
        }

        @Override
        public void pageExposure() throws RemoteException {
        }

        @Override
        public void personalSearchAsync(String token, String request, List<String> indexNames, int needLanguage, ISearchResultCallback callback) throws RemoteException {
        }

        @Override
        public void queryPendingAnalysisTasks(String token, ISearchResultCallback callback) throws RemoteException {
        }

        @Override
        public void queryUnderstand(String token, String request, ISearchResultCallback callback) throws RemoteException {
        }

        @Override
        public void registerIndexChangeListener(String indexName, IIndexChangeCallback callback) throws RemoteException {
        }

        @Override
        public void searchAsync(String token, String request, ISearchResultCallback callback) throws RemoteException {
        }

        @Override
        public void setCloudCrawler(String token, List<String> hosts) throws RemoteException {
        }

        @Override
        public void setIndexFormAsync(String token, String indexName, String json, int needLanguage, ISearchResultCallback callback) throws RemoteException {
        }

        @Override
        public String setIndexForm(String token, String indexName, String json, int needLanguage) throws RemoteException {
            return null;
        }

        @Override
        public boolean setSearchSwitch(String token, int type, boolean enable) throws RemoteException {
            return false;
        }

        @Override
        public void startParsing(String token) throws RemoteException {
        }

        @Override
        public void stopParsing(String token) throws RemoteException {
        }

        @Override
        public void unRegisterIndexChangeListener(String indexName, IIndexChangeCallback callback) throws RemoteException {
        }

        @Override
        public int transfersFileDescriptor(String token, ParcelFileDescriptor fd, String fileName, String coverId) throws RemoteException {
            return 0;
        }

        @Override
        public void rollbackTransfersFiles(String token, String coverId, List<String> fileNames) throws RemoteException {
        }
    }

    /** The service side binder; asInterface gives the local service or, without one, the default. */
    abstract class Stub extends Binder implements ISearchService {
        private static ISearchService defaultImpl;

        /**
         * Unlike a generated AIDL stub, this class overrides no onTransact, so incoming
         * transactions fall through to Binder's own handling and never reach the interface methods
         * above.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISearchService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ISearchService) {
                return (ISearchService) local;
            }
            // For a binder from another process, this stub returns whatever was set through
            // setDefaultImpl, which stays null until one is set, so such a caller gets null.
            // Generated AIDL code instead wraps that binder in a Proxy that sends each call across
            // to the service.
            return defaultImpl;
        }

        public static boolean setDefaultImpl(ISearchService impl) {
            if (defaultImpl == null && impl != null) {
                defaultImpl = impl;
                return true;
            }
            return false;
        }

        public static ISearchService getDefaultImpl() {
            return defaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
