/*
 * Holds one SharedInstance, created when the class loads and shared by all callers through a
 * static field.
 */
package unnamed;

public abstract class SharedInstanceHolder3 {
    public static final SharedInstance instance = new SharedInstance();
}
