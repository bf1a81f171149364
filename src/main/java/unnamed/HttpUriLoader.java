/*
 * Glide model loader that accepts Uri models with an http or https scheme, turns each into a
 * GlideUrl from its string form, and hands it to the wrapped loader to build the load data.
 */
package unnamed;

import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoader;
import android.net.Uri;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.Options;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class HttpUriLoader implements ModelLoader {

    /**
     * Matching is exact and case-sensitive, so a scheme of "HTTP" or a null scheme, as in a
     * relative Uri, is not handled.
     */
    public static final Set<String> SUPPORTED_SCHEMES =
            Collections.unmodifiableSet(new HashSet<>(Arrays
                    .asList("http", "https")));

    public final ModelLoader wrappedLoader;

    public HttpUriLoader(ModelLoader urlLoader) {
        this.wrappedLoader = urlLoader;
    }

    @Override
    public boolean handles(Object o) {
        Uri uri = (Uri) o;
        // Casts the model to Uri, so any other model type throws ClassCastException.
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }

    @Override
    public final LoadData buildLoadData(Object o, int width, int height, Options options) {
        Uri uri = (Uri) o;
        GlideUrl glideUrl = new GlideUrl(uri.toString());
        // Width, height and options pass through unchanged.
        return wrappedLoader.buildLoadData(glideUrl, width, height, options);
    }

}
