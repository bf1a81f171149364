package unnamed;

import kotlin.reflect.KFunction;

/**
 * Marker joining page config and callback into one type (kotlin-reflect KProperty.Getter form: the
 * property accessor that is also a KFunction).
 */
public interface CompositeCallback extends HasPageConfig, KFunction {
}
