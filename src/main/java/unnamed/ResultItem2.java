/*
 * A contract for a result entry covering title and subtitle text, a value, state flags, object
 * matching and child items.
 */
package unnamed;

import java.util.Collection;

public interface ResultItem2
extends Named2,
        ListProvider,
        Selectable {
  String getTitle();
  String getSubtitle();
  Object getValue();
  boolean isEnabled();
  boolean isVisible();
  boolean isSelected();
  boolean matches(Object p0);
  boolean isEmpty();
  Collection getItems();
}
