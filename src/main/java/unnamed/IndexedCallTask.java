/*
 * Packs six arguments and a selector so that a call into w2 can run later through Function1.apply.
 * The selector chooses w2.k for 0, w2.u for 1 and w2.p for any other value. All three receive the
 * same arguments in the same order, and apply returns their result unchanged.
 */
package unnamed;

import com.hihonor.hianalytics.hnha.w2;
import com.hihonor.hianalytics.threads.Function1;

import org.json.JSONObject;

public final class IndexedCallTask implements Function1 {
    public final int selector;

    public final String tag;
    public final int count;
    public final String key;
    public final boolean enabled;
    public final JSONObject params;
    public final String value;

    public IndexedCallTask(String tag, int count, String key, boolean enabled, JSONObject params, String value, int selector) {
        this.selector = selector;
        this.tag = tag;
        this.count = count;
        this.key = key;
        this.enabled = enabled;
        this.params = params;
        this.value = value;
    }

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        switch (this.selector) {
            case 0:
                return w2.k(this.tag, this.count, this.key, this.enabled, this.params, this.value);
            case 1:
                return w2.u(this.tag, this.count, this.key, this.enabled, this.params, this.value);
            default:
                return w2.p(this.tag, this.count, this.key, this.enabled, this.params, this.value);
        }
    }
}
