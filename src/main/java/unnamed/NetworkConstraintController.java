/*
 * One controller class covers five work constraints, chosen by constraintType. The constructor
 * passes one tracker from SyncHolder.getInstance to ListenerCallback. isConstraintMet tells
 * whether a WorkSpec2 asks for the constraint, and isValueMet reads a tracker value. Types 2 and 3
 * expect a ConstraintState; all other types expect a Boolean, which is inverted.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public final class NetworkConstraintController extends ListenerCallback {

    public final int constraintType;

    public NetworkConstraintController(Context context, TaskExecutor2 taskExecutor, int constraintType) {
        // Types 2 and 3 share networkMonitor, type 4 uses networkTracker, and type 0 or any type
        // above 4 falls through to batteryTracker.
        super(constraintType == 1 ? (StorageTracker) SyncHolder.getInstance(context, taskExecutor).storageTracker
                : constraintType == 2 ? (NetworkMonitor) SyncHolder.getInstance(context, taskExecutor).networkMonitor
                : constraintType == 3 ? (NetworkMonitor) SyncHolder.getInstance(context, taskExecutor).networkMonitor
                : constraintType == 4 ? (NetworkTracker) SyncHolder.getInstance(context, taskExecutor).networkTracker
                : (BatteryTracker) SyncHolder.getInstance(context, taskExecutor).batteryTracker);
        this.constraintType = constraintType;
    }

    @Override // unnamed.ListenerCallback
    public final boolean isConstraintMet(WorkSpec2 workSpec2) {
        switch (constraintType) {
            case 0:
                return workSpec2.constraints.requiresCharging;
            case 1:
                return workSpec2.constraints.requiresBatteryNotLow;
            case 2:
                return workSpec2.constraints.networkType == RequiredNetwork.CONNECTED;
            case 3:
                RequiredNetwork networkType = workSpec2.constraints.networkType;
                // TEMPORARILY_UNMETERED counts only from API 30 up; below that a spec asking for
                // it is not treated as needing this constraint.
                return networkType == RequiredNetwork.UNMETERED
                        || (Build.VERSION.SDK_INT >= 30 && networkType == RequiredNetwork.TEMPORARILY_UNMETERED);
            default:
                return workSpec2.constraints.requiresStorageNotLow;
        }
    }

    @Override // unnamed.ListenerCallback
    public final boolean isValueMet(Object obj) {
        switch (constraintType) {
            case 0:
                // The result is the inverse of the tracker's Boolean, so true means the tracked
                // condition is currently false.
                return negate((Boolean) obj);
            case 1:
                return negate((Boolean) obj);
            case 2: {
                ConstraintState constraintState = (ConstraintState) obj;
                // The inner switch sees type 2 here, so the result is false only when the network
                // is both connected and validated; e.g. connected but unvalidated returns true.
                switch (constraintType) {
                    case 2:
                        if (constraintState.connected && constraintState.validated) {
                            return false;
                        }
                        break;
                    default:
                        if (constraintState.connected && !constraintState.metered) {
                            return false;
                        }
                        break;
                }
                return true;
            }
            case 3: {
                ConstraintState constraintState2 = (ConstraintState) obj;
                // The inner switch sees type 3 and takes its default branch, so the result is
                // false only when the network is connected and not metered; a connected metered
                // network returns true.
                switch (constraintType) {
                    case 2:
                        if (constraintState2.connected && constraintState2.validated) {
                            return false;
                        }
                        break;
                    default:
                        if (constraintState2.connected && !constraintState2.metered) {
                            return false;
                        }
                        break;
                }
                return true;
            }
            default:
                return negate((Boolean) obj);
        }
    }

    /**
     * Every type returns the plain inverse, and a null Boolean throws NullPointerException on
     * unboxing.
     */
    public final boolean negate(Boolean value) {
        switch (constraintType) {
            case 0:
                return !value;
            case 1:
                return !value;
            default:
                return !value;
        }
    }
}
