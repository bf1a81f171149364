/*
 * Defers one of three static d0 calls, chosen by mode, until apply() runs, passing the stored
 * target and key to it.
 */
package unnamed;

import com.hihonor.hianalytics.hnha.d0;
import com.hihonor.hianalytics.threads.Function1;

public final class DispatchTask3 implements Function1 {
    public final int mode;
    public final d0 target;
    public final String key;

    public DispatchTask3(d0 target, String key, int mode) {
        this.mode = mode;
        this.target = target;
        this.key = key;
    }

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        // Mode 0 calls d0.j and mode 1 calls d0.g. Any other value, such as 2 or -1, falls through
        // to d0.d.
        switch (this.mode) {
            case 0:
                return d0.j(this.target, this.key);
            case 1:
                return d0.g(this.target, this.key);
            default:
                return d0.d(this.target, this.key);
        }
    }
}
