/*
 * Builds a new ServiceBundle on each get call from the current values of three AuthDialogCallback
 * sources; at runtime the second source must also be a SecondProvider, or the cast throws
 * ClassCastException.
 */
package unnamed;

public final class TripleProvider implements ExtendedListener {
    public final AuthDialogCallback first;
    public final AuthDialogCallback second;
    public final AuthDialogCallback third;

    public TripleProvider(AuthDialogCallback tripleNode0, AuthDialogCallback tripleNode, AuthDialogCallback tripleNode1) {
        this.first = tripleNode0;
        this.second = tripleNode;
        this.third = tripleNode1;
    }

    @Override
    public final ServiceBundle get() {
        return new ServiceBundle((FirstValue) this.first.get(), ((SecondProvider) this.second).get(), (ThirdValue) this.third.get());
    }
}
