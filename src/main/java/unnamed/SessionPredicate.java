/*
 * Function1 used as a boolean test against one Session3, in two forms chosen by kind.
 */
package unnamed;

import com.hihonor.obs.crossdevice.data.CmdWithSession;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class SessionPredicate implements Function1 {
    public final int kind;

    public final Session3 session;

    public SessionPredicate(Session3 session, int i) {
        this.kind = i;
        this.session = session;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean matches = false;
        switch (this.kind) {
            case 0:
                matches = false;
                SessionHandle sessionHandle = (SessionHandle) obj;
                // Kind 0: true only when neither the handle's session nor this session is server
                // side; a true result also reports "onSessionOpened" on the handle.
                boolean opened = (((SessionImpl) sessionHandle.session).isServerSide() || ((SessionImpl) this.session).isServerSide()) ? false : true;
                if (opened) {
                    sessionHandle.report("onSessionOpened");
                }
                return Boolean.valueOf(opened);
            default:
                SessionHandle session = ((CmdWithSession) obj).getSession();
                // Other kinds: true when the command's session wraps this session. A command
                // without a session compares null with it, which is false unless this session is
                // null.
                if (Intrinsics.areEqual(session != null ? session.session : null, this.session)) {
                    matches = true;
                }
                return Boolean.valueOf(matches);
        }
    }
}
