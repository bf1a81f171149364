/*
 * Holds the arguments for one of two deferred calls and makes that call when apply runs. The
 * constructor that was used fixes kind. The first constructor sets 0 and forwards to b0.x. The
 * second sets 1 and forwards to g0.e, with position, list, flags and the boolean in that order.
 * apply returns whatever the chosen call returns.
 */
package unnamed;

import com.hihonor.hianalytics.threads.Function1;

import java.util.List;

public final class DeferredTask implements Function1 {
    public final int kind;
    public final com.hihonor.hianalytics.hnha.f0.a target;
    public final List items;
    public final int position;
    public final boolean enabled;
    public final int flags;

    public DeferredTask(com.hihonor.hianalytics.hnha.b0 target, List items, int position, boolean enabled, int flags) {
        this.kind = 0;
        this.target = target;
        this.items = items;
        this.position = position;
        this.enabled = enabled;
        this.flags = flags;
    }

    public DeferredTask(com.hihonor.hianalytics.hnha.g0 target, int position, List items, int flags, boolean enabled) {
        this.kind = 1;
        this.target = target;
        this.position = position;
        this.items = items;
        this.flags = flags;
        this.enabled = enabled;
    }

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        int kind = this.kind;
        List items = this.items;
        int position = this.position;
        boolean enabled = this.enabled;
        int flags = this.flags;
        com.hihonor.hianalytics.hnha.f0.a target = this.target;
        // Any kind other than 0 takes the second path. The cast is always to the type given to the
        // matching constructor, because kind and target are set together and never change.
        switch (kind) {
            case 0:
                return com.hihonor.hianalytics.hnha.b0.x((com.hihonor.hianalytics.hnha.b0) target, items, position, enabled, flags);
            default:
                return com.hihonor.hianalytics.hnha.g0.e((com.hihonor.hianalytics.hnha.g0) target, position, items, flags, enabled);
        }
    }
}
