package unnamed

/** Told by UserModeManager when the device switches into or out of the child user mode. */
interface ChildModeCallback {
    fun onChildModeChanged(mode: Int, isChildMode: Boolean)
}
