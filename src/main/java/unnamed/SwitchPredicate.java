/*
 * Packs several predicates into one class, chosen by the type code given at construction.
 */
package unnamed;

import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

import java.util.Map;

public final class SwitchPredicate implements Predicate2 {
    public final int type;

    public SwitchPredicate(int i) {
        this.type = i;
    }

    @Override
    public final boolean apply(Object obj) {
        // Codes 0 and 5 test for a non-null Map.Entry key and throw ClassCastException on other
        // objects. Codes 1 and 4 test for non-null, 2 accepts absolute or relative size spans, and
        // 3 rejects SpanMarker2. Any other code casts the object to String for
        // StringChecker.check.
        int i = this.type;
        switch (i) {
            case 0:
                return ((Map.Entry) obj).getKey() != null;
            case 1:
                return obj != null;
            case 2:
                return (obj instanceof AbsoluteSizeSpan) || (obj instanceof RelativeSizeSpan);
            case 3:
                return !(obj instanceof SpanMarker2);
            case 4:
                return obj != null;
            case 5:
                return ((Map.Entry) obj).getKey() != null;
            default:
                return com.hihonor.adsdk.common.video.cache.server.util.StringChecker.check((String) obj);
        }
    }
}
