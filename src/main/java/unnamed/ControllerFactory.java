package unnamed;

/**
 * Builds a ClassData from a ControllerConfig.
 */
public interface ControllerFactory {
    ClassData create(ControllerConfig controllerConfig);
}
