/*
 * Plain holder pairing a header value with the list of items that belong under it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class GroupHolder {
    public final Annotations2 header;
    public final List items;

    public GroupHolder(Annotations2 header, ArrayList items) {
        this.header = header;
        this.items = items;
    }
}
