package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base class for matchers that hold a non-null MatcherDelegate; subclasses supply matches, and
 * toString returns the delegate's describe() text.
 */
public abstract class DelegatingMatcher {
    public final MatcherDelegate delegate;

    public DelegatingMatcher(MatcherDelegate delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    public abstract boolean matches(DateFormatter dateFormatter, BrainResultSource2 brainResultSource2, ChainableNode chainableNode);

    public final String toString() {
        return this.delegate.describe();
    }
}
