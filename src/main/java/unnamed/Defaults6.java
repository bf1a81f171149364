/*
 * Holds one shared constant: a zp1 built with the argument 13.
 */
package unnamed;

public interface Defaults6 {

    public static final zp1 DEFAULT = new zp1(13);
}
