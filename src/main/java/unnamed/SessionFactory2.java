package unnamed;

/**
 * Builds TransitionControllers from a config and annotations. reset takes no arguments.
 */
public interface SessionFactory2 {
    void reset();

    TransitionController createController(ControllerConfig controllerConfig, AnnotationHolder annotationHolder);
}
