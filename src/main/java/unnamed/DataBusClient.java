/*
 * Process-wide client for the DdmpDataBusService system binder. getInstance creates the single
 * object with double-checked locking. Under lock it looks up the service through reflection on
 * android.os.ServiceManager, wraps it and links a death recipient, and it returns null when no
 * binder is found. The register and send methods fetch the binder under that same lock, clear the
 * calling identity, forward to DataBusStub and map exceptions to -1. Per-channel state in channels
 * is filled by setChannelCallback and setErrCode. entries maps application ids to listener stubs
 * behind a read/write lock.
 */
package unnamed;

import android.os.Binder;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.hihonor.hwddmp.servicebus.StubMessage;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONException;
import org.json.JSONObject;

public final class DataBusClient {
    /**
     * volatile, so the unlocked first check in getInstance sees a fully built object.
     */
    public static volatile DataBusClient instance;
    public static final Object instanceLock = new Object();
    public DataBusInterface binder = null;
    public DataBusDeathRecipient deathRecipient = null;
    public Handler handler;
    public HandlerThread handlerThread;
    public final ConditionVariable ready = new ConditionVariable(false);
    /**
     * Guards binder and deathRecipient. It is held for the whole connection attempt in
     * getInstance, which can last up to 60 seconds.
     */
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Concurrent map, but compound get-then-put steps also synchronize on it, so two callers
     * cannot create two states for one channel id.
     */
    public final ConcurrentHashMap<Long, ChannelState> channels = new ConcurrentHashMap<>();
    public final Object binderLock = new Object();
    /**
     * Plain HashMap; every shown access goes through readLock or writeLock.
     */
    public final HashMap<String, ChannelListenerStub2> entries = new HashMap<>();
    public final Lock readLock;
    public final Lock writeLock;

    /**
     * Creates the state for chId only when a session is supplied, then stores the session and
     * opens the condition so threads waiting on it can proceed. A null session with no existing
     * state does nothing. With an existing state, a null session clears the stored session and
     * still opens the condition.
     */
    public static void setChannelCallback(DataBusClient obj, long chId, SessionImpl session) {
        synchronized (obj.channels) {
            ChannelState s = obj.channels.get(Long.valueOf(chId));
            if (s == null && session != null) {
                s = new ChannelState();
                s.lock = new Object();
                s.result = 0;
                s.claimed = false;
                s.ownerThreadId = 0L;
                s.session = null;
                s.state = 20000;
                s.condition = new ConditionVariable(false);
                obj.channels.put(Long.valueOf(chId), s);
            }
            if (s != null) {
                s.session = session;
                s.condition.open();
            }
        }
    }

    /**
     * Once the object exists, every call takes lock and retries the connection if binder is still
     * null, so a failed call can succeed later. Callers must handle a null return.
     */
    public static DataBusClient getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new DataBusClient();
                }
            }
        }
        DataBusClient instance2 = instance;
        ReentrantLock clientLock = instance2.lock;
        clientLock.lock();
        try {
            if (instance2.binder != null) {
                return instance;
            }
            // Can block this thread, and every other user of lock, for up to 60 seconds while
            // polling for the service.
            instance2.connectService();
            if (instance2.binder != null) {
                // linkDeathRecipient takes lock again. This works because ReentrantLock lets the
                // holding thread acquire it repeatedly.
                instance2.linkDeathRecipient();
                return instance;
            }
            AppLog.error("NearbyInterface", "init getService failed DdmpDataBusService");
        } finally {
            clientLock.unlock();
        }
        AppLog.error("NearbyInterface", "getInstance: init failed");
        return null;
    }

    public DataBusClient() {
        // Both views come from one ReentrantReadWriteLock, so getEntry calls can run together
        // while removeEntry excludes them.
        ReadWriteLock rwlock = new ReentrantReadWriteLock();
        this.readLock = rwlock.readLock();
        this.writeLock = rwlock.writeLock();
        this.handlerThread = null;
        this.handler = null;
    }

    /**
     * Detaches the current recipient from the binder. unlinkToDeath throws NoSuchElementException
     * when that recipient is not linked; the exception is logged, and deathRecipient then stays
     * set.
     */
    public final void unlinkDeathRecipient() {
        this.lock.lock();
        try {
            if (this.deathRecipient != null) {
                DataBusInterface iDataBus = this.binder;
                if (iDataBus != null) {
                    iDataBus.asBinder().unlinkToDeath(this.deathRecipient, 0);
                }
                this.deathRecipient = null;
            }
        } catch (NoSuchElementException ex) {
            AppLog.warn("NearbyInterface", "death recipient is already released");
        } finally {
            this.lock.unlock();
        }
    }

    public final void linkDeathRecipient() {
        this.lock.lock();
        try {
            if (this.deathRecipient != null) {
                this.deathRecipient = null;
            }
            // A fresh recipient is created on every call, even when binder is null; in that case
            // it is stored but not linked.
            this.deathRecipient = new DataBusDeathRecipient();
            DataBusInterface iDataBus = this.binder;
            if (iDataBus != null) {
                iDataBus.asBinder().linkToDeath(this.deathRecipient, 0);
            }
        } catch (RemoteException ex) {
            // linkToDeath throws RemoteException when the remote process has already died. The
            // failure is only logged.
            AppLog.error("NearbyInterface", "Failed to link to death, error: " + ex.getMessage());
        } finally {
            this.lock.unlock();
        }
    }

    public final void connectService() {
        AppLog.debug("NearbyInterface", "getServiceFromManager: DdmpDataBusService");
        DataBusInterface stub = null;
        IBinder binder = null;
        try {
            // ServiceManager is not public API, so getService is reached by reflection. Any
            // reflection failure skips the rest of the loop and leaves binder null.
            Method method = Class.forName("android.os.ServiceManager").getMethod("getService", String.class);
            // Polls against a 60-second deadline on the uptime clock, which does not advance
            // during deep sleep.
            long deadline = SystemClock.uptimeMillis() + 60000L;
            while (true) {
                Object obj = method.invoke(null, "DdmpDataBusService");
                if (obj instanceof IBinder) {
                    binder = (IBinder) obj;
                    break;
                }
                long remaining = deadline - SystemClock.uptimeMillis();
                if (remaining <= 0L) {
                    break;
                }
                // Sleeps at most 500 ms per round. With 300 ms left it sleeps 300, makes one last
                // lookup, then stops.
                if (remaining > 500L) {
                    SystemClock.sleep(500L);
                } else {
                    SystemClock.sleep(remaining);
                }
            }
        } catch (InvocationTargetException | NoSuchMethodException | IllegalAccessException | ClassNotFoundException ex) {
            AppLog.error("NearbyInterface", "failed to reflect DdmpDataBusService service from ServiceManager, reason: " + ex.getMessage());
        }
        if (binder == null) {
            AppLog.error("NearbyInterface", "Can not find DdmpDataBusService from ServiceManager");
        }
        int defaultCode = RemoteServiceStub2.defaultCode;
        if (binder != null) {
            // A binder living in this process returns its local object, which is used directly
            // when it is a DataBusInterface. Otherwise the binder is wrapped in a DataBusStub
            // proxy that holds it.
            IInterface iface = binder.queryLocalInterface("com.hihonor.hwddmp.servicebus.IDataBus");
            if (iface != null && (iface instanceof DataBusInterface)) {
                stub = (DataBusInterface) iface;
            } else {
                DataBusStub o = new DataBusStub();
                stub = o;
                o.remote = binder;
            }
        }
        // Written even when the lookup failed, leaving binder null so getInstance reports failure.
        this.binder = stub;
    }

    /**
     * Waits behind any connection attempt in progress, since that attempt holds the same lock.
     */
    public final DataBusInterface getBinder() {
        this.lock.lock();
        try {
            return this.binder;
        } finally {
            this.lock.unlock();
        }
    }

    public final ChannelListenerStub2 getEntry(String applicationId) {
        this.readLock.lock();
        try {
            return this.entries.get(applicationId);
        } finally {
            this.readLock.unlock();
        }
    }

    public final int addChannelListener(String remoteAppId, String deviceId, ChannelListenerStub2 obj) {
        DataBusInterface binder = getBinder();
        if (binder == null) {
            AppLog.error("NearbyInterface", "addChannelListener: binder is null");
            return -1;
        }
        // Caller identity is cleared so the remote service sees this process, not the original IPC
        // caller; it is restored however the call ends.
        long token = Binder.clearCallingIdentity();
        int ret2 = 0;
        try {
            AppLog.debug("NearbyInterface", "islive: " + binder.asBinder().isBinderAlive());
            int ret = 0;
            // With closedByUser set, registerChannelWithInfo is tried first with the reserved JSON
            // {"VERSION":1}. registerChannel then runs whenever ret is still 0: always when the
            // flag is clear, and also after a 0 from the first call.
            if (obj.closedByUser) {
                JSONObject reserved = new JSONObject();
                reserved.put("VERSION", 1);
                String reservedStr = reserved.toString();
                ret = ((DataBusStub) binder).registerChannelWithInfo(remoteAppId, deviceId, reservedStr, obj);
            }
            if (ret == 0) {
                ret = ((DataBusStub) binder).registerChannel(remoteAppId, deviceId, obj);
            }
            // Only negative results are reported; a positive code is treated as success and 0 is
            // returned. A RemoteException or JSONException returns -1.
            if (ret < 0) {
                AppLog.error("NearbyInterface", "addChannelListener: failed " + deviceId);
                ret2 = ret;
            }
        } catch (RemoteException ex) {
            Log.e("NearbyInterface", "addChannelListener RemoteException: " + deviceId + ex.getMessage(), ex);
            ret2 = -1;
        } catch (JSONException jSONException) {
            AppLog.error("NearbyInterface", StringUtils3.appendMessage(jSONException, new StringBuilder("json exception").append(deviceId)));
            ret2 = -1;
        } finally {
            Binder.restoreCallingIdentity(token);
        }
        return ret2;
    }

    /**
     * Returns true only if a non-null listener was stored under the id and has now been removed.
     * The log line is written after the lock is released.
     */
    public final boolean removeEntry(String applicationId) {
        boolean done;
        this.writeLock.lock();
        try {
            if (this.entries.get(applicationId) != null) {
                this.entries.remove(applicationId);
                done = true;
            } else {
                done = false;
            }
        } finally {
            this.writeLock.unlock();
        }
        AppLog.debug("NearbyInterface", "removeEntry: succ=" + done + " name=" + applicationId);
        return done;
    }

    /**
     * A negative chId or a missing binder returns -1 before any IPC. Any non-zero result is logged
     * and returned unchanged, and a RemoteException leaves ret at its initial -1.
     */
    public final int sendSheerMessage(long chId, byte[] message) {
        if (chId < 0) {
            AppLog.error("NearbyInterface", "sendSheerMessage: invalid param");
            return -1;
        }
        DataBusInterface binder = getBinder();
        if (binder == null) {
            AppLog.error("NearbyInterface", "sendSheerMessage: binder is null");
            return -1;
        }
        long token = Binder.clearCallingIdentity();
        int ret = -1;
        try {
            ret = ((DataBusStub) binder).sendSheerMessage(chId, message);
            if (ret != 0) {
                AppLog.error("NearbyInterface", "sendSheerMessage failed ret=" + ret);
            }
        } catch (RemoteException ex) {
            AppLog.error("NearbyInterface", "sendSheerMessage RemoteException:" + ex.getMessage());
        } finally {
            Binder.restoreCallingIdentity(token);
        }
        return ret;
    }

    /**
     * Same flow as sendSheerMessage, but only negative results are logged, so a positive code
     * passes through silently.
     */
    public final int sendNstackxMessage(long chId, StubMessage message) {
        if (chId < 0) {
            AppLog.error("NearbyInterface", "sendNstackxMessage: invalid param");
            return -1;
        }
        DataBusInterface binder = getBinder();
        if (binder == null) {
            AppLog.error("NearbyInterface", "sendNstackxMessage: binder is null");
            return -1;
        }
        long token = Binder.clearCallingIdentity();
        int ret = -1;
        try {
            ret = ((DataBusStub) binder).sendNstackxMessage(chId, message);
            if (ret < 0) {
                AppLog.error("NearbyInterface", "sendNstackxMessage failed ret=" + ret);
            }
        } catch (RemoteException ex) {
            AppLog.error("NearbyInterface", "sendNstackxMessage RemoteException:" + ex.getMessage());
        } finally {
            Binder.restoreCallingIdentity(token);
        }
        return ret;
    }

    /**
     * Same flow as sendSheerMessage, with code forwarded unchanged; every non-zero result is
     * logged.
     */
    public final int sendProxyMessage(long chId, StubMessage message, int code) {
        if (chId < 0) {
            AppLog.error("NearbyInterface", "sendProxyMessage: invalid param");
            return -1;
        }
        DataBusInterface binder = getBinder();
        if (binder == null) {
            AppLog.error("NearbyInterface", "sendProxyMessage: binder is null");
            return -1;
        }
        long token = Binder.clearCallingIdentity();
        int ret = -1;
        try {
            ret = ((DataBusStub) binder).sendProxyMessage(chId, message, code);
            if (ret != 0) {
                AppLog.error("NearbyInterface", "sendProxyMessage failed ret=" + ret);
            }
        } catch (RemoteException ex) {
            AppLog.error("NearbyInterface", "sendProxyMessage RemoteException:" + ex.getMessage());
        } finally {
            Binder.restoreCallingIdentity(token);
        }
        return ret;
    }

    public final int setNstackxChannelLeaseTime(long id) {
        // The lease time is fixed at 5 (DataBusStub writes it into the call), so the range check
        // can only fail on a negative id.
        long leaseTime = 5;
        if (id < 0 || leaseTime < 1 || leaseTime > 10) {
            AppLog.error("NearbyInterface", "setNstackxChannelLeaseTime: invalid param");
            return -1;
        }
        DataBusInterface binder = getBinder();
        if (binder == null) {
            AppLog.error("NearbyInterface", "setNstackxChannelLeaseTime: binder is null");
            return -1;
        }
        long token = Binder.clearCallingIdentity();
        int ret = -1;
        try {
            // A RemoteException leaves ret at -1, which is then returned.
            ret = ((DataBusStub) binder).setNstackxChannelLeaseTime(id);
            if (ret < 0) {
                AppLog.error("NearbyInterface", "setNstackxChannelLeaseTime failed ret=" + ret);
            }
        } catch (RemoteException ex) {
            AppLog.error("NearbyInterface", "setNstackxChannelLeaseTime RemoteException:" + ex.getMessage());
        } finally {
            Binder.restoreCallingIdentity(token);
        }
        return ret;
    }

    /**
     * Keeps the first error for each channel. Only when the stored result is still 0 is errCode
     * written and the claim and owner thread reset. For example, setErrCode(-5, 7) on a fresh
     * state stores -5; a later setErrCode(-9, 7) keeps -5 and logs newError:-9 error:-5. Unknown
     * channel ids are ignored.
     */
    public final void setErrCode(int errCode, long channelId) {
        synchronized (this.channels) {
            ChannelState item = this.channels.get(Long.valueOf(channelId));
            if (item != null) {
                int currentCode;
                // The lock order here is the channels monitor first, then item.lock.
                synchronized (item.lock) {
                    currentCode = item.result;
                }
                if (currentCode == 0) {
                    synchronized (item.lock) {
                        item.result = errCode;
                        item.claimed = false;
                        item.ownerThreadId = 0L;
                    }
                } else {
                    StringBuilder builder = new StringBuilder("setErrCode chId:").append(channelId).append(" newError:")
                            .append(errCode).append(" error:");
                    int latestCode;
                    synchronized (item.lock) {
                        latestCode = item.result;
                    }
                    AppLog.debug("NearbyInterface", builder.append(latestCode).toString());
                }
            }
        }
    }
}
