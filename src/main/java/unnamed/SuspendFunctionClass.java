/*
 * Function type kind for suspend function classes, identified by the coroutines package name and
 * the "SuspendFunction" class name prefix, with a shared static SUSPEND_FUNCTION instance.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind;

public final class SuspendFunctionClass extends FunctionTypeKind {
    public static final SuspendFunctionClass SUSPEND_FUNCTION =
            new SuspendFunctionClass(PackageNames.COROUTINES_PACKAGE, "SuspendFunction");

    public SuspendFunctionClass(FqName packageFqName, String classNamePrefix) {
        super(packageFqName, classNamePrefix);
    }
}
