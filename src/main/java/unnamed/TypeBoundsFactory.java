/*
 * Produces a value on demand according to kind. Kind 0 builds a scope named after a type
 * parameter, using its upper bounds; any other kind returns the stored value as a List.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function0;

public final class TypeBoundsFactory implements Function0 {
   public final int kind;
   public final Object value;

   public TypeBoundsFactory(Object value, int kind) {
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Object value = this.value;
      switch (kind) {
      case 0:
         // The casts require a DispatchingSupplier whose argument is a SearchItem and whose source
         // is a TypeParameterHolder; a name T gives "Scope for type parameter T".
         DispatchingSupplier supplier = (DispatchingSupplier) value;
         StringBuilder message = new StringBuilder("Scope for type parameter ");
         message.append(((SearchItem) supplier.argument).getName());
         return ConverterDefaults.createScope(message.toString(), ((TypeParameterHolder) supplier.source).getUpperBounds());
      default:
         return (List) value;
      }
   }
}
