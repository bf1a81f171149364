/*
 * Turns a keyword search over on-device sources into a ResultData of grouped, typed items for the
 * search page. searchLocalData queries the local repository with the searchable package list,
 * parses the "data" payload into a BrainResultBean with MoshiHolder, reports timing and outcome
 * through SearchTime, and then hands the parsed groups to handleLocalData. handleLocalData maps
 * each suggestion to an item class chosen by its group's package name, storing most launch targets
 * as intent: URI strings. It then applies per-group handling for app-service, launcher and
 * recovered-app groups, and numbers the groups' floor positions in their final order.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.local.model.AppItemData
import com.hihonor.search.feature.mainpage.data.local.model.BrainResultBean
import com.hihonor.search.feature.mainpage.data.local.model.CalendarItemData
import com.hihonor.search.feature.mainpage.data.local.model.ContactItemData
import com.hihonor.search.feature.mainpage.data.local.model.DocumentItemData
import com.hihonor.search.feature.mainpage.data.local.model.EmailItemData
import com.hihonor.search.feature.mainpage.data.local.model.InputHintData
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData
import com.hihonor.search.feature.mainpage.data.local.model.LocalSearchRequest
import com.hihonor.search.feature.mainpage.data.local.model.MessageItemData
import com.hihonor.search.feature.mainpage.data.local.model.PhotoItemData
import com.hihonor.search.feature.mainpage.data.local.model.ResultData
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import com.hihonor.search.feature.mainpage.data.local.model.SettingItemData
import com.hihonor.search.feature.mainpage.data.local.model.Suggestion
import com.hihonor.search.utils.LogUtils
import java.net.URLDecoder

/**
 * Stateless converter: besides the self reference it holds only the log tag, so concurrent
 * searches share nothing mutable here.
 */
object LocalSearchConverter : BaseLocalSearchController() {
    /** The object itself, under the name its callers read it by (X.instance). */
    @JvmField
    val instance = this

    private const val TAG = "MatchBrainKitCtl"

    /**
     * Shared by the launcher and recovered-app branches, which differ only in whether screen and
     * container come from the suggestion or are null. isKeywordHit is always set to true for items
     * built here.
     */
    fun buildAppItemData(
        suggestion: Suggestion,
        currentLauncherType: Int,
        screenId: String?,
        container: String?,
    ) = AppItemData().apply {
        title = suggestion.text1
        appName = suggestion.apkName
        thumbnailData = suggestion.iconData
        launcherType = currentLauncherType
        shortcutId = suggestion.shortcutId
        // A null source package becomes an empty string, so later lookups such as
        // getAppSubServices never receive null.
        packageName = suggestion.pkgName ?: ""
        intentUri = suggestion.intentData
        apkPath = suggestion.apkPath
        isKeywordHit = true
        screen = screenId
        this.container = container
    }

    /**
     * Every path ends in handleLocalData. A missing response or map, or a parse failure, leaves
     * the group list null, so the caller still gets a ResultData carrying only the online-search
     * hint.
     */
    override suspend fun searchLocalData(
        context: Context,
        request: LocalSearchRequest,
        isNotify: Boolean,
    ): ResultData {
        // Only String entries of the searchable-package list are passed on; anything else in that
        // collection is dropped before the query.
        val localSearchResponse = (ServiceLocator2.getDispatcherProvider() as LocalRepository).searchWithClient(
            LocalTagStore.getSearchablePackages().filterIsInstance<String>(),
            request.keyword,
            "",
        )
        // Both the response and its map must be non-null for parsing to be attempted; either one
        // missing is treated as a timeout below.
        val data = localSearchResponse?.localDataMap
        var moshiBrainResultBeans: List<SearchResultData>? = null
        if (localSearchResponse != null && data != null) {
            // The payload is read from the "data" key and stringified before parsing, so Moshi
            // always receives a String.
            val json = data["data"].toString()
            var brainReaultBean: BrainResultBean? = null
            try {
                // Parse failures are logged and yield null instead of throwing
                brainReaultBean = MoshiHolder.fromJson<BrainResultBean>(json)
                moshiBrainResultBeans = brainReaultBean?.searchResultBeanList
                // The reported total counts suggestions across all groups, not groups: two groups
                // with 3 and 2 suggestions report "5".
                var total = 0
                moshiBrainResultBeans?.forEach {
                    total += it.suggestions.size
                }
                // Code and message go through string templates, so a null bean or a null field is
                // reported as the text "null".
                SearchTime.reportSearchTime(
                    localSearchResponse.costTime,
                    "$total",
                    "${brainReaultBean?.code}",
                    "${brainReaultBean?.msg}",
                    request.searchType,
                    request.requestId,
                )
            } catch (throwable: Throwable) {
                // A parse failure is reported with zero cost and code "-1", in the same argument
                // shape as the success report.
                SearchTime.reportSearchTime(
                    0,
                    "0",
                    "-1",
                    "parse brain data failed",
                    request.searchType,
                    request.requestId,
                )
                LogUtils.e(TAG, "parse old brain data failed")
            }
        } else {
            // A null response or null map is reported as a timeout with a fixed cost of 10000
            // rather than a measured time.
            SearchTime.reportSearchTime(
                10000L,
                "0",
                "-1",
                "local search timeOut",
                request.searchType,
                request.requestId,
            )
        }
        return handleLocalData(
            context,
            request.keyword,
            moshiBrainResultBeans,
        )
    }

    /**
     * Builds one SearchResultData per non-empty source group, fills its itemResults with converted
     * items, and returns them in processing order together with a single hint object.
     */
    suspend fun handleLocalData(
        context: Context,
        keyWord: String?,
        searchResultBeans: List<SearchResultData>?,
    ): ResultData {
        val allDataList = mutableListOf<SearchResultData>()
        val onlineHint = context.getString(R.string.title_online_search_hint)
        // The same hint instance is returned in the ResultData and also passed to addRecommendApp
        // for the launcher group.
        val titleHint = InputHintData().apply {
            hintText = onlineHint
            intentUri = null
        }
        // A null or empty input returns early with an empty list, so no floor positions are
        // assigned.
        if (searchResultBeans.isNullOrEmpty()) {
            return ResultData(titleHint, allDataList)
        }
        LogUtils.i(TAG, "handleLocalData result : ${searchResultBeans.size}")
        searchResultBeans.forEach { result ->
            LogUtils.i(
                TAG,
                "searchLocalData item result : ${result.pkgName} size: ${result.suggestions.size}",
            )
            // Each group is stamped with the query keyword, with null stored as an empty string.
            result.keyword = keyWord ?: ""
            val resultArr: MutableList<LocalCommonData> = mutableListOf()
            result.suggestions.forEach { suggestion ->
                val pkgName = result.pkgName ?: ""
                val localCommonData = when (pkgName) {
                    "com.hihonor.android.launcher" -> {
                        // Launcher hits keep the suggestion's screen and container. The launcher
                        // type is read from the application context once for every suggestion.
                        buildAppItemData(
                            suggestion, DeviceHelperDelegate.instance.getLauncherType(AppContextHolder2.getAppContext()),
                            suggestion.screen, suggestion.container,
                        )
                    }

                    "com.hihonor.android.recovery_apps" -> {
                        buildAppItemData(
                            suggestion, DeviceHelperDelegate.instance.getLauncherType(AppContextHolder2.getAppContext()),
                            null, null,
                        )
                    }

                    "com.hihonor.mms" -> {
                        MessageItemData().apply {
                            title = suggestion.text1
                            description = suggestion.text3
                            dateCreateDisplay = suggestion.text4
                            thumbnailUrl = suggestion.icon1
                            // The message launch target is an action plus a data URI from
                            // intentData, with the matched text1 as an extra. It is serialised
                            // with URI_INTENT_SCHEME into a string, not stored as an Intent.
                            intentUri = Intent(
                                "com.android.mms.action.SEARCH_GOLBAL",
                                Uri.parse(suggestion.intentData),
                            ).apply {
                                putExtra(
                                    "intent_extra_data_key",
                                    suggestion.text1,
                                )
                            }.toUri(Intent.URI_INTENT_SCHEME)
                        }
                    }

                    "com.android.providers.contacts", "com.hihonor.contacts" -> {
                        ContactItemData().apply {
                            // The contact title falls back from text1 to text2. If both are empty
                            // only a warning is logged and title keeps its default.
                            if (!TextUtils.isEmpty(suggestion.text1)) {
                                title = suggestion.text1
                            } else if (!TextUtils.isEmpty(suggestion.text2)) {
                                title = suggestion.text2
                            } else {
                                LogUtils.w(TAG, "text1 and text2 is null")
                            }

                            thumbnailUrl = suggestion.icon1
                            thumbnailData = suggestion.iconData
                            // Only the exact string "1" marks a contact as containing a number;
                            // null or any other value gives false.
                            isContainNumber = suggestion.isContainNumber == "1"
                            contactId = suggestion.id
                            validateUrl = suggestion.intentData
                            // A non-empty intentAction is used as given, otherwise ACTION_VIEW. A
                            // null intentData is parsed as an empty URI rather than skipped.
                            intentUri = (if (!suggestion.intentAction.isNullOrEmpty()) {
                                Intent(suggestion.intentAction, Uri.parse(suggestion.intentData ?: ""))
                            } else {
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(suggestion.intentData ?: ""),
                                )
                            }.apply {
                                // Any exception from setPackage is swallowed by runCatching, so
                                // the intent is still serialised without a package.
                                runCatching {
                                    setPackage("com.hihonor.contacts")
                                }
                            }).toUri(Intent.URI_INTENT_SCHEME)
                        }
                    }

                    "com.hihonor.photos" -> {
                        // Photo items carry no launch intent, only the media identifiers copied
                        // from the suggestion.
                        PhotoItemData().apply {
                            miniKey = suggestion.miniKey
                            mediaType = suggestion.mediaType
                            primaryId = suggestion.primaryId
                            orientation = suggestion.orientation
                            filePath = suggestion.filePath
                            showDateTaken = suggestion.showDateTaken
                        }
                    }

                    "com.hihonor.email" -> {
                        EmailItemData().apply {
                            title = suggestion.text1
                            subTitle = suggestion.text2
                            description = suggestion.text3
                            dateCreateDisplay = suggestion.text4
                            intentUri = Intent(
                                "com.android.email.GLOBAL_SEARCH_CLICKED",
                                Uri.parse(suggestion.intentData),
                            ).apply {
                                runCatching {
                                    setPackage("com.hihonor.email")
                                }
                            }.toUri(Intent.URI_INTENT_SCHEME)
                        }
                    }

                    // The suffix is taken from the last dot in the file name; a file name with no
                    // dot gives an empty suffix.
                    FileSuggestConfig.FILE_SUGGEST_PACKAGE -> {
                        DocumentItemData().apply {
                            title = suggestion.text1
                            path = suggestion.path
                            suffix = suggestion.path?.let {
                                val dot = it.lastIndexOf(".")
                                // The suffix keeps the dot and ignores dots in directory names:
                                // "/a/report.pdf" gives ".pdf", while "/a/b.c/file" has its last
                                // dot before the last slash and gives "". A null path leaves
                                // suffix null.
                                if (dot > it.lastIndexOf("/")) it.substring(dot) else ""
                            }
                        }
                    }

                    "com.android.providers.calendar", "com.hihonor.calendar" -> {
                        CalendarItemData().apply {
                            title = suggestion.text1
                            description = suggestion.text2
                            dateCreateDisplay = suggestion.text3
                            // A missing event start time becomes 0.
                            startDate = suggestion.eventStartTime ?: 0
                            // The calendar target carries intentExtraData as its extra, unlike the
                            // message branch, which passes the title text.
                            intentUri = Intent(
                                "com.android.calendar.CalendarRecentSuggestionsProvider",
                                Uri.parse(suggestion.intentData),
                            ).apply {
                                putExtra(
                                    "intent_extra_data_key",
                                    suggestion.intentExtraData,
                                )
                            }.toUri(Intent.URI_INTENT_SCHEME)
                        }
                    }

                    "com.android.settings" -> {
                        SettingItemData().apply {
                            title = suggestion.text1
                            description = suggestion.textPath
                            // The settings target names an explicit component and forwards
                            // intentExtraData under its own extra key.
                            intentUri = Intent(
                                "com.android.settings.GLOBAL_SEARCH_CLICKED",
                            ).apply {
                                component = ComponentName(
                                    "com.android.settings",
                                    "com.android.settings.search.GlobalSearchDetail",
                                )
                                putExtra(
                                    "suggest_intent_extra_data",
                                    suggestion.intentExtraData,
                                )
                            }.toUri(Intent.URI_INTENT_SCHEME)
                        }
                    }

                    "com.hihonor.notepad" -> {
                        // The notepad branch sets the intent field to an Intent object instead of
                        // an intentUri string, unlike the other intent-bearing branches.
                        LocalCommonData().apply {
                            title = suggestion.text1
                            dateCreateDisplay = suggestion.text3
                            // Inline icon data is preferred, and icon1 is used only when iconData
                            // is null.
                            thumbnailUrl = suggestion.iconData ?: suggestion.icon1
                            intent = Intent(Intent.ACTION_VIEW).apply {
                                setDataAndType(
                                    Uri.parse(suggestion.intentData),
                                    "vnd.android-dir/notes-list",
                                )
                                // The first activity is chosen only in PC mode on a non-pad
                                // device, or in PC mode where MagicCompat is unsupported. For
                                // example, PC mode on a pad with magic supported, or any non-PC
                                // mode, gets the second activity.
                                component = if (DeviceUtil2.isPcMode && (!DeviceUtil2.isPadOrTablet ||
                                        !MagicCompat.magicSupported)
                                ) {
                                    ComponentName(
                                        "com.hihonor.notepad",
                                        "com.example.android.notepad.NotePadActivity",
                                    )
                                } else {
                                    ComponentName(
                                        "com.hihonor.notepad",
                                        "com.hihonor.notes.NotePadActivity",
                                    )
                                }
                                // text2 is sent twice, as a top-level extra and inside the nested
                                // bundle, and text4 is sent as the folder extra.
                                putExtra("user_query", suggestion.id)
                                putExtra("todo_data_uuid", suggestion.text2)
                                putExtra("mode", 2)
                                putExtra("iswebnote", true)
                                putExtra("foldId", suggestion.text4)
                                putExtra(
                                    "bundle",
                                    Bundle().apply {
                                        putString(
                                            "notedataid",
                                            suggestion.text2,
                                        )
                                    },
                                )
                            }
                        }
                    }

                    "com.hihonor.systemmanager" -> {
                        LocalCommonData().apply {
                            title = suggestion.text1
                            description = suggestion.text3
                            // The extra data arrives URL-encoded and must be decoded before it can
                            // be read back as an intent URI.
                            val decodeExtraData = URLDecoder.decode(
                                suggestion.intentExtraData,
                                "utf-8",
                            )
                            // The component is set only when the decoded intent exists and carries
                            // a "classname" string; otherwise it is null and only the action and
                            // "targetname" are stored.
                            intentUri = Intent(Intent.ACTION_MAIN).apply {
                                val extraIntent =
                                    IntentUtils.uri2Intent(decodeExtraData)
                                val classnameStr =
                                    extraIntent?.getStringExtra("classname")
                                component = if (extraIntent != null && classnameStr !=
                                    null
                                ) {
                                    ComponentName(
                                        "com.hihonor.systemmanager",
                                        classnameStr,
                                    )
                                } else {
                                    null
                                }
                                putExtra(
                                    "targetname",
                                    extraIntent?.getStringExtra("targetname"),
                                )
                            }.toUri(Intent.URI_INTENT_SCHEME)
                        }
                    }

                    else -> {
                        // An unrecognised package still produces an item, but it has only a title
                        // and no launch target.
                        LogUtils.i(TAG, "convertCommonDataFromBrain error : $pkgName")
                        LocalCommonData().apply {
                            title = suggestion.text1
                        }
                    }
                }
                // Every item converted here is marked as not coming from the new kit path.
                localCommonData.isNewKitData = false
                resultArr.add(localCommonData)
            }
            // A group yields no items only when it has no suggestions, because every suggestion
            // maps to some item. Such a group is skipped without being added, and return@forEach
            // moves on to the next group.
            if (resultArr.isEmpty()) {
                LogUtils.i(TAG, "itemDataList is empty")
                return@forEach
            }

            when (result.pkgName) {
                "com.hihonor.searchservice.appservice" -> {
                    // App-service items are handed to SearchTime together with the groups
                    // collected so far, before this group itself is appended.
                    SearchTime.handleAppServiceItems(
                        keyWord ?: "",
                        allDataList,
                        resultArr,
                    )
                    result.itemResults = resultArr
                    allDataList.add(result)
                }

                "com.hihonor.android.launcher" -> {
                    // Each launcher app item gets its sub-services attached and is also converted
                    // into a recommended-app entry. The launcher group is added first, then
                    // SearchTime receives the recommended list wrapped in a separate group keyed
                    // "localSearchRecommendApp".
                    val recommendAppList = mutableListOf<LocalCommonData>()
                    for (localCommonData in resultArr) {
                        if (localCommonData is AppItemData) {
                            val appService = AppSubServiceController.getAppSubServices(
                                localCommonData.packageName,
                                useCardStyle = false,
                            )
                            localCommonData.serviceData = appService
                            recommendAppList.add(SearchTime.toRecommendAppItem(localCommonData))
                        }
                    }
                    result.itemResults = resultArr
                    allDataList.add(result)
                    SearchTime.addRecommendApp(
                        allDataList,
                        recommendAppList,
                        SearchResultData(
                            "localSearchRecommendApp",
                            recommendAppList,
                            ArrayList(),
                            0,
                            0,
                            true,
                            keyWord ?: "",
                            false,
                        ),
                        titleHint,
                    )
                }

                "com.hihonor.android.recovery_apps" -> {
                    resultArr.forEach { localData ->
                        LogUtils.i(TAG, "recovery_apps: appname = ${localData.title}")
                    }
                    // filterRecoveryApp works on the list in place, so its size is checked
                    // afterwards, and a group left empty is dropped.
                    SearchTime.filterRecoveryApp(resultArr)
                    if (resultArr.size > 0) {
                        result.itemResults = resultArr
                        allDataList.add(result)
                    } else {
                        LogUtils.i(TAG, "filterRecoveryApp empty list")
                    }
                }

                else -> {
                    // All other groups are added with their converted items as they are.
                    result.itemResults = resultArr
                    allDataList.add(result)
                }
            }
        }
        LogUtils.specialLog(TAG, "handleLocalData end, result : ${allDataList.size}")
        // Floor positions run consecutively from 0 over the final list and skip the
        // recommended-app group, which keeps its own value. For example, contacts, recommended,
        // settings get 0, unchanged, 1.
        var dataPos = 0
        allDataList.forEach {
            if (it.pkgName != "localSearchRecommendApp") {
                it.floorPosition = dataPos++
            }
        }
        return ResultData(titleHint, allDataList)
    }
}
