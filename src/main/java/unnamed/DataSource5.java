/*
 * Declares a closable source that builds a ResourceDecoder from a MultiModelLoaderFactory.
 */
package unnamed;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public interface DataSource5{

    void close();

    ResourceDecoder createTask(MultiModelLoaderFactory params);
}
