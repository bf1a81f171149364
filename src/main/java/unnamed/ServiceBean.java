package unnamed;

/**
 * One service of an application's route settings (ApplicationBean keeps them by service name).
 */
public final class ServiceBean {
}
