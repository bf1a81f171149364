/*
 * Checks that a function's return type equals the type given by applying the stored function to
 * the value b12.e derives from the descriptor.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.util.Check;

/**
 * A rule that asserts that the return type of the function matches the expected type.
 */
public abstract class cq7 implements Check {

	public cq7(final String expectedType, final Function1 typeProvider) {
		this.a = typeProvider;
		// An expectedType of "Unit" gives the description "must return Unit".
		this.b = "must return ".concat(expectedType);
	}

	public final Function1 a;

	public final String b;

	@Override
	public final String invoke(final FunctionDescriptor functionDescriptor) {
		return ec6.v0(this, functionDescriptor);
	}

	@Override
	public final boolean check(final FunctionDescriptor functionDescriptor) {
		// areEqual is null-safe, so a null return type matches only a null expected type.
		return Intrinsics.areEqual(functionDescriptor.getReturnType(), a.invoke(b12.e(functionDescriptor)));
	}

	@Override
	public final String getDescription() {
		return b;
	}
}
