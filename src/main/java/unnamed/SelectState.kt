/*
 * Holds the state of one clause in a kotlinx select: its registration functions, the handle to
 * dispose, the index passed on cancellation and the suspend block to run for it.
 */
package unnamed

import kotlinx.coroutines.selects.SelectImplementation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class SelectState(
    val owner: SelectImplementation,
    val clauseKey: Any?,
    val registerClause: Function3<Any?, Any?, Any?, Any?>?,
    val selectBlock: Function3<Any?, Any?, Any?, Any?>?,
    val blockType: BracketedString,
    val blockRef: SuspendLambda?,
    val onSelected: Function3<Any?, Any?, Any?, Any?>?,
) {
    var handle: Any? = null
    /**
     * Starts at -1, and disposeHandle passes it unchanged to SessionEntry.onCancellation.
     */
    var index: Int = -1
    fun createRegistration(target: SelectTarget, obj: Any?): Function3<Any?, Any?, Any?, Any?>? {
        return this.onSelected?.invoke(target, this.blockType, obj) as Function3<Any?, Any?, Any?, Any?>?
    }

    fun disposeHandle(): Unit {
        val h = this.handle
        // A SessionEntry handle gets index and the owner's context, and a Disposable is disposed.
        // Any other handle, including null, is left alone.
        if (h is SessionEntry) {
            (h as SessionEntry).onCancellation(index, owner.context)
        } else {
            (h as? Disposable)?.dispose()
        }
    }

    suspend fun invokeBlock(o: Any?): Any? {
        // Compared by identity: when blockType is the NO_ARGUMENT marker the block is called
        // without o, otherwise it is called with o.
        return if (this.blockType === DefaultDispatcherHolder.NO_ARGUMENT) {
            (this.blockRef as suspend () -> Any?).invoke()
        } else {
            (this.blockRef as suspend (Any?) -> Any?).invoke(o)
        }
    }
}
