/*
 * Abstract base for task types that act as Kotlin zero-argument functions.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public abstract class AbstractTaskBase
        implements Function0 {
}
