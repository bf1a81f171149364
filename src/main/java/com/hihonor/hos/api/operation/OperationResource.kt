/*
 * Describes an operation resource delivered to the app as a Parcelable abstract type whose nested
 * interfaces group its data into sections such as base, app, icon, card, banner, download, recall,
 * business, monitor and launch info. Each section getter may return null, so a resource may carry
 * only some sections, while the getters inside most sections return non-null values. Subclasses
 * implement event reporting, click handling, app install, recall and WeChat actions, dislike and
 * JSON serialization. The only state held here is a one-way exposure flag read by isExposed and
 * set by setHasExposed.
 */
package com.hihonor.hos.api.operation

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import com.hihonor.hos.api.appdownload.callback.IDownOrRecallCallback
import com.hihonor.hos.api.operation.model.AlgoInfoModel
import com.hihonor.hos.api.operation.model.DownloadParamModel
import com.hihonor.hos.api.operation.model.FrequencyCtrlInfoModel
import com.hihonor.hos.api.operation.model.PermissionModel
import com.hihonor.hos.api.operation.model.TrackListModel
import com.hihonor.hos.api.operation.model.TrackUrlsModel
import com.hihonor.hos.api.operation.views.model.ExposureData
import java.util.concurrent.atomic.AtomicBoolean

@Suppress("unused")
abstract class OperationResource : Parcelable {
    /**
     * Identifiers and classification strings of the resource; every getter is non-null.
     */
    interface IBaseInfo {
        fun getCpId(): String
        fun getBoothId(): String
        fun getResourceType(): String
        fun getResourceSource(): String
        fun getUniqueId(): String
        fun getCloudUniqueId(): String
        fun getRelativeId(): String
        fun getBannerUid(): String
    }

    /**
     * App section made of three nested parts: base app data, an ad payload and display data, all
     * returned non-null once getAppInfo itself returned a value.
     */
    interface IAppInfo {
        interface IAppBaseInfo {
            fun getAppChannel(): String
            fun getAppId(): String
            fun getAppPkgName(): String
            fun getAppStatus(): String
        }

        interface IHwAdInfo {
            /**
             * Ad material; unlike most sections, every getter except getTrackUrls is nullable, so
             * callers must null-check each field, including getAppInfo.
             */
            interface IMaterial {
                /**
                 * App metadata inside the ad material; only getDownloadParam and getPermission
                 * return structured models, and every other field is a String, including getSize
                 * and getVersionCode.
                 */
                interface IMaterialAppInfo {
                    fun getMemo(): String
                    fun getDownloadParam(): DownloadParamModel
                    fun getDownloads(): String
                    fun getReleaseDate(): String
                    fun getSecCategory(): String
                    fun getDeveloperName(): String
                    fun getClickDeepLink(): String
                    fun getPackageName(): String
                    fun getAppName(): String
                    fun getStars(): String
                    fun getIcon(): String
                    fun getSizeDesc(): String
                    fun getOpenUrl(): String
                    fun getDescription(): String
                    fun getAppId(): String
                    fun getPrivacyUrl(): String
                    fun getDownloadLink(): String
                    fun getAdDeepLink(): String
                    fun getAdWapUrl(): String
                    fun getDownloadDesc(): String
                    fun getVersionCode(): String
                    fun getClickWapUrl(): String
                    fun getVersionName(): String
                    fun getPermission(): List<PermissionModel>
                    fun getThirdCategory(): String
                    fun getPackageType(): String
                    fun getSize(): String
                }

                fun getStyleType(): String?
                fun getClickUrl(): String?
                fun getAdTagDesc(): String?
                fun getTrackUrls(): List<TrackUrlsModel>
                fun getInteractType(): String?
                fun getAppInfo(): IMaterialAppInfo?
                fun getAdFlag(): String?
                fun getShowUrl(): String?
            }

            fun getAdId(): String
            fun getMaterial(): IMaterial
        }

        /**
         * Minimal display data for the app: icon URL and name.
         */
        interface IPresentInfo {
            fun getAppIconUrl(): String
            fun getAppName(): String
        }

        fun getAppBaseInfo(): IAppBaseInfo
        fun getHwAdInfo(): IHwAdInfo
        fun getPresentInfo(): IPresentInfo
    }

    interface IIconInfo {
        fun getBrandName(): String
        fun getBrief(): String
        fun getCornerMarkUrl(): String
        fun getServiceId(): String
        fun getServiceName(): String
        fun getServiceUid(): String
        fun getState(): String
        fun getIconUrl(): String
    }

    /**
     * Card section where getPreviewType and getCardType are Int and the other scalar fields are
     * strings; the native, JS and widget parts are all non-null, so an implementation returns an
     * object for each of the three.
     */
    interface ICardInfo {
        interface INativeInfo {
            fun getNativeCardType(): String
        }

        interface IJsInfo {
            fun getMinPlatformVersion(): String
            fun getPreload(): String
            fun getVersionCode(): String
            fun getJsUrl(): String
            fun getPackageName(): String
        }

        interface IWidgetInfo {
            fun getClassName(): String
            fun getPackageName(): String
            fun getMinAppVersion(): String
        }

        fun getBrandName(): String
        fun getBrief(): String
        fun getState(): String
        fun getCardPicUrl(): String
        fun getCardSize(): String
        fun getPreviewType(): Int
        fun getServiceId(): String
        fun getServiceName(): String
        fun getCardId(): String
        fun getServiceUid(): String
        fun getCardUid(): String
        fun getCardName(): String
        fun getCardType(): Int
        fun getNativeInfo(): INativeInfo
        fun getJsInfo(): IJsInfo
        fun getWidgetInfo(): IWidgetInfo
    }

    interface IBannerInfo {
        fun getBrief(): String
        fun getBrand(): String
        fun getBannerSize(): String
        fun getBannerUid(): String
        fun getBannerPicUrl(): String
        fun getBannerJumpTarget(): String
        fun getBannerName(): String
        fun getCoverPicUnfoldUrl(): String
        fun getButtonText(): String
        fun getBannerExtInfo(): String
        fun getBannerType(): String
    }

    /**
     * Download metadata type, used both for the resource-level getDownloadAppInfo result and for
     * IRecallInfo.getAppInfoForUpdater.
     */
    interface IDownloadAppInfo {
        fun getAppName(): String
        fun getApkVersion(): String
        fun getLandingPageUrl(): String
        /**
         * The only nullable getter in this interface, so callers formatting the size must handle
         * null.
         */
        fun getAppSize(): Long?
        fun getPermissions(): List<String>
        fun getDownloadUrl(): String
        fun getAppIcon(): String
        fun getPrivacyPageUrl(): String
        fun getSdkUser(): String
        fun getAppPackName(): String
        fun getSourceUrl(): String
        fun getSign(): String
        fun getPermissionsUrl(): String
    }

    /**
     * One recall option carrying four app-info views plus a recall type string, all non-null.
     */
    interface IRecallInfo {
        fun getAppInfoForAGSdk(): IAGSdkAppInfo
        fun getLinkInfoForAG(): ILinkInfoForAGInfo
        fun getAppInfoForPreload(): IRecallAppInfo
        fun getAppInfoForUpdater(): IDownloadAppInfo
        fun getRecallType(): String
    }

    interface IAGSdkAppInfo {
        fun getAppPackName(): String
    }

    interface IRecallAppInfo {
        fun getAppPackName(): String
        fun getLandingPageUrl(): String
    }

    interface ILinkInfoForAGInfo {
        fun getLinkListString(): String
    }

    /**
     * Wraps the recall options returned by getRecallList; the list itself is non-null.
     */
    interface IRecallList {
        fun getRecallList(): List<IRecallInfo>
    }

    /**
     * getPromoteTarget and getShieldList are nullable, and getShieldList is untyped (Any?), so
     * callers must cast it before use.
     */
    interface IBusinessInfo {
        fun getDeliverType(): String
        fun getChannelInfo(): String
        fun getPromoteTarget(): Int?
        fun getShieldList(): Any?
        fun getAdId(): String
        fun getAdUnitId(): String
        fun getAdRequestId(): String
        fun getExtraJson(): String
        fun getAlgoInfo(): AlgoInfoModel
    }

    /**
     * Both lists are nullable, so a null list and an empty list are distinct cases for callers.
     */
    interface IMonitorInfo {
        fun getTrackList(): List<TrackListModel>?
        fun getAdCommonTracks(): List<String>?
    }

    /**
     * getReportInfo is untyped (Any?) and the frequency control list may be null.
     */
    interface ILaunchInfo {
        fun getReportInfo(): Any?
        fun getFrequencyCtrlInfoList(): List<FrequencyCtrlInfoModel>?
    }

    /**
     * Section getters from here on return null when the resource lacks that section.
     */
    abstract fun getCardInfo(): ICardInfo?

    abstract fun destroy()

    abstract fun getIconInfo(): IIconInfo?

    abstract fun getAppInfo(): IAppInfo?


    abstract fun getBannerInfo(): IBannerInfo?


    abstract fun getDownloadAppInfo(): IDownloadAppInfo?


    abstract fun getRecallList(): IRecallList?


    abstract fun getBusinessInfo(): IBusinessInfo?


    abstract fun getMonitorInfo(): IMonitorInfo?


    abstract fun getBaseInfo(): IBaseInfo?


    abstract fun recallListAppPkgName(): String?


    abstract fun getLaunchInfo(): ILaunchInfo?


    abstract fun getLinkInfo(): String?


    abstract fun getRecallAppInfo(): IRecallAppInfo?


    abstract fun getLinkInfoForAGInfo(): ILinkInfoForAGInfo?


    abstract fun getAGSdkAppInfo(): IAGSdkAppInfo?


    abstract fun isDownloadAppInstalled(): Boolean


    abstract fun isDownloadRecommend(): Boolean


    abstract fun getInstallAppH5(): String?


    fun isExposed(): Boolean = isExposureAtc.get()

    /**
     * 设置曝光状态
     */
    fun setHasExposed() {
        // One-way: nothing in this class resets the flag to false, and the AtomicBoolean keeps the
        // read and write visible across threads.
        isExposureAtc.set(true)
    }

    /**
     * 上报日志入参为目前广告日志整个外层bundle
     * @param bundle 点击原始参数
     */
    abstract fun recordClickEvent(bundle: Bundle)

    /**
     *上报日志数据为指定数据
     * @param exposureData 指定数据
     */
    abstract suspend fun recordExposureEvent(exposureData: ExposureData): Int

    /**
     * 上报日志数据为指定数据
     * @param data 指定数据
     * @param position 指定位置
     */
    abstract fun recordCustomExposureEvent(data: ExposureData, position: String? = null)

    /**
     * 处理特殊事件请求
     * @param bundle 事件请求 带事件类型
     */
    abstract fun recordSpecialEvent(bundle: Bundle)

    /**
     * 触发点击
     * @param bundle 原始的点击事件
     */
    abstract fun triggerClick(bundle: Bundle)

    /**
     * The return value is a pair of codes describing the interception, not a Boolean.
     */
    abstract fun isNeedInterceptClickEvent(): Pair<Int, Int>

    /**
     * Serialization to a JSON string; the format is defined by each subclass.
     */
    abstract fun toJsonString(): String

    /**
     * Declared to throw InterruptedException, so callers must handle it; the result is an Int
     * status, not a Boolean.
     */
    @Throws(InterruptedException::class)
    abstract fun checkAppPermission(): Int

    abstract fun openAppPermission(callback: IDownOrRecallCallback)

    /**
     * A call passing only a callback binds to this overload, because Kotlin prefers the candidate
     * that needs no default arguments.
     */
    abstract fun installAppDirectly(callback: IDownOrRecallCallback)

    /**
     * Reached only when processOver is passed explicitly, given the one-argument overload above.
     */
    abstract fun installAppDirectly(callback: IDownOrRecallCallback, processOver: String? = null)

    abstract fun checkAppDownOrRecallAbility(): Int

    /**
     * As with installAppDirectly, a callback-only call resolves to this overload rather than the
     * one below.
     */
    abstract fun openAppDownOrRecallPage(callback: IDownOrRecallCallback)

    abstract fun openAppDownOrRecallPage(callback: IDownOrRecallCallback, processOver: String? = null)

    /**
     * Declared to throw PackageManager.NameNotFoundException, which callers must handle.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    abstract fun checkWeChatPullAbility(): Int

    abstract fun openWeChatService(callback: IDownOrRecallCallback)

    /**
     * Decides from the click Bundle whether this resource accepts the click.
     */
    abstract fun isSupportClick(bundle: Bundle): Boolean

    /**
     * Only one reason exists, so every dislike call passes NO_MORE_RECOMMEND.
     */
    enum class DislikeReason {
        NO_MORE_RECOMMEND
    }

    abstract fun dislike(dislikeReason: DislikeReason)

    /**
     * Declared last but initialized during construction, before any subclass constructor body
     * runs, so isExposed returns false for a new instance; being private, subclasses change it
     * only through setHasExposed.
     */
    private val isExposureAtc = AtomicBoolean(false)
}
