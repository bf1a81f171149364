/*
 * Maps each priority constant to a numeric level: both top ones to 0, both middle ones to 1, and
 * low to 2.
 */
package unnamed

abstract class PriorityLevels {
    companion object {
        @JvmField
        val levelMap = buildMap {
            put(TopPriorityPrimary, 0)
            put(TopPrioritySecondary, 0)
            put(MiddlePriorityPrimary, 1)
            put(MiddlePrioritySecondary, 1)
            put(LowPriority, 2)
        }
    }

}
