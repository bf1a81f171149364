/*
 * An action whose execute only checks the released flag and throws IllegalStateException once that
 * flag is set.
 */
package unnamed;

public final class ReleasableGuard extends Action {
    public volatile boolean released;

    public ReleasableGuard() {
    }

    @Override
    public final void execute() {
        if(this.released) {
            throw new IllegalStateException("Already released");
        }
    }
}
