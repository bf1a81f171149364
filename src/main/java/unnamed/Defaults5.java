/*
 * Holds one shared DefaultOptions2 instance as DEFAULT, created once when the class loads.
 */
package unnamed;

public abstract class Defaults5 {
    public static final DefaultOptions2 DEFAULT = new DefaultOptions2();
}
