/*
 * Runnable that, when run, calls remove with the same operation first on the controller's b and
 * then on its c.
 */
package unnamed;

public final class FragmentOperationRemover implements Runnable {
    final androidx.fragment.app.SpecialEffectsController.Operation operation;
    final androidx.fragment.app.SpecialEffectsController outer;

    public FragmentOperationRemover(androidx.fragment.app.SpecialEffectsController controller, androidx.fragment.app.SpecialEffectsController.Operation operation) {
        this.outer = controller;
        this.operation = operation;
    }

    @Override
    public void run() {
        this.outer.b.remove(this.operation);
        this.outer.c.remove(this.operation);
    }
}
