/*
 * Request type for fetching a URI that passes its URI, original request string, Glide
 * RequestOptions, multipart parts, method, headers and body unchanged to UriFetchBase.
 */
package unnamed;

import com.bumptech.glide.request.RequestOptions;

import com.google.common.collect.ImmutableList;

import android.net.Uri;

import java.util.List;

public final class UriFetchRequest extends UriFetchBase {
    public UriFetchRequest(Uri uri, String originalRequest, RequestOptions requestOptions, List multipartParts, String requestMethod, ImmutableList headers, Object body) {
        super(uri, originalRequest, requestOptions, multipartParts, requestMethod, headers, body);
    }
}
