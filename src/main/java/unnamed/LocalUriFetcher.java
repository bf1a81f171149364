/*
 * A Glide DataFetcher that loads a Bitmap from a local content URI and routes contact URIs through
 * the contacts photo API. loadData classifies the URI with a UriMatcher, opens a stream to match,
 * decodes it, and crops transparent borders when cutBlank is set before passing the bitmap to the
 * callback. Every failure ends in onLoadFailed, and cancel and cleanup do nothing.
 */
package unnamed;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.DataSource;
import android.content.ContentResolver;
import android.content.UriMatcher;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract;

import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.io.InputStream;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Priority;

public final class LocalUriFetcher implements DataFetcher {
    public final boolean cutBlank;
    public final UriMatcher uriMatcher;
    public final Uri uri;

    public LocalUriFetcher(boolean z, Uri uri) {
        this.uri = uri;
        this.cutBlank = z;
        // An unmatched URI gives -1. The codes are 1 for a lookup with or without an id, 2 for a
        // photo, 3 for a contact id, 4 for a display photo and 5 for a phone lookup.
        UriMatcher uriMatcher = new UriMatcher(-1);
        uriMatcher.addURI("com.android.contacts", "contacts/lookup/*/#", 1);
        uriMatcher.addURI("com.android.contacts", "contacts/lookup/*", 1);
        uriMatcher.addURI("com.android.contacts", "contacts/#/photo", 2);
        uriMatcher.addURI("com.android.contacts", "contacts/#", 3);
        uriMatcher.addURI("com.android.contacts", "contacts/#/display_photo", 4);
        uriMatcher.addURI("com.android.contacts", "phone_lookup/*", 5);
        this.uriMatcher = uriMatcher;
    }

    public static InputStream openContactPhoto(ContentResolver contentResolver, Uri uri) {
        try {
            // true asks for the high-resolution photo when one exists. Exceptions are logged and
            // turn into null, which loadData treats as a load failure.
            return ContactsContract.Contacts.openContactPhotoInputStream(contentResolver, uri, true);
        } catch (Exception e) {
            LogUtils.INSTANCE.e("LocalDateLoader", StringFormat.concat("openContactPhotoInputStream error : ", e));
            return null;
        }
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public final void cancel() {
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public final void cleanup() {
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public final Class getDataClass() {
        return Bitmap.class;
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public final void loadData(Priority priority, DataFetcher.DataCallback callback) {
        Intrinsics.checkNotNullParameter(priority, "priority");
        Intrinsics.checkNotNullParameter(callback, "callback");
        LogUtils logUtils = LogUtils.INSTANCE;
        boolean z = this.cutBlank;
        logUtils.i("LocalDateLoader", "LocalUriFetcher, isCutBlank : " + z);
        ContentResolver contentResolver = AppContextHolder2.getAppContext().getContentResolver();
        Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
        // obj stays null when uri is null or when opening throws, which leads to the "inputStream
        // is null" failure below.
        Object obj = null;
        if (this.uri != null) {
            try {
                UriMatcher uriMatcher = this.uriMatcher;
                Integer valueOf = uriMatcher != null ? Integer.valueOf(uriMatcher.match(this.uri)) : null;
                logUtils.i("LocalDateLoader", "loadResourceFromUri, type : " + valueOf);
                if (valueOf != null && valueOf.intValue() == 3) {
                    obj = openContactPhoto(contentResolver, this.uri);
                } else if ((valueOf != null && valueOf.intValue() == 1) || (valueOf != null && valueOf.intValue() == 5)) {
                    // A contact that cannot be found is only logged, and opening its photo is
                    // still attempted.
                    if (ContactsContract.Contacts.lookupContact(contentResolver, this.uri) == null) {
                        logUtils.i("LocalDateLoader", "Contact cannot be found");
                    }
                    obj = openContactPhoto(contentResolver, this.uri);
                } else if ((valueOf != null && valueOf.intValue() == 2) || ((valueOf != null && valueOf.intValue() == 4) || (valueOf != null && valueOf.intValue() == -1))) {
                    obj = contentResolver.openInputStream(this.uri);
                } else {
                    obj = contentResolver.openInputStream(this.uri);
                }
            } catch (Exception e) {
                LogUtils.INSTANCE.e("LocalDateLoader", StringFormat.concat("loadResourceFromUri error : ", e));
            }
        }
        InputStream inputStream = (InputStream) obj;
        if (inputStream == null) {
            callback.onLoadFailed(new Exception("uriIcon load error, inputStream is null"));
            return;
        }
        try {
            Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeStream(inputStream);
            // The stream is closed right after decoding, before the result is delivered.
            FileUtils3.closeSafely(inputStream, null, null, 3);
            if (bitmap == null) {
                callback.onLoadFailed(new Exception("uriIcon load error, bitmap is null"));
            } else if (z) {
                callback.onDataReady(BitmapUtils.cropTransparentBorder(bitmap));
            } else {
                callback.onDataReady(bitmap);
            }
        } catch (Exception e) {
            LogUtils.INSTANCE.e("LocalDateLoader", "decodeStream error");
            callback.onLoadFailed(e);
        }
    }
}
