/*
 * Glide RequestManager that creates its builders as GlideRequestBuilder, so callers get the app's
 * builder type from as and load, and that routes options through AppRequestOptions. The as
 * override is where builders are created; the other overrides call the base method and narrow the
 * result with a cast.
 */
package unnamed;

import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.RequestManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;

import java.io.File;
import java.net.URL;
import com.bumptech.glide.RequestBuilder;

public final class GlideRequestManager extends RequestManager {
    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final RequestBuilder asBitmap() {
        // The cast holds only because the base factory builds its request through as, which is
        // overridden below; a base path that built its own builder type would throw here.
        return (GlideRequestBuilder) super.asBitmap();
    }

    @Override
    public final RequestBuilder asGif() {
        return (GlideRequestBuilder) super.asGif();
    }

    @Override
    public final RequestBuilder asDrawable() {
        return (GlideRequestBuilder) as(Drawable.class);
    }

    @Override
    public final RequestBuilder as(Class cls) {
        // Each builder receives this manager together with its Glide instance and context.
        return new GlideRequestBuilder(this.glide, this, cls, this.context);
    }

    @Override
    public final RequestBuilder load(Bitmap bitmap) {
        return (GlideRequestBuilder) super.load(bitmap);
    }

    @Override
    public final RequestBuilder load(Drawable drawable) {
        return (GlideRequestBuilder) super.load(drawable);
    }

    @Override
    public final RequestBuilder load(String str) {
        return (GlideRequestBuilder) super.load(str);
    }

    @Override
    public final RequestBuilder load(Uri uri) {
        return (GlideRequestBuilder) super.load(uri);
    }

    @Override
    public final RequestBuilder load(File file) {
        return (GlideRequestBuilder) super.load(file);
    }

    @Override
    public final RequestBuilder load(Integer num) {
        return (GlideRequestBuilder) super.load(num);
    }

    @Override
    public final RequestBuilder load(Object obj) {
        return (GlideRequestBuilder) super.load(obj);
    }

    @Override
    public final RequestBuilder load(URL url) {
        return (GlideRequestBuilder) super.load(url);
    }

    @Override
    public final RequestBuilder load(byte[] bytes) {
        return (GlideRequestBuilder) super.load(bytes);
    }

    @Override
    public final RequestBuilder fromString(String str) {
        return (GlideRequestBuilder) super.fromString(str);
    }

    /**
     * Same as load(String), but typed as GlideRequestBuilder so callers need no cast.
     */
    public final GlideRequestBuilder loadString(String str) {
        return (GlideRequestBuilder) super.load(str);
    }

    @Override
    public final void apply(Target3 requestOptions) {
        // Options that are already AppRequestOptions pass through unchanged, and anything else is
        // first converted onto a fresh AppRequestOptions.
        if (requestOptions instanceof AppRequestOptions) {
            super.apply(requestOptions);
        } else {
            super.apply(new AppRequestOptions().toTarget(requestOptions));
        }
    }
}
