/*
 * Contract for objects that expose an AppStateItem through getConfig.
 */
package unnamed;

public interface HasPageConfig {
    AppStateItem getConfig();
}
