/*
 * Holds a ContentResolver and an int kind, and serves as a task source. createTask builds a fresh
 * ContentObserverImpl and passes it this factory, whose public fields carry the resolver and kind;
 * close releases nothing.
 */
package unnamed;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import android.content.ContentResolver;

public final class ContentObserverFactory implements DataSource5, ObservableSource {
    public final ContentResolver resolver;
    public final int kind;

    public ContentObserverFactory(ContentResolver resolver, int kind) {
        this.kind = kind;
        this.resolver = resolver;
    }

    @Override
    public final ContentLoader createTask(MultiModelLoaderFactory params) {
        // Each case builds the same ContentObserverImpl, so any kind value, including ones not
        // listed, yields a new object and never fails here.
        switch (kind) {
            case 0:
                return new ContentObserverImpl(this);
            case 1:
                return new ContentObserverImpl(this);
            default:
                return new ContentObserverImpl(this);
        }
    }

    @Override
    public final void close() {
    }
}
