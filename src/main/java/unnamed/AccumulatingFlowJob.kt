package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Accumulating flow transformation (like scan).
 *
 * @param initial Initial accumulator value
 * @param transform Suspending transform
 * @return Accumulated flow
 *
 * Example usage:
 * ```
 * val flow = flowOf(1, 2, 3).accumulatingFlowJob(0) { total, value -> 
 *     delay(100)
 *     total + value
 * }
 * // Emits: 0, 1, 3, 6
 * ```
 */
internal fun <T, R> Flow<T>.accumulatingFlowJob(initial: R, transform: suspend (R, T) -> R): Flow<R> {
    // Emits the initial value before collecting, so three upstream values give four emissions.
    return flow {
        var accumulator = initial
        emit(accumulator)

        // Each step waits for transform to finish before emitting, so slow transforms delay
        // downstream in order.
        this@accumulatingFlowJob.collect { value ->
            accumulator = transform(accumulator, value)
            emit(accumulator)
        }
    }
}
