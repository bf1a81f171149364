package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.search.utils.LogUtils;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;

// NetworkAvailabilityObserverLibraryCopies.java: the default kind of NetworkAvailabilityObserver (LocalAiProcessor's
// network observer), unchanged, kept out of the build (build-excludes.txt): no file creates the observer
// in that kind (CrossLocalAiProcessor creates kind 1 only), and LocalAiProcessor.properties is held by no file.
final class NetworkAvailabilityObserverLibraryCopies implements Observer {

    public final int observerType;

    public final AtomicBoolean networkReady;

    NetworkAvailabilityObserverLibraryCopies(AtomicBoolean atomicBoolean, int observerType) {
        this.observerType = observerType;
        this.networkReady = atomicBoolean;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.observerType) {
            default:
                boolean zBooleanValue3 = ((Boolean) obj).booleanValue();
                AppStateItem[] properties = LocalAiProcessor.properties;
                AtomicBoolean networkStateChange3 = this.networkReady;
                Intrinsics.checkNotNullParameter(networkStateChange3, "$networkStateChange");
                LogUtils.INSTANCE.i("LocalAiProcessor", StringFormat.concat("net available=", zBooleanValue3));
                if (!zBooleanValue3) {
                    networkStateChange3.set(true);
                    return;
                }
                return;
        }
    }
}
