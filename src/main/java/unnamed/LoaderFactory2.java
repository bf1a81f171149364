/*
 * Abstract DataSource5 over one ResourceFileHandler: each createTask builds a new
 * ResourceFileDecoder with kind 2, and close has nothing to release.
 */
package unnamed;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public abstract class LoaderFactory2 implements DataSource5 {
    public final ResourceFileHandler dataSource;

    public LoaderFactory2(ResourceFileHandler resourceFileHandler) {
        this.dataSource = resourceFileHandler;
    }

    @Override // unnamed.DataSource5
    public final ResourceDecoder createTask(MultiModelLoaderFactory observerParams) {
        // The Glide factory argument is ignored; every task reads the same handler passed to the
        // constructor.
        return new ResourceFileDecoder(this.dataSource, 2);
    }

    @Override // unnamed.DataSource5
    public final void close() {
    }
}
