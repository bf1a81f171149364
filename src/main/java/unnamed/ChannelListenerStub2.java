/*
 * Turns channels handed over by a data bus into SessionImpl objects kept in the shared
 * SessionManager2 singleton, and tells the SessionListener when a session opens or closes.
 * acceptChannel reuses the session already stored for the channel id, or makes a new one, and
 * fills it with the channel, its state, the listener and the package name. For a channel that is
 * not a reconnect, it then adds the session under the manager's write lock and enables the
 * channel; if either step fails it removes the entry and clears the owner's callback for that id.
 * closeSession takes the session out by channel id, either through a super-terminal path that
 * picks an error code and notifies the listener, or through the manager's own close.
 * initHandlerThread lazily builds the owner's handler thread, guarded by the owner's lock.
 */
package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.locks.Lock;

public final class ChannelListenerStub2 extends ChannelListenerStub {
    public static final int DEFAULT_CODE;
    static {
        DEFAULT_CODE = 0;
    }
    public final String appId;
    public final Application application;
    public final DataBusClient owner;
    public final SessionListener listener;
    public final String deviceId;
    public boolean closedByUser;
    /**
     * Raw map from the autoboxed channel id to the session info that registerChannel reads from
     * the channel.
     */
    public final HashMap sessions;

    public ChannelListenerStub2(DataBusClient owner, String appId, Application application, String deviceId, SessionListener listener) {
        this.owner = owner;
        // Registers this instance as the local implementation for the listener interface
        // descriptor.
        this.attachInterface(this, "com.hihonor.hwddmp.servicebus.IChannelListener");
        this.sessions = new HashMap();
        this.appId = appId;
        this.deviceId = deviceId;
        this.application = application;
        this.listener = listener;
    }

    /**
     * Returns 0 when the channel is accepted and -1 when the channel is null or registration
     * fails; the listener is told of the opening only on success.
     */
    public int acceptChannel(long channelId, Channel channel, int i) {
        if (channel == null) {
            return -1;
        } else {
            Logger.error("NearbyInterface", "channel is reconnect" + channel.isReconnect());
            // Looks up by channel id first, so a reconnect updates the session object already
            // stored instead of making a second one.
            SessionImpl nearbySessionInfo = SessionManager2.getInstance().getSession(channelId);
            if (nearbySessionInfo == null) {
                nearbySessionInfo = new SessionImpl();
            }

            // Read before the session is changed; later it decides whether the owner's per-channel
            // callback is set or cleared.
            boolean isST = channel.isST();
            // A reconnecting channel is enabled here, whereas a fresh channel is enabled only
            // after it is registered, further down.
            if (channel.isReconnect()) {
                channel.enable();
            }

            Logger.info("SessionImpl", "set channel");
            nearbySessionInfo.channel = channel;
            nearbySessionInfo.channelState = i;
            nearbySessionInfo.listener = this.listener;
            nearbySessionInfo.sessionName = this.application.getPackageName();
            channel.setContext(application.getApplicationContext());
            // Clears any error left on a reused session, so a later close computes its code from a
            // clean state.
            nearbySessionInfo.errorCode = 0;
            SessionManager2 sessionManager = SessionManager2.getInstance();
            // A successful enable breaks out of this block and skips the failure path; every other
            // outcome inside it returns -1.
            accepted:
            {
                if (!channel.isReconnect()) {
                    // registers the session and enables its channel
                    long id = nearbySessionInfo.getChannelId();
                    // Doing the check and the put under one lock means two concurrent accepts
                    // cannot both add the same id; a session already stored under the id makes
                    // added false and leads to the failure path.
                    Lock lock = sessionManager.writeLock;
                    lock.lock();
                    HashMap managedSessions = sessionManager.sessions;
                    boolean added;
                    try {
                        if (managedSessions.get(id) == null) {
                            managedSessions.put(id, nearbySessionInfo);
                            added = true;
                        } else {
                            added = false;
                        }
                    } finally {
                        lock.unlock();
                    }
                    Logger.info("SessionManager", "addEntry: succ=" + added + " id=" + id + nearbySessionInfo.toString());
                    if (added) {
                        SessionManager2.logSession("DUBAI_TAG_DIST_BUS_OPEN_SESSION", nearbySessionInfo);
                    }
                    if (!added) {
                        Logger.error("SessionManager", "addEntry failed");
                    } else {
                        Channel sessionChannel = nearbySessionInfo.channel;
                        if (sessionChannel == null) {
                            Logger.error("SessionImpl", "enable: channel is null");
                        } else if (sessionChannel.enable() >= 0) {
                            break accepted;
                        }
                        Logger.error("SessionManager", "enable session failed");
                        // Removing the entry after a failed enable keeps the manager from holding
                        // a session whose channel never came up.
                        sessionManager.removeEntry(nearbySessionInfo);
                    }
                    Logger.error("NearbyInterface", "acceptChannelST: addSessionImpl failed");
                    // Only non-ST channels get an owner callback on success, so only those have it
                    // cleared on failure.
                    if (!isST) {
                        DataBusClient.setChannelCallback(this.owner, channelId, null);
                    }

                    return -1;
                }
            }

            // A reconnect only resets the error code and does not call onSessionOpened again.
            if (channel.isReconnect()) {
                nearbySessionInfo.errorCode = 0;
            } else {
                this.listener.onSessionOpened(nearbySessionInfo);
            }

            // Registers the session as the owner's callback for this channel id, but only for a
            // fresh, non-ST channel.
            if (!isST && !channel.isReconnect()) {
                DataBusClient.setChannelCallback(this.owner, channelId, nearbySessionInfo);
            }

            return 0;
        }
    }

    /**
     * Creates the thread only while the owner has no handler; the lock keeps concurrent callers
     * from starting two threads. If the looper is null, handler stays null and a later call tries
     * again.
     */
    public void initHandlerThread() {
        synchronized(this.owner.lock) {
            DataBusClient bus = this.owner;
            if (bus.handler == null) {
                this.owner.handlerThread = new HandlerThread("NearbyInterface");
                this.owner.handlerThread.start();
                // HandlerThread.getLooper waits until the started thread has prepared its looper,
                // and returns null if the thread is no longer alive.
                Looper looper = this.owner.handlerThread.getLooper();
                if (looper != null) {
                    this.owner.handler = new Handler(looper);
                } else {
                    Logger.error("NearbyInterface", "get looper is null");
                }
            }

        }
    }
    /**
     * Has three outcomes: an unknown id only clears the owner's callback; a session whose channel
     * supports super terminals goes through the path below; any other session is closed by the
     * manager with false.
     */
    public void closeSession(long channelId) {
        SessionManager2 manager = SessionManager2.getInstance();
        SessionImpl session = manager.getSession(channelId);
        if (session != null) {
            Logger.info("NearbyInterface", "closeSessionByChannelId session=" + session);
            Channel channel = session.channel;
            if (channel != null && channel.supportsSuperTerminal()) {
                // Looks the id up again; if another thread has removed the session in between,
                // this path only logs the miss.
                SessionImpl stSessionInfo = manager.getSession(channelId);
                if (stSessionInfo == null) {
                    Logger.error("SessionManager", StringUtils3.concatLong("onSessionClosed: no session for channelId=", channelId));
                } else {
                    Channel channel1 = stSessionInfo.channel;
                    if (channel1 != null && channel1.supportsSuperTerminal()) {
                        // The entry is removed before the listener is called, so the listener sees
                        // a session the manager no longer holds.
                        manager.removeEntry(stSessionInfo);
                        if (stSessionInfo.listener != null) {
                            Logger.info("SessionImpl", "onSessionSTClosed: " + stSessionInfo.toString() + " isClosedByUser : " + stSessionInfo.closedByUser);
                            // A code is picked only when the user did not close the session and
                            // the current code is below 700000. Route 3 or 4 gives 720000, route 2
                            // gives 730000, route 1 gives 710000, and any other route leaves the
                            // code as it is. Example: route 2 with errorCode 0 becomes 730000.
                            if (!stSessionInfo.closedByUser && stSessionInfo.errorCode < 700000) {
                                if (stSessionInfo.getRouteType() != 4 && stSessionInfo.getRouteType() != 3) {
                                    if (stSessionInfo.getRouteType() == 2) {
                                        stSessionInfo.errorCode = 730000;
                                    } else if (stSessionInfo.getRouteType() == 1) {
                                        stSessionInfo.errorCode = 710000;
                                    }
                                } else {
                                    stSessionInfo.errorCode = 720000;
                                }
                            }

                            // The super-terminal close runs before the listener callback, which
                            // receives the session with its final error code.
                            stSessionInfo.closeSuperTerminal(false);
                            stSessionInfo.listener.onSessionClosed(stSessionInfo);
                        }
                    }
                }
            } else {
                manager.closeSession(session, false);
            }
        } else {
            DataBusClient.setChannelCallback(this.owner, channelId, null);
        }

    }

    /**
     * Builds a fresh session for the channel and records the channel's session info in sessions
     * under channelId; a null channel is only logged.
     */
    public void registerChannel(long channelId, Channel channel, int i) {
        if (channel == null) {
            Logger.error("NearbyInterface", "acceptChannel channel is null");
        } else {
            channel.isST();
            SessionImpl nearbySessionInfo = new SessionImpl();
            Logger.info("SessionImpl", "set channel");
            nearbySessionInfo.channel = channel;
            nearbySessionInfo.channelState = i;
            nearbySessionInfo.sessionName = this.application.getPackageName();
            channel.setContext(application.getApplicationContext());
            sessions.put(channelId, channel.getSessionInfo());
            throw null;
        }
    }

}
