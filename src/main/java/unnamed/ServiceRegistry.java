/*
 * Maps each child name of a registered NodeTraversal to that traversal, keeping the first
 * registration for each name so later ones never replace it. register does not touch the ready
 * flag.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public final class ServiceRegistry {
    public final HashMap entries = new HashMap<>(2);
    public boolean ready;

    public final void register(NodeTraversal nodeTraversal) {
        Iterator<String> it = ((Collection<String>) nodeTraversal.getChildren()).iterator();
        while (it.hasNext()) {
            String next = it.next();
            if (!this.entries.containsKey(next)) {
                this.entries.put(next, nodeTraversal);
            }
        }
    }
}
