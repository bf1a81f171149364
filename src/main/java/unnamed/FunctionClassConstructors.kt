/*
 * Serves as the given-functions scope of a function class, whose constructor list depends on the
 * class kind. getConstructors builds one FunctionInvokeDescriptor through the factory, passing
 * false for the FUNCTION kind and true for SUSPEND_FUNCTION, and returns an empty list for every
 * other kind.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionInvokeDescriptor

class FunctionClassConstructors(
    storageManager: StorageManager,
    containingDeclaration: ClassDescriptor
) : GivenFunctionsMemberScope(storageManager, containingDeclaration) {

    override fun getConstructors(): List<ConstructorDescriptor> {
        // Throws ClassCastException if the scope was created for a class that is not a
        // FunctionClassDescriptor.
        val functionClass = containingClass as FunctionClassDescriptor
        return when (functionClass.functionClassId) {
            FunctionClassKind.FUNCTION -> listOf(FunctionInvokeDescriptor.Factory.create(functionClass, false))
            SuspendFunctionClass.SUSPEND_FUNCTION -> listOf(FunctionInvokeDescriptor.Factory.create(functionClass, true))
            else -> emptyList()
        }
    }
}
