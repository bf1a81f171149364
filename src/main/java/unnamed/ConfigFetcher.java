/*
 * Two suspend-style fetch operations, one from a remote URL and package name, one from a JSON
 * configuration and group key.
 */
package unnamed;

import com.google.gson.JsonObject;
import kotlin.coroutines.Continuation;

public interface ConfigFetcher {
    Object fetch(String remoteUrl, String packageName, Continuation continuation);

    Object fetch(JsonObject configuration, String groupKey, Continuation continuation);
}
