/*
 * Passes its base factory a data class chosen by type: 1 gives InputStream, and any other value
 * gives ParcelFileDescriptor.
 */
package unnamed;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public final class ContentStreamLoaderFactory extends BaseContentLoaderFactory {
    public ContentStreamLoaderFactory(Context context, int type) {
        super(context, type != 1 ? ParcelFileDescriptor.class : InputStream.class);
    }
}
