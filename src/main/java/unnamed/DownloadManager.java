/*
 * Declares one suspend-style call that takes a string and a Kotlin continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface DownloadManager {

    Object call(String str, Continuation continuation);
}
