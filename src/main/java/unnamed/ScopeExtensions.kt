package unnamed

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Coroutine scopes of a context (HomeKeyReceiver calls them): a context that is a lifecycle
 * owner (an activity or fragment host) gives its lifecycle scope, any other context none.
 */
object ScopeExtensions {
    @JvmStatic
    fun lifecycleScopeOf(context: Context?): LifecycleCoroutineScope? =
        (context as? LifecycleOwner)?.lifecycleScope

    /**
     * Runs [block] in the activity's lifecycle scope (so it ends with the activity); null when the
     * activity has no lifecycle. A null [context] or a mask with bit 1 uses the scope's own context.
     */
    @JvmStatic
    fun launchOnActivity(
        activity: Activity,
        context: CoroutineContext?,
        block: DelayedActivityCallbackUnregister,
        mask: Int,
    ): Job? {
        val scope = lifecycleScopeOf(activity) ?: return null
        val useContext = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        return scope.launch(useContext) { block(this) }
    }
}

/** The lifecycle owner a context stands for (an activity or fragment host), else null (AiHeadObserver's thinking state). */
fun Context.lifecycleOwnerOf(): LifecycleOwner? = this as? LifecycleOwner
