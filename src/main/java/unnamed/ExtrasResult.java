/*
 * Bundles a key, a label, response extras and an item list into one value; construction throws if
 * the extras Bundle is null, while the other three may be null.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ExtrasResult {
    public final Bundle extras;
    public final List items;
    public final String key;
    public final String label;

    public ExtrasResult(String str, String str2, Bundle responseExtras, List list) {
        Intrinsics.checkNotNullParameter(responseExtras, "responseExtras");
        this.key = str;
        this.label = str2;
        this.extras = responseExtras;
        this.items = list;
    }
}
