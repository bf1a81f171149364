/*
 * Keeps page guide configurations for the home, associate and settings pages as JSON strings in
 * AppConfig, read and written with Moshi. The static initializer loads the home and settings
 * configs once into static fields, while the associate config is read again from storage on every
 * use. getConfigItem returns an area's item only when its style code fits that area;
 * exposeGuideItem saves a new show state, reports an analytics event and marks the cached item
 * exposed. refreshSeeMoreRedDot rebuilds exposedSearchCodes, which exposeGuideItem joins into the
 * key of the see-more area. Every load and save catches any Throwable and logs it instead of
 * throwing.
 */
package unnamed;

import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;
import com.hihonor.search.feature.mainpage.data.remote.model.GuideConfig;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch;
import com.hihonor.search.utils.LogUtils;
import com.squareup.moshi.JsonAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class GuideConfigStore {

    private static final String KEY_ASSOCIATE_PAGE_CONFIG = "key_associate_page_guide_config";
    private static final String KEY_HOME_PAGE_CONFIG = "key_home_page_guide_config";
    /**
     * This key holds the settings page config (SettingCfg): loadSettingPageConfig reads it and
     * saveSettingPageConfig writes it.
     */
    private static final String KEY_RESULT_PAGE_CONFIG = "key_result_page_guide_config";

    /**
     * Assigned before the static block runs, because it is declared above it, so the block can
     * pass it to loadSettingPageConfig.
     */
    public static final GuideConfigStore INSTANCE = new GuideConfigStore();

    /**
     * Set to true by exposeGuideItem once a cfgPoints exposure has been reported; nothing in this
     * class sets it back to false.
     */
    public static boolean cfgPointsExposed = false;

    /**
     * Holds at most two search codes that currently carry the see-more red dot.
     * refreshSeeMoreRedDot rebuilds it, and exposeGuideItem uses it to build the "seeMore_" area
     * key.
     */
    public static final java.util.ArrayList<String> exposedSearchCodes = new java.util.ArrayList<>();


    /**
     * Joins with "_" and no prefix or suffix; the limit of -1 means nothing is cut off. For
     * example, codes ["101","205"] give "101_205", so the see-more area key becomes
     * "seeMore_101_205".
     */
    public static String joinExposedCodes() {
        return CollectionsKt.joinToString(exposedSearchCodes, "_", "", "", -1, "...", null);
    }

    /**
     * Settings page config loaded once when the class loads. exposeGuideItem updates this cached
     * copy by hand, because saving only changes storage.
     */
    public static GuideConfig.SettingCfg settingPageConfig;
    /**
     * Cached home page config, or null when nothing could be parsed. exposeGuideItem and
     * clearHomePageGuide change it in place and then save it.
     */
    public static GuideConfig.ActivatePage homePageConfig;

    // Loads the stored home page guide; items left in show state 1 are moved to state 2.
    static {
        Object result;
        try {
            String json = AppConfig.INSTANCE.getValue("", KEY_HOME_PAGE_CONFIG);
            result = MoshiHolder.fromJson(json, GuideConfig.ActivatePage.class);
        } catch (Throwable e) {
            // The error is wrapped as a Kotlin Result failure, so the shared steps below can log
            // it and then turn it into null.
            result = ResultKt.createFailure(e);
        }
        Throwable error = ResultValue.exceptionOrNull(result);
        if (error != null) {
            LogUtils.INSTANCE.e("GuideCfgCtrl", "getHomePageGuide", error);
        }
        // Without this step, the cast below would throw ClassCastException on the failure object.
        // After it, a bad or missing stored value leaves homePageConfig null.
        if (result instanceof kotlin.Result.Failure) {
            result = null;
        }
        GuideConfig.ActivatePage loaded = (GuideConfig.ActivatePage) result;
        if (loaded != null) {
            GuideConfig.GuideConfigItem newFunc = loaded.getNewFunc();
            if (newFunc != null && newFunc.getShowState() == 1) {
                GuideConfig.GuideConfigItem item = loaded.getNewFunc();
                if (item != null) {
                    // Show state 2 makes exposeGuideItem skip its analytics report, so an item
                    // shown once before a restart is not reported again. seeMoreRedDot is not
                    // adjusted here.
                    item.setShowState(2);
                }
            }
            GuideConfig.GuideConfigItem darkWord = loaded.getDarkWord();
            if (darkWord != null && darkWord.getShowState() == 1) {
                GuideConfig.GuideConfigItem item2 = loaded.getDarkWord();
                if (item2 != null) {
                    item2.setShowState(2);
                }
            }
            GuideConfig.GuideConfigItem searchInput = loaded.getSearchInput();
            if (searchInput != null && searchInput.getShowState() == 1) {
                GuideConfig.GuideConfigItem item3 = loaded.getSearchInput();
                if (item3 != null) {
                    item3.setShowState(2);
                }
            }
        }
        homePageConfig = loaded;
        settingPageConfig = loadSettingPageConfig(INSTANCE);
    }

    /**
     * Serializes the whole page and overwrites the stored JSON, storing "" if toJson returns null.
     * A failure is only logged, so the caller cannot tell whether the write happened.
     */
    public static void saveHomePageConfig(GuideConfig.ActivatePage pageConfigBean) {
        Object result;
        try {
            JsonAdapter adapter = MoshiHolder.moshi.adapter(GuideConfig.ActivatePage.class);
            String json = adapter.toJson(pageConfigBean);
            AppConfig.INSTANCE.putValue(KEY_HOME_PAGE_CONFIG, json == null ? "" : json);
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        Throwable error = ResultValue.exceptionOrNull(result);
        if (error != null) {
            LogUtils.INSTANCE.e("GuideCfgCtrl", "saveHomePageConfig", error);
        }
    }

    /**
     * The store argument is not used. Each call parses a new object from storage, so there is no
     * cached associate config and callers always see the last saved state. Returns null if reading
     * or parsing fails.
     */
    public static GuideConfig.AssociatePage loadAssociatePageConfig(GuideConfigStore store) {
        Object result;
        try {
            String json = AppConfig.INSTANCE.getValue("", KEY_ASSOCIATE_PAGE_CONFIG);
            result = MoshiHolder.fromJson(json, GuideConfig.AssociatePage.class);
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        Throwable error = ResultValue.exceptionOrNull(result);
        if (error != null) {
            LogUtils.INSTANCE.e("GuideCfgCtrl", "getAssociateGuide", error);
        }
        if (result instanceof kotlin.Result.Failure) {
            result = null;
        }
        return (GuideConfig.AssociatePage) result;
    }

    /**
     * Overwrites the stored associate config with the JSON form of pageConfigBean; errors are
     * logged, not thrown.
     */
    public static void saveAssociatePageConfig(GuideConfig.AssociatePage pageConfigBean) {
        Object result;
        try {
            JsonAdapter adapter = MoshiHolder.moshi.adapter(GuideConfig.AssociatePage.class);
            String json = adapter.toJson(pageConfigBean);
            AppConfig.INSTANCE.putValue(KEY_ASSOCIATE_PAGE_CONFIG, json == null ? "" : json);
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        Throwable error = ResultValue.exceptionOrNull(result);
        if (error != null) {
            LogUtils.INSTANCE.e("GuideCfgCtrl", "saveAssociatePageConfig", error);
        }
    }

    /**
     * Returns a new object on each call, separate from the cached settingPageConfig, so changes to
     * it do not reach the cache unless copied there. Returns null on failure.
     */
    public static GuideConfig.SettingCfg loadSettingPageConfig(GuideConfigStore store) {
        Object result;
        try {
            String json = AppConfig.INSTANCE.getValue("", KEY_RESULT_PAGE_CONFIG);
            result = MoshiHolder.fromJson(json, GuideConfig.SettingCfg.class);
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        Throwable error = ResultValue.exceptionOrNull(result);
        if (error != null) {
            LogUtils.INSTANCE.e("GuideCfgCtrl", "getSettingPageGuide", error);
        }
        if (result instanceof kotlin.Result.Failure) {
            result = null;
        }
        return (GuideConfig.SettingCfg) result;
    }

    /**
     * Writes only to storage; the cached settingPageConfig is left unchanged.
     */
    public static void saveSettingPageConfig(GuideConfig.SettingCfg pageConfigBean) {
        Object result;
        try {
            JsonAdapter adapter = MoshiHolder.moshi.adapter(GuideConfig.SettingCfg.class);
            String json = adapter.toJson(pageConfigBean);
            AppConfig.INSTANCE.putValue(KEY_RESULT_PAGE_CONFIG, json == null ? "" : json);
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        Throwable error = ResultValue.exceptionOrNull(result);
        if (error != null) {
            LogUtils.INSTANCE.e("GuideCfgCtrl", "saveSettingPageConfig", error);
        }
    }


    /**
     * Returns null for every area while AnimFeatureFlags.enabled is false. Home areas read
     * homePageConfig, settings areas read settingPageConfig, and aiSearch reloads the associate
     * config from storage. An unknown area name also gives null.
     */
    public final GuideConfig.GuideConfigItem getConfigItem(String item) {
        if (!AnimFeatureFlags.enabled) {
            return null;
        }
        GuideConfig.SettingCfg sc;
        GuideConfig.ActivatePage page;
        GuideConfig.AssociatePage ap;
        GuideConfig.GuideConfigItem findItem;
        switch (item) {
            case "seeMoreRedDot":
                page = homePageConfig;
                findItem = page != null ? page.getSeeMoreRedDot() : null;
                break;
            case "darkWord":
                page = homePageConfig;
                findItem = page != null ? page.getDarkWord() : null;
                break;
            case "newFunc":
                page = homePageConfig;
                findItem = page != null ? page.getNewFunc() : null;
                break;
            case "searchInput":
                page = homePageConfig;
                findItem = page != null ? page.getSearchInput() : null;
                break;
            case "searchScope":
                sc = settingPageConfig;
                findItem = sc != null ? sc.getSearchScope() : null;
                break;
            case "aiSearch":
                ap = loadAssociatePageConfig(this);
                findItem = ap != null ? ap.getAiSearch() : null;
                break;
            case "smartRecommend":
                sc = settingPageConfig;
                findItem = sc != null ? sc.getSmartRecommend() : null;
                break;
            case "cfgPoints":
                sc = settingPageConfig;
                findItem = sc != null ? sc.getCfgPoints() : null;
                break;
            case "checkUpdate":
                sc = settingPageConfig;
                findItem = sc != null ? sc.getCheckUpdate() : null;
                break;
            case "downloadManage":
                sc = settingPageConfig;
                findItem = sc != null ? sc.getDownloadManage() : null;
                break;
            case "aboutMenu":
                sc = settingPageConfig;
                findItem = sc != null ? sc.getAboutMenu() : null;
                break;
            case "searchEngine":
                sc = settingPageConfig;
                findItem = sc != null ? sc.getSearchEngine() : null;
                break;
            default:
                findItem = null;
                break;
        }
        // result is discarded
        Objects.toString(findItem);
        // A null item from the page, a null page, or an unknown area all end here.
        if (findItem == null) return null;
        // Checks the style each area needs: "corner_mark" for the red-dot areas, "bubble" with
        // non-empty content for aiSearch and searchInput, "colorful_font" for darkWord, and
        // "half_screen_popover" for newFunc.
        switch (item) {
            case "seeMoreRedDot":
            case "smartRecommend":
            case "aboutMenu":
                if (!Intrinsics.areEqual(findItem.getStyleCode(), "corner_mark")) return null;
                return findItem;
            case "aiSearch":
            case "searchInput": {
                if (!Intrinsics.areEqual(findItem.getStyleCode(), "bubble")) return null;
                String c = findItem.getContent();
                if (c != null && !c.isEmpty()) {
                    return findItem;
                }
                return null;
            }
            case "cfgPoints":
            case "searchEngine":
            case "checkUpdate":
            case "downloadManage":
            case "searchScope":
                if (!Intrinsics.areEqual(findItem.getStyleCode(), "corner_mark")) return null;
                return findItem;
            case "darkWord":
                if (!Intrinsics.areEqual(findItem.getStyleCode(), "colorful_font")) return null;
                return findItem;
            // newFunc passes if at least one of title, content or picture list is non-empty. For
            // example, an empty title with content "x" returns the item, and all three empty
            // returns null.
            case "newFunc": {
                if (!Intrinsics.areEqual(findItem.getStyleCode(), "half_screen_popover")) return null;
                String t = findItem.getTitle();
                if (t != null && !t.isEmpty()) {
                    return findItem;
                }
                String c = findItem.getContent();
                if (c != null && !c.isEmpty()) {
                    return findItem;
                }
                Collection<String> pics = findItem.getPicUrl();
                if (pics != null && !pics.isEmpty()) {
                    return findItem;
                }
                return null;
            }
            default:
                return null;
        }
    }


    /**
     * Records that the guide in area was shown, using time as the new show state, and saves it to
     * the page the area belongs to. Only a state below 2 reaches the analytics report. Afterwards
     * the cached item is marked exposed.
     */
    public final void exposeGuideItem(String area, GuideConfig.GuideConfigItem configItem, int time) {
        String widgetCode;
        // When time is 1 and the item is already marked exposed, the method returns at once and
        // nothing is written or reported.
        if (time == 1 && configItem.isExposure()) {
            LogUtils.INSTANCE.i("GuideCfgCtrl", "guide already Exposed: " + area);
            return;
        }
        // The state is set before saving so that the stored JSON carries the new state.
        configItem.setShowState(time);
        // Each branch puts the item back into its page, saves that page and picks the analytics
        // widget code: H00 for home areas, H01 for aiSearch and H10 for settings areas.
        if (Intrinsics.areEqual(area, "searchInput")) {
            GuideConfig.ActivatePage page = homePageConfig;
            if (page != null) {
                page.setSearchInput(configItem);
                saveHomePageConfig(page);
            }
            // Home areas change the cached homePageConfig and save that same object. If the cache
            // is null, nothing is saved, but the report below still runs.
            widgetCode = "H00";
        } else if (Intrinsics.areEqual(area, "darkWord")) {
            GuideConfig.ActivatePage page2 = homePageConfig;
            if (page2 != null) {
                page2.setDarkWord(configItem);
                saveHomePageConfig(page2);
            }
            widgetCode = "H00";
        } else if (Intrinsics.areEqual(area, "newFunc")) {
            GuideConfig.ActivatePage page3 = homePageConfig;
            if (page3 != null) {
                page3.setNewFunc(configItem);
                saveHomePageConfig(page3);
            }
            widgetCode = "H00";
        } else if (Intrinsics.areEqual(area, "seeMore_" + joinExposedCodes())) {
            GuideConfig.ActivatePage page4 = homePageConfig;
            if (page4 != null) {
                page4.setSeeMoreRedDot(configItem);
                saveHomePageConfig(page4);
            }
            widgetCode = "H00";
        } else if (Intrinsics.areEqual(area, "aiSearch")) {
            GuideConfig.AssociatePage ap = loadAssociatePageConfig(this);
            if (ap != null) {
                ap.setAiSearch(configItem);
                saveAssociatePageConfig(ap);
            }
            widgetCode = "H01";
        } else if (Intrinsics.areEqual(area, "cfgPoints")) {
            // Settings areas save a freshly loaded copy and then set the same item on the cached
            // settingPageConfig, because saving the copy does not update the cache.
            GuideConfig.SettingCfg settingCfg = loadSettingPageConfig(this);
            if (settingCfg != null) {
                settingCfg.setCfgPoints(configItem);
                saveSettingPageConfig(settingCfg);
            }
            GuideConfig.SettingCfg cfg2 = settingPageConfig;
            if (cfg2 != null) {
                cfg2.setCfgPoints(configItem);
            }
            widgetCode = "H10";
        } else if (Intrinsics.areEqual(area, "searchEngine")) {
            GuideConfig.SettingCfg settingCfg = loadSettingPageConfig(this);
            if (settingCfg != null) {
                settingCfg.setSearchEngine(configItem);
                saveSettingPageConfig(settingCfg);
            }
            GuideConfig.SettingCfg cfg2 = settingPageConfig;
            if (cfg2 != null) {
                cfg2.setSearchEngine(configItem);
            }
            widgetCode = "H10";
        } else if (Intrinsics.areEqual(area, "searchScope")) {
            GuideConfig.SettingCfg settingCfg = loadSettingPageConfig(this);
            if (settingCfg != null) {
                settingCfg.setSearchScope(configItem);
                saveSettingPageConfig(settingCfg);
            }
            GuideConfig.SettingCfg cfg2 = settingPageConfig;
            if (cfg2 != null) {
                cfg2.setSearchScope(configItem);
            }
            widgetCode = "H10";
        } else if (Intrinsics.areEqual(area, "downloadManage")) {
            GuideConfig.SettingCfg settingCfg = loadSettingPageConfig(this);
            if (settingCfg != null) {
                settingCfg.setDownloadManage(configItem);
                saveSettingPageConfig(settingCfg);
            }
            GuideConfig.SettingCfg cfg2 = settingPageConfig;
            if (cfg2 != null) {
                cfg2.setDownloadManage(configItem);
            }
            widgetCode = "H10";
        } else if (Intrinsics.areEqual(area, "smartRecommend")) {
            GuideConfig.SettingCfg settingCfg = loadSettingPageConfig(this);
            if (settingCfg != null) {
                settingCfg.setSmartRecommend(configItem);
                saveSettingPageConfig(settingCfg);
            }
            GuideConfig.SettingCfg cfg2 = settingPageConfig;
            if (cfg2 != null) {
                cfg2.setSmartRecommend(configItem);
            }
            widgetCode = "H10";
        } else if (Intrinsics.areEqual(area, "checkUpdate")) {
            GuideConfig.SettingCfg settingCfg = loadSettingPageConfig(this);
            if (settingCfg != null) {
                settingCfg.setCheckUpdate(configItem);
                saveSettingPageConfig(settingCfg);
            }
            GuideConfig.SettingCfg cfg2 = settingPageConfig;
            if (cfg2 != null) {
                cfg2.setCheckUpdate(configItem);
            }
            widgetCode = "H10";
        } else if (Intrinsics.areEqual(area, "aboutMenu")) {
            GuideConfig.SettingCfg settingCfg = loadSettingPageConfig(this);
            if (settingCfg != null) {
                settingCfg.setAboutMenu(configItem);
                saveSettingPageConfig(settingCfg);
            }
            GuideConfig.SettingCfg cfg2 = settingPageConfig;
            if (cfg2 != null) {
                cfg2.setAboutMenu(configItem);
            }
            widgetCode = "H10";
        } else {
            // An unknown area returns here, so nothing is saved or reported.
            LogUtils.INSTANCE.i("GuideCfgCtrl", "guideExposure: this items not supported " + area);
            return;
        }
        // A call with time 2 saves state 2 and stops here without reporting. A call with time 1
        // goes on to the report.
        if (configItem.getShowState() >= 2) {
            LogUtils.INSTANCE.i("GuideCfgCtrl", "config already exposed " + area);
            return;
        }
        String style = configItem.getStyleCode();
        if (style == null) style = "";
        List<String> urls = configItem.getPicUrl();
        // The picture count is sent as a string; if picUrl is null, String.valueOf gives "null".
        AnalyticsHolder.report(widgetCode, style, area, "1", null, null,
                String.valueOf(urls != null ? Integer.valueOf(urls.size()) : null), 48);
        GuideConfig.GuideConfigItem guideConfigItem;
        // The exposure flag is set on the cached item after the page was saved, so it stays in
        // memory only until that page is saved again. aiSearch has no branch here.
        if (Intrinsics.areEqual(area, "cfgPoints")) {
            GuideConfig.SettingCfg cfg = settingPageConfig;
            if ((cfg != null) && ((guideConfigItem = cfg.getCfgPoints()) != null)) {
                guideConfigItem.setExposure(true);
            }
            cfgPointsExposed = true;
        } else if (Intrinsics.areEqual(area, "searchEngine")) {
            GuideConfig.SettingCfg cfg = settingPageConfig;
            if ((cfg != null) && ((guideConfigItem = cfg.getSearchEngine()) != null)) {
                guideConfigItem.setExposure(true);
            }
        } else if (Intrinsics.areEqual(area, "searchScope")) {
            GuideConfig.SettingCfg cfg = settingPageConfig;
            if ((cfg != null) && ((guideConfigItem = cfg.getSearchScope()) != null)) {
                guideConfigItem.setExposure(true);
            }
        } else if (Intrinsics.areEqual(area, "downloadManage")) {
            GuideConfig.SettingCfg cfg = settingPageConfig;
            if ((cfg != null) && ((guideConfigItem = cfg.getDownloadManage()) != null)) {
                guideConfigItem.setExposure(true);
            }
        } else if (Intrinsics.areEqual(area, "smartRecommend")) {
            GuideConfig.SettingCfg cfg = settingPageConfig;
            if ((cfg != null) && ((guideConfigItem = cfg.getSmartRecommend()) != null)) {
                guideConfigItem.setExposure(true);
            }
        } else if (Intrinsics.areEqual(area, "checkUpdate")) {
            GuideConfig.SettingCfg cfg = settingPageConfig;
            if ((cfg != null) && ((guideConfigItem = cfg.getCheckUpdate()) != null)) {
                guideConfigItem.setExposure(true);
            }
        } else if (Intrinsics.areEqual(area, "aboutMenu")) {
            GuideConfig.SettingCfg cfg = settingPageConfig;
            if ((cfg != null) && ((guideConfigItem = cfg.getAboutMenu()) != null)) {
                guideConfigItem.setExposure(true);
            }
        } else if (Intrinsics.areEqual(area, "searchInput")) {
            GuideConfig.ActivatePage page = homePageConfig;
            if ((page != null) && ((guideConfigItem = page.getSearchInput()) != null)) {
                guideConfigItem.setExposure(true);
            }
        } else if (Intrinsics.areEqual(area, "darkWord")) {
            GuideConfig.ActivatePage page = homePageConfig;
            if ((page != null) && ((guideConfigItem = page.getDarkWord()) != null)) {
                guideConfigItem.setExposure(true);
            }
        } else if (Intrinsics.areEqual(area, "newFunc")) {
            GuideConfig.ActivatePage page = homePageConfig;
            if ((page != null) && ((guideConfigItem = page.getNewFunc()) != null)) {
                guideConfigItem.setExposure(true);
            }
        } else if (Intrinsics.areEqual(area, "seeMore_" + joinExposedCodes())) {
            GuideConfig.ActivatePage page = homePageConfig;
            if ((page != null) && ((guideConfigItem = page.getSeeMoreRedDot()) != null)) {
                guideConfigItem.setExposure(true);
            }
        }
    }


    /**
     * Rebuilds exposedSearchCodes from the visible hot-search entries whose codes are in the
     * item's red-dot list. If the chosen codes change from one non-empty set to another, the
     * exposure flag is cleared so the new red dot can be reported again.
     */
    public final void refreshSeeMoreRedDot(List<? extends IHotSearch> hotList, List<? extends IHotSearch> showList) {
        String oldCode = CollectionsKt.joinToString(exposedSearchCodes, ",", "", "", -1, "...", null);
        // The list is cleared before the config checks, so it stays empty when the item is missing
        // or has no red-dot codes.
        exposedSearchCodes.clear();

        GuideConfig.GuideConfigItem item = getConfigItem("seeMoreRedDot");
        if (item == null) return;
        Collection<String> codeList = item.getRedDotHotList();
        if (codeList == null || codeList.isEmpty()) return;

        java.util.ArrayList<IHotSearch> sisList = new java.util.ArrayList<>();
        if (hotList != null) {
            // When MainPageConfigManager.isSeparatePosNotCenter() is true, the first hot entry
            // goes before the client entries; otherwise it is added after them.
            IHotSearch firstHot = (IHotSearch) CollectionsKt.firstOrNull(hotList);
            if (firstHot != null && MainPageConfigManager.isSeparatePosNotCenter()) {
                sisList.add(firstHot);
            }
        }

        Collection clientList;
        if (showList != null) {
            java.util.ArrayList<IHotSearch> filtered = new java.util.ArrayList<>();
            for (Object obj : showList) {
                IHotSearch h = (IHotSearch) obj;
                // Only client app and client word entries from showList are candidates.
                if (h instanceof HotSearchAppClient || h instanceof HotSearchWordsClient) {
                    filtered.add(h);
                }
            }
            clientList = filtered;
        } else {
            clientList = EmptyList.INSTANCE;
        }
        sisList.addAll(clientList);

        if (hotList != null) {
            IHotSearch firstHot = (IHotSearch) CollectionsKt.firstOrNull(hotList);
            if (firstHot != null && !MainPageConfigManager.isSeparatePosNotCenter()) {
                sisList.add(firstHot);
            }
        }

        for (IHotSearch s : sisList) {
            String code = s.searchCode();
            // Candidates are kept in list order until two are taken. For example, red-dot codes
            // [a,b,c] and candidates a,x,b,c, all visible, give [a,b].
            if (CollectionsKt.contains(item.getRedDotHotList(), code) && exposedSearchCodes.size() < 2) {
                if (HotSearchController.isSeeMoreVisible(s)) {
                    String shownCode = s.searchCode();
                    exposedSearchCodes.add(shownCode != null ? shownCode : "");
                }
            }
        }

        String newCode = CollectionsKt.joinToString(exposedSearchCodes, ",", "", "", -1, "...", null);
        // Both strings use "," here and are only compared with each other. An empty old list or an
        // empty new list skips the reset.
        if (!oldCode.isEmpty() && !newCode.isEmpty() && !Intrinsics.areEqual(oldCode, newCode)) {
            // The flag is cleared only if the item was marked exposed but never reached show state
            // 2, which allows exposeGuideItem to report the new codes.
            if (item.isExposure() && item.getShowState() < 2) {
                GuideConfig.ActivatePage page = homePageConfig;
                if (page != null) {
                    GuideConfig.GuideConfigItem it = page.getSeeMoreRedDot();
                    if (it != null) {
                        it.setExposure(false);
                    }
                }
            }
        }
        LogUtils.INSTANCE.e("GuideCfgCtrl", "codeList: " + item.getRedDotHotList() + ",showList:" + exposedSearchCodes);
    }

    /**
     * With clearAll, the cache is dropped and "" is stored under the home key. Otherwise
     * searchInput, darkWord and newFunc are removed while seeMoreRedDot is kept, and the page is
     * saved.
     */
    public static void clearHomePageGuide(boolean clearAll) {
        LogUtils.INSTANCE.i("GuideCfgCtrl", StringFormat.concat("clearHomePageGuide,clearAll:", clearAll));
        if (clearAll) {
            homePageConfig = null;
            AppConfig.INSTANCE.putValue(KEY_HOME_PAGE_CONFIG, "");
        } else {
            GuideConfig.ActivatePage page = homePageConfig;
            if (page != null) {
                page.setSearchInput(null);
                page.setDarkWord(null);
                page.setNewFunc(null);
                saveHomePageConfig(page);
            }
        }
    }
}
