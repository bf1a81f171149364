package unnamed

/** One permission of a runtime permission request. */
class PermissionItem2(@JvmField val permission: String)
