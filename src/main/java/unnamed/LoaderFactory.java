/*
 * Factory whose kind, fixed at construction, selects which loader createTask builds. Some kinds
 * create a loader directly, and others ask the MultiModelLoaderFactory registry for a loader from
 * a model type to a data type, then wrap it. close does nothing.
 */
package unnamed;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;
import kotlin.jvm.internal.Intrinsics;

public final class LoaderFactory implements DataSource5 {
    /**
     * Selects the branch in createTask: 0 to 8 have their own cases, and every other value,
     * negative ones included, falls to default.
     */
    public final int kind;


    @Override
    public final ResourceDecoder createTask(MultiModelLoaderFactory registry) {
        switch (this.kind) {
            case 0: {
                // Cases 0 to 2 never touch registry.
                PaddingValuesImpl converter = new PaddingValuesImpl(this, 14);
                return new ConverterModelLoader(converter, 0);
            }

            case 1: {
                ActionCallback2 callback = new ActionCallback2(this, 15);
                return new ConverterModelLoader(callback, 0);
            }

            case 2:
                return new DefaultModelLoader(0);

            case 3: {
                // Cases 3 to 5 ask the registry for a Uri loader of the named data type and wrap
                // it with flag 0; case 7 uses flag 1 with a GlideUrl stream loader.
                ResourceDecoder assetLoader = registry.build(Uri.class, AssetFileDescriptor.class);
                return new ModelLoaderDispatcher(assetLoader, 0);
            }

            case 4: {
                ResourceDecoder parcelLoader = registry.build(Uri.class, ParcelFileDescriptor.class);
                return new ModelLoaderDispatcher(parcelLoader, 0);
            }

            case 5: {
                ResourceDecoder streamLoader = registry.build(Uri.class, InputStream.class);
                return new ModelLoaderDispatcher(streamLoader, 0);
            }

            case 6:
                // Case 6 passes the same GlideUrl-to-InputStream loader as case 7, but to
                // VideoIdDecoder.
                return new VideoIdDecoder(registry.build(GlideUrl.class, InputStream.class));

            case 7: {
                ResourceDecoder taskLoader = registry.build(GlideUrl.class, InputStream.class);
                return new ModelLoaderDispatcher(taskLoader, 1);
            }

            case 8:
                // Throws NullPointerException naming multiFactory if registry is null, even though
                // this case doesn't use it.
                Intrinsics.checkNotNullParameter(registry, "multiFactory");
                return new LocalUriModelLoader();

            default: {
                Intrinsics.checkNotNullParameter(registry, "multiFactory");
                ResourceDecoder namedLoader = registry.build(NamedFetchTask.class, InputStream.class);
                // Throws if build returned null, so the dispatcher is never given a null loader.
                Intrinsics.checkNotNullExpressionValue(namedLoader, "build(...)");
                return new ModelLoaderDispatcher(namedLoader);
            }
        }
    }

    @Override
    public final void close() {
    }

    public LoaderFactory(int kind) {
        this.kind = kind;
    }
}
