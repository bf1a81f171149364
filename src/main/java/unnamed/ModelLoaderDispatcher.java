/*
 * Model loader that converts one model type to another and forwards it to a delegate loader. Kind
 * 0 turns a String into a Uri. Kind 1 wraps a URL in an xc3. Kind 2, set by the one-argument
 * constructor, and any other value copy an xc3's headers into a fresh header builder and pass a
 * NamedFetchTask to the delegate. a accepts every model of the expected type; b does the
 * conversion.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class ModelLoaderDispatcher implements o36 {

    public final int kind;

    public final o36 delegate;

    public ModelLoaderDispatcher(o36 delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public ModelLoaderDispatcher(o36 delegate) {
        this.kind = 2;
        this.delegate = delegate;
    }

    @Override
    public final boolean a(Object obj) {
        // the casts reject models of the wrong type
        switch (this.kind) {
            case 0: {
                String str = (String) obj;
                return true;
            }
            case 1: {
                URL url = (URL) obj;
                return true;
            }
            default:
                Intrinsics.checkNotNullParameter((xc3) obj, "model");
                return true;
        }
    }

    @Override
    public final n36 b(Object obj, int width, int height, cl6 options) {
        switch (this.kind) {
            case 0: {
                String str = (String) obj;
                Uri uri;
                // A null or empty string gives no Uri and therefore a null load result.
                if (TextUtils.isEmpty(str)) {
                    uri = null;
                } else if (str.charAt(0) == '/') {
                    uri = Uri.fromFile(new File(str));
                } else {
                    uri = Uri.parse(str);
                    // A string that parses without a scheme, such as "img/a.png", is treated as a
                    // file path instead.
                    if (uri.getScheme() == null) {
                        uri = Uri.fromFile(new File(str));
                    }
                }
                o36 loader = this.delegate;
                // Returns null unless the delegate accepts the converted Uri, so this branch never
                // forwards a Uri the delegate rejects.
                if (uri == null || !loader.a(uri)) {
                    return null;
                }
                return loader.b(uri, width, height, options);
            }
            case 1:
                // The URL is wrapped in an xc3 and passed straight to the delegate's b.
                return this.delegate.b(new xc3((URL) obj), width, height, options);
            default: {
                xc3 model = (xc3) obj;
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(options, "options");
                String stringUrl = model.b();
                f75 builder = new f75();
                Map headers = model.b.a();
                Intrinsics.checkNotNullExpressionValue(headers, "getHeaders(...)");
                // Each header becomes a g75 value in the builder's list for its key, and values
                // for the same key are appended. The exception is a User-Agent while flag c is
                // set: it replaces that list and clears c, so any later User-Agent values append.
                for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                    String key = (String) entry.getKey();
                    g75 header = new g75((String) entry.getValue());
                    if (builder.c && "User-Agent".equalsIgnoreCase(key)) {
                        builder.a();
                        List values = (List) builder.b.get(key);
                        if (values == null) {
                            values = new ArrayList();
                            builder.b.put(key, values);
                        }
                        values.clear();
                        values.add(header);
                        if (builder.c && "User-Agent".equalsIgnoreCase(key)) {
                            builder.c = false;
                        }
                    } else {
                        builder.a();
                        List values2 = (List) builder.b.get(key);
                        if (values2 == null) {
                            values2 = new ArrayList();
                            builder.b.put(key, values2);
                        }
                        values2.add(header);
                    }
                }
                builder.a = true;
                // h75 is built from builder.b, the same map just filled, and travels with the URL
                // string in the NamedFetchTask.
                return this.delegate.b(new NamedFetchTask(stringUrl, new h75(builder.b)), width, height, options);
            }
        }
    }
}
