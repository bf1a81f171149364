/*
 * Single-method contract that builds a ClassData from a Kotlin ClassId.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

public interface ControllerFactory {
    ClassData create(ClassId controllerConfig);
}
