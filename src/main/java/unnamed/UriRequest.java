/*
 * Final request type that adds no behavior and passes all seven constructor arguments unchanged to
 * BaseRequest2.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import android.net.Uri;

import java.util.List;

public final class UriRequest extends BaseRequest2 {
    public UriRequest(Uri uri, String str, ResultType resultType, List list, String str2, ImmutableList baseList, Object obj) {
        super(uri, str, resultType, list, str2, baseList, obj);
    }

}
