/*
 * Client for a remote NLG service reached over Binder. Each call checks that this client is
 * initialized and that NlgServiceManager reports connectionStatus 1. It then writes a Parcel by
 * hand, transacts it on the manager's INLGServiceProxy binder and reads back a result string. A
 * failed check, empty input or a RemoteException yields "". createKnowledgeBase feeds
 * executeNlgServiceWithFile through a shared-memory file.
 */
package unnamed;

import android.content.Context;
import android.os.MemoryFile;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.TextUtils;

import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

public final class NlgClient {
    public boolean initialized;
    public com.google.android.exoplayer2.trackselection.MultiCallbackDispatcher serviceProxy;

    public final String executeNlgService(String serviceName, String data) {
        Locale locale = Locale.ENGLISH;
        NlgLogger.logInfo("jd6", String.format(locale, "executeNlgService start, serviceName is %s.", serviceName));
        // Both conditions are required: the local init flag and the manager's connection state.
        boolean isInit = this.initialized && NlgServiceManager.INSTANCE.connectionStatus == 1;
        if (!isInit) {
            NlgLogger.logError("jd6", "client is not init or service is unbind");
            return "";
        }
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("nlg-sdk-version", "1.0.2");
        try {
            NlgServiceManager sdk_int = NlgServiceManager.INSTANCE;
            Context context = sdk_int.context;
            // Falls back to a fixed placeholder package name when the manager has no Context.
            String packageName = context != null ? context.getPackageName() : "UNKNOW_PKG";
            INLGServiceProxy proxy = (INLGServiceProxy) sdk_int.callback;
            // Null-checks the proxy; a null callback throws NullPointerException, which the
            // RemoteException handler below does not catch.
            proxy.getClass();
            Parcel data0 = Parcel.obtain();
            Parcel data1 = Parcel.obtain();
            String resultJson;
            try {
                data0.writeInterfaceToken("com.hihonor.voicekit.nlg.service.INLGService");
                data0.writeString(serviceName);
                data0.writeString(data);
                data0.writeString(packageName);
                // Parcel reading is positional, so these writes must keep this order for the
                // reader on the other side.
                data0.writeMap(headers);
                data0.writeStrongBinder(null);
                if (!proxy.binder.transact(1, data0, data1, 0)) {
                    int i = INLGServiceStub.DEFAULT_FLAG;
                }
                // readException rethrows any exception the service wrote into the reply, before
                // the result string is read.
                data1.readException();
                resultJson = data1.readString();
            } finally {
                // Both parcels go back to the pool even when transact or readException throws.
                data1.recycle();
                data0.recycle();
            }
            NlgLogger.logInfo("jd6", String.format(locale, "executeNlgService end, serviceName is %s.", serviceName));
            return resultJson;
        } catch (RemoteException e) {
            NlgLogger.logError("jd6", "executeNlgService error: " + e);
            return "";
        }
    }

    public final String executeNlgServiceWithFile(String serviceName, HashMap<String, String> headers, ParcelFileDescriptor file) {
        Locale locale = Locale.ENGLISH;
        NlgLogger.logInfo("jd6", String.format(locale, "executeNlgService start, serviceName is %s.", serviceName));
        boolean isInit2 = this.initialized && NlgServiceManager.INSTANCE.connectionStatus == 1;
        if (!isInit2) {
            NlgLogger.logError("jd6", "client is not init or service is unbind");
            return "";
        }
        try {
            NlgServiceManager nlgServiceManager = NlgServiceManager.INSTANCE;
            Context context = nlgServiceManager.context;
            String packageName = context != null ? context.getPackageName() : "UNKNOW_PKG";
            boolean isNotNull = true;
            INLGServiceProxy iNLGServiceProxy = (INLGServiceProxy) nlgServiceManager.callback;
            iNLGServiceProxy.getClass();
            Parcel data0 = Parcel.obtain();
            Parcel data1 = Parcel.obtain();
            String resultJson;
            try {
                data0.writeInterfaceToken("com.hihonor.voicekit.nlg.service.INLGService");
                data0.writeString(serviceName);
                // Nullable-parcelable encoding: 1 followed by the descriptor, or 0 alone when no
                // file is given.
                if (file == null) {
                    isNotNull = false;
                }
                if (isNotNull) {
                    data0.writeInt(1);
                    file.writeToParcel(data0, 0);
                } else {
                    data0.writeInt(0);
                }
                data0.writeString(packageName);
                data0.writeMap(headers);
                data0.writeStrongBinder(null);
                // Transaction code 2 is the file variant; unlike executeNlgService there is no
                // check for empty input, and the headers come from the caller.
                if (!iNLGServiceProxy.binder.transact(2, data0, data1, 0)) {
                    int i = INLGServiceStub.DEFAULT_FLAG;
                }
                data1.readException();
                resultJson = data1.readString();
            } finally {
                data1.recycle();
                data0.recycle();
            }
            NlgLogger.logInfo("jd6", String.format(locale, "executeNlgService end, serviceName is %s.", serviceName));
            return resultJson;
        } catch (RemoteException e) {
            NlgLogger.logError("jd6", "executeNlgService error: " + e);
            return "";
        }
    }

    public final String createKnowledgeBase(String serviceName, String iNLGKnowledgePath) {
        NlgLogger.logInfo("jd6", "create knowledge base");
        // An empty path returns before a zero-length MemoryFile would be created.
        if (android.text.TextUtils.isEmpty(iNLGKnowledgePath)) {
            return "";
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("nlg-sdk-version", "1.0.2");
        try {
            // getBytes() uses the platform default charset; the byte count, not the string length,
            // sizes the MemoryFile, which is named after the caller's package.
            byte[] bytes = iNLGKnowledgePath.getBytes();
            Context context = NlgServiceManager.INSTANCE.context;
            String packageName = context != null ? context.getPackageName() : "UNKNOW_PKG";
            MemoryFile memoryFile = new MemoryFile(packageName, bytes.length);
            try {
                memoryFile.writeBytes(bytes, 0, 0, bytes.length);
                // The shared-memory descriptor is only reachable through reflection
                Method declaredMethod = MemoryFile.class.getDeclaredMethod("getFileDescriptor");
                // dup gives a separate descriptor owned by try-with-resources and closed once the
                // transaction returns; the MemoryFile itself is closed in the finally block.
                try (ParcelFileDescriptor pd0 = ParcelFileDescriptor.dup((FileDescriptor) declaredMethod.invoke(memoryFile))) {
                    return executeNlgServiceWithFile(serviceName, map, pd0);
                }
            } finally {
                memoryFile.close();
            }
        } catch (IOException | NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            // Any I/O or reflection failure is logged and reported as "".
            NlgLogger.logError("jd6", "create knowledge base error:" + e.getMessage());
            return "";
        }
    }
}
