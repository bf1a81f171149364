package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;

/**
 * Shared Kotlin reflection Name constants for the identifiers getFirst and getLast.
 */
public abstract class MethodNames {
   public static final Name firstName = Name.identifier("getFirst");

   public static final Name lastName = Name.identifier("getLast");
}
