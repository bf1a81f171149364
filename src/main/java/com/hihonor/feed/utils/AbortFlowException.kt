package com.hihonor.feed.utils

import com.hihonor.servicecore.utils.config.BuildConfigEx
import java.util.concurrent.CancellationException

/**
 * Thrown to abort a flow once no more elements are needed.
 * 用于在不再需要元素时中止流。
 */
internal class AbortFlowException(
    @JvmField
    @Transient
    val owner: Any
) : CancellationException("Flow was aborted, no more elements needed") {

    /**
     * Compares by identity. If another emitter raised this abort, it is rethrown so it keeps
     * propagating past this owner.
     */
    fun checkOwnership(owner: Any) {
        if (this.owner !== owner) throw this
    }

    override fun fillInStackTrace(): Throwable {
        // Omit the stack trace when anonymous logging is enabled
        return if (BuildConfigEx.isAnonLog()) {
            stackTrace = emptyArray()
            this
        } else {
            super.fillInStackTrace()
        }
    }
}
