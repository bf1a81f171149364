package unnamed

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Posts [block] to the main thread in the scope of the page that shows this context (a plain main
 * scope without one). Dispatchers.Main always posts, so views added just before are laid out first.
 */
fun Context.launchMain(block: suspend CoroutineScope.() -> Unit): Job {
    val owner = ActivityUtils.findActivity(this) as? LifecycleOwner
    val scope = owner?.lifecycleScope ?: MainScope()
    return scope.launch(Dispatchers.Main, block = block)
}
