/*
 * Pairs a session with the coroutine scope it lives in, and starts a timer coroutine in that scope
 * as soon as the handle is built, keeping its Job. close launches a separate close job in the same
 * scope and returns without waiting for it. Equality and hashing use both the session and the
 * scope, while toString shows only the session's identity hash.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class SessionHandle {
    public final Session3 session;
    public final CoroutineScope scope;
    public kotlinx.coroutines.Job timerJob;

    public SessionHandle(SessionImpl sessionImpl, CoroutineScope coroutineScopeContext) {
        // Only the scope is null-checked; a null session is accepted here but makes hashCode
        // throw.
        Intrinsics.checkNotNullParameter(coroutineScopeContext, "scope");
        this.session = sessionImpl;
        this.scope = coroutineScopeContext;
        this.timerJob = CoroutineLauncher.launch(coroutineScopeContext, null, null, new SessionTimerCoroutine(this, null), 3);
    }

    public final void close(String str) {
        SessionTimerCloseJob sessionTimerCloseJob = new SessionTimerCloseJob(this, str, null);
        // The launched close job is not stored, so nothing here can wait for it or cancel it.
        CoroutineLauncher.launch(this.scope, null, null, sessionTimerCloseJob, 3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionHandle)) {
            return false;
        }
        SessionHandle sessionHandle = (SessionHandle) obj;
        if (!Intrinsics.areEqual(this.session, sessionHandle.session)) {
            return false;
        }
        return Intrinsics.areEqual(this.scope, sessionHandle.scope);
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the session hash plus the scope hash, which matches the two fields
        // that equals compares.
        return this.scope.hashCode() + (this.session.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // identityHashCode ignores any hashCode override on the session, so two equal but distinct
        // session objects print differently.
        return CommonUtils.concatIntString("SessionWithTimer{", System.identityHashCode(this.session), "}");
    }
}
