/*
 * Holds the FqName of kotlin.internal.PlatformDependent as a constant.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class PlatformNames {
    public static final FqName PLATFORM_DEPENDENT_NAME = new FqName("kotlin.internal.PlatformDependent");
}
