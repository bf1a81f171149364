/*
 * Abstract random-access list base whose constructor always passes false to AdFlag.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class FixedSizeList extends ads_mobile_sdk.AdFlag implements RandomAccess, ListLike {
    protected FixedSizeList() {
        super(false);
    }
}
