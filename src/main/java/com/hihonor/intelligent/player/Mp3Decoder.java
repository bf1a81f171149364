package com.hihonor.intelligent.player;

import android.media.MediaCodec;
import android.media.MediaFormat;

import com.hihonor.intelligent.util.LogUtil;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Streams MP3 data (the synthesized speech, added as it arrives) through the platform's MP3 decoder and hands each
 * block of 16 kHz mono PCM to its callback; once the stream end is marked and everything queued is decoded, the
 * callback is told that decoding finished. Used by AudioTrackPlayer, its one caller, which runs start() on its
 * decode thread.
 */
public class Mp3Decoder {
    private static final String TAG = "Mp3Decoder";

    private static final String MIME = "audio/mpeg";

    private static final long TIMEOUT_US = 10000L;

    private final Callback callback;

    private final LinkedBlockingQueue<byte[]> input = new LinkedBlockingQueue<>();

    private volatile boolean streamEnd;

    private volatile boolean released;

    public Mp3Decoder(Callback callback) {
        this.callback = callback;
    }

    /** Queues MP3 data for decoding. */
    public void decode(byte[] data) {
        if (data != null && data.length > 0) {
            input.offer(data);
        }
    }

    public void setStreamEnd(boolean streamEnd) {
        this.streamEnd = streamEnd;
    }

    /** Drops what is queued and stops a running decode. */
    public void release() {
        released = true;
        input.clear();
    }

    /** Decodes on the calling thread until the marked end of the stream has been decoded, or until release. */
    public void start() {
        released = false;
        MediaCodec codec;
        try {
            codec = MediaCodec.createDecoderByType(MIME);
            codec.configure(MediaFormat.createAudioFormat(MIME, 16000, 1), null, null, 0);
            codec.start();
        } catch (IOException | RuntimeException e) {
            LogUtil.error(TAG, "create decoder failed: " + e.getMessage());
            callback.onFinished();
            return;
        }
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        byte[] pending = null;
        int offset = 0;
        boolean inputDone = false;
        try {
            while (!released) {
                if (!inputDone) {
                    if (pending == null) {
                        pending = input.poll(TIMEOUT_US, TimeUnit.MICROSECONDS);
                        offset = 0;
                    }
                    if (pending != null || (streamEnd && input.isEmpty())) {
                        int index = codec.dequeueInputBuffer(TIMEOUT_US);
                        if (index >= 0) {
                            if (pending == null) {
                                codec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                                inputDone = true;
                            } else {
                                ByteBuffer buffer = codec.getInputBuffer(index);
                                int size = Math.min(buffer.remaining(), pending.length - offset);
                                buffer.put(pending, offset, size);
                                codec.queueInputBuffer(index, 0, size, 0, 0);
                                offset += size;
                                if (offset >= pending.length) {
                                    pending = null;
                                }
                            }
                        }
                    }
                }
                int outIndex = codec.dequeueOutputBuffer(info, TIMEOUT_US);
                if (outIndex >= 0) {
                    if (info.size > 0) {
                        ByteBuffer out = codec.getOutputBuffer(outIndex);
                        byte[] pcm = new byte[info.size];
                        out.position(info.offset);
                        out.get(pcm);
                        callback.onDecoded(pcm);
                    }
                    codec.releaseOutputBuffer(outIndex, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (RuntimeException e) {
            LogUtil.error(TAG, "decode failed: " + e.getMessage());
        } finally {
            codec.stop();
            codec.release();
        }
        if (!released) {
            callback.onFinished();
        }
    }

    /** Told of each block of decoded PCM and of the end of decoding. */
    public interface Callback {
        void onDecoded(byte[] data);

        void onFinished();
    }
}
