/*
 * Keeps one process-wide snapshot of the home page cloud configuration. It has two parts: switch
 * strings read from AppConfig and AppPreferences, and the parsed ActivePageCfg held in pageConfig.
 * Both are loaded when the class initializes and reloaded by applyConfig, which refreshConfig
 * calls without callbacks. Every component getter reads the shared pageConfig, so answers change
 * only after applyConfig swaps it, and resolveHotList and getAppSuggest write corrected style
 * codes back into those shared objects. Style codes are clamped to fixed allowed sets with
 * defaults, and flags walk nullable chains down to fixed fallbacks. Banner tracking fields are
 * supplied for ComponentDataSource, and Moshi builds the ad position and ad context JSON.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import com.hihonor.search.business.model.AdContext;
import com.hihonor.search.business.model.ContextExt;
import com.hihonor.search.business.model.TrackExt;
import com.hihonor.search.feature.mainpage.data.remote.model.ActivePageCfg;
import com.hihonor.search.feature.mainpage.data.remote.model.AdCard;
import com.hihonor.search.feature.mainpage.data.remote.model.AdCardStyle;
import com.hihonor.search.feature.mainpage.data.remote.model.AssociatePageCfg;
import com.hihonor.search.feature.mainpage.data.remote.model.Banner;
import com.hihonor.search.feature.mainpage.data.remote.model.BannerStyle;
import com.hihonor.search.feature.mainpage.data.remote.model.ExpCodeKeyValue;
import com.hihonor.search.feature.mainpage.data.remote.model.ExpParam;
import com.hihonor.search.feature.mainpage.data.remote.model.SeparateStyle;
import com.hihonor.search.feature.mainpage.data.remote.model.TabExpandCollapseConfig;
import com.hihonor.search.feature.mainpage.domain.logic.HomePageControllerAdContextToJsonType;
import com.hihonor.search.feature.mainpage.domain.logic.HomePageControllerAppSugAdPosListToJsonType;
import com.hihonor.search.feature.mainpage.domain.logic.HomePageControllerFixedSugAdPosListToJsonType;
import com.hihonor.search.feature.mainpage.domain.logic.HomePageControllerGoogleFixedSugAdPosListToJsonType;
import com.hihonor.search.utils.LogUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

/**
 * Holds the home page cloud configuration and the related switch values.
 */
public final class MainPageConfigManager implements ComponentDataSource {

    /**
     * Shared singleton: refreshConfig calls applyConfig through it, and callers reach the
     * instance-only getters (getAdCard, isGoogleAdCardEnabled) this way; all other state is
     * static.
     */
    public static final MainPageConfigManager INSTANCE = new MainPageConfigManager();

    // AB test tag
    public static String abTag;

    // Main config switch
    public static String mainConfigSwitch;

    // Hot see more refresh switch
    public static String hotSeeMoreRefreshSwitch;

    // Suggestion switch
    public static String sugSwitchValue;

    // App feedback switch
    public static String appFeedBackSwitch;

    // Ad request switch
    public static String adsSwitch;

    // Experiment config switch
    public static String expSwitchValue;

    // Request ID of the cloud component config
    public static String cloudCompReqId;

    // Valid style codes
    public static final Set suggestionStyleCodes =
            SetsKt.setOf(new String[]{"suggestion_1001", "suggestion_1002"});

    /**
     * Allowed search history style codes; getSearchHistoryStyleCode answers "search_history_1001"
     * for anything outside this set, including a missing code.
     */
    public static final Set searchHistoryStyleCodes =
            SetsKt.setOf(new String[]{
                    "search_history_1001", "search_history_1002",
                    "search_history_1003", "search_history_1004"
            });

    /**
     * Allowed hot list style codes; resolveHotList and resolveHotListStyleCode both fall back to
     * "parent_list_1005" for a code outside this set.
     */
    public static final Set parentListStyleCodes =
            SetsKt.setOf(new String[]{
                    "parent_list_1001", "parent_list_1002", "parent_list_1003",
                    "parent_list_1004", "parent_list_1005", "parent_list_1006",
                    "parent_list_1007", "parent_list_1008", "parent_list_1009",
                    "parent_list_1010"
            });

    /**
     * Allowed feeds style codes; outside them getActivationFeedStyleCode substitutes
     * HomeFeedCtrl's feeds page id instead of a code from this set.
     */
    public static final Set activatePageFeedsStyleCodes =
            SetsKt.setOf(new String[]{
                    "activate_page_feeds_1001", "activate_page_feeds_1002"
            });

    // Lazily evaluated feature flag
    public static final Lazy featureEnabledLazy =
            LazyKt.lazy(new DispatchSupplier(24));

    /**
     * Static initializers run in textual order, so this loads before the static block below reads
     * the switches; afterwards only applyConfig replaces it, and only with a config that is not
     * equal.
     */
    public static ActivePageCfg pageConfig = ActivePageConfigs.INSTANCE.loadHomePageStyle(false);

    static {
        // Initialize fields from AppConfig / AppPreferences
        AppConfig appConfig = AppConfig.INSTANCE;
        // Same switch reads as the start of applyConfig, except that the invalid-click keyboard
        // switch is not set here; InvalidClickHelper.closeKeyboardSwitch is first assigned by
        // applyConfig.
        abTag = AppConfig.getAbTag(appConfig);
        AppConfig appConfig1 = AppConfig.INSTANCE;
        mainConfigSwitch = AppConfig.getMainConfigSwitch(appConfig1);

        // The "0" is passed with the key on each of these getConfig switch reads; the request id
        // below passes "" instead.
        hotSeeMoreRefreshSwitch = appConfig1.getConfig(
                "0", "key_sw_hot_see_more_refresh");

        AppConfig appConfig2 = AppConfig.INSTANCE;
        sugSwitchValue = appConfig2.getSugSwitch();

        appFeedBackSwitch = appConfig2.getConfig(
                "0", "key_sw_sug_app_feed_back");

        AppConfig appConfig3 = AppConfig.INSTANCE;
        adsSwitch = appConfig3.getAdsSwitch();

        AppConfig appConfig4 = AppConfig.INSTANCE;
        expSwitchValue = appConfig4.getExpSwitch();

        cloudCompReqId = AppPreferences.instance.getConfig(
                "", "key_cloud_comp_config_req_id");
    }

    // applyConfig — apply fresh config and fire change callbacks
    public final void applyConfig(
            Function0 onAllChanged,
            Function0 onHotListChanged,
            Function0 onFeedsChanged,
            Function0 onBannerChanged,
            Function0 onAdCardChanged) {

        // Update all fields
        AppConfig appConfig = AppConfig.INSTANCE;
        // The switch fields are refreshed before any comparison, so they update on every call even
        // when the page config is unchanged and no callback fires.
        abTag = AppConfig.getAbTag(appConfig);
        AppConfig appConfig1 = AppConfig.INSTANCE;
        mainConfigSwitch = AppConfig.getMainConfigSwitch(appConfig1);

        hotSeeMoreRefreshSwitch = appConfig1.getConfig(
                "0", "key_sw_hot_see_more_refresh");

        AppConfig appConfig2 = AppConfig.INSTANCE;
        sugSwitchValue = appConfig2.getSugSwitch();

        AppConfig appConfig3 = AppConfig.INSTANCE;
        adsSwitch = appConfig3.getAdsSwitch();

        AppConfig appConfig4 = AppConfig.INSTANCE;
        expSwitchValue = appConfig4.getExpSwitch();

        AppConfig appConfig5 = AppConfig.INSTANCE;
        String invalidClickSwitch = appConfig5.getConfig(
                "0", "key_sw_invalid_click_close_keyboard");
        // Throws if the config value is null, before InvalidClickHelper.closeKeyboardSwitch is updated.
        Intrinsics.checkNotNullParameter(invalidClickSwitch, "switch");
        // Updated only after the null check passes, so a failing check leaves the previous
        // keyboard switch and every field after this point untouched.
        InvalidClickHelper.closeKeyboardSwitch = invalidClickSwitch;

        appFeedBackSwitch = appConfig5.getConfig(
                "0", "key_sw_sug_app_feed_back");

        cloudCompReqId = AppPreferences.instance.getConfig(
                "", "key_cloud_comp_config_req_id");

        // Snapshot current values before the page config is replaced
        ActivePageCfg newPageConfig = ActivePageConfigs.INSTANCE.loadHomePageStyle(false);
        ActivePageCfg.HotList oldHotList = resolveHotList();
        ActivePageCfg.ActivationFeed oldFeeds = getActivationFeed();
        Banner oldBanner = getBanner();
        AdCard oldAdCard = getAdCard();

        // Compare new vs old and fire callbacks
        if (!Intrinsics.areEqual(newPageConfig, pageConfig)) {
            // Assigned before the callbacks run, so a callback that reads the getters already sees
            // the new config. Each section comparison uses null-safe equality, so a section
            // appearing or disappearing also counts as a change.
            pageConfig = newPageConfig;
            ActivePageCfg.ActivationPageStyle newStyle = newPageConfig.getPageStyle();
            Banner newBannerStyle = newStyle != null ? newStyle.getBanner() : null;
            // The new section is taken straight from the page style rather than through a getter,
            // so no style-code correction is applied to it; a null callback simply skips
            // notification.
            if (!Intrinsics.areEqual(newBannerStyle, oldBanner) && onBannerChanged != null) {
                onBannerChanged.invoke();
            }

            ActivePageCfg.ActivationPageStyle newHotStyle = newPageConfig.getPageStyle();
            ActivePageCfg.HotList newHotListStyle = newHotStyle != null ? newHotStyle.getHotList() : null;
            if (!Intrinsics.areEqual(newHotListStyle, oldHotList) && onHotListChanged != null) {
                onHotListChanged.invoke();
            }

            ActivePageCfg.ActivationPageStyle newFeedStyle = newPageConfig.getPageStyle();
            ActivePageCfg.ActivationFeed newFeedStyleVal = newFeedStyle != null ? newFeedStyle.getFeeds() : null;
            if (!Intrinsics.areEqual(newFeedStyleVal, oldFeeds) && onFeedsChanged != null) {
                onFeedsChanged.invoke();
            }

            ActivePageCfg.ActivationPageStyle newAdStyle = newPageConfig.getPageStyle();
            AdCard newAdStyleVal = newAdStyle != null ? newAdStyle.getAdCard() : null;
            if (!Intrinsics.areEqual(newAdStyleVal, oldAdCard) && onAdCardChanged != null) {
                onAdCardChanged.invoke();
            }

            // Runs last, after any section callbacks, whenever the whole config differs; a change
            // only outside the four sections, such as the page id, fires just this callback.
            if (onAllChanged != null) {
                onAllChanged.invoke();
            }
        }
    }

    public static boolean isFeatureEnabled() {
        // The lazy value is computed on the first call and reused for the rest of the process; the
        // cast expects the supplier to yield a Boolean.
        return ((Boolean) featureEnabledLazy.getValue()).booleanValue();
    }

    // Google ad switch from shared preferences
    public static boolean isGoogleAdSwitchOn() {
        // Reads true when the preference was never written.
        return SharePrefUtil.getBooleanPref("key_activate_google_ad_switch", true);
    }

    /**
     * True only when the banner, its style and requestAd are all present and requestAd is true;
     * any missing link gives false.
     */
    public static boolean isBannerRequestAd() {
        Banner banner = getBanner();
        if (banner != null) {
            BannerStyle style = banner.getCompStyle();
            if (style != null) {
                Boolean requestAd = style.getRequestAd();
                if (requestAd != null) {
                    return requestAd.booleanValue();
                }
            }
        }
        return false;
    }

    public final boolean isGoogleAdCardEnabled() {
        // All three gates must pass: Play services report SUCCESS for the app context, the isDr1
        // area check is false, and adsSwitch is exactly "1". Then the ad card's adSource must
        // equal "googleAd"; any missing link gives false.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(AppContextHolder2.getAppContext()) == ConnectionResult.SUCCESS
                && !AreaControl.isDr1()
                && Intrinsics.areEqual(adsSwitch, "1")) {
            AdCard adCard = getAdCard();
            if (adCard != null) {
                AdCardStyle style = adCard.getCompStyle();
                if (style != null) {
                    String adSource = style.getAdSource();
                    return Intrinsics.areEqual(adSource, "googleAd");
                }
            }
        }
        return false;
    }

    /**
     * Only module types "1025" and "1026" qualify; a missing banner or module type gives false.
     */
    public static boolean isBannerCompModuleSupported() {
        Banner banner = getBanner();
        if (banner != null) {
            return Intrinsics.areEqual(
                    banner.getCompModuleType(), "1025")
                    || Intrinsics.areEqual(
                    banner.getCompModuleType(), "1026");
        }
        return false;
    }

    // Banner exposure and click fields (ComponentDataSource)
    @Override
    public final String getTpId() {
        // Fixed tracking id reported for every banner event.
        return "H00";
    }

    @Override
    public final String getPageId() {
        // Falls back to "" when the page config has no page id.
        return currentPageId();
    }

    @Override
    public final String getCompPlace() {
        // The component place reported for tracking is the banner's module type, or "" when there
        // is no banner or type.
        Banner banner = getBanner();
        if (banner != null) {
            String type = banner.getCompModuleType();
            if (type != null) {
                return type;
            }
        }
        return "";
    }

    @Override
    public final String getUxStyle() {
        Banner banner = getBanner();
        if (banner != null) {
            String code = banner.getStyleCode();
            if (code != null) {
                return code;
            }
        }
        return "";
    }

    @Override
    public final String getCompId() {
        Banner banner = getBanner();
        if (banner != null) {
            String code = banner.getCompId();
            if (code != null) {
                return code;
            }
        }
        return "";
    }

    @Override
    public final String getSubTpId() {
        return "";
    }

    @Override
    public final String getWebReqId() {
        // No web request id is reported for home page banners.
        return null;
    }

    // Hot list config; an unsupported style code is reset to "parent_list_1005"
    public static ActivePageCfg.HotList resolveHotList() {
        // Checks the current code first; a code missing from parentListStyleCodes is overwritten
        // in the shared HotList, so later reads see "parent_list_1005". For example,
        // "parent_list_2000" becomes "parent_list_1005". A missing hot list stays null.
        ActivePageCfg.ActivationPageStyle pageStyle = pageConfig.getPageStyle();
        ActivePageCfg.HotList hotList = pageStyle != null ? pageStyle.getHotList() : null;
        String styleCode = hotList != null ? hotList.getStyleCode() : null;
        if (!ListUtils.containsItem(parentListStyleCodes, styleCode)) {
            ActivePageCfg.ActivationPageStyle currentStyle = pageConfig.getPageStyle();
            if (currentStyle != null) {
                ActivePageCfg.HotList currentHotList = currentStyle.getHotList();
                if (currentHotList != null) {
                    currentHotList.setStyleCode("parent_list_1005");
                }
            }
        }
        ActivePageCfg.ActivationPageStyle resultStyle = pageConfig.getPageStyle();
        ActivePageCfg.HotList result = resultStyle != null ? resultStyle.getHotList() : null;
        Objects.toString(result);
        return result;
    }

    /**
     * Both the local preference (true when unset) and isAiEntranceSwitchOn must hold.
     */
    public static boolean isAiEntranceEnabled() {
        return SharePrefUtil.getBooleanPref("key_ai_entrance_switch", true)
                && isAiEntranceSwitchOn();
    }

    // Only an explicit "1" enables the AI entrance
    public static boolean isAiEntranceSwitchOn() {
        AppConfig appConfig = AppConfig.INSTANCE;
        String switchValue = appConfig.getConfig("0", "key_switch_ai_entrance");
        boolean isEnabledValue =
                Intrinsics.areEqual(switchValue, "1");
        // The entrance needs the cloud switch to be "1", the tracking flag and AI search offered here.
        return isEnabledValue && SearchTrackUtil.trackDisabled && AppLog.isAiSearchSupported();
    }

    // Hot list accessors
    public static String getHotListCompId() {
        // "" when there is no hot list or it has no component id.
        ActivePageCfg.HotList list = resolveHotList();
        if (list != null) {
            String compId = list.getCompId();
            if (compId != null) {
                return compId;
            }
        }
        return "";
    }

    /**
     * Even after resolveHotList's correction, a missing hot list or code still needs this
     * fallback; for example, a null hot list yields "parent_list_1005".
     */
    public static String resolveHotListStyleCode() {
        ActivePageCfg.HotList hotList = resolveHotList();
        String styleCode = hotList != null ? hotList.getStyleCode() : null;
        if (styleCode == null) {
            styleCode = "parent_list_1005";
        }
        return parentListStyleCodes.contains(styleCode)
                ? styleCode
                : "parent_list_1005";
    }

    // StyleCode fallback — if not in the valid list return the default style code
    public static String getAppSuggestStyleCode() {
        // getAppSuggest forces the code to "suggestion_1001", and a missing suggestion also
        // defaults to it, so this returns "suggestion_1001" in every case.
        ActivePageCfg.AppSuggest appSuggest = getAppSuggest();
        String styleCode = appSuggest != null ? appSuggest.getStyleCode() : null;
        if (styleCode == null) {
            styleCode = "suggestion_1001";
        }
        return suggestionStyleCodes.contains(styleCode)
                ? styleCode
                : "suggestion_1001";
    }

    /**
     * Exact match on "insideMask"; any other value or a missing style gives false.
     */
    public static boolean isAppSuggestTitleInsideMask() {
        ActivePageCfg.AppSuggest appSuggest = getAppSuggest();
        String titlePos = null;
        if (appSuggest != null) {
            ActivePageCfg.AppSuggestStyle compStyle = appSuggest.getCompStyle();
            if (compStyle != null) {
                titlePos = compStyle.getTitlePos();
            }
        }
        return Intrinsics.areEqual(titlePos, "insideMask");
    }

    /**
     * Both a missing code and one outside activatePageFeedsStyleCodes take HomeFeedCtrl's feeds
     * page id, which is returned without checking it against the set.
     */
    public static String getActivationFeedStyleCode() {
        ActivePageCfg.ActivationFeed feeds = getActivationFeed();
        String styleCode = feeds != null ? feeds.getStyleCode() : null;
        if (styleCode == null) {
            styleCode = HomeFeedCtrl.INSTANCE.getFeedsPageId();
        }
        if (!activatePageFeedsStyleCodes.contains(styleCode)) {
            styleCode = HomeFeedCtrl.INSTANCE.getFeedsPageId();
        }
        return styleCode;
    }

    // Hot list style checks
    public static boolean isHotListLowHeight() {
        // Exact, case-sensitive match on "LOW"; a missing style counts as normal height.
        ActivePageCfg.HotList list = resolveHotList();
        String height = null;
        if (list != null) {
            ActivePageCfg.HotListStyle style = list.getCompStyle();
            if (style != null) {
                height = style.getRankingListHeight();
            }
        }
        return Intrinsics.areEqual(height, "LOW");
    }

    public static boolean isHotListExpandable() {
        // Expandable only for a list-style hot list that sets supportExpandCollapse to true, is
        // not low height, is not on a pad, and is either not foldable or currently expanded.
        boolean isCompactStyle = HotSearchController.isListStyle(resolveHotListStyleCode());
        if (isCompactStyle) {
            ActivePageCfg.HotList list = resolveHotList();
            Boolean supportExpandCollapse = null;
            if (list != null) {
                ActivePageCfg.HotListStyle style = list.getCompStyle();
                if (style != null) {
                    TabExpandCollapseConfig config =
                            style.getTabExpandCollapseConfig();
                    if (config != null) {
                        supportExpandCollapse = config.getSupportExpandCollapse();
                    }
                }
            }
            if (Intrinsics.areEqual(supportExpandCollapse, Boolean.TRUE)
                    && !isHotListLowHeight()
                    && (!DeviceUtil2.isFoldable() || DeviceUtil2.isExpanded())
                    && !DeviceUtil2.isPad()) {
                return true;
            }
        }
        return false;
    }

    // Feature availability checks
    public static boolean isFeedsAvailable() {
        // Needs a feeds section and a false isDr4 area check.
        return getActivationFeed() != null && !AreaControl.isDr4();
    }

    /**
     * Unlike most flags here, a missing chain defaults to showing "see more"; only an explicit
     * false hides it.
     */
    public static boolean isSeeMoreShown() {
        ActivePageCfg.HotList list = resolveHotList();
        if (list != null) {
            ActivePageCfg.HotListStyle style = list.getCompStyle();
            if (style != null) {
                ActivePageCfg.SeeMore seeMore = style.getSeeMore();
                if (seeMore != null) {
                    Boolean show = seeMore.getShow();
                    if (show != null) {
                        return show.booleanValue();
                    }
                }
            }
        }
        return true;
    }

    /**
     * Whether the home page may recommend (refresh its feeds and hot lists): the privacy agreement is
     * signed and the "suggestion" switch, on unless the user turned it off, is on.
     */
    public static boolean canRecommend() {
        return PrivacyControlManager.isPrivacySigned() && SharePrefUtil.getBooleanPref("suggestion", true);
    }

    /**
     * Logs the privacy state on every call before returning it.
     */
    public static boolean isServiceAgreed() {
        boolean agreed = PrivacyControlManager.isPrivacySigned();
        LogUtils.INSTANCE.i("HomePageCtrl", "serviceAgree:" + agreed);
        return agreed;
    }

    /**
     * False only when separatePos is exactly 2; a missing value or any other number, such as 1 or
     * 3, gives true.
     */
    public static boolean isSeparatePosNotCenter() {
        ActivePageCfg.HotList list = resolveHotList();
        Integer separatePos = null;
        if (list != null) {
            ActivePageCfg.HotListStyle style = list.getCompStyle();
            if (style != null) {
                SeparateStyle separateStyle = style.getSeparateStyle();
                if (separateStyle != null) {
                    separatePos = separateStyle.getSeparatePos();
                }
            }
        }
        return !(separatePos != null && separatePos.intValue() == 2);
    }

    /**
     * Exact match on "BUTTON"; otherwise false.
     */
    public static boolean isSeparateButtonStyle() {
        ActivePageCfg.HotList list = resolveHotList();
        String iconStyle = null;
        if (list != null) {
            ActivePageCfg.HotListStyle style = list.getCompStyle();
            if (style != null) {
                SeparateStyle separateStyle = style.getSeparateStyle();
                if (separateStyle != null) {
                    iconStyle = separateStyle.getSeparateIconStyle();
                }
            }
        }
        return Intrinsics.areEqual(iconStyle, "BUTTON");
    }

    public static void refreshConfig() {
        // With all callbacks null, this still refreshes every switch and swaps pageConfig when it
        // changed, but notifies no one.
        INSTANCE.applyConfig(null, null, null, null, null);
    }

    // Feed ad position switch: position 1 uses adPosOpen, the others nonFirstAdPosOpen
    public static boolean isAdPosOpen(int adPos) {
        // Position 1 reads adPosOpen; every other value, including 0 or negatives, reads
        // nonFirstAdPosOpen. For example, adPos 3 with nonFirstAdPosOpen true gives true. Missing
        // feeds or style gives false.
        ActivePageCfg.ActivationFeed feed = getActivationFeed();
        if (feed != null) {
            ActivePageCfg.HomeFeedsStyle feedStyle = feed.getCompStyle();
            if (feedStyle != null) {
                if (adPos == 1) {
                    Boolean adPosOpen = feedStyle.getAdPosOpen();
                    return Intrinsics.areEqual(adPosOpen, Boolean.TRUE);
                }
                Boolean nonFirstAdPosOpen = feedStyle.getNonFirstAdPosOpen();
                return Intrinsics.areEqual(nonFirstAdPosOpen, Boolean.TRUE);
            }
        }
        return false;
    }

    // Search history
    public static boolean isSearchHistorySingleDelete() {
        // Only an explicit true enables single delete; a missing flag gives false.
        ActivePageCfg.SearchHistory searchHistory = getSearchHistory();
        if (searchHistory != null) {
            ActivePageCfg.SearchHistoryStyle style = searchHistory.getCompStyle();
            if (style != null) {
                Boolean supportSingleDelete = style.getSupportSingleDelete();
                return Intrinsics.areEqual(supportSingleDelete, Boolean.TRUE);
            }
        }
        return false;
    }

    public static int getSearchHistorySlideMaxCount() {
        ActivePageCfg.SearchHistory searchHistory = getSearchHistory();
        // Starts at 10 and takes the cloud count if present, then clamps: values outside 5..20
        // become 10, so 4 gives 10, 20 stays 20 and 25 gives 10.
        int maxCounts = 10;
        if (searchHistory != null) {
            ActivePageCfg.SearchHistoryStyle style = searchHistory.getCompStyle();
            if (style != null) {
                Integer slideMaxCounts = style.getSlideMaxCounts();
                if (slideMaxCounts != null) {
                    maxCounts = slideMaxCounts.intValue();
                }
            }
        }
        return (maxCounts < 5 || maxCounts > 20) ? 10 : maxCounts;
    }

    public static ActivePageCfg.SearchHistory getSearchHistory() {
        // Returns the live shared object from pageConfig without any style-code correction.
        ActivePageCfg.ActivationPageStyle pageStyle = pageConfig.getPageStyle();
        ActivePageCfg.SearchHistory result = pageStyle != null
                ? pageStyle.getSearchHistory()
                : null;
        Objects.toString(result);
        return result;
    }

    /**
     * A missing code and an unknown one both become "search_history_1001".
     */
    public static String getSearchHistoryStyleCode() {
        ActivePageCfg.SearchHistory searchHistory = getSearchHistory();
        String styleCode = searchHistory != null ? searchHistory.getStyleCode() : null;
        if (styleCode == null) {
            styleCode = "search_history_1001";
        }
        return searchHistoryStyleCodes.contains(styleCode)
                ? styleCode
                : "search_history_1001";
    }

    // Feeds style index
    public static int getActivatePageFeedsIndex() {
        // "activate_page_feeds_1002" maps to 2 and everything else to 1, including a feeds page id
        // substituted by getActivationFeedStyleCode.
        String styleCode = getActivationFeedStyleCode();
        return Intrinsics.areEqual(styleCode, "activate_page_feeds_1001") ? 1
                : (Intrinsics.areEqual(styleCode, "activate_page_feeds_1002") ? 2 : 1);
    }

    public static String currentPageId() {
        // "" when the cloud config carries no page id.
        String pageId = pageConfig.getPageId();
        return pageId != null ? pageId : "";
    }

    // Component config getters
    public static Banner getBanner() {
        // Returns the live shared banner, so the callers' null checks guard each nested field.
        ActivePageCfg.ActivationPageStyle pageStyle = pageConfig.getPageStyle();
        Banner result = pageStyle != null ? pageStyle.getBanner() : null;
        Objects.toString(result);
        return result;
    }

    // The app suggestion style code is always forced to "suggestion_1001"
    /**
     * Whether the app suggestions sit above the hot list on the home page: the app suggestion's sort
     * index is the lower one. Without both indexes the floors keep HomeCardManager's order, app
     * suggestions (1002) first.
     */
    public static boolean isAppOnTop() {
        // Ties put the apps on top: indexes 2 and 2 give true, while an app index of 3 against a
        // hot list index of 1 gives false.
        ActivePageCfg.AppSuggest appSuggest = getAppSuggest();
        ActivePageCfg.HotList hotList = resolveHotList();
        Integer appIdx = appSuggest != null ? appSuggest.getSortIdx() : null;
        Integer hotIdx = hotList != null ? hotList.getSortIdx() : null;
        return appIdx == null || hotIdx == null || appIdx <= hotIdx;
    }

    /**
     * Each call writes "suggestion_1001" into the shared AppSuggest, replacing whatever the cloud
     * sent, and then reads the section again to return it.
     */
    public static ActivePageCfg.AppSuggest getAppSuggest() {
        ActivePageCfg.ActivationPageStyle pageStyle = pageConfig.getPageStyle();
        if (pageStyle != null) {
            ActivePageCfg.AppSuggest appSuggest = pageStyle.getAppSuggest();
            if (appSuggest != null) {
                appSuggest.setStyleCode("suggestion_1001");
            }
        }
        ActivePageCfg.ActivationPageStyle pageStyle2 = pageConfig.getPageStyle();
        ActivePageCfg.AppSuggest result = pageStyle2 != null
                ? pageStyle2.getAppSuggest()
                : null;
        Objects.toString(result);
        return result;
    }

    public static ActivePageCfg.ActivationFeed getActivationFeed() {
        ActivePageCfg.ActivationPageStyle pageStyle = pageConfig.getPageStyle();
        ActivePageCfg.ActivationFeed result = pageStyle != null
                ? pageStyle.getFeeds()
                : null;
        Objects.toString(result);
        return result;
    }

    /**
     * Instance method, unlike its static siblings; applyConfig and isGoogleAdCardEnabled reach it
     * through this object.
     */
    public final AdCard getAdCard() {
        ActivePageCfg.ActivationPageStyle pageStyle = pageConfig.getPageStyle();
        AdCard result = pageStyle != null
                ? pageStyle.getAdCard()
                : null;
        Objects.toString(result);
        return result;
    }

    // Ad config of the app suggestion component
    public static ActivePageCfg.AdConfig getAdConfig() {
        // Reached through getAppSuggest, so the suggestion's style code is forced as a side
        // effect; null when any link is missing.
        ActivePageCfg.AppSuggest appSuggest = getAppSuggest();
        if (appSuggest != null) {
            ActivePageCfg.AppSuggestStyle compStyle = appSuggest.getCompStyle();
            if (compStyle != null) {
                return compStyle.getAdConfig();
            }
        }
        return null;
    }

    // buildAdPosJson — serializes the ad position list for the app suggestion ads.
    // In fixed mode, isGoogle selects the Google list (at most 8 positive positions, no defaults)
    public static String buildAdPosJson(boolean isGoogle) {
        // In floating mode the positions are chosen at random or by click data, bounded by
        // floatCount and the visible range. In fixed mode they are parsed from the comma-separated
        // fixPosition string, and each mode uses its own Moshi list type.
        LogUtils logUtils = LogUtils.INSTANCE;
        ActivePageCfg.AdConfig adConfig = MainPageConfigManager.getAdConfig();
        ActivePageCfg.PositionConfig positionConfig = adConfig != null
                ? adConfig.getPositionConfig()
                : null;
        String adPosStrategy = positionConfig != null
                ? positionConfig.getPositionStrategy()
                : null;
        logUtils.i("HomePageCtrl", StringUtils3.concat("AdPosStrategy: ", adPosStrategy));

        ActivePageCfg.AdConfig adConfig2 = MainPageConfigManager.getAdConfig();
        ActivePageCfg.PositionConfig positionConfig2 = adConfig2 != null
                ? adConfig2.getPositionConfig()
                : null;
        String posStrategy2 = positionConfig2 != null
                ? positionConfig2.getPositionStrategy()
                : null;

        // Only the exact value "Floating" selects floating mode; null or any other strategy goes
        // to the fixed branch.
        boolean isFloating = Intrinsics.areEqual(posStrategy2, "Floating");
        String result = "";

        if (isFloating) {
            Moshi moshi = MoshiHolder.moshi;
            ActivePageCfg.AdConfig adConfig5 = MainPageConfigManager.getAdConfig();
            ActivePageCfg.PositionConfig positionConfig5 = adConfig5 != null
                    ? adConfig5.getPositionConfig()
                    : null;
            ActivePageCfg.FloatingConfig floatingConfig = positionConfig5 != null
                    ? positionConfig5.getFloatingConfig()
                    : null;
            Integer floatingAdCnts = floatingConfig != null
                    ? floatingConfig.getFloatingAdCnts()
                    : null;
            // A missing floating ad count becomes 0 and is passed on unchanged.
            int floatCount = floatingAdCnts != null ? floatingAdCnts.intValue() : 0;

            // The range doubles when the suggestion list is expanded: display count 4 with expand
            // state 1 gives 8.
            int listSize = AppSuggestProvider.INSTANCE.getDisplayCount();
            if (AppSuggestProvider.INSTANCE.getExpandState() == 1) {
                listSize *= 2;
            }

            ActivePageCfg.AdConfig adConfig6 = MainPageConfigManager.getAdConfig();
            ActivePageCfg.PositionConfig positionConfig6 = adConfig6 != null
                    ? adConfig6.getPositionConfig()
                    : null;
            ActivePageCfg.FloatingConfig floatingConfig2 = positionConfig6 != null
                    ? positionConfig6.getFloatingConfig()
                    : null;
            String floatingStrategy = floatingConfig2 != null
                    ? floatingConfig2.getFloatingStrategy()
                    : null;
            if (floatingStrategy == null) {
                floatingStrategy = "";
            }

            logUtils.i("HomePageCtrl", "floatingStrategy: " + floatingStrategy);
            StringBuilder sb = new StringBuilder("floatCount: ");
            sb.append(floatCount).append(",  floatRange: ").append(listSize).append(",  floatStrategy: ");
            logUtils.i("AdPosFloatUtil", sb.append(floatingStrategy).toString());

            // The hash comparison picks a branch and equals confirms the exact string. An empty or
            // unknown strategy, including the "" substituted above, ends with an empty list.
            int strategy = floatingStrategy.hashCode();
            ArrayList floatPosList;

            if (strategy != -1854418717) {
                if (strategy != -135582972) {
                    if (strategy == 2141060288 && floatingStrategy.equals("Greedy")) {
                        ActivePageCfg.AdConfig adConfig8 = MainPageConfigManager.getAdConfig();
                        ActivePageCfg.PositionConfig positionConfig8 = adConfig8 != null
                                ? adConfig8.getPositionConfig()
                                : null;
                        ActivePageCfg.FloatingConfig floatingConfig8 = positionConfig8 != null
                                ? positionConfig8.getFloatingConfig()
                                : null;
                        ActivePageCfg.GreedyConfig greedyConfig = floatingConfig8 != null
                                ? floatingConfig8.getGreedyConfig()
                                : null;
                        Integer mostClickedPercent = greedyConfig != null
                                ? greedyConfig.getMostClickedPercent()
                                : null;
                        // The percentage becomes a probability: 30 gives 0.3, so a random float in
                        // [0, 1) below it, about 30% of calls, takes the most-clicked positions. A
                        // missing percent gives 0, which always takes random positions.
                        float mostClickP = mostClickedPercent != null
                                ? ((float) mostClickedPercent.intValue()) / 100.0f
                                : 0.0f;
                        float randomValue = new SecureRandom().nextFloat();
                        logUtils.i("AdPosFloatUtil", "randomValue: " + randomValue +
                                ",  mostClickP: " + mostClickP);
                        floatPosList = randomValue < mostClickP
                                ? CacheUtils.getSugPositions(floatCount, listSize)
                                : CacheUtils.randomPositions(floatCount, listSize);
                    } else {
                        floatPosList = new ArrayList();
                    }
                } else if (floatingStrategy.equals("MostClicked")) {
                    floatPosList = CacheUtils.getSugPositions(floatCount, listSize);
                } else {
                    floatPosList = new ArrayList();
                }
            } else if (floatingStrategy.equals("Random")) {
                floatPosList = CacheUtils.randomPositions(floatCount, listSize);
            } else {
                floatPosList = new ArrayList();
            }

            Moshi moshi2 = MoshiHolder.moshi;
            JsonAdapter adapter = moshi2.adapter(
                    new HomePageControllerAppSugAdPosListToJsonType().getType());
            Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
            // Keeps the "" result if Moshi returns null.
            String json = adapter.toJson(floatPosList);
            if (json != null) {
                result = json;
            }
        } else {
            // The Google list keeps only positive values and at most 8 of them, in order. For
            // example, "1, 3,0,5" gives [1,3,5]. Any parse error clears the list with no defaults,
            // and this branch returns at once.
            if (isGoogle) {
                logUtils.i("HomePageCtrl", "getGgFixedSugAdPosList");
                ActivePageCfg.AdConfig adConfig3 = MainPageConfigManager.getAdConfig();
                ActivePageCfg.PositionConfig positionConfig3 = adConfig3 != null
                        ? adConfig3.getPositionConfig()
                        : null;
                String fixPosition = positionConfig3 != null
                        ? positionConfig3.getFixPosition()
                        : null;
                ArrayList posList = new ArrayList();
                try {
                    if (fixPosition != null && fixPosition.length() > 0 &&
                            !StringsKt.isBlank(fixPosition)) {
                        // Spaces are stripped before splitting, so "3, 5" parses; an empty piece
                        // such as in "3,,5" makes parseInt throw, and the catch handles it.
                        String cleaned = StringsKt.replace(fixPosition, " ", "", false);
                        char[] delims = {','};
                        List parts = StringsKt.split(cleaned, delims, false, 0);
                        for (Object part : parts) {
                            int value = Integer.parseInt((String) part);
                            if (posList.size() < 8 && value > 0) {
                                posList.add(Integer.valueOf(value));
                            }
                        }
                    }
                } catch (Throwable t) {
                    LogUtils.INSTANCE.e("HomePageCtrl",
                            StringUtils3.concat("adPos err:", t.getMessage()));
                    posList.clear();
                }
                Moshi moshi3 = MoshiHolder.moshi;
                JsonAdapter adapter2 = moshi3.adapter(
                        new HomePageControllerGoogleFixedSugAdPosListToJsonType().getType());
                Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
                String json2 = adapter2.toJson(posList);
                if (json2 != null) {
                    result = json2;
                }
                return result;
            }

            ActivePageCfg.AdConfig adConfig4 = MainPageConfigManager.getAdConfig();
            ActivePageCfg.PositionConfig positionConfig4 = adConfig4 != null
                    ? adConfig4.getPositionConfig()
                    : null;
            String fixPosition4 = positionConfig4 != null
                    ? positionConfig4.getFixPosition()
                    : null;
            // Every parsed value is appended in order; inserting at the running index is the same
            // as appending.
            ArrayList posList = new ArrayList();
            try {
                if (fixPosition4 != null && fixPosition4.length() > 0 &&
                        !StringsKt.isBlank(fixPosition4)) {
                    String cleaned = StringsKt.replace(fixPosition4, " ", "", false);
                    char[] delims = {','};
                    List parts = StringsKt.split(cleaned, delims, false, 0);
                    int index = 0;
                    for (Object part : parts) {
                        int value = Integer.parseInt((String) part);
                        posList.add(index, Integer.valueOf(value));
                        index++;
                    }
                }
            } catch (Throwable t) {
                LogUtils.INSTANCE.e("HomePageCtrl",
                        StringUtils3.concat("adPos err:", t.getMessage()));
                // A parse failure replaces the whole list with the defaults 3 and 5, whatever
                // parsed before it.
                posList.clear();
                posList.add(Integer.valueOf(3));
                posList.add(Integer.valueOf(5));
            }

            // Final rules: an empty list becomes [3,5]; a single [0] is kept as is; otherwise any
            // value of 0 or below resets to [3,5]. For example, "0" gives [0], "2,0" gives [3,5]
            // and "4,7" stays [4,7].
            boolean posListEmpty = posList.isEmpty();
            if (posListEmpty) {
                posList.add(Integer.valueOf(3));
                posList.add(Integer.valueOf(5));
            } else {
                boolean sizeOne = posList.size() == 1;
                boolean isAllZero = sizeOne && posList.contains(Integer.valueOf(0));
                if (!isAllZero) {
                    // Any non-positive position resets the list to the defaults
                    Iterator iter = posList.iterator();
                    boolean nonPositive = false;
                    while (iter.hasNext()) {
                        int num = ((Number) iter.next()).intValue();
                        if (num <= 0) {
                            nonPositive = true;
                            break;
                        }
                    }
                    if (nonPositive) {
                        posList.clear();
                        posList.add(Integer.valueOf(3));
                        posList.add(Integer.valueOf(5));
                    }
                } else {
                    logUtils.i("HomePageCtrl", "adPosList only 0");
                }
            }

            Moshi moshi4 = MoshiHolder.moshi;
            JsonAdapter adapter3 = moshi4.adapter(
                    new HomePageControllerFixedSugAdPosListToJsonType().getType());
            Intrinsics.checkNotNullExpressionValue(adapter3, "adapter(...)");
            String json3 = adapter3.toJson(posList);
            if (json3 != null) {
                result = json3;
            }
        }
        return result;
    }

    // buildAdContextJson — builds the ad context JSON.
    // Gathers the algo ids of the page and the module; returns null if there is nothing to send
    public static String buildAdContextJson(
            String moduleType,
            ArrayList keywords,
            Integer mediaLmt,
            int mask) {

        // Bit 2 clears keywords and bit 4 clears mediaLmt; no other mask bit is read.
        if ((mask & 2) != 0) {
            keywords = null;
        }
        if ((mask & 4) != 0) {
            mediaLmt = null;
        }

        ArrayList algoIds = new ArrayList();
        String extJson = null;

        // A null moduleType makes the string switch throw a NullPointerException; any type other
        // than "17", "2", "3" and "4" leaves extJson null.
        switch (moduleType) {
            case "17": {
                // Banner
                AppLog.addIfNotNull(ActivePageConfigs.INSTANCE.loadHomePageStyle(false).getAbAlgoId(), algoIds);
                // Reloads from ActivePageConfigs rather than using the cached pageConfig. The
                // page-level id comes first and then the section's id, joined by commas, so "a1"
                // and "b2" give "a1,b2"; an empty list joins to "".
                ActivePageCfg.ActivationPageStyle pageStyle = ActivePageConfigs.INSTANCE.loadHomePageStyle(false).getPageStyle();
                Banner banner = pageStyle != null
                        ? pageStyle.getBanner()
                        : null;
                String algoId2 = banner != null
                        ? banner.getAbAlgoId()
                        : null;
                AppLog.addIfNotNull(algoId2, algoIds);
                extJson = CollectionsKt.joinToString(algoIds, ",", "", "", -1, "...", null);
                break;
            }
            case "2": {
                // Feeds
                AppLog.addIfNotNull(ActivePageConfigs.INSTANCE.loadHomePageStyle(false).getAbAlgoId(), algoIds);
                ActivePageCfg.ActivationPageStyle pageStyle = ActivePageConfigs.INSTANCE.loadHomePageStyle(false).getPageStyle();
                ActivePageCfg.ActivationFeed feed = pageStyle != null
                        ? pageStyle.getFeeds()
                        : null;
                String algoId2 = feed != null
                        ? feed.getAbAlgoId()
                        : null;
                AppLog.addIfNotNull(algoId2, algoIds);
                extJson = CollectionsKt.joinToString(algoIds, ",", "", "", -1, "...", null);
                break;
            }
            case "3": {
                // App suggestion
                AppLog.addIfNotNull(ActivePageConfigs.INSTANCE.loadHomePageStyle(false).getAbAlgoId(), algoIds);
                ActivePageCfg.ActivationPageStyle pageStyle = ActivePageConfigs.INSTANCE.loadHomePageStyle(false).getPageStyle();
                ActivePageCfg.AppSuggest appSuggest = pageStyle != null
                        ? pageStyle.getAppSuggest()
                        : null;
                String algoId2 = appSuggest != null
                        ? appSuggest.getAbAlgoId()
                        : null;
                AppLog.addIfNotNull(algoId2, algoIds);
                extJson = CollectionsKt.joinToString(algoIds, ",", "", "", -1, "...", null);
                break;
            }
            case "4": {
                // AssociatePage
                AppLog.addIfNotNull(ActivePageConfigs.INSTANCE.loadAssociatePageStyle().getAbAlgoId(), algoIds);
                // The associate page uses its own config: the page id, then the recommend area id,
                // then an experiment code.
                AssociatePageCfg.AssociatePageStyle pageStyle = ActivePageConfigs.INSTANCE.loadAssociatePageStyle().getPageStyle();
                AssociatePageCfg.RecommendArea recommendArea = pageStyle != null
                        ? pageStyle.getRecommendArea()
                        : null;
                String algoId2 = recommendArea != null
                        ? recommendArea.getAbAlgoId()
                        : null;
                AppLog.addIfNotNull(algoId2, algoIds);
                ExpParam expParam = ConfigController.getExpParams();
                String algoId3 = null;
                if (expParam != null) {
                    List<ExpCodeKeyValue> expList = expParam.getSwitchAlgoList();
                    if (expList != null) {
                        // Takes the first experiment entry whose switch key is "1034", and adds
                        // its code only if present.
                        Iterator iter = expList.iterator();
                        Object matching = null;
                        while (true) {
                            if (!iter.hasNext()) {
                                break;
                            }
                            Object obj = iter.next();
                            ExpCodeKeyValue kv = (ExpCodeKeyValue) obj;
                            if (Intrinsics.areEqual(kv.getSwitchKey(), "1034")) {
                                matching = obj;
                                break;
                            }
                        }
                        ExpCodeKeyValue kv =
                                (ExpCodeKeyValue) matching;
                        if (kv != null) {
                            algoId3 = kv.getExpCode();
                        }
                    }
                }
                AppLog.addIfNotNull(algoId3, algoIds);
                extJson = CollectionsKt.joinToString(algoIds, ",", "", "", -1, "...", null);
                break;
            }
        }

        // Returns null only when the algo id string is blank, keywords are null or empty, and
        // mediaLmt is null; any one of them present produces JSON.
        if ((extJson == null || StringsKt.isBlank(extJson)) &&
                (keywords == null || keywords.isEmpty()) &&
                mediaLmt == null) {
            return null;
        }

        Moshi moshi = MoshiHolder.moshi;
        AdContext ctx = new AdContext();
        ctx.setMediaLmt(mediaLmt);
        ctx.setKeywords(keywords);
        // The ext block is attached only for a non-blank id string; keywords are set even when
        // empty.
        if (extJson != null && !StringsKt.isBlank(extJson)) {
            ContextExt ext = new ContextExt(new TrackExt(extJson));
            ctx.setExt(ext);
        }

        JsonAdapter adapter = MoshiHolder.moshi.adapter(
                new HomePageControllerAdContextToJsonType().getType());
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        String json = adapter.toJson(ctx);
        // Falls back to "" if the adapter returns null, so the result is either null from the
        // early exit or a string.
        if (json == null) {
            json = "";
        }
        return json;
    }
}
