/*
 * Provides kotlin.suspend as an FqName, and its static initializer also constructs a ClassId for
 * the name suspend in the built-ins package.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

public abstract class SuspendNames {
    public static final FqName SUSPEND_FQN = new FqName("kotlin.suspend");

    static {
        new ClassId(StandardNames.BUILT_INS_PACKAGE_FQ_NAME, Name.identifier("suspend"));
    }
}
