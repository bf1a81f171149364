/*
 * Supplies route extractors; by default resolveRoutes ignores its map and URI.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public interface RouteResolver {

    Extractor[] getRoutes();

    default Extractor[] resolveRoutes(Map map, Uri uri) {
        return getRoutes();
    }
}
