package unnamed

/**
 * The operation codes an app card's install click reports with: 40004 is the install-click event
 * id, 9 stands in for a button state when no install could start.
 */
object InstallOperateType {
    const val TYPE_9 = "9"
    const val TYPE_40004 = "40004"
}
