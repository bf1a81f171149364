/*
 * Static JNI entry points for writing to a descriptor and for creating a native listener and
 * adding or removing descriptors on it. The native library loads once, when the class is first
 * initialized.
 */
package com.hihonor.hwddmp.servicebus;

public abstract class DataBusSessionNative {
    public static native long sendDataNative(int fd, byte[] data, long offset, long length, int flags);

    public static native int addTriggerNative(long handle, int fd, int events);

    public static native long createListenerNative(Object listener, String name, int type);

    public static native int delTriggerNative(long handle, int fd);

    static {
        // System.loadLibrary throws UnsatisfiedLinkError if the library cannot be found, so the
        // first touch of this class fails.
        System.loadLibrary("databus_session");
    }
}
