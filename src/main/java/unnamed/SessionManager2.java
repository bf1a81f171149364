/*
 * Process-wide registry of SessionImpl objects keyed by channel id, kept in a HashMap guarded by a
 * read-write lock, with session closing, inbound data dispatch and traffic-class updates built on
 * it. getSession and updateChannelType hold the read lock; removeEntry and closeSessions hold the
 * write lock, and sessions are closed only after the lock is released. closeSession removes the
 * entry before calling the session's own close, except for route type 8, where a binder call to
 * the remote bus must first return 0. onDataAvailable passes bytes to the session's channel and
 * closes the session when the result is negative.
 */
package unnamed;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.hihonor.android.util.HwLogEx;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class SessionManager2 {
    /**
     * Used only to serialize creation of the singleton.
     */
    public static final Object instanceLock = new Object();
    /**
     * volatile so a thread that sees a non-null instance outside the lock also sees its fully set
     * fields.
     */
    public static volatile SessionManager2 instance;
    /**
     * Maps a boxed Long channel id to a SessionImpl; this class reads and writes it only while
     * holding readLock or writeLock.
     */
    public HashMap sessions;
    public Lock readLock;
    public Lock writeLock;

    public static SessionManager2 getInstance() 
    {
        if (instance == null) 
        {
            synchronized (instanceLock) 
            {
                if (instance == null) 
                {
                    // All fields are set before the object is published to instance, so no caller
                    // ever gets a null map or lock.
                    SessionManager2 sessionManager = new SessionManager2();
                    sessionManager.sessions = new HashMap();
                    // Both locks come from one ReentrantReadWriteLock, so readers share access
                    // while a writer has it alone.
                    ReadWriteLock lock = new ReentrantReadWriteLock();
                    sessionManager.readLock = lock.readLock();
                    sessionManager.writeLock = lock.writeLock();
                    instance = sessionManager;
                }
            }
        }
        return instance;
    }

    public static void logSession(String tag, SessionImpl session) 
    {

        // Writes one record with uid, pid, channel handle, session name, route and accept, which
        // is 1 for a server-side session and 0 otherwise; the protocol is always logged as TCP.
        HwLogEx.dubaid(tag, new StringBuilder().append("uid=").append(android.os.Process.myUid()).append(" pid=").append(android.os.Process.myPid()).append(" handle=").append(session.getChannelId()).append(" busName=").append(session.getMySessionName()).append(" protocol=").append("TCP").append(" route=").append(session.getRouteType()).append(" accept=").append(!session.isServerSide() ? 0 : 1).toString());
    }

    public final int closeSession(SessionImpl session, boolean silent) 
    {
        LogHelper.info("SessionManager", LogFormat.describe(session, new StringBuilder("closeSession: silent=false")));
        // Route 8 sessions close the remote channel through DataBusClient first; the local entry
        // is only removed when that call returns 0.
        if (session.getRouteType() == 8) 
        {
            DataBusClient instance = DataBusClient.getInstance();
            String peerDeviceId = session.getPeerDeviceId();

            int closeThirdDevChannel;
            instance.getClass();
            // A null or empty peer id gives -1 without any binder call.
            if (TextUtils.isEmpty(peerDeviceId)) 
            {
                LogHelper.warn("NearbyInterface", "closeThirdDevChannel: device id is null");
                closeThirdDevChannel = -1;
            } 
            else 
            {
                DataBusInterface binder = instance.getBinder();
                if (binder == null) 
                {
                    LogHelper.warn("NearbyInterface", "closeThirdDevChannel: binder is null");
                    closeThirdDevChannel = -1;
                } 
                else 
                {
                    // The -1 default stays if transact throws RemoteException, so the entry and
                    // session are kept.
                    closeThirdDevChannel = -1;
                    // Calls go out under this process's identity; the identity is restored
                    // whatever the outcome.
                    long ident = Binder.clearCallingIdentity();
                    try {
                            DataBusStub stub = (DataBusStub) binder;
                            Parcel data = Parcel.obtain();
                            Parcel reply = Parcel.obtain();
                            try {
                                // The request is the interface token followed by the peer id, sent
                                // as transaction 36; readException rethrows any remote failure
                                // before the int status is read.
                                data.writeInterfaceToken("com.hihonor.hwddmp.servicebus.IDataBus");
                                data.writeString(peerDeviceId);
                                stub.remote.transact(36, data, reply, 0);
                                reply.readException();
                                closeThirdDevChannel = reply.readInt();
                            } finally {
                                // Both parcels are recycled even when transact or readException
                                // throws.
                                reply.recycle();
                                data.recycle();
                            }
                            if (closeThirdDevChannel < 0) {
                                LogHelper.warn("NearbyInterface", "closeThirdChannel failed ret=" + closeThirdDevChannel);
                            }
                        
                    } catch (RemoteException e) {
                        LogHelper.warn("NearbyInterface", "closeThirdChannel RemoteException:" + e.getMessage());
                    } finally {
                        Binder.restoreCallingIdentity(ident);
                    }
                }               }

            // Any nonzero status leaves the map entry and the session untouched.
            if (closeThirdDevChannel == 0) {
                if (!removeEntry(session)) {
                    LogHelper.warn("SessionManager", "closeSession: removeEntry failed");
                    return -1;
                }
                // For route 8 the session is closed with true and false, whatever silent was
                // passed.
                session.closeSession(true, false);
            }
        } 
        else 
        {
            // removeEntry fails when the map holds no session or a different object under this
            // channel id; then the method returns -1 and does not close the session.
            if (!removeEntry(session)) {
                LogHelper.warn("SessionManager", "closeSession: removeEntry failed");
                return -1;
            }
            session.closeSession(false, silent);
        }
        return 0;
    }

    public final void closeSessions(ResultFilter resultFilter) 
    {
        // Matches are collected under the write lock and closed after it is released, so session
        // close code never runs while the lock is held.
        ArrayList arrayList = new ArrayList();
        Lock lock;
        lock = this.writeLock;
        lock.lock();
        try {
            Iterator it = this.sessions.entrySet().iterator();
            while (it.hasNext()) {
                SessionImpl session = (SessionImpl) ((Map.Entry) it.next()).getValue();
                if (resultFilter.accept(session)) {
                    arrayList.add(session);
                    // Removes through the iterator so the map can change during iteration without
                    // a ConcurrentModificationException.
                    it.remove();
                }
            }
        } finally {
            lock.unlock();
        }
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            SessionImpl session2 = (SessionImpl) it2.next();
            logSession("DUBAI_TAG_DIST_BUS_CLOSE_SESSION", session2);
            // Each removed session is logged and then closed silently.
            session2.closeSession(false, true);
        }
    }

    public final SessionImpl getSession(long channelId) 
    {
        Lock lock;
        SessionImpl sessionImpl;
        lock = this.readLock;
        lock.lock();
        try {
            // Returns null when no session is registered under the id.
            sessionImpl = (SessionImpl) this.sessions.get(Long.valueOf(channelId));
        } finally {
            lock.unlock();
        }
        return sessionImpl;
    }

    public final int onDataAvailable(long channelId, byte[] bArr) 
    {
        SessionImpl session = getSession(channelId);
        if (session == null) 
        {
            // An unknown channel id returns -1 and closes nothing.
            LogHelper.warn("SessionManager", StringUtils3.concatLong("onDataAvailable: no session for channelId=", channelId));
            return -1;
        }
        int handleData = 0;
        // Null or empty data counts as a failure and leads to a silent close below.
        if (bArr == null || bArr.length == 0) 
        {
            LogHelper.warn("SessionImpl", "onDataAvailable: empty data");
            handleData = -1;
        } 
        else 
        {
            Channel channel = session.channel;
            if (channel == null) 
            {
                LogHelper.warn("SessionImpl", LogFormat.describe(session, new StringBuilder("onDataAvailable: channel is null")));
                handleData = -1;
            } 
            else 
            {
                // For a session that is not alive, handleData stays 0, so the bytes are dropped
                // and the session stays open.
                if (!session.isAlive()) 
                {
                    LogHelper.info("SessionImpl", LogFormat.describe(session, new StringBuilder("onDataAvailable: session not Alive")));
                } 
                else 
                {
                    handleData = channel.processPackets(session, bArr);
                }
            }
        }
        // Any negative result, from the checks above or from processPackets, closes the session
        // silently.
        if (handleData < 0) 
        {
            closeSession(session, true);
        }
        return handleData;
    }

    public final void updateChannelType(String str, boolean b) 
    {
        Lock lock;
        // A null or empty name is a no-op, and no lock is taken.
        if (TextUtils.isEmpty(str)) 
        {
            return;
        }
        lock = this.readLock;
        lock.lock();
        try {
            // Runs under the read lock; only sessions whose channel type is 1 and whose
            // sessionName equals str are changed.
            for (SessionImpl session : (Collection<SessionImpl>) this.sessions.values()) {
                Channel channel = session.channel;
                if (channel == null) {
                    LogHelper.warn("SessionImpl", "getChannelType: channel is null");
                } else if (channel.getChannelType() == 1 && str.equals(session.sessionName)) {
                    // The long channel id is narrowed to int for setTrafficClass.
                    int channelId = (int) session.getChannelId();
                    int i = 0;
                    if (!b) {
                        // b true sets traffic class 0; b false sets 32.
                        i = 32;
                    }
                    EpollListener.getInstance().getClass();
                    EpollBase.setTrafficClass(channelId, i);
                }
            }
            
        } finally {
            lock.unlock();
        }
    }

    public final boolean removeEntry(SessionImpl sessionImpl) 
    {
        boolean z;
        long channelId = sessionImpl.getChannelId();
        z = false;
        Lock lock;
        lock = this.writeLock;
        lock.lock();
        try {
            SessionImpl sessionImpl2 = (SessionImpl) this.sessions.get(Long.valueOf(channelId));
            // Compares by identity, so a stale object cannot remove a newer session registered
            // under the same channel id.
            if (sessionImpl2 == sessionImpl) {
                this.sessions.remove(Long.valueOf(channelId));
                z = true;
            }
        } finally {
            lock.unlock();
        }
        LogHelper.logDebug("SessionManager", LogFormat.describe(sessionImpl, new StringBuilder("removeEntry: succ=").append(z)));
        // The close record is written only when the entry was really removed.
        if (z) {
            logSession("DUBAI_TAG_DIST_BUS_CLOSE_SESSION", sessionImpl);
        }
        return z;
    }
}
