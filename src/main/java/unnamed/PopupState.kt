package unnamed

/**
 * Whether the home page's negative-feedback popup is showing (HomeFragment.getPopupState; the long-press
 * menus of SearchItemLongClickListener open one at a time).
 */
class PopupState(@JvmField val isShowing: Boolean)
