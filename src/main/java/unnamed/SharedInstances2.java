/*
 * Holds one ExposureHelperManager, created when this class is first initialized and shared by
 * every user of the field.
 */
package unnamed;

public abstract class SharedInstances2 {
    public static final ExposureHelperManager instance = new ExposureHelperManager();
}
