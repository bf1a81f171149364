/*
 * Holds a native listener handle and two lazily created thread pools, and offers a static helper
 * that sets the IP type-of-service option on a raw socket descriptor. startListener creates the
 * pools if needed, then asks the native layer for a listener, passing itself, and stores the
 * returned handle. A zero handle means no listener exists.
 */
package unnamed;

import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import com.hihonor.hwddmp.servicebus.DataBusSessionNative;

import java.io.FileDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class EpollBase {
    /**
     * Zero means not started or creation failed; any non-zero value makes later startListener
     * calls return 0 without doing anything.
     */
    public long nativeHandle;
    public ScheduledThreadPoolExecutor scheduler;
    public ScheduledThreadPoolExecutor workerScheduler;

    /**
     * Wraps the int descriptor in a FileDescriptor by writing its hidden field through reflection,
     * sets IP_TOS to i2, then reads it back to compare. A negative descriptor is rejected before
     * any call, and the listed reflection and errno failures are logged, not thrown.
     */
    public static void setTrafficClass(int i, int i2) {
        if (i < 0) {
            Logger.error("BaseListener", "set traffic class failed: invalid param");
            return;
        }
        try {
            FileDescriptor fileDescriptor = new FileDescriptor();
            Field declaredField = FileDescriptor.class.getDeclaredField("descriptor");
            declaredField.setAccessible(true);
            declaredField.set(fileDescriptor, Integer.valueOf(i));
            int i3 = OsConstants.IPPROTO_IP;
            int i4 = OsConstants.IP_TOS;
            Os.setsockoptInt(fileDescriptor, i3, i4, i2);
            int intValue = ((Integer) Class.forName("android.system.Os").getMethod("getsockoptInt", FileDescriptor.class, Integer.TYPE, Integer.TYPE).invoke(null, fileDescriptor, Integer.valueOf(i3), Integer.valueOf(i4))).intValue();
            if (intValue != i2) {
                Logger.error("BaseListener", "set traffic class failed:  " + i + intValue + " " + i2);
            } else {
                Logger.info("BaseListener", "set traffic class successfully:  " + i + " " + intValue);
            }
        } catch (ClassNotFoundException | NoSuchFieldException | SecurityException | IllegalArgumentException | IllegalAccessException | ErrnoException | NoSuchMethodException | InvocationTargetException e) {
            Logger.error("BaseListener", StringHelpers.appendExceptionMessage(e, new StringBuilder("set traffic class error: ")));
        }
    }

    public final int startListener() {
        if (this.nativeHandle != 0) {
            Logger.info("BaseListener", "listener already started");
            return 0;
        }
        if (this.scheduler == null) {
            this.scheduler = new ScheduledThreadPoolExecutor(1);
        }
        if (this.workerScheduler == null) {
            this.workerScheduler = new ScheduledThreadPoolExecutor(8);
        }
        long createListenerNative = DataBusSessionNative.createListenerNative(this, null, 0);
        this.nativeHandle = createListenerNative;
        // A failed create keeps the pools, so a retry reuses them.
        if (createListenerNative != 0) {
            return 0;
        }
        Logger.error("BaseListener", "create listener failed");
        return -1;
    }
}
