/*
 * Builds the list of recommended apps. run either serves a list rebuilt from the cache kept in
 * preferences, or fetches fresh suggestions under an 850 ms timeout, filters them in
 * parseAppSugJson, and pads them in combineData with earlier results and fallback packages up to
 * cacheLimit. cachedSuggestions carries the last list from one run call into the next, where it
 * serves as history. App names live in nameCache in memory and in a disk cache created on first
 * use under a per-language folder, and getAppName reads them back. The other functions supply
 * device-dependent counts, switch and expand state, and helpers for JSON and disk storage.
 */
package unnamed

import android.os.SystemClock
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.local.model.SuggestData
import com.hihonor.search.utils.LogUtils
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 应用推荐数据：解析、缓存并合并推荐应用列表
 */
object AppSuggestProvider : SuspendFunctionRunner() {
    /** The object itself, under the name its callers read it by (X.instance). */
    @JvmField
    val instance = this


    /**
     * Created on first use by getDiskCache, which is synchronized, so callers should go through
     * that method rather than read this field directly.
     */
    @JvmField
    var diskCache: DiskCacheStore? = null
    /**
     * In-memory map from package name to display name, filled only through putNameCache, so it
     * never holds empty keys or values.
     */
    @JvmField
    val nameCache = ConcurrentHashMap<String, String>()
    /**
     * Language tag read once when the object is initialised; later locale changes do not update
     * it.
     */
    @JvmField
    var cacheTag = LocaleUtils.getLanguageTag()
    /**
     * Computed once at initialisation as the list limit plus two, e.g. 10 + 2 = 12 on a phone, 16
     * + 2 = 18 on a pad, 12 + 2 = 14 on a foldable.
     */
    val cacheLimit = getListLimit() + 2
    /**
     * Last list produced by run; the next run reuses it as history in combineData.
     */
    val cachedSuggestions = mutableListOf<SuggestData>()
    /**
     * Fold-screen flag captured at initialisation; getDisplayCount reads this value, not a fresh
     * flag.
     */
    var switchEnabled = DeviceUtil2.isFoldScreenFlag()
    /**
     * Packages used to pad short lists, tried in this order, so earlier entries win when only a
     * few slots remain.
     */
    val fallbackPackages = arrayListOf(
        "com.android.settings",
        "com.hihonor.contacts",
        "com.hihonor.photos",
        "com.hihonor.appmarket",
        "com.hihonor.camera",
        "com.hihonor.mms",
        "com.hihonor.deskclock",
        "com.hihonor.devicemanager",
        "com.hihonor.calendar",
        "com.hihonor.android.totemweather"
    )

    override suspend fun run(args: Array<Any?>): Collection<SuggestData> {
        // The request id (nounce) comes from args[3] when that slot holds a String, otherwise a
        // random UUID; it is stamped on every entry and sent in tracking.
        val nounce = args.getOrNull(3) as? String ?: UUID.randomUUID().toString()
        // args[0] selects the cache path; a non-Boolean value counts as false.
        val cacheUsed = args[0] as? Boolean ?: false
        val launchedStack = mutableListOf<SuggestData>()

        if (cacheUsed) {
            var shouldPersist = false
            // Stored JSON array of earlier suggestions; each item carries suggest_text_2
            // (package), and optionally reqId and suggest_text_1 (name).
            val cachedJson = PrefsHolder.INSTANCE.getValue("", "KEY_APP_SUG_CACHE_DATA") as String?
            val parsed = mutableListOf<SuggestData>()

            if (!cachedJson.isNullOrEmpty()) {
                val timestamp = System.currentTimeMillis()
                // A malformed item or a missing suggest_text_2 throws and ends parsing, but the
                // items already added to parsed are kept.
                try {
                    val jsonArray = JSONArray(cachedJson)
                    for (i in 0 until jsonArray.length()) {
                        val item = jsonArray.get(i) as JSONObject
                        val suggest = SuggestData(type = 0L).apply {
                            suggestText2 = item.getString("suggest_text_2")
                            if (item.has("reqId")) {
                                reqId = item.getString("reqId")
                            }
                        }
                        val supportedLangs = listOf("zh-CN")
                        val configured = AppContextHolder2.getAppContext().resources?.getString(R.string.area)
                        // suggest_text_1 is used only when the R.string.area resource equals
                        // "zh-CN"; otherwise names are not taken from the cache.
                        if (supportedLangs.any { TextUtils.equals(it, configured) }) {
                            val suggestText1 = item.optString("suggest_text_1")
                            if (!TextUtils.isEmpty(suggestText1)) {
                                suggest.suggestText1 = suggestText1
                                shouldPersist = true
                                putNameCache(suggest.suggestText2, suggestText1)
                            }
                        }
                        parsed.add(suggest)
                    }
                } catch (ignored: Exception) {
                    LogUtils.e("Brain", ignored)
                }
                LogUtils.i("Brain", "parseJson, cost : ${System.currentTimeMillis() - timestamp}, stack size: ${parsed.size}")
                // shouldPersist is true only if at least one name was read above.
                if (shouldPersist) {
                    ImageLoader3.postOnMainThread(AppContextHolder2.getAppContext(), SwitchLambda(parsed, 27))
                }
            }

            // iconCacheReady is true only when Glide's photo cache directory exists and holds more
            // than one entry.
            val photoDir = Glide.getPhotoCacheDir(AppContextHolder2.getAppContext())
            val iconCacheReady = photoDir?.let { dir ->
                if (dir.exists() && dir.isDirectory) {
                    val entries = dir.list()
                    val total = entries.size
                    dir.toString()

                    entries.size > 1
                } else {
                    false
                }
            } ?: false
            var textCacheReady = false
            val cacheDir = AppContextHolder2.getAppContext().cacheDir
            if (cacheDir != null) {
                // Same folder that getDiskCache uses, so textCacheReady reflects whether app names
                // were saved to disk for the current language.
                val diskCacheDir = File(cacheDir, "app_sug${File.separator}${LocaleUtils.getLanguageTag()}")
                if (diskCacheDir.exists() && diskCacheDir.isDirectory) {
                    val entries = diskCacheDir.list()
                    val total = entries.size
                    val path = diskCacheDir.toString()

                    textCacheReady = entries.size > 1
                }
            }

            LogUtils.i("Brain", "appNameCacheExist:$textCacheReady photoCacheExist:$iconCacheReady")
            // With either cache missing, every entry is checked for launchability before it is
            // kept; with both present, the first cacheLimit entries are taken unchecked.
            if (!textCacheReady || !iconCacheReady) {
                for (candidate in parsed) {
                    val hasLaunchTarget = PackageUtils.isLaunchable(candidate.suggestText2)
                    if (!hasLaunchTarget) {
                        LogUtils.i("Brain", "cache,not can launch:${candidate.suggestText2}")
                    }
                    if (hasLaunchTarget) {
                        launchedStack.add(candidate)
                    }
                    // Stops collecting once cacheLimit entries are kept, e.g. 12 on a phone.
                    if (launchedStack.size >= cacheLimit) {
                        break
                    }
                }
            } else {
                launchedStack.addAll(parsed.take(cacheLimit))
            }
            LogUtils.i("Brain", "cache size: ${launchedStack.size}")
            cachedSuggestions.clear()
            cachedSuggestions.addAll(launchedStack)
            LogUtils.i("Brain", "fetch CacheData")
            // args[1] is the minimum cached count needed to answer from the cache; a non-Int value
            // throws here.
            val preCacheSize = args[1] as Int
            if (launchedStack.size >= preCacheSize) {
                LogUtils.i("Brain", "use app sug cache data refresh UI")
                // Cached entries are marked as not first before being shown.
                for (item in launchedStack) {
                    item.isFirst = false
                }
                // Hands the cached list to CacheRefreshBlock on the IO dispatcher and does not
                // wait for it.
                CoroutineLauncher.launch(AppCoroutineScope, IoDispatcher.INSTANCE, null, CacheRefreshBlock(launchedStack, null), 2)
                // Returns at most the list limit, e.g. 12 cached entries on a phone yield the
                // first 10.
                return launchedStack.take(getListLimit())
            }
        }

        return try {
            val requestStart = SystemClock.elapsedRealtime()
            // The fetch runs with an 850 ms limit; a null result makes parseAppSugJson return an
            // empty list, and combineData then fills from history and fallbacks.
            val raw = ThreadUtils.runWithTimeoutLogged<String>("AppSug", 850L, TimeoutBlock(ServiceLocator2.getDispatcherProvider() as LocalRepository)) as String?
            val suggestions = parseAppSugJson(requestStart, nounce, raw)
            val debugInfo = suggestions.map { it.suggestText2 }
            LogUtils.i("Brain", "brainDataSize ${suggestions.size}, $debugInfo")
            val defaultList = combineData(nounce, suggestions, cachedSuggestions, cacheLimit)
            val seen = HashSet<String>()
            // Keeps the first entry for each package plus appType pair, e.g. ("com.a", 0) twice
            // keeps one, while ("com.a", 0) and ("com.a", 1) keep both.
            val processed = defaultList.filter { seen.add(it.suggestText2 + it.appType) }
            cachedSuggestions.clear()
            cachedSuggestions.addAll(processed)
            processed
        } catch (error: Throwable) {
            LogUtils.e("Brain", error)
            emptyList()
        }
    }

    /**
     * 合并历史数据和推荐列表，历史数据只在推荐列表不足Limit时补齐
     */
    fun combineData(nounce: String, list: MutableList<SuggestData>, lastData: MutableList<SuggestData>, cacheLimit: Int): MutableList<SuggestData> {
        // Fill order is new suggestions, then history entries not already present, then fallback
        // packages, stopping as soon as cacheLimit is reached. Example with cacheLimit 12: 7 new
        // entries plus 3 usable history entries make 10, and two launchable fallbacks bring it to
        // 12.
        val startTime = System.currentTimeMillis()
        val newList = mutableListOf<SuggestData>()
        val historyList = mutableListOf<SuggestData>()
        val hiddens = LocalDefaultController.loadHiddenList(false)
        val hiddensV2 = LocalDefaultController.loadHiddenList(true)
        // History is copied so the loop below does not depend on later changes to lastData.
        historyList.addAll(lastData)
        if (list.isNotEmpty()) {
            // With enough new data, the input list object itself is returned unchanged, without
            // the hidden or blacklist checks.
            if (list.size >= cacheLimit) {
                val nowTime = System.currentTimeMillis()
                LogUtils.i("Brain", "brainD enough")
                return list
            }
        }
        //新数据作为基础
        newList.addAll(list)
        val newToCheck = mutableListOf<SuggestData>()
        newToCheck.addAll(newList)
        // A history entry is added only if its package is absent from the new data, not
        // blacklisted, launchable and not hidden.
        historyList.forEach { old ->
            var isExit = true
            newToCheck.forEach { new ->
                if (old.suggestText2 == new.suggestText2) {
                    isExit = false
                }
            }
            val inBlackList = ActivateFeedBackKvHelper.instance.isBlacklisted(old.suggestText2)
            if (inBlackList) {
                LogUtils.i("Brain", "combineData inBlackList:${old.suggestText2}")
            }
            if (isExit && !inBlackList) {
                val launchable = PackageUtils.isLaunchable(old.suggestText2)
                if (!launchable) {
                    LogUtils.i("Brain", "combineData not can launch:${old.suggestText2}")
                }
                if (launchable) {
                    if (LocalDefaultController.isHidden(old.suggestText2, old.appType, hiddens, hiddensV2)) {
                        LogUtils.i("Brain", "combineData is hidden: ${old.suggestText2}")
                        // Skips only this history entry; the loop goes on with the next one.
                        return@forEach
                    }
                    // Reused history entries get the current request id; this changes the same
                    // objects that lastData holds.
                    old.reqId = nounce
                    newList.add(old)
                    if (newList.size >= cacheLimit) {
                        val endTime = System.currentTimeMillis()
                        return newList
                    }
                }
            }
        }

        //默认数据补齐
        historyList.clear()
        //历史和新增完整数据
        historyList.addAll(newList)
        // historyList now holds the combined list, so a fallback is added only when its package is
        // not already present.
        fallbackPackages.forEach { pkgName ->
            if (historyList.none { it.suggestText2 == pkgName }) {
                val data = SuggestData(type = 0L, suggestText2 = pkgName, reqId = nounce)
                val launchable = PackageUtils.isLaunchable(data.suggestText2)
                if (!launchable) {
                    LogUtils.i("Brain", "not can launch:${data.suggestText2}")
                }
                if (launchable) {
                    newList.add(data)
                    if (newList.size >= cacheLimit) {
                        val endTime = System.currentTimeMillis()
                        return newList
                    }
                }
            }
        }
        val endTime = System.currentTimeMillis()
        return newList
    }

    /**
     * Returns the fallback packages that can be launched, in list order, without a request id.
     */
    fun buildFallbackData(): MutableList<SuggestData> {
        val fallbackApps = mutableListOf<SuggestData>()
        fallbackPackages.forEach { pkgName ->
            if (!PackageUtils.isLaunchable(pkgName)) {
                return@forEach
            }
            fallbackApps.add(SuggestData(type = 0L, suggestText2 = pkgName))
        }
        return fallbackApps
    }

    /**
     * 解析Json内容，实现过滤以及打埋点
     */
    fun parseAppSugJson(requestStart: Long, nounce: String, appSugNewData: String?): MutableList<SuggestData> {
        val dataStack = mutableListOf<SuggestData>()
        // Null or empty input returns at once, before any tracking is reported.
        if (appSugNewData == null || TextUtils.isEmpty(appSugNewData)) {
            LogUtils.i("Brain", "appSugNewData is null")
            return dataStack
        }
        var errorCode = "0"
        var errorMessage = "success"
        LogUtils.i("Brain", "appSugData brain %s", appSugNewData)
        try {
            val parsedJson = JSONArray(appSugNewData)
            val sizeLimit = parsedJson.length()
            for (index in 0 until sizeLimit) {
                val record = parsedJson.get(index) as JSONObject
                val pkgName = record.getString("packageName")
                val inBlackList = ActivateFeedBackKvHelper.instance.isBlacklisted(pkgName)
                val canNotLaunch = PackageUtils.isLaunchable(pkgName).not()
                // Skips the search app itself, packages that cannot be launched, and blacklisted
                // packages.
                if ((PackageUtils.SEARCH_PACKAGE == pkgName) || (canNotLaunch) || (inBlackList)) {
                    LogUtils.i("Brain", "no add data, inBlackList=$inBlackList, canNotLaunch=$canNotLaunch, name: $pkgName")
                } else {
                    val suggest = SuggestData(type = 0L).apply {
                        suggestText2 = pkgName
                        appType = record.getInt("type")
                        reqId = nounce
                    }
                    LogUtils.i("Brain", "YOYO: ${suggest.suggestText2} ${suggest.appType}")
                    dataStack.add(suggest)
                }
            }
        } catch (failure: Exception) {
            LogUtils.e("Brain", failure)
        }

        // requestStart is taken before the fetch, so this measures fetch plus parsing.
        val costTime = SystemClock.elapsedRealtime() - requestStart
        var requestTime = costTime.toString()
        // Anything over 850 ms is reported as a timeout with the time capped, e.g. 920 ms is sent
        // as "850" with error_code, while 400 ms is sent as "400" with "0" and success.
        if (costTime > 850L) {
            errorCode = "error_code"
            errorMessage = "app sug timeout"
            requestTime = "850"
        }


        LogUtils.i("Brain", "AppRecommend from Brain size:${dataStack.size}")
        Tracking.tracker.report(
            "881301133",
            mapOf(
                "search_type" to "2",
                "search_time" to requestTime,
                "data_size" to dataStack.size.toString(),
                "rsp_code" to errorCode,
                "rsp_msg" to errorMessage,
                "req_id" to nounce
            )
        )
        SearchTrackUtils.reportSearchTime(
            "4",
            requestTime
        )
        return dataStack
    }


    /**
     * 过滤应用类数据与部分广告数据
     */
    fun filterLaunchable(list: List<SuggestData>): MutableList<SuggestData> {
        // Drops entries with appType 1 or type 4, and type 1 entries whose promotionPurpose is 0;
        // a type 1 entry with no ad data is kept, since null does not equal 0.
        val filteredList = mutableListOf<SuggestData>()
        list.forEach {
            var support =
                if (it.appType == 1 || it.type == 4L) {
                    false
                } else if (it.type == 1L) {
                    if (it.adWrapper?.expressAd?.promotionPurpose == 0) false else true
                } else {
                    true
                }

            if (!support) {
                LogUtils.i("Brain", "filter app:" + it.suggestText2 + " appType:" + it.appType)
            }
            if (support) {
                filteredList.add(it)
            }
        }
        return filteredList
    }

    @JvmStatic
    fun getListLimit(): Int {
        // Always twice getInitialCount; pad is checked before fold, so a device matching both gets
        // 16.
        return when {
            DeviceUtil2.isPadOrTablet() -> 8 * 2
            DeviceUtil2.isFoldScreenFlag() -> 6 * 2
            else -> 5 * 2
        }
    }

    @JvmStatic
    fun getInitialCount(): Int {
        return when {
            DeviceUtil2.isPadOrTablet() -> 8
            DeviceUtil2.isFoldScreenFlag() -> 6
            else -> 5
        }
    }

    fun isAppSugEnabled(): Boolean {
        // Requires both an app-suggest config and the local switch being on.
        return MainPageConfigManager.getAppSuggest() != null && getLocalSwitchState()
    }

    /**
     * 获取应用推荐开关状态，默认开启
     */
    fun getLocalSwitchState(): Boolean {
        val isOpen = SharePrefUtil.getBooleanPref("appRecommend", true)
        LogUtils.i("Brain", "getAppSugLocalSwitchState, switch:$isOpen")
        return isOpen
    }

    @JvmStatic
    fun getDisplayCount(): Int {
        // Split-screen or desktop mode keeps 5; otherwise the captured fold flag or pad portrait
        // gives 6, and pad landscape gives 8.
        var expectedCount = 5
        if (!DeviceUtil2.splitScreenEnabled && !DeviceUtil2.isDesktopMode()) {
            if (switchEnabled || DeviceUtil2.isPadPortrait()) {
                expectedCount = 6
            } else if (DeviceUtil2.isPadLandscape()) {
                expectedCount = 8
            }
        }
        return expectedCount
    }

    @JvmStatic
    fun getExpandState(): Int {
        // A missing config counts as "fold" (0), and only "unfold" maps to 1; a value the user
        // saved under KEY_APP_SUG_IS_EXPAND overrides this default.
        val default =
            when (MainPageConfigManager.getAppSuggest()?.compStyle?.foldStyle ?: "fold") {
                "fold" -> 0
                "unfold" -> 1
                else -> 0
            }
        val defaultChoice = default
        return SharePrefUtil.getIntPref("KEY_APP_SUG_IS_EXPAND", defaultChoice)
    }

    fun getAppName(packageName: String): String? {
        if (packageName.isEmpty()) {
            return null
        }

        // Memory cache first; a disk read happens only on a miss.
        val cachedName = nameCache[packageName] as? String ?: null
        if (!TextUtils.isEmpty(cachedName)) {
            return cachedName
        }
        // Returns null when no disk cache exists; when a read fails, the empty string is returned
        // instead.
        val loaded = getDiskCache()?.let {
            val fileName = packageName
            var value = ""
            try {
                it.openStream(fileName).use {
                    BufferedReader(
                        InputStreamReader(it, Charsets.UTF_8)
                    ).use {
                        val content = StringBuilder()
                        var line = it.readLine()
                        // Lines are concatenated without separators.
                        while (line != null) {
                            content.append(line)
                            line = it.readLine()
                        }
                        value = content.toString()
                    }
                }
            } catch (io: Exception) {
                LogUtils.e("DiskLruCacheManager", io.message)
            }

            value
        }
        // Only a non-empty disk value is copied into memory, so later calls skip the disk.
        if (!loaded.isNullOrEmpty()) {
            LogUtils.i("Brain", "appName from disk cache")
            putNameCache(packageName, loaded)
        }
        return loaded
    }

    @Synchronized
    fun getDiskCache(): DiskCacheStore? {
        // Created once and then reused; the callback is registered only with this first creation,
        // and the folder keeps the language tag from that moment.
        if (diskCache == null) {
            diskCache = DiskCacheStore(
                AppContextHolder2.getAppContext(),
                StringBuilder("app_sug${File.separator}${LocaleUtils.getLanguageTag()}").toString()
            )
            ImageLoader3.registerCallback(
                AppContextHolder2.getAppContext(),
                DispatchSupplier(28)
            )
        }
        return diskCache
    }

    /**
     * The entries of a combined suggestion list that go into the suggestion history cache: the
     * brain's own suggestions (type 0) that name a package; ads and other entries stay out.
     */
    fun buildSortList(list: List<SuggestData>): MutableList<SuggestData> =
        list.filterTo(mutableListOf()) { it.type == 0L && !it.suggestText2.isNullOrEmpty() }

    fun toJsonString(list: List<*>): String {
        return try {
            val array = JSONArray()
            // Strings are written as suggest_text_2 only, and SuggestData as suggest_text_2 plus
            // reqId, the keys that run parses back.
            for (index in list.indices) {
                val element = JSONObject()
                val value = list[index]
                when (value) {
                    is String -> {
                        element.put("suggest_text_2", value as String?)
                    }

                    is SuggestData -> {
                        val suggest = value as SuggestData
                        element.put("suggest_text_2", suggest.suggestText2)
                        element.put("reqId", suggest.reqId)
                    }

                    else -> break
                }
                array.put(index, element)
            }
            array.toString()
        } catch (error: JSONException) {
            LogUtils.i("Brain", "safelyToJson", error.message)
            ""
        }
    }

    fun saveToDisk(key: String?, value: String?) {
        // Failures are logged and swallowed, so a caller cannot tell whether the write happened.
        try {
            getDiskCache()?.put(key, value)
        } catch (error: Exception) {
            LogUtils.e("Brain", error.message)
        }
    }

    fun putNameCache(packageName: String?, name: String?) {
        // Null or empty keys and names are ignored rather than stored.
        if (packageName != null && packageName.isNotEmpty() && name != null && name.isNotEmpty()) {
            nameCache[packageName] = name
        }
    }

    /**
     * Enablement comes from isAppSugEnabled: config present and local switch on.
     */
    override fun isEnabled() = isAppSugEnabled()

    /** Its counts and expand state as properties: the forms its Kotlin callers read. */
    val displayCount: Int
        @JvmName("displayCountValue") get() = getDisplayCount()

    val expandState: Int
        @JvmName("expandStateValue") get() = getExpandState()

    val initialCount: Int
        @JvmName("initialCountValue") get() = getInitialCount()

    val listLimit: Int
        @JvmName("listLimitValue") get() = getListLimit()
}
