/*
 * A Kotlin zero-argument function that returns a new empty HashMap on every call; EMPTY is a
 * shared instance with arity 0.
 */
package unnamed;

import java.util.HashMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HashMapFactory extends Lambda implements Function0 {
   public static final HashMapFactory EMPTY = new HashMapFactory(0);

   @Override
   public final Object invoke() {
      return new HashMap<>();
   }

   public HashMapFactory(int arity) {
      super(arity);
   }
}
