/*
 * Supplies main-page banners from a JSON list kept in app preferences, topping it up over the
 * network when fewer than six stored entries pass the filter. run() reads and filters the stored
 * list. It then either returns that list at once in background mode, or fetches the missing
 * entries and appends them after the stored ones. The merged list is then written back through
 * saveCache(). Image preloading and cache writes run as coroutines launched on AppCoroutineScope,
 * so run() returns without waiting for them.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo
import com.hihonor.search.utils.LogUtils
import com.squareup.moshi.Types
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch

object BannerLoader : SuspendFunctionRunner() {
    private const val TAG = "ABannerCrl"

    @get:JvmName("cachedBannersValue")
    private val cachedBanners: List<BannerInfo> by lazy {
        ArrayList<BannerInfo>()
    }
    val bannerStyleId
        get() = run {
            // Computed anew on every read, not cached: 4002 when split is allowed, otherwise 4001,
            // and each read logs the value.
            val style = if (DeviceUtil2.isSplitAllowed()) 4002 else 4001
            LogUtils.i("ABannerFlAdpt", "ABannerStyle_: $style")
            style
        }

    fun getCachedBanners(): List<BannerInfo> {
        return cachedBanners
    }



    fun preloadImages(data: List<BannerInfo>) {
        // Only the first three entries are preloaded when split is allowed, else only the first
        // one; each entry is skipped when no app context is available.
        data.take(if (DeviceUtil2.isSplitAllowed()) 3 else 1).parallelStream()
            .forEach {
                Glide.with(AppContextHolder2.getAppContext() ?: return@forEach)
                    .load(it.contentCard?.picUrl)
                    .preload()
            }
    }

    override fun isEnabled(): Boolean =
        MainPageConfigManager.isBannerCompModuleSupported() && !PrivacyControlManager.isPrivacySigned()

    fun reportUnExposedAd(block: () -> Unit) {
        LogUtils.i(TAG, "reportUnExposedAd: " + getCachedBanners().size)
        AppCoroutineScope.scope.launch {
            block()
        }
    }

    fun saveCache(data: List<BannerInfo>) {
        LogUtils.i(TAG, "saveCache_:" + data.size)
        // Overwrites the whole stored list under the key run() reads, so callers must pass every
        // entry to keep.
        AppPreferences.instance.putValue(
            "key_activate_banner_info", MoshiHolder.toJson(data)
        )
    }

    override suspend fun run(args: Array<Any?>): List<BannerInfo> {
        // A read or parse failure, a blank value and a null parse result all fall back to an empty
        // list.
        val storedList = try {
            val jsonContent = AppPreferences.instance.getValue("", "key_activate_banner_info")
            if (jsonContent.isBlank()) emptyList() else (MoshiHolder.fromJson<List<BannerInfo>>(
                jsonContent, Types.newParameterizedType(
                    MutableList::class.java, BannerInfo::class.java
                )
            ) ?: ArrayList())
        } catch (e: Throwable) {
            LogUtils.e(TAG, "getCache error", e)
            emptyList()
        }
        LogUtils.i(TAG, "getCache size is ${storedList.size}")
        val cacheList = MatchPageController.filterBanners("18", storedList)

        // True only when the first argument is exactly Boolean true; an empty array or any other
        // value takes the fetch path.
        val hasCacheAndInBackground = (args.isEmpty().not() && args[0] == true)
        if (hasCacheAndInBackground) {
            LogUtils.i(TAG, "banner_loadData:${hasCacheAndInBackground}")

            AppCoroutineScope.scope.launch {
                preloadImages(cacheList)
            }
            return cacheList
        }


        // Example: 4 stored entries pass the filter and the fetcher is called with 4 and returns
        // 3; the 7 merged entries, stored ones first, are returned and saved.
        if (cacheList.size < 6) {
            LogUtils.i(TAG, "banner_loadData:${hasCacheAndInBackground}")
            val netList = BannerAdFetcher.runWithCopy(cacheList.size) as List<BannerInfo>
            reportUnExposedAd {
                preloadImages(netList)
            }
            val mergedList = ArrayList<BannerInfo>()
            mergedList.addAll(cacheList)
            if (netList.isNotEmpty()) {
                mergedList.addAll(netList)
            }
            mergedList.size
            AppCoroutineScope.scope.launch {
                saveCache(mergedList)
            }
            return mergedList
        }


        else {
            return cacheList
        }

    }
}
