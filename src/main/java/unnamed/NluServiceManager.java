/*
 * Singleton that binds to a plugin-engine service and turns the bound binder into an NLU
 * interface. The execute methods then call that interface with hand-built binder transactions.
 * startBind calls bindLocalService, which picks the engine whose package matches this app and
 * binds serviceConnection. getNluService and getAiPluginNluService resolve the NLU binder for the
 * two engine kinds. Registered clients are told the connection status by notifyClientsConnected,
 * which reads it under the same lock setConnectionStatus writes it under.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Log;

import com.hihonor.aipluginengine.pdk.central.ICoreService;
import com.hihonor.aipluginengine.pdk.pluginservice.IPluginService;

import java.io.FileNotFoundException;
import java.net.BindException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.jar.JarException;
import java.util.stream.Collectors;

import org.json.JSONException;

/**
 * 用于管理和绑定NLU服务
 */
public final class NluServiceManager {
    /**
     * The instance is created eagerly at class load, so every caller shares one context, engine
     * choice and client list.
     */
    public static final NluServiceManager INSTANCE = new NluServiceManager();

    public static final String TAG = NluServiceManager.class.getSimpleName();

    /**
     * Volatile, so a value stored by one thread is visible to other threads without taking the
     * lock.
     */
    public volatile IInterface serviceInterface;

    /**
     * Duplicates are kept out by addClient, which compares clients with equals.
     */
    public final ArrayList<NluClient> connectedClientList = new ArrayList<>();

    /**
     * The initial value is 2. Callbacks receive status minus one, so before any update clients are
     * told 1.
     */
    public volatile int connectionStatus = 2;

    public Context context = null;

    /**
     * Only the write side of a read-write lock is used, so this behaves as a single exclusive,
     * reentrant lock.
     */
    public final Lock lock = new ReentrantReadWriteLock().writeLock();

    /**
     * Null until bindLocalService chooses an engine. getAiPluginNluService dereferences it, so a
     * bind must have been attempted first.
     */
    public PluginEngine engineType;

    public String serviceName = null;

    public final PluginServiceConnection serviceConnection = new PluginServiceConnection(this);

    /**
     * One worker thread and a queue of 8. With the default abort policy, a task submitted while
     * one runs and eight wait is rejected with RejectedExecutionException.
     */
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(
            1, 1, 0, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>(8));

    /**
     * 文本语义理解接口
     *
     * @param serviceName 语义理解服务名称
     * @param queryText   需要处理的文本
     * @param paramJson   请求语义理解服务时需要的参数
     * @param extraParam  请求语义理解服务时需要的键值对参数
     * @return 语义理解结果
     */
    public static String executeNluService(IServiceInterface nluServiceInterface, String serviceName,
                                           String queryText, String paramJson, HashMap extraParam) {
        // A missing interface and a RemoteException both yield an empty string rather than null,
        // so callers cannot tell them apart from the result alone.
        if (nluServiceInterface == null) {
            return "";
        }
        String result;
        try {
            RemoteBinderHolder binderHolder = (RemoteBinderHolder) nluServiceInterface;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // The write order must match the order the service reads: token, service name,
                // text, JSON params, then the map. Transaction code 1 selects this call on the
                // remote side.
                data.writeInterfaceToken("com.hihonor.voicekit.nlu.service.INLUService");   //descriptor写入
                data.writeString(serviceName);  //serviceName写入
                data.writeString(queryText);
                data.writeString(paramJson);
                data.writeMap(extraParam);
                //远程调用, code为数据处理的标识
                if (!binderHolder.remote.transact(1, data, reply, 0)) {
                    // 远程未处理时仅读取桩类标记，结果不使用
                    int marker = ServiceBinder.INTERFACE_VERSION;
                }
                // readException rethrows an exception the service wrote into the reply before the
                // result string is read. A RemoteException among these is caught below.
                reply.readException();
                result = reply.readString();
            } finally {
                // The parcels are recycled in finally so they return to the pool even when the
                // call throws.
                reply.recycle();
                data.recycle();
            }
        } catch (RemoteException exception) {
            Logger.error(TAG, "executeNluService error: " + exception);
            return "";
        } finally {
            // The end is logged on success and failure alike, because it sits in the outer
            // finally.
            Logger.info(TAG, String.format(Locale.ENGLISH,
                    "VoiceEngine executeNluService end, serviceName is %s.", serviceName));
        }
        return result;
    }

    /**
     * 文本语义理解接口（AiPluginEngine）
     *
     * @param serviceName 语义理解服务名称
     * @param queryText   需要处理的文本
     * @param paramJson   请求语义理解服务时需要的参数
     * @param extraParam  请求语义理解服务时需要的键值对参数
     * @return 语义理解结果
     */
    public static String executeAiPluginNluService(AiPluginNluServiceInterface nluServiceInterface,
            String serviceName, String queryText, String paramJson, HashMap extraParam) {
        // Same marshalling as executeNluService, but it uses the plugin-engine descriptor and
        // transaction code 16.
        if (nluServiceInterface == null) {
            return "";
        }
        String result;
        try {
            AiPluginNluServiceProxy binderHolder = (AiPluginNluServiceProxy) nluServiceInterface;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.hihonor.aipluginengine.nlu.service.INLUService");   //descriptor写入
                data.writeString(serviceName);  //serviceName写入
                data.writeString(queryText);
                data.writeString(paramJson);
                data.writeMap(extraParam);
                //远程调用, code为数据处理的标识
                if (!binderHolder.remote.transact(16, data, reply, 0)) {
                    // 远程未处理时仅读取桩类标记，结果不使用
                    int marker = NluServiceStub.TRANSACTION_ID;
                }
                reply.readException();
                result = reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (RemoteException exception) {
            Logger.error(TAG, "executeNluService error: " + exception);
            return "";
        } finally {
            Logger.info(TAG, String.format(Locale.ENGLISH,
                    "AiPluginEngine executeNluService end, serviceName is %s.", serviceName));
        }
        return result;
    }

    /**
     * 通过文件描述符进行语义理解
     *
     * @param pfd 待处理数据的文件描述符
     * @return 处理结果的文件描述符
     */
    public static ParcelFileDescriptor executeNluServiceByPfd(IServiceInterface nluServiceInterface,
            ParcelFileDescriptor pfd, String messageType, HashMap extraParams) {
        // A missing interface returns null, the same value used when the service sends back no
        // descriptor.
        if (nluServiceInterface == null) {
            return null;
        }
        ParcelFileDescriptor result;
        try {
            RemoteBinderHolder binderHolder = (RemoteBinderHolder) nluServiceInterface;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.hihonor.voicekit.nlu.service.INLUService");
                data.writeString("PARTICIPLE_CONTACT");
                // This follows the nullable-Parcelable convention: a 1 flag followed by the
                // descriptor, or a lone 0. The reply is read back the same way below.
                if (pfd != null) {
                    data.writeInt(1);
                    pfd.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                data.writeString(messageType);
                data.writeMap(extraParams);

                if (!binderHolder.remote.transact(3, data, reply, 0)) {
                    // 远程未处理时仅读取桩类标记，结果不使用
                    int marker = ServiceBinder.INTERFACE_VERSION;
                }
                reply.readException();
                result = reply.readInt() != 0 ? ParcelFileDescriptor.CREATOR.createFromParcel(reply) : null;
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (RemoteException exception) {
            Logger.error(TAG, "executeNluServiceByPfd error: " + exception);
            return null;
        } finally {
            Logger.info(TAG, String.format(Locale.ENGLISH,
                    "VoiceEngine executeNluServiceByPfd end, serviceName is %s.",
                    "PARTICIPLE_CONTACT"));
        }
        return result;
    }

    /**
     * Converts the engine's binder into a plugin service, fetches its "nlu_binder" sub-binder, and
     * returns an NLU interface. It returns null if either step yields nothing.
     */
    public static IServiceInterface getNluService(IBinder binder) throws RemoteException {
        PluginService pluginService = PluginServiceStub.asInterface(binder);
        if (pluginService == null) {
            Logger.error(TAG, "onServiceConnected:Get PluginService Failed");
            return null;
        }
        IBinder foundService = ((PluginServiceProxy) pluginService).getPluginBinder("nlu_binder");
        if (foundService == null) {
            Logger.error(TAG, "bind service failed, because remoteBinder is null.");
            return null;
        }
        int marker = ServiceBinder.INTERFACE_VERSION;
        IInterface localInterface = foundService.queryLocalInterface("com.hihonor.voicekit.nlu.service.INLUService");
        IServiceInterface iService;
        // instanceof already rejects null. A same-process implementation is returned directly;
        // otherwise the raw binder is wrapped so calls go through transactions.
        if (localInterface != null && localInterface instanceof IServiceInterface) {
            iService = (IServiceInterface) localInterface;
        } else {
            // 非本进程服务时包装为远程代理
            RemoteBinderHolder holder = new RemoteBinderHolder();
            iService = holder;
            holder.remote = foundService;
        }
        return iService;
    }

    /**
     * A client already present, judged by equals, is only warned about. The current list is logged
     * whether or not the add happened.
     */
    public final void addClient(NluClient nluClient) {
        if (this.connectedClientList.contains(nluClient)) {
            Logger.warn(TAG, String.format(Locale.ENGLISH,
                    "current nluClient is already in connectedClientList, no need add again, nluClient is %s.",
                    nluClient.hashCode())
                    );
        } else {
            this.connectedClientList.add(nluClient);
        }
        Logger.info(TAG, String.format(Locale.ENGLISH,
                "connectedClientList are %s.", this.connectedClientsToString()));
    }

    /**
     * Needs context and engineType set, which bindLocalService does. If this app's package is the
     * engine's own package, the split binder is fetched through the host core service; otherwise
     * it comes straight from the plugin service.
     */
    public final AiPluginNluServiceInterface getAiPluginNluService(IBinder service) throws RemoteException {
        IPluginService pluginService = IPluginService.Stub.asInterface(service);
        if (pluginService == null) {
            Logger.error(TAG, "onServiceConnected:Get PluginService Failed");
            return null;
        }
        IBinder foundService;
        // 当前应用与引擎同包时，经由宿主核心服务获取Binder
        if (context.getPackageName().equals(engineType.getPackageName())) {
            ICoreService coreService = ICoreService.Stub.asInterface(pluginService.getHostBinder());
            if (coreService == null) {
                Logger.error(TAG, "onServiceConnected:Get coreService Failed");
                return null;
            }
            foundService = coreService.getSplitBinder(197632);
        } else {
            foundService = pluginService.getSplitBinder(197632);
        }
        if (foundService == null) {
            Logger.error(TAG, "bind service failed, because remoteBinder is null.");
            return null;
        }

        return NluServiceStub.asNluService(foundService);
    }

    /**
     * Returns "" for an empty list. Otherwise it lists client hash codes in list form, for example
     * "[123, 456]".
     */
    public final String connectedClientsToString() {
        if (connectedClientList.isEmpty()) {
            return "";
        }
        return this.connectedClientList.stream()
                .map(client -> client.hashCode())
                .collect(Collectors.toList()).toString();
    }

    public final void notifyClientsConnected() {
        // The finally block releases the lock, so an exception from a callback does not leave it held.
        this.lock.lock();
        try {
        for (NluClient nluClient : connectedClientList) {
            // Because the status is read while the lock is held, it cannot change partway through
            // the loop, so every client in one pass gets the same value.
            int status = this.connectionStatus;
            if (nluClient.callback == null) {
                continue;
            }
            // 状态值从1开始，回调使用从0开始的序号
            nluClient.callback.onServiceConnect(status - 1, ConnectStatusUtil.describe(status));
        }
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Returns false without binding when no context is set. The engine is chosen once, as the
     * first engine whose package equals this app's package, falling back to VOICE_ENGINE, and is
     * reused on later calls.
     */
    public final boolean bindLocalService() {
        if (this.context == null) {
            Logger.error(TAG, "local service not init.");
            return false;
        }
        if (this.engineType == null) {
            this.engineType = Arrays.stream(PluginEngine.values())
                    .filter((pluginEngine) -> {
                        return this.context.getPackageName().equals(pluginEngine.getPackageName());
                    })
                    .findFirst().orElse(PluginEngine.VOICE_ENGINE);
        }
        Logger.info(TAG, "enginType is " + this.engineType.engineId);
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(this.engineType.packageName, this.engineType.serviceClassName));
        // BIND_AUTO_CREATE starts the service if needed, and BIND_IMPORTANT raises its priority. A
        // false return means no connection callback will arrive.
        if (!this.context.bindService(intent, this.serviceConnection,
                Context.BIND_AUTO_CREATE | Context.BIND_IMPORTANT)) {
            Logger.info(TAG, "NLPAPILocalService is not bound.");
            return false;
        }
        return true;
    }

    /**
     * Wraps bindLocalService so a SecurityException from the bind becomes a false result after
     * logging, instead of propagating to the caller.
     */
    public final boolean startBind() {
        try {
            Logger.info(TAG, "start bind NLPLocalService.");
            boolean bindResult = this.bindLocalService();
            Logger.info(TAG, "trigger bind service result is " + bindResult);
            return bindResult;
        } catch (SecurityException exception) {
            // The log form is chosen by exception class. A SecurityException matches none of the
            // listed types, so it is logged with its stack trace.
            if (Logger3.errorEnabled) {
                String message = TAG + ": bindService err SecurityException";
                Class<?> exceptionClass = exception.getClass();
                if (JSONException.class.isAssignableFrom(exceptionClass)) {
                    Log.e("NLU_SDK", Logger3.sanitize(message) + " from JSONException!");
                } else if (!FileNotFoundException.class.isAssignableFrom(exceptionClass)
                        && !JarException.class.isAssignableFrom(exceptionClass)
                        && !MissingResourceException.class.isAssignableFrom(exceptionClass)
                        && !"java.security.acl.NotOwnerException".equals(exceptionClass.getName())
                        && !ConcurrentModificationException.class.isAssignableFrom(exceptionClass)
                        && !BindException.class.isAssignableFrom(exceptionClass)
                        && !OutOfMemoryError.class.isAssignableFrom(exceptionClass)
                        && !StackOverflowError.class.isAssignableFrom(exceptionClass)) {
                    Log.e("NLU_SDK", Logger3.sanitize(message), exception);
                } else {
                    // 这些异常类型只记录类名，不输出堆栈
                    Log.e("NLU_SDK", Logger3.sanitize(message) + String.valueOf(exceptionClass));
                }
            }
            return false;
        }
    }

    /**
     * The write is guarded by the same lock as notifyClientsConnected, so a notification pass
     * never sees a status change midway.
     */
    public final void setConnectionStatus(int status) {
        Logger.info(TAG, String.format(Locale.ENGLISH,
                "begin to update connectionStatus to %s.", ConnectStatusUtil.describe(status)));
        this.lock.lock();
        this.connectionStatus = status;
        this.lock.unlock();
        Logger.info(TAG, String.format(Locale.ENGLISH,
                "success to update connectionStatus to %s.", ConnectStatusUtil.describe(status)));
    }
}
