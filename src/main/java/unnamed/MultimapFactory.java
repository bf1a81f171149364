/*
 * A multimap whose backing map decides the type of its views: a navigable map gets navigable
 * views, a sorted map gets sorted views, and any other map gets plain ones. Custom serialization
 * writes the value-collection supplier and the backing map after the default fields. Reading
 * restores them in that same order and recomputes the total size.
 */
package unnamed;

import com.google.common.base.Preconditions;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.SortedMap;
import com.google.common.base.Supplier;

public final class MultimapFactory extends MultimapBase {
    private static final long serialVersionUID = 0;
    /**
     * Transient because writeObject stores it explicitly after the default fields.
     */
    public transient Supplier factory;

    @Override // unnamed.MultimapBase
    public final Map createAsMap() {
        Map map = this.backingMap;
        // NavigableMap is tested before SortedMap because every NavigableMap is also a SortedMap,
        // and the reverse order would never pick the navigable view.
        return map instanceof NavigableMap ? new NavigableAsMapView(this, (NavigableMap) this.backingMap) : map instanceof SortedMap ? new SortedAsMapView(this, (SortedMap) this.backingMap) : new AsMapView(this, this.backingMap);
    }

    @Override // unnamed.MultimapBase
    public final Set createEntries() {
        Map map = this.backingMap;
        // Despite the method name, each branch returns a key-set view, chosen by the same
        // navigable, then sorted, then plain order.
        return map instanceof NavigableMap ? new NavigableKeySetView(this, (NavigableMap) this.backingMap) : map instanceof SortedMap ? new SortedKeySetView(this, (SortedMap) this.backingMap) : new MultimapKeySet(this, this.backingMap);
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        this.factory = (Supplier) objectInputStream.readObject();
        Map map = (Map) objectInputStream.readObject();
        this.backingMap = map;
        // The total is recounted from the stored collections. For example, collections of sizes 2
        // and 3 give totalSize 5. An empty collection fails checkArgument with
        // IllegalArgumentException.
        this.totalSize = 0;
        for (Collection collection : (Collection<Collection>) map.values()) {
            Preconditions.checkArgument(!collection.isEmpty());
            this.totalSize = collection.size() + this.totalSize;
        }
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeObject(this.factory);
        objectOutputStream.writeObject(this.backingMap);
    }
}
