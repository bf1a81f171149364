package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.selects.SelectClause1

open class ty1(context: CoroutineContext, active: Boolean) :
    AbstractCoroutine<Any?>(context, active), sy1<Any?> {
    /**
     * Both members delegate to AbstractCoroutine's internal await support.
     */
    final override fun c(): SelectClause1<Any?> = onAwaitInternal as SelectClause1<Any?>

    final override suspend fun m(): Any? {
        return awaitInternal()
    }
}
