package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SimpleNameResolver extends Lambda implements Function1 {

   public static final SimpleNameResolver instance = new SimpleNameResolver(1);

   public SimpleNameResolver(int arity) {
      super(arity);
   }

   /**
    * Maps a Class to a SearchItem built from its simple name, or to null when isValidName rejects
    * that name. Passing anything other than a Class throws ClassCastException.
    */
   @Override
   public final Object invoke(Object clazz) {
      String className = ((Class) clazz).getSimpleName();
      SearchItem simpleName = null;
      String validatedName = SearchItem.isValidName(className) ? className : null;
      if (validatedName != null) {
         simpleName = SearchItem.fromName(validatedName);
      }
      return simpleName;
   }
}
