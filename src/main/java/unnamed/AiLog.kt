package unnamed

import com.hihonor.search.R
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * Display switches of the local and AI result lists, read from AppConfig each time a result list is
 * fetched (GeneralTabViewModel.fetchData, LocalTabViewModel, OldPagePresenter).
 */
object AiLog {
    // the high-end UX switch (AppConfig key_switch_high_end_ux_opt) is "1"
    @JvmField
    var uxImproveSwitch: Boolean = false

    // the app-icon-size switch (AppConfig key_sw_app_icon_size) is "1"
    @JvmField
    var appIconSizeSwitch: Boolean = false

    // elder mode: the local app rows take the medium font and the caption1 size (AppItemViewHolder);
    // nothing in the tree turns it on yet
    @JvmField
    var isElder: Boolean = false

    /**
     * Cancels the jobs of a list adapter's or holder's coroutine scope (CoroutineRecyclerAdapter2 on
     * detach and recycle, RecommendChildAdapter's holders).
     */
    @JvmStatic
    fun cancel(context: CoroutineContext) {
        context.cancel()
    }

    /**
     * Start inset of a list row's content past its app icon (GroupDividerDecoration starts its
     * dividers there): the icon's width, 48dp (used by the caller; no other size is in the tree).
     * RecAppCardViewHolder sizes and rounds its icon with it.
     */
    @JvmStatic
    fun getItemInset(view: android.view.View, moduleName: String?, isLarge: Boolean): Int =
        view.resources.getDimensionPixelSize(R.dimen.ui_48_dip)

    /**
     * The icon style name of a module's rows ("LOCAL_ITEM_VIEW" ...), large icons apart; the style
     * is handed to DrawableUtils.setCorner and put on the icon by [setTag].
     */
    @JvmStatic
    fun getTag(key: String, isLarge: Boolean): String = if (isLarge) "$key:large" else key

    /** Marks an icon a local result row binds with its module's style (see [getTag]). */
    @JvmStatic
    fun setTag(view: android.view.View, key: String, anim: Boolean) {
        view.tag = getTag(key, anim)
    }

    /** Boolean flags kept per view under a key (ServiceItemBinder's icon); weakly keyed by the view. */
    private val booleanTags = java.util.WeakHashMap<android.view.View, MutableMap<String, Boolean>>()

    /** The flag set on view under key, or default when none was set. */
    @JvmStatic
    fun getBooleanTag(view: android.view.View, key: String, default: Boolean): Boolean =
        synchronized(booleanTags) { booleanTags[view]?.get(key) } ?: default

    @JvmStatic
    fun setBooleanTag(view: android.view.View, key: String, value: Boolean) {
        synchronized(booleanTags) { booleanTags.getOrPut(view) { HashMap() }[key] = value }
    }
}
