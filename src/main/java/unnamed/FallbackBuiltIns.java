/*
 * Provides one shared KotlinBuiltIns instance, built in the static initializer on its own
 * LockBasedStorageManager named FallbackBuiltIns, initialized with true before the field is set,
 * and using Logger5.DEFAULT as declaration filter.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter;

/**
 * 兜底的 BuiltIns
 */
public final class FallbackBuiltIns extends KotlinBuiltIns {

    @Override
    public final PlatformDependentDeclarationFilter getDeclarationFilter() {
        return Logger5.DEFAULT;
    }

    public static final FallbackBuiltIns FALLBACK_BUILT_INS;

    static {
        FallbackBuiltIns builtIns = new FallbackBuiltIns(new LockBasedStorageManager("FallbackBuiltIns"));
        builtIns.initialize(true);
        FALLBACK_BUILT_INS = builtIns;
    }

    public FallbackBuiltIns(LockBasedStorageManager config) {
        super(config);
    }
}
