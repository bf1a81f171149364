/*
 * Contract for resetting state and for creating a TransitionController from a ClassId and an
 * annotation holder.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

public interface SessionFactory2 {
    void reset();

    TransitionController createController(ClassId controllerConfig, AnnotationHolder annotationHolder);
}
