/*
 * Supplies a raw List of elements through a single getter.
 */
package unnamed;

import java.util.List;

public interface ListProvider {

    List getElements();
}
