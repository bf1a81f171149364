/*
 * For kind 0, resumes a waiting coroutine with the uid string it receives; both branches return
 * Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.lang.ref.WeakReference;

public final class DispatchFunction2 implements Function1<Object, Object> {
    public final int kind;
    public final Object payload;

    public DispatchFunction2(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.kind;
        Object obj2 = this.payload;
        switch (i) {
            case 0:
                String uid = (String) obj;
                // A null uid throws here, before any resume is attempted.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uid, "uid");
                // The continuation is held only weakly, so if it has been collected the uid is
                // dropped and nothing resumes.
                kotlinx.coroutines.CancellableContinuation call = (kotlinx.coroutines.CancellableContinuation) ((WeakReference) obj2).get();
                if (call != null) {
                    AccountUtil.safeSyncResume(call, uid);
                }
                return unit;
            default:
                // The other kinds' cases are in DispatchFunction2LibraryCopies; nothing creates them here.
                return unit;
        }
    }
}
