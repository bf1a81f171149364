package unnamed

/**
 * The top app card's state. TopCardAdapter builds it from the result page's
 * top card data (current page flag, the apps as TopCardItems, the sub resource as module name, the fold
 * flag, the first app's request id, the intent id); TopAppCardViewHolder2 and GeneralAppCardViewHolder
 * lay it out, TopAppCardDefStyleAdapter shows its items with the "similar apps" card ([pendingCard], set
 * by AppRecoEventCollector when an app is clicked, cleared on a new request), TopAppCardExposureDelegate
 * marks it exposed, MoreClickListener reports its floor position or report value.
 * Nothing in the tree sets [cardKey], [floorPosition], [reportValue], [type] or [effPrefix]; they keep
 * their plain defaults (no card key: no "similar apps" request is made; [insertEnabled] off: every item
 * shows).
 */
class TopAppCardData(
    @JvmField val isCurrentPage: Boolean,
    @JvmField val items: List<TopAppItem>,
    @JvmField var pendingCard: CardDataBinding?,
    moduleName: String?,
    @JvmField val useFirstRowHeight: Boolean,
    @JvmField val trackId: String?,
    @JvmField val intentId: String?,
    @JvmField val gridConfig: Any?
) {
    /** The module name the card reports and styles by ("26": recommended apps); empty without one. */
    @JvmField
    val moduleName: String = moduleName.orEmpty()

    @JvmField
    var isExposed: Boolean = false

    @JvmField
    var insertEnabled: Boolean = false

    @JvmField
    var cardKey: String? = null

    @JvmField
    var type: String? = null

    @JvmField
    var effPrefix: String = ""

    @JvmField
    var floorPosition: Int? = null

    @JvmField
    var reportValue: String? = null
}
