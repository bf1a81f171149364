/*
 * Holds one AnalyticsHolder, created once when the interface initializes, and shared by all users.
 */
package unnamed;

public interface SharedHolder {
    AnalyticsHolder shared = new AnalyticsHolder();
}
