package unnamed;

/**
 * Holds the single shared analytics reporter, created once when the class is first loaded.
 */
public abstract class AnalyticsHolder {

    public static final AnalyticsReporter reporter;

    static {
        reporter = new AnalyticsReporter();
    }
}
