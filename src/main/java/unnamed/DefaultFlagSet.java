/*
 * Stateless FlagSet singleton. Its equality rests on five fixed equalsFlag(null, null) checks, and
 * its hash comes from a constant nine-slot array, so every instance hashes alike.
 */
package unnamed;

import java.util.Arrays;

public final class DefaultFlagSet implements FlagSet {
    public static final DefaultFlagSet INSTANCE = new DefaultFlagSet();

    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut; any object that is not a DefaultFlagSet returns false.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DefaultFlagSet)) {
            return false;
        }
        return ViewFinder.equalsFlag(null, null)
                && ViewFinder.equalsFlag(null, null)
                && ViewFinder.equalsFlag(null, null)
                && ViewFinder.equalsFlag(null, null)
                && ViewFinder.equalsFlag(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
