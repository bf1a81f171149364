package unnamed;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

/**
 * Contract for binding, starting, transitioning and cancelling SearchItem controllers.
 */
public interface TransitionController {
    void bind(Object obj, SearchItem searchItem);

    void cancel();

    RequestHandler3 getState(SearchItem searchItem);

    TransitionController next(ClassId controllerConfig, SearchItem searchItem);

    void start(SearchItem searchItem, ArrayType2 arrayType2);

    void transition(SearchItem searchItem, ClassId controllerConfig, SearchItem searchItem2);
}
