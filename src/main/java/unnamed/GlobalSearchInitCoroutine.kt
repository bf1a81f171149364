/*
 * Runs the provider's initialisation block on the main dispatcher, suspending the caller until
 * that block finishes.
 */
package unnamed

import com.hihonor.search.provider.GlobalSearchContentProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GlobalSearchInitCoroutine(
    private val provider: GlobalSearchContentProvider
) : suspend () -> Unit {

    override suspend fun invoke() {
        withContext(Dispatchers.Main, ProviderInitBlock(provider))
    }
}
