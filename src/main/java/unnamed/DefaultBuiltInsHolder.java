/*
 * Shared zero-argument function that builds Kotlin built-ins on demand. Each invoke creates a
 * fresh provider with its own lock-based storage manager, so nothing is cached between calls.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

public final class DefaultBuiltInsHolder extends Lambda implements Function0 {

      public static final DefaultBuiltInsHolder INSTANCE;

      static {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        INSTANCE = new DefaultBuiltInsHolder(0);
      }

      public DefaultBuiltInsHolder(int arity) {
          super(arity);
      }

      @Override
      public final Object invoke() {
        KotlinBuiltIns builtInsHolder = new DefaultBuiltInsProvider(new LockBasedStorageManager("DefaultBuiltIns"));
		builtInsHolder.setSupportEnabled(false);
        return builtInsHolder;
      }

}
