/*
 * Abstract RandomAccess ListContract base whose constructor always passes false to its AdFlag
 * superclass.
 */
package unnamed;

import java.util.RandomAccess;

import ads_mobile_sdk.AdFlag;

public abstract class AbstractRandomAccessList extends AdFlag implements RandomAccess, ListContract {

    protected AbstractRandomAccessList() {
        super(false);
    }
}
