/*
 * Computes one of two lazy values for a reflected parameter, chosen by index: 0 gives the
 * annotations of its descriptor, and any other index gives its Java type. An instance receiver of
 * a declaration whose kind is 2 takes the Java class of its containing class. Otherwise the type
 * comes from the callable's caller, where value-class-aware callers map the parameter to a run of
 * JVM parameter types joined into a compound type.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

import java.lang.reflect.Type
import kotlin.jvm.functions.Function0
import kotlin.ranges.IntRange
import kotlin.reflect.jvm.internal.KParameterImpl
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor
import kotlin.reflect.jvm.internal.calls.ValueClassAwareCaller
import kotlin.reflect.jvm.internal.calls.ValueClassAwareCaller.MultiFieldValueClassPrimaryConstructorCaller
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError

class ReceiverTypeResolver(private val owner: KParameterImpl, private val index: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> ReflectUtils.annotationsOf(owner.descriptor())
            else -> {
                val possiblyInheritedMember = owner.descriptor()
                val callable = owner.callable
                if (possiblyInheritedMember is ReceiverParameterDescriptor &&
                    ReflectUtils.instanceReceiverOf(callable.descriptor()) == possiblyInheritedMember && callable.descriptor().kind() == 2
                ) {
                    val e = ReflectUtils.toJavaClass(callable.descriptor().containingDeclaration() as ClassDescriptor)
                    // A containing class with no Java class ends in an internal error naming the
                    // receiver descriptor.
                    return e ?: throw KotlinReflectionInternalError("Cannot determine receiver Java type of inherited declaration: $possiblyInheritedMember", 2)
                }
                val caller = callable.caller()
                val parameterIndex = owner.parameterIndex
                if (caller is ValueClassAwareCaller) {
                    val ranges = caller.argumentRanges
                    // Example: ranges [0..0, 1..2] with parameterIndex 3 gives start 2 + 1 + (3 -
                    // 2) = 4, so the range is 4..4; with no ranges, index 3 maps to 3..3.
                    val recPart = if (parameterIndex >= 0 && parameterIndex < ranges.size) {
                        ranges[parameterIndex]
                    } else if (ranges.isEmpty()) {
                        IntRange(parameterIndex, parameterIndex)
                    } else {
                        // indices past the known ranges follow the last range one slot each
                        val start = ranges.last().last + 1 + (parameterIndex - ranges.size)
                        IntRange(start, start)
                    }
                    // The slice keeps every JVM parameter type in the range, so 1..2 yields the
                    // types at positions 1 and 2.
                    val types: Array<Type> = caller.parameterTypes().slice(recPart).toTypedArray()
                    KParameterImpl.compoundType(owner, *types)
                } else if (caller is MultiFieldValueClassPrimaryConstructorCaller) {
                    // This caller keeps a list of argument classes per parameter, read straight by
                    // parameterIndex.
                    val s = caller.argumentClasses[parameterIndex].toTypedArray()
                    KParameterImpl.compoundType(owner, *s)
                } else caller.parameterTypes()[parameterIndex]
            }
        }
    }
}
