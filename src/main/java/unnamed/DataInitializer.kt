/*
 * Applies a transform to the held value under the mutex, only until initFlag marks initialization
 * complete; after that check throws IllegalStateException. A changed result is passed to the owner
 * before it is stored.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

internal class DataInitializer<T, V>(
    private val mutex: Mutex,
    private val initFlag: BooleanHolder,
    private val valueHolder: ValueHolder2<V>,
    private val owner: ContextOwner<T, V>
) {
    suspend operator fun invoke(transform: ProcessItemsSuspend<V>): V {
        mutex.lock(null)
        try {
            check(!initFlag.value) {
                "InitializerApi.updateData should not be called after initialization is complete."
            }

            val current = valueHolder.value
            val result = transform(current)
            // Comparison uses equals, so an equal new object is neither stored nor reported.
            if (result != valueHolder.value) {
                owner.onDataUpdated(result)
                valueHolder.value = result
            }
            return valueHolder.value
        } finally {
            mutex.unlock(null)
        }
    }
}
