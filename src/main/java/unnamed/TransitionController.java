package unnamed;

/**
 * Contract for binding, starting, transitioning and cancelling SearchItem controllers.
 */
public interface TransitionController {
    void bind(Object obj, SearchItem searchItem);

    void cancel();

    RequestHandler3 getState(SearchItem searchItem);

    TransitionController next(ControllerConfig controllerConfig, SearchItem searchItem);

    void start(SearchItem searchItem, ArrayType2 arrayType2);

    void transition(SearchItem searchItem, ControllerConfig controllerConfig, SearchItem searchItem2);
}
