package unnamed;

/**
 * Removes one operation from both of the controller's collections, b and c, so it is tracked in
 * neither afterwards.
 */
public final class FragmentOperationRemover implements Runnable {
    final androidx.fragment.app.t operation;
    final androidx.fragment.app.u outer;

    public FragmentOperationRemover(androidx.fragment.app.u controller, androidx.fragment.app.t operation) {
        this.outer = controller;
        this.operation = operation;
    }

    @Override
    public void run() {
        this.outer.b.remove(this.operation);
        this.outer.c.remove(this.operation);
    }
}
