/*
 * Captures a w2 target with a string key and an int value, and on apply forwards them to one of
 * two static w2 methods. The mode given at construction picks the method: mode 0 selects z and any
 * other mode selects q. The result is returned unchanged.
 */
package unnamed;

import com.hihonor.hianalytics.threads.Function1;

public final class DeferredCall3 implements Function1 {

    public final com.hihonor.hianalytics.hnha.w2 target;
    public final String key;
    public final int value;
    public final int kind;

    public DeferredCall3(com.hihonor.hianalytics.hnha.w2 target, String key, int value, int mode) {
        this.kind  = mode;
        this.target = target;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object apply() {
        int kind  = this.kind;
        com.hihonor.hianalytics.hnha.w2 target = this.target;
        int value = this.value;
        String key = this.key;
        switch (kind) {
            case 0:
                return com.hihonor.hianalytics.hnha.w2.z(target, key, value);
            default:
                return com.hihonor.hianalytics.hnha.w2.q(target, key, value);
        }
    }
}
