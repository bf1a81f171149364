/*
 * Wraps a single element type as a PrimitiveTypes value and rejects a null element type.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ArrayType extends PrimitiveTypes
{
	public final PrimitiveTypes elementType;

	public ArrayType(final PrimitiveTypes elementType) {
		Intrinsics.checkNotNullParameter(elementType, "elementType");
		this.elementType = elementType;
	}
}
