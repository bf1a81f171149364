/*
 * Collects elements through the inherited list builder and builds them into a sorted collection
 * with the given comparator; build then sets size to the built element count and sets forceCopy.
 */
package unnamed;

import java.util.Comparator;

public final class ComparatorListBuilder extends ImmutableListBuilder {
    public final Comparator comparator;

    public ComparatorListBuilder(Comparator comparator2) {
        this.comparator = comparator2;
    }

    @Override
    public final ImmutableListBuilder add2(Object obj) {
        super.add2(obj);
        return this;
    }

    @Override
    public final ImmutableCollection build() {
        RegularSortedCollection t = SortedCollection.construct(this.size, this.comparator, this.contents);
        this.size = t.elements.size();
        this.forceCopy = true;
        return t;
    }
}
