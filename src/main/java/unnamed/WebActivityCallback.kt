package unnamed

import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * A list row that holds a web page (the general tab's web card): its binding, a coroutine scope on
 * the main thread that ends with the row (onDestroy), the host's lifecycle (onStart / onStop from
 * Destroyable) and the page's pause and resume.
 */
abstract class WebActivityCallback<VB : ViewBinding>(binding: VB) :
    BindingViewHolder<VB>(binding), Destroyable, CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    /** Whether the row's page takes part in the host's lifecycle. */
    abstract fun isEnabled(): Boolean

    abstract fun onPagePaused()

    abstract fun onPageResumed()

    override fun onDestroy() {
        cancel()
    }
}
