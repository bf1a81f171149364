/*
 * Guava Supplier that builds a new, unstarted HandlerThread on each get. The name comes from a
 * codec adapter helper, using threadIndex and a prefix chosen by classId.
 */
package unnamed;

import android.os.HandlerThread;
import com.google.common.base.Supplier;

public final class HandlerThreadSupplier implements Supplier {
    public final int classId;
    public final int threadIndex;

    /**
     * threadIndex comes first and classId second, the reverse of the field order.
     */
    public HandlerThreadSupplier(int threadIndex, int i) {
        this.classId = i;
        this.threadIndex = threadIndex;
    }

    @Override
    public final Object get() {
        // 0 and 1 use AsyncCodecAdapter naming and 2 uses SyncCodecAdapter; any other value,
        // including a negative one, falls to the default.
        switch (this.classId) {
            case 0:
                return new HandlerThread(AsyncCodecAdapter.threadName(this.threadIndex, "ExoPlayer:MediaCodecAsyncAdapter:"));
            case 1:
                return new HandlerThread(AsyncCodecAdapter.threadName(this.threadIndex, "ExoPlayer:MediaCodecQueueingThread:"));
            case 2:
                return new HandlerThread(SyncCodecAdapter.threadName(this.threadIndex, "ExoPlayer:MediaCodecAsyncAdapter:"));
            default:
                return new HandlerThread(SyncCodecAdapter.threadName(this.threadIndex, "ExoPlayer:MediaCodecQueueingThread:"));
        }
    }
}
