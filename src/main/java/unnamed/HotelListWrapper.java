/*
 * Forwards a list and a diff callback unchanged to DelegatingListAdapter's constructor.
 */
package unnamed;

import java.util.List;

public final class HotelListWrapper extends DelegatingListAdapter {
    public HotelListWrapper(List list, DiffItemCallback diffItemCallback) {
        super(list, diffItemCallback);
    }
}
