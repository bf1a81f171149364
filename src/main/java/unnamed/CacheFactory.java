/*
 * Zero-argument Kotlin function objects that each build a new SourceWrapper around a new
 * SearchCallbackHub when invoked. The two shared instances differ only in the stored $arity value,
 * which invoke switches on.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheFactory extends Lambda implements Function0 {
    public static final CacheFactory FACTORY_CACHE = new CacheFactory(0);
    public static final CacheFactory FACTORY_SECONDARY = new CacheFactory(1);
    public final int $arity;

    public CacheFactory(int i) {
        super(0);
        this.$arity = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$arity) {
            case 1:
                return new SourceWrapper(new SearchCallbackHub());
            default:
                return new SourceWrapper(new SearchCallbackHub());
        }
    }
}
