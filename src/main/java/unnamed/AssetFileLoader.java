/*
 * Opens an asset by path either as an InputStream or as an AssetFileDescriptor, and closes it the
 * same way. Which form is used is fixed by the kind given at construction. streamClass, open and
 * close all branch on that same value, so they always agree.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class AssetFileLoader extends AssetLoader {
    /**
     * 0 selects AssetFileDescriptor via openFd, and any other value selects InputStream via open.
     */
    public final int kind;

    public AssetFileLoader(AssetManager assetManager, String str, int i) {
        super(assetManager, str, 0);
        this.kind = i;
    }

    @Override
    public final Class streamClass() {
        int i = this.kind;
        return i != 0 ? InputStream.class : AssetFileDescriptor.class;
    }

    @Override
    public final void close(Object obj) throws IOException {
        int i = this.kind;
        if (i != 0) {
            ((InputStream) obj).close();
        } else {
            ((AssetFileDescriptor) obj).close();
        }
    }

    @Override
    public final Closeable open(AssetManager assetManager, String str) throws IOException {
        int i = this.kind;
        if (i != 0) {
            return assetManager.open(str);
        }
        return assetManager.openFd(str);
    }
}
