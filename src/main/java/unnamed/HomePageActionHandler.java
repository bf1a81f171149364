/*
 * Configures home-page objects from a single callback whose behaviour depends on `$fromType`. Mode
 * 0 merges a received home-feed response into a shared feed list and publishes it as a `Page`.
 * Every other mode fills an `AppInstallButton`, passed in as the argument, with install, reporting
 * and direct-ad settings for one banner or hot-search card. Three constructors store their values
 * in the untyped fields `primary`, `secondary`, `extra` and `index`, and `invoke` casts them back.
 * The case chosen by `$fromType` must therefore match the constructor that stored them, or a cast
 * fails at runtime.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;

import com.hihonor.search.appinstaller.entity.AdAppReport;
import com.hihonor.search.appinstaller.entity.ReportUrlConfig;
import com.hihonor.search.appinstaller.proxy.honorappmarket.dldstate.AutoOpenGameData;
import com.hihonor.search.feature.mainpage.data.remote.model.ActivePageCfg;
import com.hihonor.search.feature.mainpage.data.remote.model.AppReport;
import com.hihonor.search.feature.mainpage.data.remote.model.BannerApplicationCard;
import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.CategoryInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed;
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeedRsp;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordAppInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordClient;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.InfoStreamChannel;
import com.hihonor.search.feature.mainpage.data.remote.model.CategoryInfoKt;
import com.hihonor.search.feature.mainpage.domain.logic.TrackingAppInfo;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import com.hihonor.search.utils.LogUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Acts as a Kotlin `Function1` so it can be passed where a lambda is expected. The argument is a
 * possibly null `HomeFeedRsp` in mode 0 and a non-null `AppInstallButton` in every other mode.
 * Every path through `invoke` returns `Unit.INSTANCE`.
 */
public final class HomePageActionHandler implements Function1<Object, Object> {

    /**
     * Mode selector read by `invoke`. The dedicated constructors fix it to 0 or 1, and the
     * five-argument constructor takes it from the caller. Values 2, 3 and 4 have their own cases,
     * and any other value runs the default body.
     */
    public final int $fromType;

    /**
     * Holds the feed list in mode 0, a `BannerAppViewHolder` in mode 1, the `IHotSearchInfo` in
     * modes 2 and 4, a `HotAppIconNormalViewHolder` in mode 3, and an `AppInfoViewHolder` in the
     * default mode.
     */
    public final Object secondary;

    /**
     * Holds the `ValueHolder2` that receives the page in mode 0 and the `BannerInfo` in mode 1. In
     * all other modes it holds the `IHotSearch`, which may be null because those cases null-check
     * it before use.
     */
    public final Object extra;

    /**
     * Holds the gaId string in mode 0 and the request id in mode 1. In mode 2 it is a
     * `HotSearchViewHolder`, in modes 3 and default an `IHotSearchInfo`, and in mode 4 a
     * `HotAppNormalViewHolder`.
     */
    public final Object primary;

    /**
     * Page index in mode 0, where it is stamped on every feed and used for the new `Page`. In the
     * other modes it is the card position, used in log lines and, in mode 1, handed to the click
     * handler.
     */
    public final int index;

    /**
     * General constructor used for the hot-search modes. It always puts `hotSearch` into `extra`,
     * so it cannot supply the `ValueHolder2` or `BannerInfo` that modes 0 and 1 cast `extra` to.
     */
    public HomePageActionHandler(Object primary, Object secondary, int index, IHotSearch hotSearch, int fromType) {
        this.$fromType = fromType;
        this.primary = primary;
        this.secondary = secondary;
        this.index = index;
        this.extra = hotSearch;
    }

    /**
     * Casts the stored fields and `arg` to the types of the selected mode, checks the non-null
     * ones, then mutates the feed list and result holder, or the install button, in place. The
     * null checks throw before any work is done if a required value is null.
     */
    @Override
    public final Object invoke(Object arg) {
        // Shared by modes 2 and 4, which each compute a version from a different source depending
        // on the preorder flag.
        int targetVersion;
        // Each constructor captures a different set of values; $fromType selects the matching body.
        switch (this.$fromType) {
            // Feed-loading mode. `arg` is the response, which is the one value here not checked
            // for null.
            case 0:
                String gaId = (String) this.primary;
                List list = (List) this.secondary;
                ValueHolder2 valueHolder2 = (ValueHolder2) this.extra;
                HomeFeedRsp homeFeedRsp = (HomeFeedRsp) arg;
                Intrinsics.checkNotNullParameter(gaId, "$gaId");
                Intrinsics.checkNotNullParameter(list, "$feedsList");
                Intrinsics.checkNotNullParameter(valueHolder2, "$loadResult");
                // Hands the response, even when null, to `HomeFeedRspBlock` on the IO dispatcher
                // inside `AppCoroutineScope`. The launch result is not kept, so the rest of this
                // case runs without waiting for that block.
                CoroutineLauncher.launch(AppCoroutineScope.INSTANCE, IoDispatcher.INSTANCE, null, new HomeFeedRspBlock(homeFeedRsp, null), 2);
                // Null when there is no response, which keeps the channel update below from
                // running.
                InfoStreamChannel channelInfo = homeFeedRsp != null ? homeFeedRsp.getChannelInfo() : null;
                boolean isDr1 = AreaControl.isDr1();
                // The channel is stored only when the area check, the feature flag and the
                // activation style code all match. The datasource must also equal "huoshan" and
                // the response must carry channel info. In every other case the previously stored
                // `infoStreamChannel` stays unchanged.
                if (isDr1 && FeatureFlags2.isFeatureD() && Intrinsics.areEqual(MainPageConfigManager.getActivationFeedStyleCode(), "activate_page_feeds_1002")) {
                    ActivePageCfg.ActivationFeed activationFeed = MainPageConfigManager.getActivationFeed();
                    ActivePageCfg.HomeFeedsStyle homeFeedsStyle;
                    // Walks activation feed, then style, then datasource, giving null if any link
                    // is missing, so the equality test above simply fails.
                    String infoFlowDatasource = (activationFeed == null || (homeFeedsStyle = activationFeed.getCompStyle()) == null) ? null : homeFeedsStyle.getInfoFlowDatasource();
                    if (Intrinsics.areEqual(infoFlowDatasource, "huoshan") && channelInfo != null) {
                        HomeFeedsCloudCtrl.infoStreamChannel = channelInfo;
                    }
                }
                // A null response or a null feed list leaves both the shared list and `loadResult`
                // untouched, so the holder keeps whatever page it had before.
                if (homeFeedRsp != null) {
                    List<HomeFeed> feedList = homeFeedRsp.getFeedList();
                    if (feedList != null) {
                        int pageIndex = this.index;
                        // Copies the response-level algo ids, the gaId and the page index onto
                        // each feed, so every item still carries its origin after being merged
                        // into the shared list.
                        for (HomeFeed homeFeed : feedList) {
                            homeFeed.setAlgoId(homeFeedRsp.getAlgoId());
                            homeFeed.setAlgoTraceId(homeFeedRsp.getAlgoTraceId());
                            homeFeed.setGaid(gaId);
                            homeFeed.setPageIndex(pageIndex);
                        }
                        // Appends to the caller's list and wraps that same list object in the new
                        // `Page`. For example, with 10 items already in the list, 5 in the
                        // response and index 2, the holder ends up with `Page(2, ...)` over 15
                        // items. An empty feed list still publishes a new `Page` with the list
                        // unchanged.
                        list.addAll(feedList);
                        valueHolder2.value = new Page(this.index, list);
                    }
                }
                return Unit.INSTANCE;
            // Banner mode: prepares the install button on a banner card and wires its clicks.
            case 1:
                BannerAppViewHolder bannerAppViewHolder = (BannerAppViewHolder) this.secondary;
                BannerInfo bannerInfo = (BannerInfo) this.extra;
                String bannerReqId = (String) this.primary;
                AppInstallButton appInstallButton = (AppInstallButton) arg;
                Intrinsics.checkNotNullParameter(bannerAppViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(bannerInfo, "$data");
                Intrinsics.checkNotNullParameter(bannerReqId, "$reqId");
                Intrinsics.checkNotNullParameter(appInstallButton, "<this>");
                // The module name comes from the holder's page tag. The package name below is null
                // when the banner has no application card.
                appInstallButton.setModuleName(bannerAppViewHolder.getPageTag());
                appInstallButton.setAppType("11");
                BannerApplicationCard applicationCard = bannerInfo.getApplicationCard();
                appInstallButton.setPkgName(applicationCard != null ? applicationCard.getPkgName() : null);
                // Download parameters for banners carry only the request id and `data_from` "0".
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                linkedHashMap.put("reqId", bannerReqId);
                linkedHashMap.put("data_from", "0");
                appInstallButton.setDldParams(linkedHashMap);
                appInstallButton.setAllowDldWhenMonet(false);
                appInstallButton.setInstallProxy(0);
                // `flatMapLatest` cancels the handler's inner flow for an earlier click as soon as
                // a new click arrives. The flow is collected in the activity's lifecycle scope, so
                // collection stops when that lifecycle is destroyed.
                kotlinx.coroutines.flow.Flow clickEventFlow = appInstallButton.getClickEventFlow();
                AppInstallClickHandler appInstallClickHandler = new AppInstallClickHandler(bannerAppViewHolder, bannerInfo, this.index, appInstallButton, null);
                // The resulting job is stored in `clickJob` on the holder, replacing the previous
                // reference.
                bannerAppViewHolder.clickJob = kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.flatMapLatest(clickEventFlow, appInstallClickHandler), LifecycleOwnerKt.getLifecycleScope(bannerAppViewHolder.activity));
                return Unit.INSTANCE;
            // Hot-search mode. The holder's preorder flag chooses between the app-info path
            // (module "1", type "11", `getAppInfo().getPName()`) and the word-item path (module
            // "10", type "12", `getItem().getPackageName()`).
            case 2:
                IHotSearchInfo iHotSearchInfo = (IHotSearchInfo) this.secondary;
                AppInstallButton appInstallButton2 = (AppInstallButton) arg;
                HotSearchViewHolder hotAppViewHolder = (HotSearchViewHolder) this.primary;
                IHotSearch iHotSearch = (IHotSearch) this.extra;
                Intrinsics.checkNotNullParameter(hotAppViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(iHotSearchInfo, "$info");
                Intrinsics.checkNotNullParameter(appInstallButton2, "<this>");
                Map<String, Object> linkedHashMap2 = new LinkedHashMap<>();
                appInstallButton2.setModuleName(hotAppViewHolder.getPreorder() ? "1" : "10");
                appInstallButton2.setAppType(hotAppViewHolder.getPreorder() ? "11" : "12");
                appInstallButton2.setPkgName(hotAppViewHolder.getPreorder() ? iHotSearchInfo.getAppInfo().getPName() : iHotSearchInfo.getItem().getPackageName());
                LogUtils logUtils = LogUtils.INSTANCE;
                logUtils.i("HotAppNormalVH", CommonUtils.concatIntStringString("position: ", this.index, ",pkgName: ", appInstallButton2.getPkgName()));
                // A missing version code on either path becomes -1. On the word path the item's
                // app info may itself be null, which also gives -1.
                if (hotAppViewHolder.getPreorder()) {
                    Integer verCode = iHotSearchInfo.getAppInfo().getVerCode();
                    targetVersion = verCode != null ? verCode.intValue() : -1;
                } else {
                    HotSearchWordAppInfo appInfo = iHotSearchInfo.getItem().getAppInfo();
                    Integer wordVerCode = appInfo != null ? appInfo.getVerCode() : null;
                    targetVersion = wordVerCode != null ? wordVerCode.intValue() : -1;
                }
                appInstallButton2.setTargetVersion(targetVersion);
                // The preorder path fills the download-parameter map from the app info, adding
                // optional entries only when their source value is non-null.
                if (hotAppViewHolder.getPreorder()) {
                    ReportUrlConfig reportUrlConfig = ViewFinder.parseReportUrlConfig(iHotSearchInfo.getAppInfo().getTrackingURL());
                    if (reportUrlConfig != null) {
                        linkedHashMap2.put("reportUrlConfig", reportUrlConfig);
                    }
                    Number pkgChannel = iHotSearchInfo.getAppInfo().getPkgChannel();
                    if (pkgChannel != null) {
                        linkedHashMap2.put("pkgChannel", pkgChannel.intValue());
                    }
                    String subChannel = iHotSearchInfo.getAppInfo().getSubChannel();
                    if (subChannel != null) {
                        linkedHashMap2.put("subChannel", subChannel);
                    }
                    AdAppReport adAppReport = iHotSearchInfo.getAppInfo().getAdAppReport();
                    if (adAppReport != null) {
                        linkedHashMap2.put("adAppReport", adAppReport);
                    }
                    // An app report writes `adAppReport` again. `LinkedHashMap.put` then replaces
                    // the value stored from `getAdAppReport()` above while keeping that key's
                    // original position, so the rebuilt report wins whenever both exist.
                    AppReport appReport = iHotSearchInfo.getAppInfo().getAppReport();
                    if (appReport != null) {
                        String appChannelInfo = appReport.getChannelInfo();
                        Integer appIndex = iHotSearchInfo.getAppInfo().getIndex();
                        // The channel info passed on is first run through `applyPageTracking` with
                        // `TRUE`, the app's index and "001". The raw channel info from the report
                        // is not stored directly.
                        String reportChannelInfo = UrlUtils.applyPageTracking(Boolean.TRUE, appIndex, appChannelInfo, "001");
                        String extraJson = appReport.getExtraJson();
                        // Mask 63 leaves the first six fields at their defaults.
                        linkedHashMap2.put("adAppReport", new AdAppReport(null, null, null, null, null, null, reportChannelInfo, extraJson));
                    }
                    Boolean adRecommend = iHotSearchInfo.getAppInfo().getAdRecommend();
                    if (adRecommend != null) {
                        linkedHashMap2.put("adRecommend", adRecommend.booleanValue());
                    }
                    // `reqId` is stored even when null, since `LinkedHashMap` accepts null values.
                    linkedHashMap2.put("reqId", iHotSearchInfo.getReqId());
                    // `isSecRecItem` is a nullable `Boolean`, and comparing it with `TRUE` treats
                    // null as false. Secondary-recommendation items add `change_index` and
                    // `sec_package_name` (empty when absent) and set `data_from` to "2"; all
                    // others set it to "0".
                    if (Intrinsics.areEqual(iHotSearchInfo.isSecRecItem(), Boolean.TRUE)) {
                        linkedHashMap2.put("change_index", String.valueOf(iHotSearchInfo.getRecPageNum()));
                        String fromRecPackageName = iHotSearchInfo.getFromRecPackageName();
                        if (fromRecPackageName == null) {
                            fromRecPackageName = "";
                        }
                        linkedHashMap2.put("sec_package_name", fromRecPackageName);
                        linkedHashMap2.put("data_from", "2");
                    } else {
                        linkedHashMap2.put("data_from", "0");
                    }
                    // `String.valueOf` on the nullable `Integer` promotion purpose gives the text
                    // "null" when it is missing, rather than a null field.
                    String appName = iHotSearchInfo.getAppInfo().getName();
                    String promotionPurposeText = String.valueOf(iHotSearchInfo.getAppInfo().getPromotionPurpose());
                    AdAppReport adAppReport2 = iHotSearchInfo.getAppInfo().getAdAppReport();
                    // Each ad field re-reads `getAdAppReport()` and falls back to null on its own
                    // when that report is absent.
                    String adSource = adAppReport2 != null ? adAppReport2.getAdRequestId() : null;
                    AdAppReport adAppReport3 = iHotSearchInfo.getAppInfo().getAdAppReport();
                    String adUnitId = adAppReport3 != null ? adAppReport3.getAdUnitId() : null;
                    AdAppReport adAppReport4 = iHotSearchInfo.getAppInfo().getAdAppReport();
                    String adId = adAppReport4 != null ? adAppReport4.getAdId() : null;
                    List<CategoryInfo> categoryInfo = iHotSearchInfo.getAppInfo().getCategoryInfo();
                    Integer firstCategoryId;
                    String categoryId;
                    // The category id is the first category id as text. It is empty when the list
                    // is null or has no first id, so `AutoOpenGameData` never receives a null
                    // category.
                    if (categoryInfo == null || (firstCategoryId = CategoryInfoKt.firstCategoryId(categoryInfo)) == null
                            || (categoryId = firstCategoryId.toString()) == null) {
                        categoryId = "";
                    }
                    linkedHashMap2.put("auto_open_game_data", new AutoOpenGameData("H00", appName, promotionPurposeText, adSource, adUnitId, adId, categoryId));
                    // `tp_id` comes from the holder's current hot search, not from the
                    // `IHotSearch` stored in `extra`, and is empty when either is missing.
                    IHotSearch hotSearch = hotAppViewHolder.getHotSearch();
                    String tpId;
                    if (hotSearch == null || (tpId = hotSearch.getTpId()) == null) {
                        tpId = "";
                    }
                    linkedHashMap2.put("tp_id", tpId);
                } else {
                    String reqId = iHotSearchInfo.getReqId();
                    if (iHotSearchInfo instanceof HotSearchWordClient) {
                        if (reqId != null) {
                            linkedHashMap2.put("reqId", reqId);
                        }
                        HotSearchWordClient hotSearchWordClient = (HotSearchWordClient) iHotSearchInfo;
                        // `adAppReport` is added only when the word item has app info.
                        // `adRecommend` is always added and defaults to false when unset.
                        if (hotSearchWordClient.getItem().getAppInfo() != null) {
                            linkedHashMap2.put("adAppReport", ViewFinder.buildAdAppReport(hotSearchWordClient));
                        }
                        Boolean adRecommend = hotSearchWordClient.getAppInfo().getAdRecommend();
                        linkedHashMap2.put("adRecommend", Boolean.valueOf(adRecommend != null ? adRecommend.booleanValue() : false));
                        HotSearchWordAppInfo appInfo2 = hotSearchWordClient.getItem().getAppInfo();
                        // The app name comes from the word item's app info, while promotion
                        // purpose, ad fields and categories are read through the client's
                        // `getAppInfo()`.
                        String appName = appInfo2 != null ? appInfo2.getAppName() : null;
                        String promotionPurposeText = String.valueOf(hotSearchWordClient.getAppInfo().getPromotionPurpose());
                        AdAppReport adAppReport = hotSearchWordClient.getAppInfo().getAdAppReport();
                        String adSource = adAppReport != null ? adAppReport.getAdRequestId() : null;
                        AdAppReport adAppReport2 = hotSearchWordClient.getAppInfo().getAdAppReport();
                        String adUnitId = adAppReport2 != null ? adAppReport2.getAdUnitId() : null;
                        AdAppReport adAppReport3 = hotSearchWordClient.getAppInfo().getAdAppReport();
                        String adId = adAppReport3 != null ? adAppReport3.getAdId() : null;
                        List<CategoryInfo> categoryInfo = hotSearchWordClient.getAppInfo().getCategoryInfo();
                        Integer firstCategoryId;
                        String categoryId;
                        if (categoryInfo == null || (firstCategoryId = CategoryInfoKt.firstCategoryId(categoryInfo)) == null
                                || (categoryId = firstCategoryId.toString()) == null) {
                            categoryId = "";
                        }
                        linkedHashMap2.put("auto_open_game_data", new AutoOpenGameData("H00", appName, promotionPurposeText, adSource, adUnitId, adId, categoryId));
                        if (Intrinsics.areEqual(hotSearchWordClient.isSecRecItem(), Boolean.TRUE)) {
                            linkedHashMap2.put("change_index", String.valueOf(hotSearchWordClient.getRecPageNum()));
                            String fromRecPackageName = hotSearchWordClient.getFromRecPackageName();
                            if (fromRecPackageName == null) {
                                fromRecPackageName = "";
                            }
                            linkedHashMap2.put("sec_package_name", fromRecPackageName);
                            linkedHashMap2.put("data_from", "2");
                        } else {
                            linkedHashMap2.put("data_from", "0");
                        }
                        IHotSearch hotSearch = hotAppViewHolder.getHotSearch();
                        String tpId;
                        if (hotSearch == null || (tpId = hotSearch.getTpId()) == null) {
                            tpId = "";
                        }
                        linkedHashMap2.put("tp_id", tpId);
                    }
                }
                // The map is installed only after every entry is in place.
                appInstallButton2.setDldParams(linkedHashMap2);
                // Only preorder items can become direct ads: promotion purpose must equal 2, and a
                // null purpose gives false.
                if (hotAppViewHolder.getPreorder()) {
                    Integer promotionPurpose = iHotSearchInfo.getAppInfo().getPromotionPurpose();
                    appInstallButton2.setDirectAdApp(promotionPurpose != null && promotionPurpose.intValue() == 2);
                    appInstallButton2.setInstallProxy(0);
                    // Reads the flag back from the button after the setter, then builds jump
                    // parameters only for direct ads.
                    if (appInstallButton2.directAdApp) {
                        String pName = iHotSearchInfo.getAppInfo().getPName();
                        String deeplink = iHotSearchInfo.getAppInfo().getDeeplink();
                        String landingPageUrl = iHotSearchInfo.getAppInfo().getLandingPageUrl();
                        // Tracking info exists only for `HotSearchAppInfoClient` items, with null
                        // for other types. Its link type comes from the item for secondary
                        // recommendations and otherwise from the stored `IHotSearch`. The last
                        // argument is `DeviceUtil2.isSupportedApp(ItemKind3.ITEM_3)`.
                        TrackingAppInfo trackingAppInfo = iHotSearchInfo instanceof HotSearchAppInfoClient ? ViewFinder.buildTrackingAppInfo((HotSearchAppInfoClient) iHotSearchInfo, iHotSearch != null ? iHotSearch.getHotAbStyle() : null, Intrinsics.areEqual(((HotSearchAppInfoClient) iHotSearchInfo).isSecRecItem(), Boolean.TRUE) ? ((HotSearchAppInfoClient) iHotSearchInfo).getLinkType() : iHotSearch != null ? iHotSearch.linkType() : null, DeviceUtil2.isSupportedApp(ItemKind3.ITEM_3)) : null;
                        String reqId2 = iHotSearchInfo.getReqId();
                        // This mode passes 13 as the third position argument, while modes 3, 4 and
                        // default pass 2.
                        String positionInfo = AppLog.buildPositionInfo(null, iHotSearchInfo.getAppInfo().getIndex(), 13, 1);
                        appInstallButton2.setDirectAdJumpParams(new DirectAdJumpParams("H00", "main_page", pName, deeplink, landingPageUrl, trackingAppInfo, reqId2, positionInfo));
                        // The early return yields the same value as falling through, so it only
                        // skips the preorder-else branch.
                        return Unit.INSTANCE;
                    }
                } else {
                    // The non-preorder path sets the install proxy only. `directAdApp` and any
                    // jump parameters already on the button are left as they were.
                    appInstallButton2.setInstallProxy(0);
                }
                return Unit.INSTANCE;
            // Icon hot-app mode: always uses the app-info fields (module "1", type "11") and takes
            // the download map from the holder's `buildReportMap`.
            case 3:
                IHotSearchInfo iHotSearchInfo2 = (IHotSearchInfo) this.primary;
                HotAppIconNormalViewHolder hotAppIconNormalViewHolder = (HotAppIconNormalViewHolder) this.secondary;
                IHotSearch iHotSearch2 = (IHotSearch) this.extra;
                AppInstallButton appInstallButton3 = (AppInstallButton) arg;
                Intrinsics.checkNotNullParameter(iHotSearchInfo2, "$info");
                Intrinsics.checkNotNullParameter(hotAppIconNormalViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(appInstallButton3, "<this>");
                appInstallButton3.setModuleName("1");
                appInstallButton3.setAppType("11");
                appInstallButton3.setPkgName(iHotSearchInfo2.getAppInfo().getPName());
                LogUtils logUtils2 = LogUtils.INSTANCE;
                logUtils2.i("HotAppIconNormalVH", CommonUtils.concatIntStringString("position: ", this.index, ",pkgName: ", appInstallButton3.getPkgName()));
                Integer verCode2 = iHotSearchInfo2.getAppInfo().getVerCode();
                // A missing version code becomes -1, as in the other hot-search modes.
                appInstallButton3.setTargetVersion(verCode2 != null ? verCode2.intValue() : -1);
                appInstallButton3.setDldParams(hotAppIconNormalViewHolder.buildReportMap(iHotSearchInfo2));
                Integer promotionPurpose2 = iHotSearchInfo2.getAppInfo().getPromotionPurpose();
                // The direct-ad rule matches mode 2: promotion purpose 2 marks a direct ad, and
                // null does not.
                appInstallButton3.setDirectAdApp(promotionPurpose2 != null && promotionPurpose2.intValue() == 2);
                appInstallButton3.setInstallProxy(0);
                if (appInstallButton3.directAdApp) {
                    String pName2 = iHotSearchInfo2.getAppInfo().getPName();
                    String deeplink2 = iHotSearchInfo2.getAppInfo().getDeeplink();
                    String landingPageUrl2 = iHotSearchInfo2.getAppInfo().getLandingPageUrl();
                    // Unlike modes 2 and 4, the link type always comes from the stored
                    // `IHotSearch` and the last tracking argument is null.
                    TrackingAppInfo trackingAppInfo2 = iHotSearchInfo2 instanceof HotSearchAppInfoClient ? ViewFinder.buildTrackingAppInfo((HotSearchAppInfoClient) iHotSearchInfo2, iHotSearch2 != null ? iHotSearch2.getHotAbStyle() : null, iHotSearch2 != null ? iHotSearch2.linkType() : null, null) : null;
                    String reqId3 = iHotSearchInfo2.getReqId();
                    String positionInfo2 = AppLog.buildPositionInfo(null, iHotSearchInfo2.getAppInfo().getIndex(), 2, 1);
                    appInstallButton3.setDirectAdJumpParams(new DirectAdJumpParams("H00", "main_page", pName2, deeplink2, landingPageUrl2, trackingAppInfo2, reqId3, positionInfo2));
                }
                // Set after the direct-ad settings, as in banner mode. The list-style modes 2 and
                // 4 and the default mode do not set it.
                appInstallButton3.setAllowDldWhenMonet(false);
                return Unit.INSTANCE;
            // Same flow as mode 2, but the preorder flag and hot search are read from fields of
            // `HotAppNormalViewHolder`, and the preorder map comes from its `buildReportMap`.
            case 4:
                HotAppNormalViewHolder hotAppNormalViewHolder = (HotAppNormalViewHolder) this.primary;
                IHotSearchInfo iHotSearchInfo3 = (IHotSearchInfo) this.secondary;
                IHotSearch iHotSearch3 = (IHotSearch) this.extra;
                AppInstallButton appInstallButton4 = (AppInstallButton) arg;
                Intrinsics.checkNotNullParameter(hotAppNormalViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(iHotSearchInfo3, "$info");
                Intrinsics.checkNotNullParameter(appInstallButton4, "<this>");
                appInstallButton4.setModuleName(hotAppNormalViewHolder.isPreorder ? "1" : "10");
                appInstallButton4.setAppType(hotAppNormalViewHolder.isPreorder ? "11" : "12");
                appInstallButton4.setPkgName(hotAppNormalViewHolder.isPreorder ? iHotSearchInfo3.getAppInfo().getPName() : iHotSearchInfo3.getItem().getPackageName());
                LogUtils logUtils3 = LogUtils.INSTANCE;
                logUtils3.i("HotAppNormalVH", CommonUtils.concatIntStringString("position: ", this.index, ",pkgName: ", appInstallButton4.getPkgName()));
                if (hotAppNormalViewHolder.isPreorder) {
                    Integer verCode3 = iHotSearchInfo3.getAppInfo().getVerCode();
                    targetVersion = verCode3 != null ? verCode3.intValue() : -1;
                } else {
                    HotSearchWordAppInfo appInfo3 = iHotSearchInfo3.getItem().getAppInfo();
                    Integer wordVerCode3 = appInfo3 != null ? appInfo3.getVerCode() : null;
                    targetVersion = wordVerCode3 != null ? wordVerCode3.intValue() : -1;
                }
                appInstallButton4.setTargetVersion(targetVersion);
                // Preorder items use the holder's report map. Other items get a fresh map filled
                // only for `HotSearchWordClient`, in the same way as mode 2.
                Map<String, Object> linkedHashMap3;
                if (hotAppNormalViewHolder.isPreorder) {
                    linkedHashMap3 = hotAppNormalViewHolder.buildReportMap(iHotSearchInfo3);
                } else {
                    String reqId = iHotSearchInfo3.getReqId();
                    linkedHashMap3 = new LinkedHashMap<>();
                    if (iHotSearchInfo3 instanceof HotSearchWordClient) {
                        if (reqId != null) {
                            linkedHashMap3.put("reqId", reqId);
                        }
                        HotSearchWordClient hotSearchWordClient = (HotSearchWordClient) iHotSearchInfo3;
                        if (hotSearchWordClient.getItem().getAppInfo() != null) {
                            linkedHashMap3.put("adAppReport", ViewFinder.buildAdAppReport(hotSearchWordClient));
                        }
                        Boolean adRecommend = hotSearchWordClient.getAppInfo().getAdRecommend();
                        linkedHashMap3.put("adRecommend", Boolean.valueOf(adRecommend != null ? adRecommend.booleanValue() : false));
                        HotSearchWordAppInfo appInfo4 = hotSearchWordClient.getItem().getAppInfo();
                        String appName = appInfo4 != null ? appInfo4.getAppName() : null;
                        String promotionPurposeText = String.valueOf(hotSearchWordClient.getAppInfo().getPromotionPurpose());
                        AdAppReport adAppReport = hotSearchWordClient.getAppInfo().getAdAppReport();
                        String adSource = adAppReport != null ? adAppReport.getAdRequestId() : null;
                        AdAppReport adAppReport2 = hotSearchWordClient.getAppInfo().getAdAppReport();
                        String adUnitId = adAppReport2 != null ? adAppReport2.getAdUnitId() : null;
                        AdAppReport adAppReport3 = hotSearchWordClient.getAppInfo().getAdAppReport();
                        String adId = adAppReport3 != null ? adAppReport3.getAdId() : null;
                        List<CategoryInfo> categoryInfo = hotSearchWordClient.getAppInfo().getCategoryInfo();
                        Integer firstCategoryId;
                        String categoryId;
                        if (categoryInfo == null || (firstCategoryId = CategoryInfoKt.firstCategoryId(categoryInfo)) == null
                                || (categoryId = firstCategoryId.toString()) == null) {
                            categoryId = "";
                        }
                        linkedHashMap3.put("auto_open_game_data", new AutoOpenGameData("H00", appName, promotionPurposeText, adSource, adUnitId, adId, categoryId));
                        if (Intrinsics.areEqual(hotSearchWordClient.isSecRecItem(), Boolean.TRUE)) {
                            linkedHashMap3.put("change_index", String.valueOf(hotSearchWordClient.getRecPageNum()));
                            String fromRecPackageName = hotSearchWordClient.getFromRecPackageName();
                            if (fromRecPackageName == null) {
                                fromRecPackageName = "";
                            }
                            linkedHashMap3.put("sec_package_name", fromRecPackageName);
                            linkedHashMap3.put("data_from", "2");
                        } else {
                            linkedHashMap3.put("data_from", "0");
                        }
                        // `tp_id` is read from the holder's `hotSearch` field and falls back to
                        // empty when it or its tp id is null.
                        IHotSearch hotSearch = hotAppNormalViewHolder.hotSearch;
                        String tpId;
                        if (hotSearch == null || (tpId = hotSearch.getTpId()) == null) {
                            tpId = "";
                        }
                        linkedHashMap3.put("tp_id", tpId);
                    }
                }
                // Installed once, after either branch has produced its map.
                appInstallButton4.setDldParams(linkedHashMap3);
                if (hotAppNormalViewHolder.isPreorder) {
                    Integer promotionPurpose3 = iHotSearchInfo3.getAppInfo().getPromotionPurpose();
                    appInstallButton4.setDirectAdApp(promotionPurpose3 != null && promotionPurpose3.intValue() == 2);
                    appInstallButton4.setInstallProxy(0);
                    if (appInstallButton4.directAdApp) {
                        String pName3 = iHotSearchInfo3.getAppInfo().getPName();
                        String deeplink3 = iHotSearchInfo3.getAppInfo().getDeeplink();
                        String landingPageUrl3 = iHotSearchInfo3.getAppInfo().getLandingPageUrl();
                        // Builds tracking info the same way as mode 2, including the device check
                        // as the last argument, but uses position argument 2 below instead of 13.
                        TrackingAppInfo trackingAppInfo3 = iHotSearchInfo3 instanceof HotSearchAppInfoClient ? ViewFinder.buildTrackingAppInfo((HotSearchAppInfoClient) iHotSearchInfo3, iHotSearch3 != null ? iHotSearch3.getHotAbStyle() : null, Intrinsics.areEqual(((HotSearchAppInfoClient) iHotSearchInfo3).isSecRecItem(), Boolean.TRUE) ? ((HotSearchAppInfoClient) iHotSearchInfo3).getLinkType() : iHotSearch3 != null ? iHotSearch3.linkType() : null, DeviceUtil2.isSupportedApp(ItemKind3.ITEM_3)) : null;
                        String reqId4 = iHotSearchInfo3.getReqId();
                        String positionInfo3 = AppLog.buildPositionInfo(null, iHotSearchInfo3.getAppInfo().getIndex(), 2, 1);
                        appInstallButton4.setDirectAdJumpParams(new DirectAdJumpParams("H00", "main_page", pName3, deeplink3, landingPageUrl3, trackingAppInfo3, reqId4, positionInfo3));
                        return Unit.INSTANCE;
                    }
                } else {
                    // As in mode 2, the non-preorder path changes only the install proxy.
                    appInstallButton4.setInstallProxy(0);
                }
                return Unit.INSTANCE;
            // Runs for any `$fromType` other than 0 to 4. It configures a cloud-ad app card with
            // module "10" and type "11", using the holder's report map.
            default:
                IHotSearchInfo iHotSearchInfo4 = (IHotSearchInfo) this.primary;
                AppInfoViewHolder appInfoViewHolder = (AppInfoViewHolder) this.secondary;
                IHotSearch iHotSearch4 = (IHotSearch) this.extra;
                AppInstallButton appInstallButton5 = (AppInstallButton) arg;
                Intrinsics.checkNotNullParameter(iHotSearchInfo4, "$info");
                Intrinsics.checkNotNullParameter(appInfoViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(appInstallButton5, "<this>");
                appInstallButton5.setModuleName("10");
                appInstallButton5.setAppType("11");
                appInstallButton5.setPkgName(iHotSearchInfo4.getAppInfo().getPName());
                LogUtils logUtils4 = LogUtils.INSTANCE;
                logUtils4.i("HotGameAppCloudAdVH", CommonUtils.concatIntStringString("position: ", this.index, ",pkgName: ", appInstallButton5.getPkgName()));
                Integer verCode4 = iHotSearchInfo4.getAppInfo().getVerCode();
                appInstallButton5.setTargetVersion(verCode4 != null ? verCode4.intValue() : -1);
                // Download parameters come entirely from `AppInfoViewHolder.buildReportMap`, with
                // no per-field building here.
                appInstallButton5.setDldParams(appInfoViewHolder.buildReportMap(iHotSearchInfo4));
                Integer promotionPurpose4 = iHotSearchInfo4.getAppInfo().getPromotionPurpose();
                appInstallButton5.setDirectAdApp(promotionPurpose4 != null && promotionPurpose4.intValue() == 2);
                appInstallButton5.setInstallProxy(0);
                if (appInstallButton5.directAdApp) {
                    String pName4 = iHotSearchInfo4.getAppInfo().getPName();
                    String deeplink4 = iHotSearchInfo4.getAppInfo().getDeeplink();
                    String landingPageUrl4 = iHotSearchInfo4.getAppInfo().getLandingPageUrl();
                    // The link type follows the secondary-recommendation rule of modes 2 and 4,
                    // while the last argument is null as in mode 3.
                    TrackingAppInfo trackingAppInfo4 = iHotSearchInfo4 instanceof HotSearchAppInfoClient ? ViewFinder.buildTrackingAppInfo((HotSearchAppInfoClient) iHotSearchInfo4, iHotSearch4 != null ? iHotSearch4.getHotAbStyle() : null, Intrinsics.areEqual(((HotSearchAppInfoClient) iHotSearchInfo4).isSecRecItem(), Boolean.TRUE) ? ((HotSearchAppInfoClient) iHotSearchInfo4).getLinkType() : iHotSearch4 != null ? iHotSearch4.linkType() : null, null) : null;
                    String reqId5 = iHotSearchInfo4.getReqId();
                    String positionInfo4 = AppLog.buildPositionInfo(null, iHotSearchInfo4.getAppInfo().getIndex(), 2, 1);
                    appInstallButton5.setDirectAdJumpParams(new DirectAdJumpParams("H00", "main_page", pName4, deeplink4, landingPageUrl4, trackingAppInfo4, reqId5, positionInfo4));
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Feed-loading constructor that fixes mode 0. The argument order differs from the field
     * layout: the gaId goes to `primary`, the list to `secondary` and the result holder to
     * `extra`, matching the casts in case 0.
     */
    public HomePageActionHandler(String gaId, int pageIndex, List feedsList, ValueHolder2 loadResult) {
        this.$fromType = 0;
        this.primary = gaId;
        this.index = pageIndex;
        this.secondary = feedsList;
        this.extra = loadResult;
    }

    /**
     * Banner constructor that fixes mode 1. It stores the request id in `primary`, the holder in
     * `secondary` and the banner in `extra`, as case 1 expects.
     */
    public HomePageActionHandler(int position, BannerInfo bannerInfo, BannerAppViewHolder bannerAppViewHolder, String reqId) {
        this.$fromType = 1;
        this.primary = reqId;
        this.secondary = bannerAppViewHolder;
        this.extra = bannerInfo;
        this.index = position;
    }
}
