package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function (17 implementers override invoke(Object)); a Kotlin Function1, so Kotlin
 * code can call and check it as one (Tracker2 tests its delayTask with "as? Function1").
 */
public interface UnaryFunction extends Function1<Object, Object> {
}
