/*
 * Static helpers for the recommend area of the associate page. Most methods walk the configuration
 * in MatchPageController.pageCfg through page style, recommend area and component style, and fall
 * back to a fixed default when any link along the way is null. Other methods pull a package name
 * or a title out of the several MatchData item classes, pick a style mode from the device's screen
 * state, and size app icons from dimension resources. Two fixed sort-order lists and several lazy
 * values sit in static fields.
 */
package unnamed;

import com.hihonor.adsdk.base.api.BaseExpressAd;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.local.model.ActivityItemData;
import com.hihonor.search.feature.mainpage.data.local.model.AppItemData;
import com.hihonor.search.feature.mainpage.data.local.model.AppServiceItemData;
import com.hihonor.search.feature.mainpage.data.local.model.ExpAppShopItemData;
import com.hihonor.search.feature.mainpage.data.local.model.ExpGameCenterItemData;
import com.hihonor.search.feature.mainpage.data.local.model.MatchData;
import com.hihonor.search.feature.mainpage.data.local.model.RecommendADItemData;
import com.hihonor.search.feature.mainpage.data.remote.model.AppData;
import com.hihonor.search.feature.mainpage.data.remote.model.AssociatePageCfg;
import com.hihonor.search.feature.mainpage.data.remote.model.GameData;

import java.util.List;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public abstract class RecommendCardHelper {
    /**
     * Arrays.asList gives a fixed-size list: set can replace entries, but add and remove throw
     * UnsupportedOperationException.
     */
    public static final List defaultSortOrder =
            java.util.Arrays.asList(new Integer[]{ 1, 4, 5, 2, 3 });
    /**
     * Four codes, with 4 left out and the rest in a different order from the default list.
     */
    public static final List alternateSortOrder =
            java.util.Arrays.asList(new Integer[]{ 3, 1, 5, 2 });

    // The factory kinds 16-22 that computed these lazy values (ValueInitializer, and ToStringHelper.i,
    // which wraps the same factory) are in no file, so their values are not known and
    // not guessed: 16-18 have no reader, and the spacings 19-22, read only by getAdItemSpacing and
    // getLocalItemSpacing (which nothing calls), are 0.
    static {
        LazyKt.lazyOf(0);
    }

    /**
     * lazyOf builds a Lazy that is already initialized, so getValue returns 0 at once with no
     * computation.
     */
    public static final Lazy lazyValue17 =
            LazyKt.lazyOf(0);
    public static final Lazy lazyValue18 =
            LazyKt.lazyOf(0);
    public static final Lazy lazyValue19 =
            LazyKt.lazyOf(0);
    public static final Lazy lazyValue20 =
            LazyKt.lazyOf(0);
    public static final Lazy lazyValue21 =
            LazyKt.lazyOf(0);
    public static final Lazy lazyValue22 =
            LazyKt.lazyOf(0);
    
    /**
     * Every style code except recommend_area_1004 counts as custom, including the no_recommend
     * fallback used when no style code is configured.
     */
    public static boolean isCustomRecommendArea() {
        return !Intrinsics.areEqual(getRecommendStyleCode(), "recommend_area_1004");
    }
    
    /**
     * Defaults to shown: a missing page style, recommend area, component style, ad-app entry or
     * isShow flag all return true, and only an explicit false hides ad apps.
     */
    public static boolean isAdAppShown() {
        AssociatePageCfg.RecommendArea recommendArea;
        AssociatePageCfg.RecommendAreaStyle compStyle;
        AssociatePageCfg.RecommendDataState adApp;
        AssociatePageCfg.AssociatePageStyle pageStyle = MatchPageController.pageCfg.getPageStyle();
        
        if (pageStyle != null && (recommendArea = pageStyle.getRecommendArea()) != null
                && (compStyle = recommendArea.getCompStyle()) != null
                && (adApp = compStyle.getAdApp()) != null) {
            Boolean isShow = adApp.isShow();
            if (isShow != null) {
                return isShow;
            }
        }
        return true;
    }
    
    /**
     * The opposite default from the show flags: false unless fixedPos.fixed is configured as true.
     */
    public static boolean isFixedPosition() {
        AssociatePageCfg.RecommendArea recommendArea;
        AssociatePageCfg.RecommendAreaStyle compStyle;
        Boolean fixed;
        AssociatePageCfg.AssociatePageStyle pageStyle = MatchPageController.pageCfg.getPageStyle();
        if (pageStyle != null && (recommendArea = pageStyle.getRecommendArea()) != null
                && (compStyle = recommendArea.getCompStyle()) != null) {
            
            AssociatePageCfg.FixedPos fixedPos = compStyle.getFixedPos();
            if (fixedPos != null && (fixed = fixedPos.getFixed()) != null) {
                return fixed;
            }
        }
        return false;
    }
    
    /**
     * true reads lazyValue20 and false reads lazyValue22.
     */
    public static int getAdItemSpacing(boolean b) {
        return b ? ((Number) lazyValue20.getValue()).intValue() : ((Number) lazyValue22.getValue())
                .intValue();
    }
    
    /**
     * true reads lazyValue19 and false reads lazyValue21.
     */
    public static int getLocalItemSpacing(boolean b) {
        return b ? ((Number) lazyValue19.getValue()).intValue() : ((Number) lazyValue21.getValue())
                .intValue();
    }
    
    /**
     * Unlike getTitleOf, this does not turn a null from the AppItemData or AppServiceItemData
     * getters into an empty string; the other branches, and any other class such as
     * ActivityItemData, do fall back to "".
     */
    public static String getPackageNameOf(MatchData value) {
        String packageName;
        Intrinsics.checkNotNullParameter(value, "value");
        if (value instanceof AppItemData) {
            packageName = ((AppItemData) value).getPackageName();
            
        } else if (value instanceof AppServiceItemData) {
            packageName = ((AppServiceItemData) value).getPackageName();
            
        } else if (value instanceof RecommendADItemData) {
            BaseExpressAd pictureTextExpressAd;
            PictureTextExpressAdWrapper adWrapper = ((RecommendADItemData) value).getAdWrapper();
            // The assignment inside the condition is the success case, and the empty then-branch
            // keeps that value; a missing wrapper, a missing picture-text ad or a null package
            // gives "".
            if (adWrapper != null && (pictureTextExpressAd = adWrapper.pictureTextExpressAd) != null && (packageName = pictureTextExpressAd.getAppPackage()) != null) {
                
            } else {
                packageName = "";
            }
        } else {
            AppData appInfo;
            GameData gameInfo;
            if (value instanceof ExpAppShopItemData) {
                ExpAppShopItemData expAppShopItemData = (ExpAppShopItemData) value;
                appInfo = expAppShopItemData.getAppInfo();
                if (appInfo != null && (packageName = appInfo.getPkgName()) != null) {
                    
                } else {
                    packageName = "";
                }
            } else if (value instanceof ExpGameCenterItemData) {
                gameInfo = ((ExpGameCenterItemData) value).getGameInfo();
                if (gameInfo != null && (packageName = gameInfo.getPackageName()) != null) {
                    
                } else {
                    packageName = "";
                }
            } else {
                packageName = "";
            }
        }
        return packageName;
    }
    
    /**
     * The classes are tested in order and the first match wins. The last line turns a null title
     * from any branch into "", so the result is never null.
     */
    public static String getTitleOf(MatchData value) {
        String title;
        Intrinsics.checkNotNullParameter(value, "value");
        if (value instanceof AppItemData) {
            title = ((AppItemData) value).getTitle();
        } else if (value instanceof AppServiceItemData) {
            title = ((AppServiceItemData) value).getTitle();
        } else if (value instanceof ActivityItemData) {
            title = ((ActivityItemData) value).getTitle();
        } else if (value instanceof RecommendADItemData) {
            title = ((RecommendADItemData) value).getTitle();

        } else if (value instanceof ExpAppShopItemData) {
            String name;
            AppData appInfo = ((ExpAppShopItemData) value).getAppInfo();
            if (appInfo != null && (name = appInfo.getName()) != null) {
                title = name;

            } else {
                title = "";
            }
        } else if (value instanceof ExpGameCenterItemData) {
            String appName;
            GameData gameInfo = ((ExpGameCenterItemData) value).getGameInfo();
            if (gameInfo != null && (appName = gameInfo.getAppName()) != null) {
                title = appName;

            } else {
                title = "";
            }
        } else {
            title = "";
        }
        return title == null ? "" : title;
    }
    
    /**
     * Same default as isAdAppShown: true unless the local-app entry explicitly sets isShow to
     * false.
     */
    public static boolean isLocalAppShown() {
        AssociatePageCfg.RecommendArea recommendArea;
        AssociatePageCfg.RecommendAreaStyle compStyle;
        AssociatePageCfg.RecommendDataState localApp;
        AssociatePageCfg.AssociatePageStyle pageStyle = MatchPageController.pageCfg.getPageStyle();
        
        if (pageStyle != null && (recommendArea = pageStyle.getRecommendArea()) != null
                && (compStyle = recommendArea.getCompStyle()) != null
                && (localApp = compStyle.getLocalApp()) != null) {
            Boolean show = localApp.isShow();
            if (show != null) {
                return show;
            }
        }
        return true;
    }
    
    /**
     * A missing or negative count gives 100. For example, -1 gives 100, 0 gives 0 and 5 gives 5.
     */
    public static int getLocalAppMaxCount() {
        AssociatePageCfg.RecommendArea recommendArea;
        AssociatePageCfg.RecommendAreaStyle compStyle;
        AssociatePageCfg.RecommendDataState localApp;
        Integer maxCounts;
        AssociatePageCfg.AssociatePageStyle pageStyle = MatchPageController.pageCfg.getPageStyle();
        
        if (pageStyle != null && (recommendArea = pageStyle.getRecommendArea()) != null
                && (compStyle = recommendArea.getCompStyle()) != null
                && (localApp = compStyle.getLocalApp()) != null
                && (maxCounts = localApp.getMaxCounts()) != null
                && maxCounts.intValue() >= 0) {
            return maxCounts.intValue();
        }
        return 100;
    }
    
    /**
     * The no_recommend fallback is a code of its own, so a missing style code never equals
     * recommend_area_1004.
     */
    public static String getRecommendStyleCode() {
        AssociatePageCfg.RecommendArea recommendArea;
        String styleCode;
        AssociatePageCfg.AssociatePageStyle pageStyle = MatchPageController.pageCfg.getPageStyle();
        if (pageStyle != null && (recommendArea = pageStyle.getRecommendArea()) != null
                && (styleCode = recommendArea.getStyleCode()) != null) {
            return styleCode;
        }
        return "no_recommend";
    }
    
    /**
     * Gives "" when any level of the configuration is missing.
     */
    public static String getRecommendCompId() {
        String compId;
        AssociatePageCfg.RecommendArea recommendArea;
        String areaCompId;
        AssociatePageCfg.AssociatePageStyle pageStyle = MatchPageController.pageCfg.getPageStyle();
        
        if (pageStyle != null && (recommendArea = pageStyle.getRecommendArea()) != null
                && (areaCompId = recommendArea.getCompId()) != null) {
            compId = areaCompId;
        } else {
            compId = "";
        }
        return compId;
    }
    
    /**
     * Never returns null; a missing page id becomes "".
     */
    public static String getPageId() {
        String pageId = MatchPageController.pageCfg.getPageId();
        if (pageId == null) {
            pageId = "";
        }
        return pageId;
    }
    
    /**
     * Split screen or desktop mode gives 5. Otherwise a fully unfolded screen or a pad in portrait
     * gives 7, a pad in landscape gives 9, and anything else gives 5.
     */
    public static int getSearchStyleMode() {
        boolean splitScreenEnabled = DeviceUtil2.splitScreenEnabled;
        if (!splitScreenEnabled
                && !DeviceUtil2.isDesktopMode()) {
            if (!DeviceUtil2.isFoldingScreenFull()
                    && !DeviceUtil2.isPadPortrait()) {
                return DeviceUtil2.isPadLandscape() ? 9 : 5;
            }
            return 7;
        }
        return 5;
    }
    
    public static boolean isRecommendArea1004Style(String str) {
        // Throws on a null style; the match is exact and case-sensitive.
        Intrinsics.checkNotNullParameter(str, "style");
        return Intrinsics.areEqual(str, "recommend_area_1004");
    }

    /**
     * Corner type of the recommend rows' app and service icons, as DrawableUtils.resolveRadius
     * takes it: the plain rounded corner of the given radius.
     */
    public static final int iconCornerType = 0;
    /**
     * Same value as iconCornerType, so app and service icons get the same corner shape.
     */
    public static final int serviceIconCornerType = 0;

    /**
     * Icon edge in pixels: 48dp on the top card and, with the app-icon-size switch on
     * (AiLog.appIconSizeSwitch), in the recommend rows too; 40dp otherwise.
     */
    public static int getIconSize(boolean isTopCard) {
        // isTopCard selects 48dp whatever the switch says; with isTopCard false, the switch alone
        // chooses between 48dp and 40dp.
        return AppContextHolder2.getAppContext().getResources().getDimensionPixelSize(
                isTopCard || AiLog.appIconSizeSwitch ? R.dimen.ui_48_dip : R.dimen.ui_40_dip);
    }

    /** Icon corner radius in pixels, a quarter of the icon edge (12dp for 48dp, 10dp for 40dp). */
    public static int getIconRadius(boolean isTopCard) {
        // Uses the same condition as getIconSize, so the radius always changes together with the
        // icon edge.
        return AppContextHolder2.getAppContext().getResources().getDimensionPixelSize(
                isTopCard || AiLog.appIconSizeSwitch ? R.dimen.ui_12_dip : R.dimen.ui_10_dip);
    }
}
