package unnamed

/**
 * A row of the AI search authorization dialog (YOYOAISearchAuthDialog): the kind of
 * authorization the row stands for (the dialog's ITEM_TYPE_* values pick its title from the kinds
 * present) and, from BaseCounter, whether the row's switch is on.
 */
abstract class DialogItem : BaseCounter() {
    @JvmField
    var kind: Int = 0
}
