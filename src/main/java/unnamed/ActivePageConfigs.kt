/*
 * Builds the style configs for the home, associate, result and new result pages from JSON stored
 * in AppConfig and parsed through MoshiHolder. Each loader repairs the parsed config by filling
 * missing or outdated sections from the default values declared at the end of the object. Each
 * loader runs inside runCatching and logs any throwable. When parsing throws or yields null, the
 * loader returns a config built entirely from those defaults. The home loader also writes current
 * AppConfig switches into the result on both paths, so those fields follow the switches rather
 * than the stored JSON.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.ActivePageCfg
import com.hihonor.search.feature.mainpage.data.remote.model.AssociatePageCfg
import com.hihonor.search.feature.mainpage.data.remote.model.NewResultPageCfg
import com.hihonor.search.feature.mainpage.data.remote.model.ResultPageCfg
import com.hihonor.search.utils.LogUtils

object ActivePageConfigs {

    // The page styles in use: ConfigController reloads the home style after each cloud config and
    // drops the other two, so they are read again from storage.
    var homePageStyle: ActivePageCfg? = null
    var associatePageStyle: AssociatePageCfg? = null
    var resultPageStyle: ResultPageCfg? = null

    /** Whether the home page's hot list carries its tab row (a tab style in the hot list's style). */
    fun isTitleTabAdded(): Boolean = MainPageConfigManager.resolveHotList()?.compStyle?.tabStyle != null

    /**
     * The version upgrade runs only when the parse gave a config with a non-null pageStyle.
     * Otherwise the parsed value is returned as it is, and the default config is used only for a
     * null parse or a thrown exception.
     */
    fun loadAssociatePageStyle(): AssociatePageCfg {
        return runCatching {
            val savedCfg: String = AppConfig.instance.getValue("", "key_associate_page_style")
            val cfg = MoshiHolder.fromJson(savedCfg, AssociatePageCfg::class.java)
            cfg?.takeIf { cfg.pageStyle != null }?.apply {
                // A stored config with version 1 (or none) keeps its associateWord but gets the
                // default recommend area and quick service, and loses both banners.
                if (version == null || version < 2) {
                    pageStyle?.recommendArea = defaultRecommendArea
                    pageStyle?.associateBanner = null
                    pageStyle?.middleBanner = null
                    pageStyle?.quickService = defaultQuickService
                }
            }
            cfg
        }.onFailure {
            LogUtils.e("CloudCompController", "getAssociatePageStyle", it)
        }.getOrNull() ?: AssociatePageCfg(
            pageStyle = AssociatePageCfg.AssociatePageStyle(
                associateWord = defaultAssociateWord,
                recommendArea = defaultRecommendArea,
                associateBanner = null,
                middleBanner = null,
                quickService = defaultQuickService,
            ),
        )
    }

    /**
     * When isLinkTextSemShare is true the stored value is never read, and an empty string is
     * handed to the parser instead.
     */
    fun loadHomePageStyle(isLinkTextSemShare: Boolean): ActivePageCfg {
        return runCatching {
            val cfgJson =
                if (!isLinkTextSemShare) {
                    AppConfig.instance.getValue("", "key_home_page_style")
                } else {
                    ""
                }
            val cfg = MoshiHolder.fromJson(cfgJson, ActivePageCfg::class.java)
            cfg?.takeIf { it.pageStyle != null }?.apply {
                // Configs older than version 2 lose their banner and get the default search
                // history plus a freshly built feed section.
                if (version == null || version < 2) {
                    pageStyle?.banner = null
                    pageStyle?.searchHistory = defaultSearchHistory
                    pageStyle?.feeds = buildActivationFeed()
                }
            }
            // This block runs for every non-null parse whatever its version. The safe calls make
            // it do nothing when pageStyle or the targeted section is null, and apply returns cfg
            // as the runCatching result.
            cfg?.apply {
                val highUxOpt = AppConfig.getSwitchHighEndUxOpt(AppConfig.instance)
                val openByVc = AppConfig.instance.swVcAd
                val appIconSize = AppConfig.instance.swAppIconSize
                pageStyle?.adCard?.adOpenByVc = openByVc
                pageStyle?.hotList?.highUxOpt = highUxOpt
                pageStyle?.appSuggest?.iconStyle = highUxOpt
                pageStyle?.hotList?.appIconSize = appIconSize
            }
        }.onFailure {
            LogUtils.e("CloudCompController", "getHomePageStyle", it)
        }.getOrNull() ?: ActivePageCfg(
            pageStyle =
                ActivePageCfg.ActivationPageStyle(
                    defaultAppSuggest,
                    defaultHotList,
                    buildActivationFeed(),
                    defaultSearchHistory,
                    null,
                ),
        ).apply {
            // These are the same switch assignments as on the parsed path, so the default config
            // carries the current ad, UX and icon-size switches too.
            val highUxOpt = AppConfig.getSwitchHighEndUxOpt(AppConfig.instance)
            val openByVc = AppConfig.instance.swVcAd
            val appIconSize = AppConfig.instance.swAppIconSize
            pageStyle?.adCard?.adOpenByVc = openByVc
            pageStyle?.hotList?.highUxOpt = highUxOpt
            pageStyle?.appSuggest?.iconStyle = highUxOpt
            pageStyle?.hotList?.appIconSize = appIconSize
        }
    }

    /**
     * Three upgrades run in order: missing feeds, then a missing top card code, then a rename of
     * code 1004.
     */
    fun loadResultPageStyle(): ResultPageCfg {
        return runCatching {
            val resultPageCfgValue: String = AppConfig.instance.getValue("", "key_result_page_style")
            val cfg = MoshiHolder.fromJson(resultPageCfgValue, ResultPageCfg::class.java)
            var newCfg = cfg
            // 更新为新的result_feeds样式
            if (newCfg?.pageStyle?.resultFeeds == null) {
                // newCfg?.copy leaves a null parse null, so a null parse still ends in the default
                // config at the bottom.
                val pageStyle =
                    newCfg?.pageStyle ?: ResultPageCfg.ResultPageStyle()
                newCfg =
                    newCfg?.copy(
                        pageStyle = pageStyle.copy(resultFeeds = defaultResultFeeds),
                    )
            }
            // 更新 + 切换为  app_top_card_1001
            if (newCfg?.pageStyle?.appTopCard?.styleCode.isNullOrEmpty()) {
                // A null or empty top card style code installs the unfolded 1001 default. The
                // assignment changes pageStyle on newCfg in place rather than building a new
                // config.
                val pageStyle =
                    newCfg?.pageStyle ?: ResultPageCfg.ResultPageStyle()
                newCfg?.pageStyle = pageStyle.copy(appTopCard = defaultUnfoldAppTopCard)
            }
            // app_top_card_1004 切换为 app_top_card_1001
            if (newCfg?.pageStyle?.appTopCard?.styleCode == "app_top_card_1004") {
                // For example, a stored top card with code "app_top_card_1004" keeps its compStyle
                // but is shown as "app_top_card_1001". This also affects defaultAppTopCard if a
                // stored config somehow carried it.
                newCfg?.pageStyle?.appTopCard?.styleCode = "app_top_card_1001"
            }
            newCfg
        }.onFailure {
            LogUtils.e("CloudCompController", "getResultPageStyle", it)
        }.getOrNull() ?: ResultPageCfg(
            pageStyle = ResultPageCfg.ResultPageStyle(defaultUnfoldAppTopCard, defaultResultFeeds),
        )
    }

    fun loadNewResultPageStyle(): NewResultPageCfg {
        return runCatching {
            val json: String = AppConfig.instance.getValue("", "key_new_result_page_style")
            val cfg = MoshiHolder.fromJson(json, NewResultPageCfg::class.java)
            // On a null parse this and every later step do nothing, and the fallback below
            // supplies the whole config.
            if (cfg?.pageStyle == null) {
                cfg?.pageStyle =
                    NewResultPageCfg.NewResultPageStyle(
                        appTopCard = defaultAppTopCard,
                        quickService = defaultQuickService,
                        associateWord = defaultAssociateWord,
                    )
            }

            // Only these four top card codes are kept. Any other code, or none, is replaced by
            // defaultAppTopCard, whose code is 1004.
            val allowUpdateAppTopCardStyles =
                setOf(
                    "app_top_card_1001",
                    "app_top_card_1002",
                    "app_top_card_1003",
                    "app_top_card_1004",
                )

            val selectedStyle = cfg?.pageStyle?.appTopCard?.styleCode
            // For example, a stored code "app_top_card_1005" is swapped for defaultAppTopCard with
            // 3 shown and 3 maximum.
            if (selectedStyle.isNullOrEmpty() || !allowUpdateAppTopCardStyles.contains(selectedStyle)) {
                cfg?.pageStyle = cfg?.pageStyle?.copy(appTopCard = defaultAppTopCard)
            }
            val appTopCardStyleCode = cfg?.pageStyle?.appTopCard?.styleCode
            if (appTopCardStyleCode == "app_top_card_1001") {
                val maxNum = cfg?.pageStyle?.appTopCard?.compStyle?.maxShowCounts
                val defaultNum = cfg?.pageStyle?.appTopCard?.compStyle?.dftShowCounts
                val allowNumRange = (1..10)
                // The card is replaced only when both counts are in 1..10 and the default exceeds
                // the maximum. For example, max 2 and default 5 switch to the unfolded card with 1
                // and 1. Counts that are null or out of range are left as stored.
                if (maxNum != null && defaultNum != null && allowNumRange.contains(maxNum) && allowNumRange.contains(defaultNum) &&
                    defaultNum > maxNum
                ) {
                    cfg?.pageStyle = cfg?.pageStyle?.copy(appTopCard = defaultUnfoldAppTopCard)
                }
            }
            // Missing associate word and quick service sections are filled one at a time, each
            // through a fresh copy of pageStyle.
            if (cfg?.pageStyle?.associateWord == null) {
                cfg?.pageStyle = cfg?.pageStyle?.copy(associateWord = defaultAssociateWord)
            }
            if (cfg?.pageStyle?.quickService == null) {
                cfg?.pageStyle = cfg?.pageStyle?.copy(quickService = defaultQuickService)
            }
            cfg
        }.onFailure {
            LogUtils.e("CloudCompController", "getNewResultPageStyle", it)
        }.getOrNull() ?: NewResultPageCfg(
            pageStyle =
                NewResultPageCfg.NewResultPageStyle(
                    appTopCard = defaultAppTopCard,
                    quickService = defaultQuickService,
                    associateWord = defaultAssociateWord,
                ),
        )
    }

    val defaultAppSuggest =
        ActivePageCfg.AppSuggest(
            styleCode = "suggestion_1001",
            compStyle =
                ActivePageCfg.AppSuggestStyle("fold", ""),
        )

    val defaultHotList =
        ActivePageCfg.HotList(
            styleCode = "parent_list_1005",
            compStyle =
                ActivePageCfg.HotListStyle(
                    ActivePageCfg.SeeMore(true, null, null),
                    null,
                    null,
                    null,
                    null,
                    null,
                ),
        )

    val defaultQuickService =
        AssociatePageCfg.QuickService(
            styleCode = "quick_service_1002",
        )

    /**
     * Builds a new feed section on each call, using the feeds page id from HomeFeedCtrl as its
     * style code. The first flag is true only outside isDr1, and the fourth argument is "huoshan"
     * only when isDr1 and FeatureFlags2.isFeatureD() both hold, else "default".
     */
    fun buildActivationFeed(): ActivePageCfg.ActivationFeed {
        val homeFeedCtrl = HomeFeedCtrl
        val feedsPageId = homeFeedCtrl.getFeedsPageId()
        return ActivePageCfg.ActivationFeed(
            styleCode = feedsPageId,
            compStyle =
                ActivePageCfg.HomeFeedsStyle(
                    !AreaControl.isDr1(),
                    "",
                    "",
                    if (AreaControl.isDr1() && FeatureFlags2.isFeatureD()) "huoshan" else "default",
                    false,
                    false,
                ),
        )
    }

    val defaultSearchHistory =
        ActivePageCfg.SearchHistory(
            styleCode = "search_history_1001",
            compStyle =
                ActivePageCfg.SearchHistoryStyle(
                    slideMaxCounts = 10,
                    guessSearch =
                        ActivePageCfg.GuessSearch(
                            guessShow = 0,
                        ),
                ),
        )

    val defaultAssociateWord =
        AssociatePageCfg.AssociateWord(
            styleCode = "association_1001",
        )

    val defaultRecommendArea =
        AssociatePageCfg.RecommendArea(
            styleCode = "recommend_area_1001",
        )

    /**
     * This default uses code 1004, which loadNewResultPageStyle accepts as it is but
     * loadResultPageStyle rewrites to 1001.
     */
    val defaultAppTopCard =
        ResultPageCfg.AppTopCard(
            styleCode = "app_top_card_1004",
            compStyle =
                ResultPageCfg.AppTopCardStyle(
                    maxShowCounts = 3,
                    dftShowCounts = 3,
                ),
        )

    /**
     * The unfolded card shows one item by default and at most one.
     */
    val defaultUnfoldAppTopCard =
        ResultPageCfg.AppTopCard(
            styleCode = "app_top_card_1001",
            compStyle =
                ResultPageCfg.AppTopCardStyle(
                    foldStyle = "unfold",
                    maxShowCounts = 1,
                    dftShowCounts = 1,
                ),
        )

    val defaultResultFeeds =
        ResultPageCfg.ResultFeeds(
            styleCode = "result_page_feeds_1001",
        )
}
