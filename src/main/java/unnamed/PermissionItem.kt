package unnamed

/**
 * One permission row. Two screens show them: the preset permission dialog (PermissionShowActivity:
 * the permission's label and what it is used for, read back as [labelContent]/[changeContent]) and
 * the AI search auth dialog (AuthDialogSupplier: title, sub title, the linked description and whether
 * the row has a switch; [length] tags the row's kind and [enabled] holds its switch).
 */
class PermissionItem(
    val title: String?,
    val desc: String?,
    val hiddenDesc: CharSequence?,
    val showSwitch: Boolean,
) : BaseCounter() {
    constructor(labelContent: String, changeContent: String) : this(labelContent, changeContent, null, false)

    val labelContent: String get() = title ?: ""

    val changeContent: String get() = desc ?: ""

    override fun equals(other: Any?): Boolean = other is PermissionItem && title == other.title &&
        desc == other.desc && hiddenDesc == other.hiddenDesc && showSwitch == other.showSwitch

    override fun hashCode(): Int = listOf(title, desc, hiddenDesc, showSwitch).hashCode()

    override fun toString(): String = "PermissionItem(title=$title, desc=$desc)"
}
