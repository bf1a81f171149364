/*
 * Describes the type of an integer literal with a value, a module and a set of possible types. It
 * has no declaration, no type parameters and is not inline. Its backing simple type has no
 * arguments, uses an error scope and points back to this descriptor. Its supertypes are built
 * lazily on the first getSupertypes call, and its built-ins come from the module.
 */
package unnamed;

import kotlin.LazyKt;

import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.collections.CollectionsKt;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorScopeKind;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;

public final class IntegerLiteralType implements TypeDescriptor {
   public final SimpleType type;
   public final Lazy supertypesLazy;
   public final long value;
   public final ModuleDescriptor moduleDescriptor;
   public final Set types;

   public IntegerLiteralType(final long value, final ModuleDescriptor moduleDescriptor, final Set types) {
      TypeAttributes.Companion.getClass();
      final TypeAttributes empty = TypeAttributes.Companion.getEmpty();
      Intrinsics.checkNotNullParameter(empty, "attributes");
      // The descriptor is passed before value, moduleDescriptor and types are assigned, so any
      // code reached from this call sees them at 0 and null.
      this.type = TypeFactory.simpleType(EmptyLists.INSTANCE, ErrorUtils.createErrorScope(ErrorScopeKind.INTEGER_LITERAL_TYPE_SCOPE, true, "unknown integer literal type"), empty, this, false);
      // Kotlin's default lazy computes the supertypes once under synchronization, and later calls
      // return the cached collection.
      this.supertypesLazy = LazyKt.lazy(new ReflectiveTaskDispatcher(this, 25));
      this.value = value;
      this.moduleDescriptor = moduleDescriptor;
      this.types = types;
   }

   @Override
   public final ClassifierDescriptor getDeclaration() {
      // Returns null because no class descriptor backs this type.
      return null;
   }

   @Override
   public final Collection getSupertypes() {
      return (Collection)this.supertypesLazy.getValue();
   }

   @Override
   public final boolean isInline() {
      return false;
   }

   @Override
   public final List getParameters() {
      return EmptyLists.INSTANCE;
   }

   @Override
   public final KotlinBuiltIns getSource() {
      return this.moduleDescriptor.getBuiltIns();
   }

   @Override
   public final String toString() {
      // A limit of -1 means the list is never cut short. Two types rendered as a and b give
      // IntegerLiteralType[a,b], and an empty set gives IntegerLiteralType[].
      final String str = "[" + CollectionsKt.joinToString(this.types, ",", "", "", -1, "...", ToStringTransform.INSTANCE) + "]";
      final StringBuilder sb = new StringBuilder();
      sb.append("IntegerLiteralType");
      sb.append(str);
      return sb.toString();
   }
}
