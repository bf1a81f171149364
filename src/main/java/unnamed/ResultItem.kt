package unnamed

/**
 * Item of the result page lists: the list differ compares items by the key of
 * areItemsTheSame(), their contents by areContentsTheSame(), and asks getChangePayload() for a
 * partial rebind (null: full rebind).
 */
abstract class ResultItem : DiffItemCallback2 {
    abstract override fun areItemsTheSame(): String

    abstract override fun areContentsTheSame(): String

    override fun getChangePayload(oldItem: Any): Any? = null
}
