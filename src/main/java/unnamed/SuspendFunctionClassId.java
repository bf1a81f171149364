/*
 * Singleton FunctionTypeKind for the reflect package and the name KSuspendFunction; the
 * constructor only forwards both to FunctionTypeKind.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind;

public final class SuspendFunctionClassId extends FunctionTypeKind {
   public static final SuspendFunctionClassId INSTANCE = new SuspendFunctionClassId(StandardPackages.REFLECT_PACKAGE, "KSuspendFunction");

   public SuspendFunctionClassId(PackageName packageName, String str) {
      super(packageName, str);
   }
}
