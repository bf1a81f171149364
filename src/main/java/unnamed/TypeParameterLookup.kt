/*
 * Builds a type substitution that replaces each listed type constructor with a star projection of
 * its type parameter, and leaves all other constructors unsubstituted by returning null.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeUtils

/** Substitutes the given type parameters with star projections. */
class TypeParameterLookup(
  private val typeParameters: List<TypeConstructor>,
) : TypeConstructorSubstitution() {
  override fun get(
    key: TypeConstructor
  ): TypeProjection? {
    if (key in typeParameters) {
      // If a listed constructor's descriptor is not a TypeParameterDescriptor, this cast throws a
      // ClassCastException.
      return TypeUtils.makeStarProjection(key.declarationDescriptor as TypeParameterDescriptor)
    }
    return null
  }
}
