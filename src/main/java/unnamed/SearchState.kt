package unnamed

/**
 * What happened to the search the web tab shows: Change (ignored), Update (reload), SwitchTab
 * (recompute the visible area) or Pop (back to the page for url; reloads a blank page).
 */
sealed class SearchState {
    data object Change : SearchState()

    data object Update : SearchState()

    data object SwitchTab : SearchState()

    data class Pop(val url: String?) : SearchState()

    fun isChange(): Boolean = this == Change

    fun isUpdate(): Boolean = this == Update

    fun isSwitchTab(): Boolean = this == SwitchTab

    fun isPop(): Boolean = this is Pop

    /** The URL a Pop goes back to; null for the other states. */
    fun genWebCurrentUrl(): String? = (this as? Pop)?.url
}
