/*
 * Abstract base that marks an indexed collection as RandomAccess and constructs AdFlag with false.
 */
package unnamed;

import java.util.RandomAccess;

import ads_mobile_sdk.AdFlag;

public abstract class RandomAccessList2 extends AdFlag implements RandomAccess, IndexedCollection {
    protected RandomAccessList2() {
        super(false);
    }
}
