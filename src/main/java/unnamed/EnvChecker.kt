package unnamed

/**
 * Asks one of the EnvConfig conditions; an unmet one makes the caller show its failure toast.
 */
object EnvChecker {
    fun isSatisfied(condition: () -> Boolean): Boolean = condition()
}
