package unnamed

/**
 * Whether the app runs restricted: the device user is in child mode (UserModeManager, read from
 * the "childmode_status" setting). Restricted, the home page leaves out the hot list, the result
 * page its ad floors, and the AI entries are not offered.
 */
object ModeManager {
    @JvmStatic
    fun isRestricted(): Boolean = HostHolder.instance.isChildUserMode()
}
