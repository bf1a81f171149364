package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.hihonor.awareness.client.serviceInterface.WorkingEvent;

/**
 * Working 状态回调
 */
public interface WorkingEventCallback extends IInterface {
    /**
     * Working 状态回调
     *
     * @param workingEvent 当前工作状态
     *
     * @throws RemoteException 异常
     */
    void onWorkingEvent(WorkingEvent workingEvent) throws RemoteException;
}
