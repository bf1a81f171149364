/*
 * Set view over a wrapped collection that adds no methods beyond WrappedCollection.
 */
package unnamed;

import ads_mobile_sdk.WrappedCollection;

import java.util.Collection;
import java.util.Set;

public final class UnmodifiableSet extends WrappedCollection implements Set {
  public UnmodifiableSet(Collection c) {
    super(c);
  }
}
