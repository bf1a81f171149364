/*
 * A shared stateless DataSource5: close does nothing, and createTask ignores its factory and
 * always returns DefaultController.INSTANCE.
 */
package unnamed;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public final class EmptyCallbacks implements DataSource5 {
    public static final EmptyCallbacks INSTANCE = new EmptyCallbacks();

    @Override // unnamed.DataSource5
    public final void close() {
    }

    @Override // unnamed.DataSource5
    public final o36 createTask(MultiModelLoaderFactory params) {
        return DefaultController.INSTANCE;
    }
}
