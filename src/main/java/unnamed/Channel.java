package unnamed;

import android.content.Context;
import android.os.SharedMemory;

/**
 * The device-transport channel as its implementations (AbstractChannel and its subclasses, SheerChannel, FileChannel)
 * and the channel listener see it: the session-facing members of NearbyChannel plus the transport's own. Written
 * from its implementations and callers. Each channel class keeps only the members it uses; a member one of them
 * lacks answers its neutral value here. NearbyChannel's names: isAlive is the channel's isOpen, isServerSide its
 * isReady, getMySessionName / getPeerSessionName its getMyBusName / getPeerBusName.
 */
public interface Channel extends NearbyChannel {
    int getChannelType();

    String getGroupId();

    void setContext(Context context);

    /** Hands received bytes (one or more packets, possibly a part of one) to the session. */
    int processPackets(SessionImpl session, byte[] data);

    int enable();

    default String getMyBusName() {
        return null;
    }

    default String getPeerBusName() {
        return null;
    }

    default String getBusName() {
        return null;
    }

    default String getBusVersion() {
        return null;
    }

    default boolean isEncrypted() {
        return false;
    }

    default boolean isConnected() {
        return false;
    }

    default boolean isReady() {
        return false;
    }

    default boolean isOpen() {
        return false;
    }

    default boolean isReconnect() {
        return false;
    }

    default boolean isCancelable() {
        return false;
    }

    default String getSessionToken() {
        return null;
    }

    default SharedMemory getSharedMemory() {
        return null;
    }

    /** A super-terminal channel (closed on its own path, never the owner's channel callback). */
    default boolean isST() {
        return false;
    }

    default boolean supportsSuperTerminal() {
        return isST();
    }

    /** The session type the listener records for the channel (8: messages go to the session at once). */
    default int getSessionInfo() {
        return 0;
    }

    @Override
    default boolean isAlive() {
        return isOpen();
    }

    @Override
    default boolean isServerSide() {
        return isReady();
    }

    @Override
    default boolean isControl() {
        return false;
    }

    @Override
    default String getPeerDeviceId() {
        return null;
    }

    @Override
    default String getMySessionName() {
        return getMyBusName();
    }

    @Override
    default String getPeerSessionName() {
        return getPeerBusName();
    }

    @Override
    default int renewLease() {
        return 0;
    }
}
