/*
 * Mutable holder pairing a count with a list; nothing keeps them in step.
 */
package unnamed;

import java.util.List;

public final class ListState {
    public int count;

    public List items;
}
