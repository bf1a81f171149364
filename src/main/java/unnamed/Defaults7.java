/*
 * Holds one shared MultiTypeHolder built with a null StringFormatter.
 */
package unnamed;

public abstract class Defaults7 {

    public static final MultiTypeHolder EMPTY = new MultiTypeHolder((StringFormatter) null);
}
