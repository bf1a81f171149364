/*
 * Builds a coroutine dispatcher for the main looper from an asynchronous Handler. Messages from
 * that Handler are not held back by sync barriers.
 */
package unnamed

import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlerHolder {
    const val ZERO_FLAG = 0
    /**
     * runCatching turns any failure, such as a missing method or a denied reflective call, into a
     * null dispatcher.
     */
    val mainHandler: HandlerDispatcher? = kotlin.runCatching {
        Looper.getMainLooper().createAsyncHandler().asCoroutineDispatcher()
    }.getOrNull()

    // Handler.createAsync is reached through reflection
    fun Looper.createAsyncHandler(): Handler {
        val method = Handler::class.java.getDeclaredMethod(
            "createAsync",
            Looper::class.java
        )
        return method.invoke(null, this) as Handler
    }

    @Volatile
    private var choreographer: Choreographer? = null
}
