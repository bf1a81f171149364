package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The result is untyped, so callers must cast it.
 */
public interface NoArgFunction extends Function0 {
    Object invoke();
}
