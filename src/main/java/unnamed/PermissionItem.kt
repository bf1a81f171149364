package unnamed

/** One row of the preset permission dialog: the permission's label and what it is used for. */
data class PermissionItem(val labelContent: String, val changeContent: String)
