package unnamed;

/**
 * The settings an AppContextHolder keeps beside the application context.
 */
public final class AppContextConfig {
}
