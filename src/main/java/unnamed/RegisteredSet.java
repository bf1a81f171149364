/*
 * Holds one static HashSet that every user of this class shares; the set is created when the class
 * loads.
 */
package unnamed;

import java.util.HashSet;

public final class RegisteredSet {

    public static final HashSet items = new HashSet();
}
