/*
 * Terminal comparison-chain state: every compare call returns this same instance without reading
 * its arguments, and result() returns the count given at construction. Once a chain reaches this
 * state, later comparisons cannot change the outcome.
 */
package unnamed;

import java.util.Comparator;

public final class EmptyCollectionState extends ComparisonChainState {
    public final int count;

    public EmptyCollectionState(int i) {
        this.count = i;
    }

    @Override
    public final ComparisonChainState compareInt(int i, int i2) {
        return this;
    }

    @Override
    public final ComparisonChainState compareWith(Object obj, Object obj2, Comparator comparator) {
        return this;
    }

    @Override
    public final ComparisonChainState compareBooleans(boolean z, boolean z2) {
        return this;
    }

    @Override
    public final ComparisonChainState compareBooleansInverted(boolean z, boolean z2) {
        return this;
    }

    @Override
    public final int result() {
        return this.count;
    }
}
