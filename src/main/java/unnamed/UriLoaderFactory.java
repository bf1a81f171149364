/*
 * Image loader for Uri models that builds a LoadData keyed by the Uri, whose UriDataFetcher holds
 * both decoders, the target size, the options and the data class.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public final class UriLoaderFactory implements ResourceDecoder {
    public final Context appContext;
    public final ResourceDecoder primaryDecoder;
    public final ResourceDecoder secondaryDecoder;
    public final Class dataClass;

    public UriLoaderFactory(Context context, ResourceDecoder resourceDecoder, ResourceDecoder resourceDecoder2, Class cls) {
        // Stores the application context so the loader keeps no activity or service context.
        this.appContext = context.getApplicationContext();
        this.primaryDecoder = resourceDecoder;
        this.secondaryDecoder = resourceDecoder2;
        this.dataClass = cls;
    }

    @Override // unnamed.ResourceDecoder
    public final boolean canHandle(Object obj) {
        // The model must be a Uri or the cast fails; ViewFinder.isValid decides acceptance.
        return ViewFinder.isValid((Uri) obj);
    }

    @Override // unnamed.ResourceDecoder
    public final LoadData decode(Object obj, int i, int i2, OptionValues options) {
        Uri uri = (Uri) obj;
        // Equal Uris give equal ObjectKeys, so their loads share cache entries.
        return new LoadData(new ObjectKey(uri), new UriDataFetcher(this.appContext, this.primaryDecoder, this.secondaryDecoder, uri, i, i2, options, this.dataClass));
    }
}
