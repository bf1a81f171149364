/*
 * Builds and configures MediaCodec-backed codec adapters of two wrapper types, one for each
 * interface method, each running on handler threads taken from two suppliers. Both methods follow
 * the same order: open a trace section, create the codec by name, wrap it with a callback thread,
 * a playback thread and the async flag, close the section, then configure. If any step throws, the
 * code releases what it already holds and rethrows, so a failed creation does not leave a codec
 * open.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.HandlerThread;

import java.io.IOException;
import com.google.common.base.Supplier;

public final class AdapterFactory implements Interceptor2, AsyncAdapterFactory {
    public final boolean asyncMode;
    public final Supplier callbackThreadProvider;
    public final Supplier playbackThreadProvider;

    public AdapterFactory(int index, int mode, boolean asyncMode) {
        // Mode 1 selects supplier variants 2 and 3, and any other mode, such as 0, selects 0 and
        // 1. The first of each pair feeds the callback thread and the second feeds the playback
        // thread.
        this(mode != 1 ? new HandlerThreadSupplier(index, 0) : new HandlerThreadSupplier(index, 2), mode != 1 ? new HandlerThreadSupplier(index, 1) : new HandlerThreadSupplier(index, 3), asyncMode);
    }

    public AdapterFactory(HandlerThreadSupplier callbackThreadProvider, HandlerThreadSupplier playbackThreadProvider, boolean enableAsync) {
        this.callbackThreadProvider = callbackThreadProvider;
        this.playbackThreadProvider = playbackThreadProvider;
        this.asyncMode = enableAsync;
    }

    @Override
    public final CacheMap64 intercept(BitWriterKt bitWriterKt) throws IOException {
        String str = bitWriterKt.codecInfo.name;
        CacheMap64 cacheMap64 = null;
        MediaCodec mediaCodecCreateByCodecName = null;
        try {
            PureEmptySequence.traceSection("createCodec:" + str);
            mediaCodecCreateByCodecName = MediaCodec.createByCodecName(str);
            cacheMap64 = new CacheMap64(mediaCodecCreateByCodecName, (HandlerThread) this.callbackThreadProvider.get(), (HandlerThread) this.playbackThreadProvider.get(), this.asyncMode);
            PureEmptySequence.endSection();
            // Configuration runs after the trace section closes, so it is not counted under the
            // createCodec section.
            CacheMap64.configure(cacheMap64, bitWriterKt.mediaFormat, bitWriterKt.surface, bitWriterKt.crypto);
            return cacheMap64;
        } catch (Exception e) {
            // Release whatever was created before the failure
            if (cacheMap64 == null) {
                // Once the wrapper exists it holds the codec, so releasing the wrapper is enough.
                // Before that, only the raw codec needs releasing, and only if it was created.
                if (mediaCodecCreateByCodecName != null) {
                    mediaCodecCreateByCodecName.release();
                }
            } else {
                cacheMap64.release();
            }
            throw e;
        }
    }

    @Override
    public final ReadWritePropertyKt createAdapter(BitReaderKt bitReaderKt) throws IOException {
        String str = bitReaderKt.codecInfo.name;
        ReadWritePropertyKt readWritePropertyKt = null;
        MediaCodec mediaCodecCreateByCodecName = null;
        try {
            CodecTrace.beginSection("createCodec:" + str);
            mediaCodecCreateByCodecName = MediaCodec.createByCodecName(str);
            readWritePropertyKt = new ReadWritePropertyKt(mediaCodecCreateByCodecName, (HandlerThread) this.callbackThreadProvider.get(), (HandlerThread) this.playbackThreadProvider.get(), this.asyncMode);
            CodecTrace.endSection();
            ReadWritePropertyKt.configure(readWritePropertyKt, bitReaderKt.mediaFormat, bitReaderKt.surface, bitReaderKt.crypto);
            return readWritePropertyKt;
        } catch (Exception e) {
            // Release whatever was created before the failure
            if (readWritePropertyKt == null) {
                if (mediaCodecCreateByCodecName != null) {
                    mediaCodecCreateByCodecName.release();
                }
            } else {
                readWritePropertyKt.release();
            }
            throw e;
        }
    }
}
