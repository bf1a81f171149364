/*
 * Opens a content URI for reading, either as an AssetFileDescriptor when descriptorType is 0 or as
 * its ParcelFileDescriptor for any other value. openData, closeData and getDataClass all switch on
 * the same descriptorType. The object passed to closeData must therefore be one that openData
 * returned for this instance. A null result from the ContentResolver becomes a
 * FileNotFoundException naming the URI.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class FileDescriptorFetcher extends AssetLoader {
    public final int descriptorType;

    @Override
    public final void closeData(Object obj) throws IOException {
        switch (this.descriptorType) {
            case 0:
                ((AssetFileDescriptor) obj).close();
                return;
            default:
                ((ParcelFileDescriptor) obj).close();
                return;
        }
    }

    @Override
    public final Object openData(ContentResolver contentResolver, Uri uri) throws FileNotFoundException {
        switch (this.descriptorType) {
            case 0:
                AssetFileDescriptor openAssetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
                if (openAssetFileDescriptor != null) {
                    return openAssetFileDescriptor;
                }
                throw new FileNotFoundException(StringFormat.concat("FileDescriptor is null for: ", uri));
            default:
                // Other types still open an AssetFileDescriptor but return only its
                // ParcelFileDescriptor, so that inner descriptor is what closeData later closes.
                AssetFileDescriptor openAssetFileDescriptor2 = contentResolver.openAssetFileDescriptor(uri, "r");
                if (openAssetFileDescriptor2 != null) {
                    return openAssetFileDescriptor2.getParcelFileDescriptor();
                }
                throw new FileNotFoundException(StringFormat.concat("FileDescriptor is null for: ", uri));
        }
    }

    public FileDescriptorFetcher(ContentResolver contentResolver, Uri uri, int i) {
        super(contentResolver, uri, 1);
        this.descriptorType = i;
    }

    @Override
    public final Class getDataClass() {
        switch (this.descriptorType) {
            case 0:
                return AssetFileDescriptor.class;
            default:
                return ParcelFileDescriptor.class;
        }
    }
}
