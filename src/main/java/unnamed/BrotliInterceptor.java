/*
 * Advertises brotli support on outgoing requests and unpacks brotli or gzip response bodies, so
 * code downstream reads plain bytes. rewriteRequest adjusts the Accept-Encoding header.
 * rewriteResponse wraps the body source in a matching decoder and drops the headers that describe
 * the compressed form. The constructor registers this instance with ReportManager, paired with the
 * value 1 in an IndexedValue.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.BufferedSource;
import okio.GzipSource;
import okio.Okio;

import org.brotli.dec.BrotliInputStream;

public final class BrotliInterceptor extends PassThroughInterceptor {
    private static final String ACCEPT_ENCODING_KEY = "Accept-Encoding";
    private static final String TAG = "BrotliStrategy";

    public BrotliInterceptor() {
        ReportManager.getInstance().addStrategyVersions(new IndexedValue(this, 1));
    }

    @Override
    public final Request rewriteRequest(Request request) {
        NetLogger.debug(TAG, "interceptRequest: brotli");
        String acceptEncoding = request.header(ACCEPT_ENCODING_KEY);
        NetLogger.debug(TAG, "interceptRequest: Accept-Encoding = " + acceptEncoding);
        // With no header at all, the request is rebuilt to ask for brotli first, then gzip.
        if (acceptEncoding == null) {
            return request.newBuilder().header(ACCEPT_ENCODING_KEY, "br,gzip").build();
        } else if ("br".equals(acceptEncoding)) {
            return request;
        } else {
            String str = "br";
            // Only an exact "gzip" gets just brotli appended, giving "gzip,br".
            if ("gzip".equals(acceptEncoding)) {
                return request.newBuilder().header(ACCEPT_ENCODING_KEY, acceptEncoding + "," + str).build();
            }
            // Any other value keeps its own entries and gains both codings; for example "deflate"
            // becomes "deflate,br,gzip".
            return request.newBuilder().header(ACCEPT_ENCODING_KEY, acceptEncoding + ",br,gzip").build();
        }
    }

    @Override
    public final Response rewriteResponse(Response response) throws IOException {
        NetLogger.debug(TAG, "interceptResponse: brotli");
        // Responses that carry no body by HTTP rules, such as replies to HEAD, pass through
        // untouched.
        if (!HttpHeaders.hasBody(response)) {
            return response;
        }
        BufferedSource source;
        ResponseBody body = response.body();
        if (body == null) {
            NetLogger.debug(TAG, "interceptResponse: response body is null");
            return response;
        }
        String header = response.header("Content-Encoding");
        if (TextUtils.isEmpty(header)) {
            NetLogger.debug(TAG, "interceptResponse: response is not compressed");
            return response;
        }
        Response.Builder removeHeader;
        // Only the exact values "br" and "gzip" are decoded. A list such as "gzip, br", or any
        // other coding, falls to the branch that returns the response as it came.
        if ("br".equals(header)) {
            source = Okio.buffer(Okio.source(new BufferedInputStream(new BrotliInputStream(body.source().inputStream()))));
        } else if ("gzip".equals(header)) {
            source = Okio.buffer(new GzipSource(body.source()));
        } else {
            return response;
        }
        NetLogger.debug(TAG, "interceptResponse: response is compressed: Content-Encoding = " + header);
        removeHeader = response.newBuilder().removeHeader("Content-Encoding");
        // Length -1 marks the decoded size as unknown, because it differs from the compressed byte
        // count.
        ResponseBody decodedBody = ResponseBody.create(body.contentType(), -1L, source);
        // Content-Length is removed because it counted the compressed bytes, not what decodedBody
        // now yields.
        return removeHeader.removeHeader("Content-Length").body(decodedBody).build();
    }

    @Override
    public String getName() {
        return "brotli";
    }
}
