/*
 * Combines CompositeCallback with Kotlin's Function0 and declares no members of its own.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ViewProvider extends CompositeCallback, Function0 {
}
