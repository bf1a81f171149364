/*
 * One Function1 whose behaviour is picked by the caseInt given at construction, so a single class
 * serves many callbacks: config appliers, filters, key extractors, log sinks, image-load setup and
 * banner preloading. Each case casts the argument to the type it expects and returns Unit, a
 * Boolean or a String. Any caseInt outside 0 to 28 falls to the default branch. Every throwable
 * raised inside, including the one case 10 creates, is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.hihonor.adsdk.base.api.BaseExpressAd;
import com.hihonor.search.R;
import com.hihonor.search.base.preload.PreLoadable;
import com.hihonor.search.feature.mainpage.data.remote.model.ApplicationCard;
import com.hihonor.search.feature.mainpage.data.remote.model.BannerAdCard;
import com.hihonor.search.feature.mainpage.data.remote.model.BannerApplicationCard;
import com.hihonor.search.feature.mainpage.data.remote.model.BannerContentCard;
import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordClient;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.SearchSwitchConfigRsp;
import com.hihonor.search.feature.mainpage.data.remote.model.ShowStrategy;
import com.hihonor.search.feature.mainpage.presentation.floor.ads.GoogleAdData;
import com.hihonor.search.utils.LogUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SearchFunctionBlock implements Function1 {
    public final int caseInt;

    public SearchFunctionBlock(int caseInt) {
        this.caseInt = caseInt;
    }

    @Override
    public final Object invoke(Object p1) {
        int caseInt = this.caseInt;

        Unit unit = Unit.INSTANCE;
        String defaultInstance = "";

        try {
            switch (caseInt) {
                case 0:
                    SearchSwitchConfigRsp switchRsp = (SearchSwitchConfigRsp) p1;
                    Intrinsics.checkNotNullParameter(switchRsp, "switchRsp");
                    ConfigController configController = ConfigController.INSTANCE;
                    // Hands ConfigController.applyIfValid two AppConfig helpers and two selectors
                    // over the response, each built with its own case number; what counts as valid
                    // is decided there.
                    configController.applyIfValid(
                            new ContextFunction(AppConfig.INSTANCE, 13),
                            new ContextConsumer(AppConfig.INSTANCE, 12),
                            new RspSelectorC(switchRsp, 8),
                            new RspSelectorC(switchRsp, 9));

                    return unit;

                case 1:
                    SearchSwitchConfigRsp switchRsp1 = (SearchSwitchConfigRsp) p1;
                    Intrinsics.checkNotNullParameter(switchRsp1, "switchRsp");
                    ConfigController configController1 = ConfigController.INSTANCE;
                    // Same shape as case 0 but with a different set of helpers and selector
                    // numbers.
                    configController1.applyIfValid(
                            new ConfigTask(AppConfig.INSTANCE, 29),
                            new CallbackAdapter2(AppConfig.INSTANCE, 28),
                            new SwitchValueProvider(switchRsp1, 19),
                            new SwitchValueProvider(switchRsp1, 20));

                    return unit;

                case 2:
                    HotSearchAppInfoClient hotSearchAppInfoClient1 = (HotSearchAppInfoClient) p1;
                    Intrinsics.checkNotNullParameter(hotSearchAppInfoClient1, "it");
                    // Used as a filter: true only when isSecRecItem() is exactly TRUE, so a null
                    // flag counts as false. Cases 3 to 5 apply the same test.
                    return Intrinsics.areEqual(hotSearchAppInfoClient1.isSecRecItem(), Boolean.TRUE);

                case 3:
                    IHotSearchInfo iHotSearchInfo2 = (IHotSearchInfo) p1;
                    Intrinsics.checkNotNullParameter(iHotSearchInfo2, "it");
                    return Intrinsics.areEqual(iHotSearchInfo2.isSecRecItem(), Boolean.TRUE);

                case 4:
                    HotSearchAppInfoClient hotSearchAppInfoClient2 = (HotSearchAppInfoClient) p1;
                    Intrinsics.checkNotNullParameter(hotSearchAppInfoClient2, "it");
                    return Intrinsics.areEqual(hotSearchAppInfoClient2.isSecRecItem(), Boolean.TRUE);

                case 5:
                    IHotSearchInfo iHotSearchInfo3 = (IHotSearchInfo) p1;
                    Intrinsics.checkNotNullParameter(iHotSearchInfo3, "it");
                    return Intrinsics.areEqual(iHotSearchInfo3.isSecRecItem(), Boolean.TRUE);

                case 6:
                    IHotSearch item11 = (IHotSearch) p1;
                    Intrinsics.checkNotNullParameter(item11, "item");
                    // Key extractor: returns the show strategy's package name, or "" when the
                    // strategy or its name is null. Case 8 does the same.
                    ShowStrategy showStrategy7 = item11.showStrategy();
                    if (showStrategy7 != null) {
                        String pkgName = showStrategy7.getPkgName();
                        if (pkgName != null) {
                            defaultInstance = pkgName;
                        }
                    }

                    return defaultInstance;

                case 7:
                    IHotSearch item10 = (IHotSearch) p1;
                    Intrinsics.checkNotNullParameter(item10, "item");
                    // Returns the string form of the item's search code; cases 7 and 9 are
                    // identical.
                    return String.valueOf(item10.searchCode());

                case 8:
                    IHotSearch item9 = (IHotSearch) p1;
                    Intrinsics.checkNotNullParameter(item9, "item");
                    ShowStrategy showStrategy6 = item9.showStrategy();
                    if (showStrategy6 != null) {
                        String pkgName = showStrategy6.getPkgName();
                        if (pkgName != null) {
                            defaultInstance = pkgName;
                        }
                    }
                    return defaultInstance;

                case 9:
                    IHotSearch item8 = (IHotSearch) p1;
                    Intrinsics.checkNotNullParameter(item8, "item");
                    return String.valueOf(item8.searchCode());

                case 10:
                    String errorMessage = (String) p1;
                    // Turns an error message into a thrown Throwable; the catch below passes it on
                    // as is, not wrapped.
                    throw new Throwable(errorMessage);

                case 11:
                    HotSearchAppInfoClient item7 = (HotSearchAppInfoClient) p1;
                    Intrinsics.checkNotNullParameter(item7, "item");
                    // Extracts the app package name for comparison or de-duplication, with "" for
                    // a null name; cases 12 to 14 behave the same.
                    String pName = item7.getAppInfo().getPName();
                    return pName != null ? pName : "";

                case 12:
                    HotSearchAppInfoClient item6 = (HotSearchAppInfoClient) p1;
                    Intrinsics.checkNotNullParameter(item6, "item");
                    String pName2 = item6.getAppInfo().getPName();
                    return pName2 != null ? pName2 : "";

                case 13:
                    HotSearchAppInfoClient item5 = (HotSearchAppInfoClient) p1;
                    Intrinsics.checkNotNullParameter(item5, "item");
                    String pName3 = item5.getAppInfo().getPName();
                    return pName3 != null ? pName3 : "";

                case 14:
                    HotSearchAppInfoClient item4 = (HotSearchAppInfoClient) p1;
                    Intrinsics.checkNotNullParameter(item4, "item");
                    String pName4 = item4.getAppInfo().getPName();
                    return pName4 != null ? pName4 : "";

                case 15:
                    HotSearchWordClient item3 = (HotSearchWordClient) p1;
                    Intrinsics.checkNotNullParameter(item3, "item");
                    // Word items are keyed by their item's package name, with "" when it is null.
                    String packageName = item3.getItem().getPackageName();
                    return packageName != null ? packageName : "";

                case 16:
                    String hotSecRecMessage = (String) p1;
                    LogUtils logUtils = LogUtils.INSTANCE;
                    // Log sinks: case 16 and case 19 write the message at info level under their
                    // own tags and return Unit.
                    logUtils.i("HotSecRecController", hotSecRecMessage);

                    return unit;

                case 17:
                    ApplicationCard item2 = (ApplicationCard) p1;
                    Intrinsics.checkNotNullParameter(item2, "item");
                    String pName5 = item2.getPName();
                    return pName5 != null ? pName5 : "";

                case 18:
                    ApplicationCard item1 = (ApplicationCard) p1;
                    Intrinsics.checkNotNullParameter(item1, "item");
                    String pName6 = item1.getPName();
                    return pName6 != null ? pName6 : "";

                case 19:
                    String darkWordMessage = (String) p1;
                    LogUtils.INSTANCE.i("DarkWordMgr", darkWordMessage);
                    return unit;

                case 20:
                    CallbackPair requestListener = (CallbackPair) p1;
                    Intrinsics.checkNotNullParameter(requestListener, "$this$requestListener");
                    // Sets the pair's first callback to a case 21 block, so a failed image load is
                    // logged through that case.
                    requestListener.first = new SearchFunctionBlock(21);
                    return unit;

                case 21:
                    Throwable throwable = (Exception) p1;
                    // A null exception is tolerated: the message passed on is then null rather
                    // than a crash.
                    String message = (throwable != null) ? throwable.getMessage() : null;
                    LogUtils.INSTANCE.e("ThirdAppCardAdp", StringUtils3.concat("load image error: ", message));
                    // Returns FALSE after logging; case 26 does the same with its own tag and
                    // text.
                    return Boolean.FALSE;

                case 22:
                    GoogleAdData ad = (GoogleAdData) p1;
                    Intrinsics.checkNotNullParameter(ad, "it");
                    // Filter that is true when the ad data has no icon ad; cases 23 and 25 are
                    // identical.
                    return ad.iconAd == null;

                case 23:
                    GoogleAdData googleAdData1 = (GoogleAdData) p1;
                    Intrinsics.checkNotNullParameter(googleAdData1, "it");
                    return googleAdData1.iconAd == null;

                case 24:
                    Throwable loadError = (Throwable) p1;
                    LogUtils logUtils1 = LogUtils.INSTANCE;
                    String message2 = (loadError != null) ? loadError.getMessage() : null;

                    // Logs the completion error as a warning and returns Unit; a null throwable is
                    // tolerated as in case 21.
                    logUtils1.w("ActiveAdFloor", StringUtils3.concat("loadDataCompletion ", message2));

                    return unit;

                case 25:
                    GoogleAdData googleAdData = (GoogleAdData) p1;
                    Intrinsics.checkNotNullParameter(googleAdData, "it");
                    return googleAdData.iconAd == null;

                case 26:
                    Throwable throwable1 = (Exception) p1;
                    String message1 = (throwable1 != null) ? throwable1.getMessage() : null;
                    LogUtils.INSTANCE.e("AppCardAdpt", StringUtils3.concat("load ad images error: ", message1));
                    return Boolean.FALSE;

                case 27:
                    ImageTarget load = (ImageTarget) p1;
                    Intrinsics.checkNotNullParameter(load, "$this$load");
                    // Image-load setup: the same tag icon is shown while loading and on failure.
                    load.placeholder(R.drawable.ic_tag_icon);
                    load.error(R.drawable.ic_tag_icon);
                    return unit;

                case 28:
                    // Preloads every image of one banner: for the application and content cards
                    // the picture and app icon, and for the ad card the first ad image and the ad
                    // logo. Each card is skipped when absent, and a null URL is replaced by ""
                    // before preloading.
                    BannerInfo allPreload = (BannerInfo) p1;
                    BannerLoader bannerLoader = BannerLoader.INSTANCE;
                    BannerApplicationCard applicationCard2 = allPreload.getApplicationCard();
                    if (applicationCard2 != null) {
                        PreLoadable.Companion preLoadCompanion3 = PreLoadable.Companion;
                        BannerApplicationCard instance = applicationCard2;

                        String picUrl = instance.getPicUrl();
                        if (picUrl == null) {
                            picUrl = "";
                        }

                        preLoadCompanion3.getClass();
                        PreLoadable.preload(instance, picUrl);

                        PreLoadable<String, Drawable> preLoadable3 = instance.getIconPreLoad();
                        String appIconUrl = instance.getAppIconUrl();
                        if (appIconUrl == null) {
                            appIconUrl = "";
                        }

                        PreLoadable.preload(preLoadable3, appIconUrl);
                    }

                    BannerContentCard contentCard = allPreload.getContentCard();
                    if (contentCard != null) {
                        PreLoadable.Companion preLoadCompanion = PreLoadable.Companion;
                        BannerContentCard bannerApplicationCard4 = contentCard;

                        String picUrl = bannerApplicationCard4.getPicUrl();
                        if (picUrl == null) {
                            picUrl = "";
                        }

                        preLoadCompanion.getClass();
                        PreLoadable.preload(bannerApplicationCard4, picUrl);

                        PreLoadable<String, Drawable> preLoadable2 = bannerApplicationCard4.getIconPreLoad();
                        String appIconUrl = bannerApplicationCard4.getAppIconUrl();
                        if (appIconUrl == null) {
                            appIconUrl = "";
                        }

                        PreLoadable.preload(preLoadable2, appIconUrl);
                    }

                    BannerAdCard adCard = allPreload.getAdCard();
                    if (adCard != null) {
                        AdExpressWrapper adWrapper = adCard.getAdWrapper();
                        if (adWrapper != null) {
                            BaseExpressAd pictureTextAd = adWrapper.pictureTextExpressAd;
                            if (pictureTextAd != null) {
                                PreLoadable.Companion preLoadCompanion2 = PreLoadable.Companion;
                                BaseExpressAd argument = pictureTextAd;

                                // Takes the first ad image, or none when the image list is
                                // empty.
                                String picUrl2 = argument.getImages().isEmpty() ? null : (String) argument.getImages().get(0);
                                String logo = picUrl2;
                                if (picUrl2 == null) {
                                    logo = "";
                                }

                                preLoadCompanion2.getClass();
                                // The ad card itself is the preload target for the first image,
                                // and its icon preloader takes the logo.
                                PreLoadable.preload(adCard, (String) logo);

                                PreLoadable<String, Drawable> preLoadable1 = adCard.getIconPreLoad();

                                String appIconUrl = argument.getLogo();
                                if (appIconUrl == null) {
                                    appIconUrl = "";
                                }

                                PreLoadable.preload(preLoadable1, appIconUrl);
                            }
                        }
                    }

                    return unit;

                default:
                    // Default for all other case numbers: adds a HotSearchMapper(0) transform to
                    // the image request.
                    ImageTarget targetImageTarget = (ImageTarget) p1;
                    Intrinsics.checkNotNullParameter(targetImageTarget, "$this$load");
                    targetImageTarget.transform(new HotSearchMapper(0));
                    return unit;
            }
        }
        catch (Throwable exception) {
            // sneakyThrow throws before it returns, so this throw only ends the block; checked
            // throwables leave invoke without being declared or wrapped.
            throw sneakyThrow(exception);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
