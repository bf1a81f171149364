/*
 * Picks which loader to create from the id fixed at construction, and every loader gets the
 * factory's context. Ids 0 to 2 build a ContextResourceLoader that delegates back to this object.
 * Ids 3 and 6 build ContextKindLoader kinds 0 and 1. Ids 4 and 5 build a ContextResourceLoader
 * over a loader from the given factory: Integer to AssetFileDescriptor for 4, Integer to
 * InputStream for 5. Any other id gives ContextKindLoader kind 2.
 */
package unnamed;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.InputStream;

public final class ResourceLoaderFactory implements DataSource5, LoaderDelegate {
    public final int id;
    public final Context context;

    public ResourceLoaderFactory(Context context, int i) {
        this.id = i;
        this.context = context;
    }

    @Override // unnamed.DataSource5
    public final void close() {
    }

    @Override // unnamed.DataSource5
    public final ResourceDecoder createTask(MultiModelLoaderFactory observerParams) {
        int i = this.id;
        Context context = this.context;
        switch (i) {
            case 0:
                return new ContextResourceLoader(context, this);
            case 1:
                return new ContextResourceLoader(context, this);
            case 2:
                return new ContextResourceLoader(context, this);
            case 3:
                return new ContextKindLoader(context, 0);
            case 4:
                return new ContextResourceLoader(context, observerParams.build(Integer.class, AssetFileDescriptor.class));
            case 5:
                return new ContextResourceLoader(context, observerParams.build(Integer.class, InputStream.class));
            case 6:
                return new ContextKindLoader(context, 1);
            default:
                return new ContextKindLoader(context, 2);
        }
    }
}
