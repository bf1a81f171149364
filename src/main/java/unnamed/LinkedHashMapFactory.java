/*
 * Zero-argument Kotlin function object that returns a new, empty, insertion-ordered LinkedHashMap
 * on every invoke; INSTANCE is the shared singleton.
 */
package unnamed;

import java.util.LinkedHashMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LinkedHashMapFactory extends Lambda implements Function0 {
    public static final LinkedHashMapFactory INSTANCE = new LinkedHashMapFactory(0);

    public LinkedHashMapFactory(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new LinkedHashMap();
    }
}
