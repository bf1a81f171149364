/*
 * Coroutine body that tears down nearby-session state in a fixed order. It first closes each
 * session handle with the reason "release" and cancels each non-null job and each navigation
 * contract. It then clears MagicLinkSessionManager's session map and unbinds its remote service.
 * Only while the manager is marked initialized does it remove the session server. That means
 * checking the package and session names, closing matching sessions, removing the data-bus entry
 * and unregistering the channel listener over the binder, then clearing the flag. Nothing
 * suspends, and the result is Unit.
 */
package unnamed;

import android.os.Binder;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NearbySessionCleanup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List sessionHandles;
    public final List coroutineJobs;
    public final List navigationContracts;

    public NearbySessionCleanup(List list, List list2, List list3, Continuation continuation) {
        super(2, continuation);
        this.sessionHandles = list;
        this.coroutineJobs = list2;
        this.navigationContracts = list3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NearbySessionCleanup) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NearbySessionCleanup(this.sessionHandles, this.coroutineJobs, this.navigationContracts, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Session handles and navigation contracts are used without a null check; only entries in
        // the job list may be null.
        for (SessionHandle sessionHandle : (List<SessionHandle>) this.sessionHandles) {
            sessionHandle.close("release");
        }
        for (kotlinx.coroutines.Job coroutineJob : (List<kotlinx.coroutines.Job>) this.coroutineJobs) {
            if (coroutineJob != null) {
                coroutineJob.cancel(null);
            }
        }
        for (TabNavigationContract tabNavigationContract : (List<TabNavigationContract>) this.navigationContracts) {
            tabNavigationContract.cancel(null);
        }
        // The clearing and unbinding happen whatever the state of the initialized flag.
        MagicLinkSessionManager.sessions.clear();
        MagicLinkSessionManager magicLinkSessionManager = MagicLinkSessionManager.instance;
        magicLinkSessionManager.getClass();
        MagicLinkSessionManager.unbindRemoteService();
        if (MagicLinkSessionManager.initialized.get()) {
            String packageName = AppState2.getApplication().getPackageName();
            String sessionName = AppState2.getSessionName();
            // A null or empty package or session name stops removal with a warning, yet the flag
            // below is still cleared.
            if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(sessionName)) {
                AppLog.warn("SessionServiceST", "removeSessionServer: invalid param");
            } else {
                DataBusClient dataBusClient = DataBusClient.getInstance();
                if (dataBusClient == null) {
                    AppLog.warn("SessionServiceST", "removeSessionServer: get serverManager failed");
                } else if (dataBusClient.getEntry(sessionName) == null) {
                    AppLog.warn("NearbyInterface", "removeSessionServer: already removed " + sessionName);
                } else {
                    // Sessions picked by a filter built on the session name are closed before the
                    // entry is removed.
                    SessionManager2.getInstance().closeSessions(new SessionCloseFilter(sessionName));
                    if (!dataBusClient.removeEntry(sessionName)) {
                        AppLog.warn("NearbyInterface", "removeSessionServer: removeEntry failed " + sessionName);
                    } else {
                        DataBusInterface binder = dataBusClient.getBinder();
                        if (binder == null) {
                            AppLog.warn("NearbyInterface", "removeChannelListener: binder is null");
                        } else {
                            // The remote call runs under this process's identity rather than the
                            // caller's; the identity is restored whatever the outcome.
                            long clearCallingIdentity = Binder.clearCallingIdentity();
                            try {
                                // A negative return code signals failure; a RemoteException is
                                // logged rather than rethrown.
                                if (((DataBusStub) binder).removeChannelListener(packageName, sessionName) < 0) {
                                    AppLog.warn("NearbyInterface", "removeChannelListener: failed " + sessionName);
                                }
                            } catch (RemoteException e2) {
                                AppLog.warn("NearbyInterface", "removeChannelListener:" + sessionName + e2.getMessage());
                            } finally {
                                Binder.restoreCallingIdentity(clearCallingIdentity);
                            }
                        }
                    }
                }
            }
            // This is reached on every path inside the initialized branch, so a later run skips
            // server removal even if this run failed partway.
            MagicLinkSessionManager.initialized.set(false);
        }
        return Unit.INSTANCE;
    }
}
