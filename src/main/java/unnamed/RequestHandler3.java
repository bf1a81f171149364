package unnamed;

/**
 * Contract for building, dispatching and resetting requests driven by a ControllerConfig.
 */
public interface RequestHandler3 {

    TransitionController createRequest(ControllerConfig config);

    void handleResult(Object result);

    void dispatch(ControllerConfig controllerConfig, SearchItem resultOutCall);

    void onEvent(ArrayType2 appbarType);

    void reset();
}
