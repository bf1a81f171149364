/*
 * Keeps a client bound to the search service and runs remote calls through it, turning failures
 * into error codes instead of thrown exceptions. connect binds and waits for onServiceConnected,
 * and ensureOpen reconnects on demand. Each successful check restarts a timer on unBindHandler,
 * which can unbind an idle client. Remote calls go through invokeMethodWithFallback under the read
 * side of rwLock. released unbinds on the shared executor under the write side, so it waits for
 * calls already in flight. Callers can send files with transportFile, which records what was sent
 * so that rollbackTransportFile can undo it.
 */
package com.hihonor.searchservice.kit;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.nfc.FormatException;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.TextUtils;

import com.hihonor.android.os.UserHandleEx;
import com.hihonor.searchservice.ISearchService;
import com.hihonor.searchservice.basic.kit.SearchServiceClientBase;
import com.hihonor.searchservice.common.errorcode.ClientErrorCode;
import com.hihonor.searchservice.common.errorcode.ServerErrorCode;
import com.hihonor.searchservice.common.exception.ConnectFailException;
import com.hihonor.searchservice.common.exception.FileSizeOverflowException;
import com.hihonor.searchservice.common.exception.PermissionException;
import com.hihonor.searchservice.common.exception.ReceiveFileException;
import com.hihonor.searchservice.common.model.ClientInfo;
import com.hihonor.searchservice.common.util.ConsumerEx;
import com.hihonor.searchservice.common.util.RunnableEx;
import com.hihonor.searchservice.common.util.SupplierEx;
import com.hihonor.searchservice.listener.ISearchResultCallback;
import com.hihonor.searchservice.listener.OnConnectListener;
import com.hihonor.searchservice.tools.AndroidLogAdapter;
import com.hihonor.searchservice.tools.DeviceUtil;
import com.hihonor.searchservice.tools.Waiter;
import com.hihonor.searchservice.transport.AndroidFile;
import com.hihonor.smartsearch.dev.index.IFile;
import com.hihonor.smartsearch.dev.index.IndexData;
import com.hihonor.smartsearch.dev.response.Response;
import com.hihonor.smartsearch.dev.util.LockHolder;
import com.hihonor.smartsearch.dev.util.TimeTracker;
import com.hihonor.smartsearch.dev.util.json.GsonEx;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.BufferOverflowException;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.Function;

import unnamed.TagLogger;
import unnamed.StringFormat;
import unnamed.StringUtils3;
import unnamed.PlatformCompat;
import unnamed.LogConfig;
import unnamed.AppLog2;
import unnamed.HashUtils;

public abstract class SearchServiceConnection extends SearchServiceClientBase implements IBinder.DeathRecipient {
    /**
     * Message code for the idle-unbind timer. It is handled only when autoUnbind is true.
     */
    public static final int MSG_UNBOUND = 1002;
    protected static final String TAG = "SearchServiceClient";

    // 服务端支持安全传输版本
    private static final int SAFE_TRANSFER_VERSION = 1401000000;
    /**
     * One single-thread executor is shared by every instance, so connect callbacks and releases
     * run one at a time, in the order they were submitted.
     */
    private static final ExecutorService EXECUTOR_SERVICE = Executors.newSingleThreadScheduledExecutor();
    /**
     * 200 * 1024 * 1024 = 209,715,200 bytes. Larger files are refused in transportFile before a
     * descriptor is opened.
     */
    private static final long MAX_TRANSPORT_FILE_SIZE = 200 * 1024 * 1024;

    /**
     * Number of bind attempts in connect. Each attempt waits for the connected callback before the
     * next one starts.
     */
    private static final int CONNECT_RETRY_TIMES = 3;
    /**
     * Delay in milliseconds before MSG_UNBOUND fires, so a client left unused for 20 seconds is
     * unbound.
     */
    private static final int UNBOUND_DELAY_TIME = 20000;
    protected final Context context;
    /**
     * Remote calls hold the read lock and releaseConnectionInstance holds the write lock, so a
     * release never tears down the binder while a call is using it.
     */
    protected final ReadWriteLock rwLock = new ReentrantReadWriteLock();
    private final String callingPkg;
    /**
     * Guards changes to searchService from the binder callbacks, binderDied and
     * releaseConnectionInstance.
     */
    private final Object lock = new Object();

    static {
        // AIDL-generated proxies use the default implementation when the remote side does not
        // handle a transaction.
        ISearchService.Stub.setDefaultImpl(new DefaultSearchServiceProxy());
    }

    /**
     * Binder callbacks for the bind started in connect. They set or clear searchService and report
     * the change to the listener.
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            synchronized (lock) {
                // searchService is set before waiter.signal, so by the time connect returns true,
                // hasConnected already reports the connection.
                searchService = ISearchService.Stub.asInterface(iBinder);
                TagLogger.logDebug(TAG, "searchservice on connected");
                clientInfo = new ClientInfo("localDevice", 0,
                        callingPkg, DeviceUtil.getClientId(callingPkg), 0, false);
                try {
                    // Links the binder to its death so that binderDied clears the stub if the
                    // server process dies. A failure here is only logged, and the connection is
                    // still used.
                    searchService.asBinder().linkToDeath(SearchServiceConnection.this, 0);
                } catch (RemoteException e) {
                    TagLogger.logInfo(TAG, "client registerClientDeathBinder is exception message is :%s",
                            e.getMessage());
                }
                // The server package may have been updated since construction, so the version used
                // by versionCheck is read again on every connection.
                serverVersion = refreshServerVersion();
                if (waiter != null) {
                    waiter.signal();
                }
                invokeConnectCallback(true);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            synchronized (lock) {
                TagLogger.logWarning(TAG, "service disconnected");
                // Clears the stub and interrupts all waiting synchronous callbacks, so blocked
                // calls stop waiting for a reply that cannot arrive.
                searchService = null;
                SyncSearchServiceCallback.interruptedAllWaiting();
                invokeConnectCallback(false);
            }
        }
    };

    /**
     * Null whenever the client is not connected. hasConnected and ensureOpen depend on this.
     */
    protected ISearchService searchService;
    protected ClientInfo clientInfo;
    protected OnConnectListener connectListener;
    /**
     * Version code of the server package, or -1 when the package is not installed.
     */
    protected long serverVersion;

    private Integer userId;
    private final boolean autoUnbind;
    private final Handler unBindHandler;
    /**
     * Signalled by onServiceConnected. connect replaces it before its bind attempts.
     */
    private Waiter waiter;

    /**
     * 连接搜索服务
     *
     * @param context     调用上下文
     * @param autoUnbound 是否在空闲时自动解绑
     */
    @SuppressWarnings("unused")
    public SearchServiceConnection(Context context, boolean autoUnbound) {
        this(context, autoUnbound, null);
    }

    /**
     * 连接搜索服务
     *
     * @param context     调用上下文
     * @param autoUnbound 是否在空闲时自动解绑
     * @param userId      绑定服务的用户，可以为空
     */
    @SuppressWarnings("unused")
    public SearchServiceConnection(Context context, boolean autoUnbound, Integer userId) {
        // Fails fast, because the package name, the package manager and binding all need the
        // context.
        if (context == null) {
            throw new NullPointerException("context not as empty");
        }
        this.userId = userId;
        this.context = context;
        this.callingPkg = context.getPackageName();
        String loggerTag = StringUtils3.concat("HnSearchService:kit-", this.callingPkg);
        AndroidLogAdapter adapter = new AndroidLogAdapter();
        // 日志只在进程内初始化一次
        synchronized (TagLogger.initLock) {
            if (!TagLogger.initialized) {
                TagLogger.initialized = true;
                TagLogger.debugEnabled = false;
                LogConfig logConfig = AppLog2.INSTANCE.obtainConfig(loggerTag);
                logConfig.adapter = adapter;
                logConfig.enabled = false;
            }
        }
        this.waiter = new Waiter();
        // Read here so that versionCheck has a value even before the first connection.
        this.serverVersion = refreshServerVersion();
        this.autoUnbind = autoUnbound;
        // Each instance gets its own handler thread for the idle timer. The thread is started
        // before getLooper, which waits until the looper exists.
        HandlerThread handlerThread = new HandlerThread("unBindHandler");
        handlerThread.start();
        // Returns true for every message, so it consumes them all. Only MSG_UNBOUND with
        // autoUnbind set leads to released.
        this.unBindHandler = new Handler(handlerThread.getLooper(), message -> {
            if (message.what == MSG_UNBOUND && autoUnbind) {
                TagLogger.logDebug(TAG, "auto unbind");
                released();
            }
            return true;
        });
    }

    /**
     * 连接搜索服务
     *
     * @param context          调用上下文
     * @param onConnectListener 连接监听
     * @param autoUnbound 是否在空闲时自动解绑
     */
    @SuppressWarnings("unused")
    public SearchServiceConnection(Context context, OnConnectListener onConnectListener, boolean autoUnbound) {
        this(context, autoUnbound);
        // The listener is set after the chained constructor returns. Construction never connects,
        // so no connect callback can be missed.
        this.connectListener = onConnectListener;
    }

    /**
     * Resolves the service action to an explicit component, because bindService does not accept
     * implicit intents on current Android. Returns null when there is no package manager or no
     * matching service, and connect passes that null on to the bind call as it is.
     */
    private Intent createImplicitIntent() {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return null;
        }
        Intent intent = new Intent("com.hihonor.nb.searchmanager.service.SearchService.START_APP");
        ResolveInfo resolveInfo = packageManager.resolveService(intent,
                PackageManager.MATCH_ALL);
        if (resolveInfo == null || resolveInfo.serviceInfo == null) {
            return null;
        }

        ComponentName componentName = new ComponentName(resolveInfo.serviceInfo.packageName, resolveInfo.serviceInfo.name);
        intent.setComponent(componentName);
        return intent;
    }

    /**
     * Maps an exception to a client error code, checking in order. For apiName "search", a
     * ConnectFailException gives SEARCH_CODE_CONNECT_FAILED; under any other name it gives
     * TRANSMIT_CODE_CONNECT_FAILED. The same split applies to NullPointerException. The remaining
     * checks ignore the name, and anything unmatched gives TRANSMIT_CODE_UNDEFINE_ERR.
     */
    private ClientErrorCode handleException(String apiName, Exception e) {
        if (TextUtils.equals(apiName, "search") && e instanceof ConnectFailException) {
            return ClientErrorCode.SEARCH_CODE_CONNECT_FAILED;
        }
        if (TextUtils.equals(apiName, "search") && e instanceof NullPointerException) {
            return ClientErrorCode.SEARCH_CODE_INVALID_PARAMS;
        }
        if (e instanceof ConnectFailException) {
            return ClientErrorCode.TRANSMIT_CODE_CONNECT_FAILED;
        }
        if (e instanceof NullPointerException) {
            return ClientErrorCode.TRANSMIT_CODE_INVALID_PARAMS;
        }
        if (e instanceof TimeoutException) {
            return ClientErrorCode.SEARCH_CODE_TIME_OUT;
        }
        if (e instanceof FormatException) {
            return ClientErrorCode.TRANSMIT_CODE_INVALID_FORMAT;
        }
        if (e instanceof NoSuchAlgorithmException) {
            return ClientErrorCode.TRANSMIT_CODE_HASH_EXCEPTION;
        }
        if (e instanceof FileNotFoundException) {
            return ClientErrorCode.TRANSMIT_CODE_FILE_READ_ERR;
        }
        if (e instanceof ReceiveFileException) {
            return ClientErrorCode.TRANSMIT_CODE_RECEIVE_FILE_ERR;
        }
        if (e instanceof BufferOverflowException) {
            return ClientErrorCode.TRANSMIT_CODE_SHARE_MEMORY_WRITE_ERR;
        }
        if (e instanceof FileSizeOverflowException) {
            return ClientErrorCode.TRANSMIT_CODE_SIZE_OVER_FLOW;
        }
        // versionCheck throws this when the server package is missing.
        if (e instanceof PackageManager.NameNotFoundException) {
            return ClientErrorCode.COMMON_CODE_VERSION_NOT_MATCH;
        }
        if (e instanceof RemoteMethodNotImplementedException) {
            return ClientErrorCode.REMOTE_METHOD_NOT_IMPLEMENTED;
        }
        return ClientErrorCode.TRANSMIT_CODE_UNDEFINE_ERR;
    }

    /**
     * Listener calls run on the shared executor and not on the binder thread that reported the
     * change. The null check happens when the task is submitted.
     */
    private void invokeConnectCallback(boolean isConnected) {
        if (this.connectListener != null) {
            EXECUTOR_SERVICE.execute(() -> notifyConnectListenerInstance(isConnected));
        }
    }

    /**
     * Holds the read lock across ensureOpen and the supplier. A failed connect throws
     * ConnectFailException, which the same catch hands to fallbackFunction. Any exception
     * therefore becomes the fallback's return value.
     */
    private <T> T invokeMethodWithFallback(final String apiName, final SupplierEx<T> tSupplier,
                                           Function<Exception, T> fallbackFunction) {
        TagLogger.logDebug(TAG, StringFormat.concat(apiName, " start"));
        try (LockHolder ignored = new LockHolder(rwLock.readLock())) {
            if (!this.ensureOpen()) {
                throw new ConnectFailException("connect fail!");
            }
            return tSupplier.get();
        } catch (Exception e) {
            TagLogger.logInfo(TAG, "invoke method %s %s: %s",
                    apiName, e.getClass().getName(), e.getMessage());
            return fallbackFunction.apply(e);
        }
    }

    /**
     * Same flow as invokeMethodWithFallback, but there is no fallback: exceptions, including a
     * failed connect, are logged and dropped.
     */
    private void invokeMethodVoid(final String apiName, final RunnableEx runnable) {
        TagLogger.logDebug(TAG, StringFormat.concat(apiName, " start"));
        try (LockHolder ignored = new LockHolder(rwLock.readLock())) {
            if (!this.ensureOpen()) {
                throw new ConnectFailException("connect fail!");
            }
            runnable.run();
        } catch (Exception e) {
            TagLogger.logInfo(TAG, "invoke method %s %s: %s",
                    apiName, e.getClass().getName(), e.getMessage());
        }
    }

    /**
     * When versionCheck passes, the call goes through a result callback; below
     * SAFE_TRANSFER_VERSION, responseSupplier is used instead. A server version of -1 makes
     * versionCheck throw NameNotFoundException, which the caller maps to
     * COMMON_CODE_VERSION_NOT_MATCH.
     */
    private <T extends Response> T invokeResponseWithVersion(String apiName, Function<ClientErrorCode, T> errorFunction,
                                                             ConsumerEx<ISearchResultCallback> consumer, SupplierEx<T> responseSupplier)
            throws Exception {
        if (this.versionCheck()) {
            // Exceptions delivered to the callback are turned into a response through
            // handleException and errorFunction.
            SyncSearchServiceCallback<T> callback = new SyncSearchServiceCallback<T>(apiName) {
                @Override
                public T onException(Exception e) {
                    return errorFunction.apply(handleException(apiName, e));
                }
            };
            // The consumer passes the callback to the remote method, and get then yields the
            // result the callback produced.
            consumer.accept(callback);
            return callback.get();
        }
        return responseSupplier.get();
    }

    /**
     * The callback path of invokeResponseWithVersion, taken with no version check.
     */
    private <T extends Response> T invokeResponse(String apiName, Function<ClientErrorCode, T> errorFunction,
                                                  ConsumerEx<ISearchResultCallback> consumer) throws Exception {
        SyncSearchServiceCallback<T> callback = new SyncSearchServiceCallback<T>(apiName) {
            @Override
            public T onException(Exception e) {
                return errorFunction.apply(handleException(apiName, e));
            }
        };
        consumer.accept(callback);
        return callback.get();
    }

    /**
     * Same callback flow as invokeResponse, without the Response bound on the result type.
     */
    private <T> T invokeResult(String apiName, ConsumerEx<ISearchResultCallback> consumer,
                               Function<ClientErrorCode, T> errorFunction) throws Exception {
        SyncSearchServiceCallback<T> responseCallback = new SyncSearchServiceCallback<T>(apiName) {
            @Override
            public T onException(Exception exception) {
                return errorFunction.apply(handleException(apiName, exception));
            }
        };
        consumer.accept(responseCallback);
        return responseCallback.get();
    }

    private long refreshServerVersion() {
        PackageManager pm = this.context.getPackageManager();
        long serverVersionCode;
        try {
            // getLongVersionCode needs API level 28 or higher. A missing package gives -1, which
            // versionCheck treats as an error.
            serverVersionCode = pm.getPackageInfo("com.hihonor.searchservice", 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            serverVersionCode = -1;
        }
        return serverVersionCode;
    }

    @Override
    public void binderDied() {
        // Handles the server process dying in the same way as onServiceDisconnected.
        synchronized (lock) {
            TagLogger.logWarning(TAG, "binder died");
            searchService = null;
            SyncSearchServiceCallback.interruptedAllWaiting();
            invokeConnectCallback(false);
        }
    }

    /**
     * 连接搜索服务，此方法耗时操作应放在线程中阻塞式操作
     *
     * @return true 连接成功  false 连接失败
     */
    @Override
    public synchronized boolean connect() {
        try (LockHolder ignored = new LockHolder(rwLock.readLock())) {
            if (searchService != null) {
                return true;
            }
            Intent implicitIntent = createImplicitIntent();
            waiter = new Waiter();
            // Tries up to three times. An attempt fails when the bind call returns false, throws,
            // or sees no connected callback within the 5000 wait. Each failure is logged and the
            // next attempt starts straight away.
            for (int i = CONNECT_RETRY_TIMES; i > 0; i--) {
                try {
                    boolean bindResult;
                    // With a userId set, the service is bound as that user through PlatformCompat;
                    // otherwise it is bound as the current user with BIND_AUTO_CREATE.
                    if (userId != null) {
                        bindResult = PlatformCompat.bindServiceAsUser(context, implicitIntent, connection, UserHandleEx.getUserHandle(userId));
                    } else {
                        bindResult = context.bindService(implicitIntent, connection, Context.BIND_AUTO_CREATE);
                    }
                    TagLogger.logDebug(TAG, "bind result " + bindResult);
                    if (bindResult) {
                        if (waiter.await(5000L)) {
                            // Restarts the idle timer, so any earlier pending unbind is dropped.
                            unBindHandler.removeMessages(MSG_UNBOUND);
                            unBindHandler.sendEmptyMessageDelayed(MSG_UNBOUND, UNBOUND_DELAY_TIME);
                            return true;
                        }
                    }
                } catch (Exception e2) {
                    TagLogger.logInfo(TAG, "bind error " + e2.getMessage());
                }
                TagLogger.logWarning(TAG, "retry open " + (i - 1));
            }
            return false;
        } catch (Exception e) {
            TagLogger.logInfo(TAG, "connect error " + e.getMessage());
            return false;
        }
    }

    /**
     * 确保连接业务接口
     *
     * @return true 连接成功 false 连接失败
     */
    public boolean ensureOpen() {
        // Connects only when there is no stub. After that, every successful check pushes the idle
        // unbind another 20 seconds away, so a client in steady use stays bound.
        if (!this.hasConnected()) {
            TagLogger.logDebug(TAG, "connect is not open, run open");
            this.connect();
        } else {
            TagLogger.logDebug(TAG, "connect is already open");
        }
        if (this.hasConnected()) {
            this.unBindHandler.removeMessages(MSG_UNBOUND);
            this.unBindHandler.sendEmptyMessageDelayed(MSG_UNBOUND, UNBOUND_DELAY_TIME);
        }
        return this.hasConnected();
    }

    /**
     * 获取业务token
     *
     * @return token
     */
    public String getToken() {
        // Serializes the ClientInfo built in onServiceConnected. Before the first connection
        // clientInfo is null.
        return GsonEx.getGson().toJson(this.clientInfo);
    }

    /**
     * 判断是否连接
     *
     * @return true 已经连接 false 没有连接
     */
    public boolean hasConnected() {
        return searchService != null;
    }

    /**
     * 断开连接
     */
    @Override
    public void released() {
        // Runs on the executor because a ReentrantReadWriteLock cannot upgrade a read lock to a
        // write lock. A caller still inside a read-locked call therefore does not block itself.
        EXECUTOR_SERVICE.execute(() -> releaseConnectionInstance());
    }

    private void releaseConnectionInstance() {
        try (LockHolder ignored = new LockHolder(rwLock.writeLock())) {
            synchronized (this.lock) {
                // unlinkToDeath runs before unbinding, so this planned teardown does not also run
                // binderDied.
                if (searchService != null) {
                    try {
                        try {
                            searchService.asBinder().unlinkToDeath(this, 0);
                            context.unbindService(connection);
                            TagLogger.logDebug(TAG, "succeed close search service connection.");
                        } catch (Exception e) {
                            TagLogger.logInfo(TAG, e.getMessage());
                        }
                    } finally {
                        // Runs even if unlinking or unbinding throws, so the client always ends up
                        // disconnected and the listener is told.
                        searchService = null;
                        invokeConnectCallback(false);
                    }
                } else {
                    try {
                        // The stub may already be gone after a binder death while the binding remains.
                        context.unbindService(connection);
                    } catch (IllegalArgumentException e) {
                        TagLogger.logInfo(TAG, e.getMessage());
                    }
                    TagLogger.logDebug(TAG, "search service connection has been closed already.");
                }
            }
        } catch (Exception e) {
            TagLogger.logInfo(TAG, HashUtils.appendExceptionMessage(e, new StringBuilder("connect error ")));
        }
    }

    private void notifyConnectListenerInstance(boolean isConnected) {
        if (isConnected) {
            connectListener.onConnect();
        } else {
            connectListener.onDisconnect();
        }
    }

    /**
     * Returns true when the server version is at least SAFE_TRANSFER_VERSION. It throws instead of
     * returning false when the package is absent, so callers can report a version mismatch.
     */
    public boolean versionCheck() throws PackageManager.NameNotFoundException {
        long version = this.serverVersion;
        if (version == -1L) {
            throw new PackageManager.NameNotFoundException();
        }
        return version >= SAFE_TRANSFER_VERSION;
    }

    /**
     * 传输结构化数据中的文件
     *
     * @param token            token
     * @param coverId          覆盖ID
     * @param documentList     结构化数据
     * @param transientFileSet 已传输的文件，可以为空
     * @throws IOException            文件读写异常
     * @throws RemoteException        服务不在线
     * @throws ReceiveFileException   文件传输异常
     * @throws PermissionException    权限异常
     * @throws FileSizeOverflowException 文件超过大小限制异常
     */
    public void transportFile(String token, String coverId, List<IndexData> documentList,
                                 List<String> transientFileSet)
            throws IOException, RemoteException, ReceiveFileException {
        // Walks every value array of every document. Nested IndexData values are handled
        // recursively and share the same transientFileSet.
        for (IndexData document : documentList) {
            for (Object[] data : document.getValues().values()) {
                for (Object value : data) {
                    if (value instanceof AndroidFile) {
                        IFile androidFile = (AndroidFile) value;
                        // Files for which isAccess returns true are not sent at all.
                        if (androidFile.isAccess()) {
                            continue;
                        }
                        File originalFile = new File(androidFile.getFilePath());
                        // A file that does not exist has length 0 and passes this check;
                        // ParcelFileDescriptor.open then throws FileNotFoundException.
                        if (originalFile.length() > MAX_TRANSPORT_FILE_SIZE) {
                            throw new FileSizeOverflowException("file: " + androidFile.getFilePath()
                                    + " size over limit: " + MAX_TRANSPORT_FILE_SIZE);
                        }
                        ParcelFileDescriptor fd = ParcelFileDescriptor.open(originalFile,
                                ParcelFileDescriptor.MODE_READ_ONLY);
                        int result;
                        try {
                            result = searchService.transfersFileDescriptor(token, fd,
                                    androidFile.getUniqueFileName(), coverId);
                        } finally {
                            // The local descriptor is closed once the call returns or throws,
                            // whatever the result code.
                            fd.close();
                        }
                        // The server's index-update failure code becomes a PermissionException,
                        // and any other non-success code becomes a ReceiveFileException. Files
                        // sent before the failure stay listed in transientFileSet.
                        if (result == ServerErrorCode.SERVER_INDEX_UPDATES_FAIL.getCode()) {
                            throw new PermissionException(ServerErrorCode.SERVER_INDEX_UPDATES_FAIL.getMessage());
                        }
                        if (result != ServerErrorCode.SUCCESS.getCode()) {
                            throw new ReceiveFileException(androidFile.getFilePath() + " server receive file write error");
                        }
                        if (transientFileSet != null) {
                            // Records each file the server accepted, so rollbackTransportFile can
                            // remove the whole batch after a later failure.
                            transientFileSet.add(androidFile.getUniqueFileName());
                        }
                    } else if (value instanceof IndexData) {
                        this.transportFile(token, coverId, Collections.singletonList((IndexData) value), transientFileSet);
                    }
                }
            }
        }
    }

    public void rollbackTransportFile(String token, String coverId, List<String> transientFileSet)
            throws RemoteException {
        // Does nothing without a coverId or without any recorded files.
        if (coverId != null && transientFileSet != null && !transientFileSet.isEmpty()) {
            searchService.rollbackTransfersFiles(token, coverId, transientFileSet);
        }
    }

    @SuppressLint("NewApi")
    public <T> T safeInvokeRemoteMethod(final String apiName, SupplierEx<T> tSupplier,
                                           Function<Exception, T> fallbackFunction) {
        // Runs the guarded call through TimeTracker.ofMillis, with TAG and apiName, and returns
        // its result.
        return TimeTracker.ofMillis(() -> invokeMethodWithFallback(apiName, tSupplier, fallbackFunction),
                TAG, apiName);
    }

    @SuppressLint("NewApi")
    public void safeInvokeRemoteMethod(String apiName, RunnableEx runnable) {
        TimeTracker.ofMillis(() -> invokeMethodVoid(apiName, runnable), TAG, apiName);
    }

    @SuppressLint("NewApi")
    public <T> T safeInvokeRemoteResult(String apiName, ConsumerEx<ISearchResultCallback> consumer,
                                           Function<ClientErrorCode, T> errorFunction) {
        // Failures are caught at two levels. Exceptions delivered to the callback go through
        // onException. Exceptions raised before that, such as a failed connect, reach the
        // fallback. Both paths go through handleException, so the caller gets an errorFunction
        // value instead of an exception.
        return safeInvokeRemoteMethod(apiName, () -> invokeResult(apiName, consumer, errorFunction),
                e -> errorFunction.apply(handleException(apiName, e)));
    }

    @SuppressLint("NewApi")
    public <T extends Response> T safeInvokeRemoteResponse(String apiName, ConsumerEx<ISearchResultCallback> consumer,
                                                              Function<ClientErrorCode, T> errorFunction) {
        return safeInvokeRemoteMethod(apiName,

                () -> invokeResponse(apiName, errorFunction, consumer),
                e -> errorFunction.apply(handleException(apiName, e)));
    }

    @SuppressLint("NewApi")
    public <T extends Response> T safeInvokeRemoteResponse(String apiName, ConsumerEx<ISearchResultCallback> consumer,
                                                              SupplierEx<T> responseSupplier, Function<ClientErrorCode, T> errorFunction) {
        // This overload checks the server version, so it can fall back to responseSupplier on
        // older servers.
        return safeInvokeRemoteMethod(apiName,

                () -> invokeResponseWithVersion(apiName, errorFunction, consumer, responseSupplier),
                e -> errorFunction.apply(handleException(apiName, e)));
    }

    @SuppressLint("NewApi")
    public <T extends Response> T safeInvokeRemoteResponse(String apiName, SupplierEx<T> tSupplier,
                                                              Function<ClientErrorCode, T> errorFunction) {
        // A plain synchronous call: only exceptions thrown by tSupplier, or by the connect step,
        // are mapped to error codes.
        return safeInvokeRemoteMethod(apiName, tSupplier, e -> errorFunction.apply(handleException(apiName, e)));
    }
}
