/*
 * Drops values while block returns true; the first false sets flag, after which every value passes
 * through without calling block.
 */
package unnamed

class FilteringCollector(
    private val flag: BooleanHolder,
    private val target: Emitter,
    private val block: suspend (Any?) -> Boolean
) : Emitter {

    override suspend fun emit(value: Any) {
        if (flag.value) {
            target.emit(value)
            return
        }

        val result = block.invoke(value)
        if (!result) {
            flag.value = true
            target.emit(value)
        }
    }

}
