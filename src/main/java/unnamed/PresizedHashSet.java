/*
 * HashSet whose only constructor passes an initial capacity straight to HashSet.
 */
package unnamed;

import java.util.HashSet;

public final class PresizedHashSet extends HashSet {
    private static final long serialVersionUID = -5601289263249416904L;

    public PresizedHashSet(int i) {
        super(i);
    }
}
