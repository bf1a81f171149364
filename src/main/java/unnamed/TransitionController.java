/*
 * Six operations keyed by Name. next returns a controller for a ClassId and Name, so calls can be
 * chained, and getState returns a RequestHandler3.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

/**
 * Contract for binding, starting, transitioning and cancelling Name controllers.
 */
public interface TransitionController {
    void bind(Object obj, Name searchItem);

    void cancel();

    RequestHandler3 getState(Name searchItem);

    TransitionController next(ClassId controllerConfig, Name searchItem);

    void start(Name searchItem, ArrayType2 arrayType2);

    void transition(Name searchItem, ClassId controllerConfig, Name searchItem2);
}
