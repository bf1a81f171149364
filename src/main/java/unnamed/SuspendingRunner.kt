/*
 * Runs a SuspendingRunner's execute inside a session from c83.a, which use closes afterwards. The
 * runner's scope is wrapped in ox2 and assigned before execute runs. A yr0 result is passed to
 * r83.a before it is returned. Failures are reported to the session and then rethrown, either
 * unchanged or wrapped by type.
 */
package unnamed

import ads_mobile_sdk.c83
import ads_mobile_sdk.et0
import ads_mobile_sdk.js0
import ads_mobile_sdk.nr0
import ads_mobile_sdk.nt0
import ads_mobile_sdk.ox2
import ads_mobile_sdk.r83
import ads_mobile_sdk.sr0
import ads_mobile_sdk.yr0
import ads_mobile_sdk.ys0
import java.util.concurrent.CancellationException

interface SuspendingRunner {

    suspend fun execute(): Any?

    val scope: et0

    /**
     * The default run sends every runner through runWith, so the session and error handling apply
     * to all of them.
     */
    suspend fun run(): Any? {
        return runWith(this)
    }

    companion object {

        suspend fun runWith(runner: SuspendingRunner): Any? =
            c83.a(ys0.CUI_NAME_SIGNAL, emptyList(), true).use { session ->
                try {
                    c83.a().e().q = ox2(runner.scope, null, 6)
                    runner.execute().also {
                        if (it is yr0) {
                            r83.a(it, false)
                        }
                    }
                } catch (e: Throwable) {
                    session.b(e)
                    // PassThroughException is reported through session.b only. It skips session.a
                    // and is rethrown unchanged.
                    if (e is PassThroughException) {
                        throw e
                    }
                    session.a(e)
                    // ConvertedException becomes nt0, CancellationException becomes nr0, js0 is
                    // rethrown as-is, and any other Throwable becomes sr0. Coroutine cancellation
                    // uses java.util.concurrent.CancellationException on the JVM, so it is also
                    // wrapped in nr0.
                    when (e) {
                        is ConvertedException -> throw nt0(e)
                        is CancellationException -> throw nr0(e)
                        is js0 -> throw e
                        else -> throw sr0(e)
                    }
                }
            }

    }

}
