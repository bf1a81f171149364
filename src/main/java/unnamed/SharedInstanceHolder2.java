/*
 * Holds one SharedInstance, created when this class is first initialised.
 */
package unnamed;

public abstract class SharedInstanceHolder2 {
    public static final SharedInstance sharedInstance = new SharedInstance();
}
