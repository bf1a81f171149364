/*
 * Read-only set with two forms chosen by constructor: kind 0 is a view of every entry of a
 * MultiValueMap, and kind 1 holds exactly one element. Each override switches on kind: for kind 0,
 * membership goes through containsEntry, size comes from totalSize and iteration from
 * NestedMapIterator, while kind 1 answers from its single payload.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import java.util.Iterator;
import java.util.Map;

public final class SingleOrEntriesCollection extends ReadOnlySet {
    public final int kind;
    public final transient Object payload;

    /**
     * Unlike the single-element constructor, this one does not check its argument for null.
     */
    public SingleOrEntriesCollection(MultiValueMap map) {
        this.kind = 0;
        this.payload = map;
    }

    @Override
    public final ImmutableList createAsList() {
        switch (this.kind) {
            case 1:
                // Kind 1 returns a one-element list directly; kind 0 falls back to the default
                // list creation.
                return ImmutableList.singletonOf(this.payload);
            default:
                return super.createAsList();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                boolean found;
                // Only Map.Entry objects can match, compared by key and value through the map; any
                // other object is reported absent.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    found = ((MultiValueMap) payload).containsEntry(entry.getKey(), entry.getValue());
                }
                else {
                    found = false;
                }
                return found;
            default:
                return payload.equals(obj);
        }
    }

    @Override
    public final int copyIntoArray(Object[] objArr, int offset) {
        switch (this.kind) {
            case 1:
                // Writes one slot and returns the next free offset, e.g. offset 4 writes objArr[4]
                // and returns 5; the caller must supply room for it.
                objArr[offset] = this.payload;
                return offset + 1;
            default:
                return super.copyIntoArray(objArr, offset);
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 1:
                // For one element this equals the set hash code contract's sum of element hashes,
                // so it agrees with other sets holding the same element.
                return this.payload.hashCode();
            default:
                return CidResolver.hashCodeOf(this);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return newIterator();
            default:
                return newIterator();
        }
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final BaseIterator newIterator() {
        switch (this.kind) {
            case 0:
                MultiValueMap map = (MultiValueMap) this.payload;
                map.getClass();
                return new NestedMapIterator(map);
            default:
                return new SingleItemIterator(this.payload);
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                // Size is read from the map's totalSize field rather than counted, so it is only
                // as accurate as that field.
                return ((MultiValueMap) this.payload).totalSize;
            default:
                return 1;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                // Gives the same bracketed form as other collections, e.g. "[x]" for payload x.
                return "[" + this.payload.toString() + "]";
            default:
                return super.toString();
        }
    }

    public SingleOrEntriesCollection(Object obj) {
        super();
        this.kind = 1;
        // Rejects a null element with NullPointerException.
        obj.getClass();
        this.payload = obj;
    }
}
