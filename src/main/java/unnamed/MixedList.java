package unnamed;

import java.util.List;

/**
 * A raw List that also takes HotSearchCallbacks calls.
 */
public interface MixedList extends List, HotSearchCallbacks {
}
