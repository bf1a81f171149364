package unnamed

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Lifecycle helpers for views and pages. */
object LifecycleUtils {

    /** The lifecycle owner (activity) that context is or wraps, or null. */
    @JvmStatic
    fun findLifecycleOwner(context: Context?): LifecycleOwner? {
        var current = context
        while (current != null) {
            if (current is LifecycleOwner) return current
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }

    /**
     * Runs block (a suspend lambda with the scope as receiver) once owner is resumed; it is
     * cancelled if the owner is destroyed first.
     */
    @JvmStatic
    fun launchWhenResumed(owner: LifecycleOwner, block: Any): Job {
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend CoroutineScope.() -> Unit
        return owner.lifecycleScope.launch {
            var done = false
            owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                if (!done) {
                    done = true
                    body()
                }
            }
        }
    }
}
