/*
 * Maps a Class to a Kotlin Name built from its simple name, or to null when that name is not a
 * valid identifier. The shared instance serves as the one-argument function.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.jvm.internal.Lambda;

public final class SimpleNameResolver extends Lambda implements Function1 {

   public static final SimpleNameResolver instance = new SimpleNameResolver(1);

   public SimpleNameResolver(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object clazz) {
      String className = ((Class) clazz).getSimpleName();
      Name simpleName = null;
      String validatedName = Name.isValidIdentifier(className) ? className : null;
      if (validatedName != null) {
         simpleName = Name.identifier(validatedName);
      }
      return simpleName;
   }
}
