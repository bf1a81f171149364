// Stand-in for the Huawei AppGallery download (AGD) SDK IDownloadCallback, which no registry serves: the download progress callback the market calls across processes.
package com.huawei.appmarket.service.externalservice.distribution.download;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IDownloadCallback extends IInterface {
    void refreshAppStatus(String packageName, int appStatus, int progress, int errorCode) throws RemoteException;

    String getDownloadRegisterKey() throws RemoteException;

    /** The local side of the callback. */
    abstract class Stub extends Binder implements IDownloadCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
