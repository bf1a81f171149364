/*
 * Iterates the List it wraps when the int field is 0, and for any other value iterates this object
 * through StyleDeclarationIterator. The no-argument form wraps an empty ArrayList with capacity 2.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SwitchableIterable implements Iterable {

  public int switching_field;

  public final Object source;

  public SwitchableIterable(Serializable source, int switching_field) {
    this.switching_field = switching_field;
    this.source = source;
  }

  public SwitchableIterable() {
    this(new ArrayList(2), 0);
  }

  @Override
  public final Iterator iterator() {
    switch (this.switching_field) {
      case 0:
        return ((List) this.source).iterator();
      default:
        return new StyleDeclarationIterator(this);
    }
  }
}
