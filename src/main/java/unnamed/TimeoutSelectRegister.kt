/*
 * Registers a timeout clause with a select. A value of zero or less is settled at once without
 * scheduling. A positive value schedules TimeoutHandler through invokeOnTimeout after that many
 * milliseconds.
 */
package unnamed

import kotlinx.coroutines.selects.SelectImplementation
import kotlinx.coroutines.selects.SelectInstance

object TimeoutSelectRegister {
    fun register(longValue: LongValue, select: SelectInstance<*>, ignoredParam: Any?) {
        val timeOutMS = longValue.value
        if (timeOutMS <= 0L) {
            (select as SelectImplementation<*>).e = Unit
        } else {
            val handler = TimeoutHandler(select, longValue)
            (select as SelectImplementation<*>).c = select.a.delay
                .invokeOnTimeout(
                    timeOutMS, handler, select.a
                )
        }
    }
}
