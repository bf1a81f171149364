/*
 * Declares the calls on a remote detector engine: a config map is applied with a result listener,
 * samples are fed or options are run with a detector listener, and a detector is stopped by a
 * string or the whole engine destroyed.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

/**
 * A binder interface; every call may throw RemoteException.
 */
public interface DetectorEngine extends IInterface {
    void applyConfig(Map map, ResultListenerStub resultListenerStub) throws RemoteException;

    void destroyEngine() throws RemoteException;

    void feedSamples(String str, float[] fArr, DetectorListenerStub detectorListenerStub) throws RemoteException;

    void runWithOptions(Bundle bundle, DetectorListenerStub detectorListenerStub) throws RemoteException;

    void stopDetector(String str) throws RemoteException;
}
