/*
 * Four shared SharedInstance constants covering each pairing of a null or Logger5.DEFAULT_VALUE
 * payload with a false or true flag.
 */
package unnamed;

public abstract class SharedInstances4 {
    public static final SharedInstance unmarkedEmpty = new SharedInstance(null, false);
    public static final SharedInstance markedEmpty = new SharedInstance(null, true);
    public static final SharedInstance unmarkedDefault = new SharedInstance(Logger5.DEFAULT_VALUE, false);
    public static final SharedInstance markedDefault = new SharedInstance(Logger5.DEFAULT_VALUE, true);
}
