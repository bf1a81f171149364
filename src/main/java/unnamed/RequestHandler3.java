package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

/**
 * Contract for building, dispatching and resetting requests driven by a ClassId.
 */
public interface RequestHandler3 {

    TransitionController createRequest(ClassId config);

    void handleResult(Object result);

    void dispatch(ClassId controllerConfig, Name resultOutCall);

    void onEvent(ArrayType2 appbarType);

    void reset();
}
