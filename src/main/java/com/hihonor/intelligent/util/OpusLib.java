/*
 * Java bridge to the native opus library, which is loaded in the static initializer, with a shared
 * instance returned by getInstance. If loading fails, the error is only logged, and a later call
 * into a native method then throws UnsatisfiedLinkError. The three native entry points are
 * synchronized on the instance, so init, encode and destroy never overlap. Two plain byte helpers
 * sit beside them.
 */
package com.hihonor.intelligent.util;

import com.hihonor.intelligent.logger.Logger;
import com.hihonor.intelligent.logger.LoggerFactoryImpl;

import java.util.Locale;

public class OpusLib {
    private static final int BIT_8 = 8;

    private static final int BIT_16 = 16;

    private static final int BIT_24 = 24;

    private static final int MASK = 0xff;

    private static final Logger LOG = LoggerFactoryImpl.getLogger(OpusLib.class);

    private static OpusLib sInstance = null;


    static {
        try {
            //libopus
            System.loadLibrary("opus");
        } catch (UnsatisfiedLinkError e) {
            LOG.error(String.format(Locale.ROOT, "loadLibary err: %s", e.getMessage()));
        }
    }

    public static OpusLib getInstance() {
        if (null == sInstance) {
            sInstance = new OpusLib();
        }
        return sInstance;
    }

    /**
     * Concatenates the arrays in argument order. The total length is summed first so that the
     * result is allocated only once.
     */
    public byte[] byteMergerAll(byte[]... values) {
        int length = 0;
        for (byte[] value : values) {
            length += value.length;
        }
        byte[] result = new byte[length];
        int index = 0;
        for (byte[] value : values) {
            System.arraycopy(value, 0, result, index, value.length);
            index += value.length;
        }
        return result;
    }

    public synchronized int destoryLibary() {
        return nativeOpusDestroy();
    }

    public synchronized byte[] encodeAudio(byte[] in) {
        return nativeOpusEnc(in);
    }

    public synchronized int initLibrary() {
        return nativeOpusInit();
    }

    /**
     * Big-endian: 0x01020304 gives {1, 2, 3, 4}, and the mask keeps one byte per shift.
     */
    public byte[] intToByteArray(int value) {
        return new byte[]{(byte) ((value >> BIT_24) & MASK), (byte) ((value >> BIT_16) & MASK),
            (byte) ((value >> BIT_8) & MASK), (byte) (value & MASK)};
    }

    private native int nativeOpusDestroy();

    private native byte[] nativeOpusEnc(byte[] in);

    private native int nativeOpusInit();
}
