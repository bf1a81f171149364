/*
 * Contract for anything that can supply the Annotations it targets.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

public interface Targetable {
    Annotations getTarget();
}
