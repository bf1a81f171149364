/*
 * A registry backed by one list that is read three ways, depending on the element type.
 * findAdapters casts entries to AdapterEntry, findFactory to FactoryEntry and applyTo to TrimPath,
 * so an element of another kind makes that method throw ClassCastException. Whatever the
 * constructor argument, each branch creates the same empty list. findAdapters and findFactory are
 * synchronized on the instance; applyTo is not.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.Iterator;

public final class TypeAdapterRegistry {

    public final ArrayList entries;

    public TypeAdapterRegistry(int i) {
        if(i != 1) {
            if(i != 2) {
                this.entries = new ArrayList();
                return;
            }
            this.entries = new ArrayList();
            return;
        }
        this.entries = new ArrayList();
    }

    /**
     * A type already assignable to baseType yields just baseType. Otherwise, each entry whose
     * source accepts the type and whose target is a subtype of baseType adds its target once, in
     * entry order.
     */
    public final synchronized ArrayList findAdapters(Class type, Class baseType) {
        ArrayList list = new ArrayList();
        if(baseType.isAssignableFrom(type)) {
            list.add(baseType);
            return list;
        }
        Iterator iterator = this.entries.iterator();
        while(iterator.hasNext()) {
            AdapterEntry entry = (AdapterEntry)iterator.next();
            if(entry.source.isAssignableFrom(type)) {
                if(baseType.isAssignableFrom(entry.target)) {
                    if(!list.contains(entry.target)) {
                        list.add(entry.target);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Trims are applied from the last entry to the first, and null or hidden entries are skipped.
     * Start and end are percentages divided by 100 and offset is degrees divided by 360. For
     * example, 25, 75 and 90 become 0.25, 0.75 and 0.25.
     */
    public final void applyTo(Path path) {
        int i = this.entries.size() - 1;
        while(i >= 0) {
            TrimPath trimPath = (TrimPath)this.entries.get(i);
            PathScratch scratch = PathTrimmer.scratch;
            if(trimPath != null) {
                if(!trimPath.hidden) {
                    PathTrimmer.applyTrim(path, trimPath.start.value() / 100.0f, trimPath.end.value() / 100.0f, trimPath.offset.value() / 360.0f);
                }
            }
            --i;
        }
    }

    /**
     * The first entry in insertion order whose type accepts the given class wins, and the result
     * is null when none matches.
     */
    public final synchronized ServiceFactory2 findFactory(Class type) {
        int v = this.entries.size();
        for(int i = 0; i < v; ++i) {
            FactoryEntry entry = (FactoryEntry)this.entries.get(i);
            if(entry.type.isAssignableFrom(type)) {
                return entry.factory;
            }
        }
        return null;
    }
}
