/*
 * Any source that can hand out a raw Iterator over its items.
 */
package unnamed;

import java.util.Iterator;

public interface ItemSequence {
    Iterator iterator();
}
