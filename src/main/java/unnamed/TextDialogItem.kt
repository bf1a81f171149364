package unnamed

/**
 * A text row of the AI search authorization dialog (used by YOYOAISearchAuthDialog): its title,
 * a subtitle, a description that the dialog clears or replaces when its title already says it,
 * whether the row's switch starts on, and whether it is drawn as the last row.
 */
class TextDialogItem(
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField var description: CharSequence?,
    enabled: Boolean,
) : DialogItem() {
    @JvmField
    var isLast: Boolean = false

    init {
        this.enabled = enabled
    }
}
