/*
 * LiveData observer that logs each network availability value under a tag picked by observerType
 * and records a loss in an AtomicBoolean handed in by its creator.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.search.utils.LogUtils;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;

 public final class NetworkAvailabilityObserver implements Observer {

    public final int observerType; /* 0=PersonalHotel, 1=CrossLocalAiProcessor, other=LocalAiProcessor */

    /**
     * The flag comes from the caller, so setting it here is visible wherever the same
     * AtomicBoolean is held.
     */
    public final AtomicBoolean networkReady;

    public NetworkAvailabilityObserver(AtomicBoolean atomicBoolean, int observerType) {
        this.observerType = observerType;
        this.networkReady = atomicBoolean;
    }

    /**
     * observerType values other than 0 and 1 match no case, so such an observer ignores every
     * value.
     */
    @Override
    public final void onChanged(Object obj) {
        // All branches behave the same (the default kind, which no file creates, is in
        // NetworkAvailabilityObserverLibraryCopies): true is only logged, and false sets the flag, which
        // is never cleared here.
        switch (this.observerType) {
            case 0:
                // The cast assumes each value is a Boolean: another type throws
                // ClassCastException, and null throws NullPointerException on unboxing.
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                AtomicBoolean networkStateChange = this.networkReady;
                // Checks the field set by the constructor; a null flag passed in fails here rather
                // than at construction.
                Intrinsics.checkNotNullParameter(networkStateChange, "$networkStateChange");
                LogUtils.INSTANCE.i("PersonalHotel", StringFormat.concat("net available=", zBooleanValue));
                if (!zBooleanValue) {
                    networkStateChange.set(true);
                    return;
                }
                return;

            case 1:
                boolean zBooleanValue2 = ((Boolean) obj).booleanValue();
                AppStateItem[] appStateItemArr = CrossLocalAiProcessor.delegatedProperties;
                AtomicBoolean networkStateChange2 = this.networkReady;
                Intrinsics.checkNotNullParameter(networkStateChange2, "$networkStateChange");
                LogUtils.INSTANCE.i("CrossLocalAiProcessor", StringFormat.concat("net available=", zBooleanValue2));
                // Same handling as case 0, only logged under a different tag.
                if (!zBooleanValue2) {
                    networkStateChange2.set(true);
                } else {
                    return;
                }
                return;



        }
    }
}
