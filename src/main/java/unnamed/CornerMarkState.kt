package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.GuideConfig
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch

/**
 * The corner-mark (red dot) guides of the search box's "more" menu: the "cfgPoints" dot on the
 * menu button, and the "searchScope" and settings dots inside the menu. Each dot is a
 * [GuideConfig.GuideConfigItem] of the settings page guide ([GuideConfigStore]) with the corner-mark
 * style; it shows until its showState reaches [GuideConfig.GuideConfigItem.SHOW_STATE_DONE].
 */
object CornerMarkState {
    /** Set once the home page guides have been shown, so the dots may appear from then on. */
    @JvmField
    var pendingCornerMark = false

    /** The settings page items that the menu's settings entry carries a dot for. */
    private val settingAreas = listOf("searchEngine", "smartRecommend", "checkUpdate", "downloadManage", "aboutMenu")

    @JvmStatic
    fun needShowRedDot(area: String): Boolean {
        val item = GuideConfigStore.INSTANCE.getConfigItem(area) ?: return false
        return item.styleCode == GuideConfig.GUIDE_STYLE_CORNER_MARK &&
            item.showState < GuideConfig.GuideConfigItem.SHOW_STATE_DONE
    }

    @JvmStatic
    fun needShowSettingRedDot(): Boolean = settingAreas.any { needShowRedDot(it) }

    /** Whether the menu button's dot is due: the guides are shown and one of the dots is pending. */
    @JvmStatic
    fun shouldShowCornerMark(): Boolean =
        pendingCornerMark && (needShowRedDot("cfgPoints") || needShowRedDot("searchScope") || needShowSettingRedDot())

    /**
     * Whether a hot list item may carry the see-more corner mark: the "seeMoreRedDot" guide is a
     * pending corner mark (the callers also require the item's code to be among the exposed ones).
     */
    @JvmStatic
    fun isCornerMark(hotSearch: IHotSearch?): Boolean = hotSearch != null && needShowRedDot("seeMoreRedDot")

    /** Moves the area's item to [state] and stores the settings page guide. */
    @JvmStatic
    fun setRedDotState(state: Int, area: String) {
        val item = GuideConfigStore.INSTANCE.getConfigItem(area) ?: return
        item.showState = state
        GuideConfigStore.saveSettingPageConfig(GuideConfigStore.settingPageConfig)
    }
}
