/*
 * Converts a local search response into the floor-based result model the main page shows.
 * searchLocal maps the request's query type to a search-type string and runs the search through
 * the repository. It reports the cost and hit count, then passes the raw response to
 * handleLocalData. handleLocalData walks each domain group and turns each hit into a typed item
 * through getItemDataByType and the create* factories, which all end with fillCommonData. It then
 * applies per-domain handling: launcher hits are deduplicated and paired with a recommend-app
 * floor, recovered apps are filtered, and the collection domain is gated by a lock and a
 * permission check, with floors numbered last in list order.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.local.model.AppItemData
import com.hihonor.search.feature.mainpage.data.local.model.AppServiceItemData
import com.hihonor.search.feature.mainpage.data.local.model.CalendarItemData
import com.hihonor.search.feature.mainpage.data.local.model.ContactItemData
import com.hihonor.search.feature.mainpage.data.local.model.DocumentItemData
import com.hihonor.search.feature.mainpage.data.local.model.EmailItemData
import com.hihonor.search.feature.mainpage.data.local.model.HnCollectItemData
import com.hihonor.search.feature.mainpage.data.local.model.InputHintData
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData
import com.hihonor.search.feature.mainpage.data.local.model.LocalSearchRequest
import com.hihonor.search.feature.mainpage.data.local.model.MessageItemData
import com.hihonor.search.feature.mainpage.data.local.model.PhotoItemData
import com.hihonor.search.feature.mainpage.data.local.model.ResultData
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import com.hihonor.search.feature.mainpage.data.local.model.SettingItemData
import com.hihonor.search.utils.LogUtils
import com.hihonor.searchservice.basic.kit.search.GlobalSearchResponse
import com.hihonor.searchservice.common.transport.AppItem
import com.hihonor.searchservice.common.transport.AppServiceItem
import com.hihonor.searchservice.common.transport.CommonItem
import com.hihonor.searchservice.common.transport.ContactItem
import com.hihonor.searchservice.common.transport.DocumentItem
import com.hihonor.searchservice.common.transport.EmailItem
import com.hihonor.searchservice.common.transport.EventItem
import com.hihonor.searchservice.common.transport.MessageItem
import com.hihonor.searchservice.common.transport.PhotoItem
import com.hihonor.searchservice.common.transport.SettingItem
import com.hihonor.smartsearch.dev.response.Explanation
import com.hihonor.smartsearch.dev.response.HitDoc

import java.io.File
import java.util.Locale

object LocalSearchConverter2 {
    /** The object itself, under the name its callers read it by (X.instance). */
    @JvmField
    val instance = this

    /**
     * Always returns a ResultData. When there is no client result or no response, the search is
     * reported as a timeout and the null response is still passed on, so handleLocalData returns
     * only the hint with an empty floor list.
     */
    suspend fun searchLocal(
        context: Context,
        request: LocalSearchRequest,
        needVerify: Boolean
    ): ResultData {
        val localType = request.queryWordType
        LogUtils.i("MatchSearchKitCtl", "convertLocalTypeToKitType, queryWordType : $localType")
        // Maps the request's numeric query type to the string the search client takes; for
        // example, type 1 and type 11 both give "history", and an unlisted value such as 5 gives
        // "other".
        val searchTypeString = when (localType) {
            0 -> "input"
            2 -> "hint"
            1, 11 -> "history"
            3 -> "associative"
            else -> "other"
        }

        // Searches only the packages LocalTagStore lists, keeping just their String entries; the
        // dispatcher provider is used as a LocalRepository here, so any other type makes the cast
        // throw.
        val searchResult = (ServiceLocator2.getDispatcherProvider() as LocalRepository).searchWithClient(LocalTagStore.getSearchablePackages().filterIsInstance<String>(), request.keyword, searchTypeString)
        val response = searchResult?.response
        val localSearchType = request.searchType
        val searchRequestId = request.requestId
        if (searchResult != null && response != null) {
            // Total hits summed over all domain groups; for example, groups with 3 and 4 hits
            // report "7", and a null group list leaves it at 0.
            var localHitCount = 0L
            response.groupResults()?.forEach {
                localHitCount += it.hitCount()
            }
            SearchTime.reportSearchTime(
                searchResult.costTime,
                localHitCount.toString(),
                response.code().toString(),
                response.message() ?: "",
                localSearchType,
                searchRequestId
            )
        } else {
            // Without a client result or a response, the report uses a fixed cost of 10000, zero
            // hits and code -1.
            SearchTime.reportSearchTime(
                10000L,
                "0",
                "-1",
                "local search timeOut",
                localSearchType,
                searchRequestId
            )
        }
        return handleLocalData(response, context, request.keyword, localSearchType, needVerify)
    }

    /**
     * Builds one SearchResultData per domain group that yields at least one item, plus whatever
     * floor SearchTime.addRecommendApp adds for the launcher domain. The input hint always carries
     * the online-search hint string and no intent, whether or not anything was found.
     */
    suspend fun handleLocalData(
        response: GlobalSearchResponse?,
        context: Context,
        queryWord: String,
        localSearchType: String,
        needVerify: Boolean
    ): ResultData {
        val searchResultList = ArrayList<SearchResultData>()
        val noResultTips = context.resources.getString(R.string.title_online_search_hint)
        val inputHintData = InputHintData()
        inputHintData.hintText = noResultTips
        inputHintData.intentUri = null
        // A null response, like a response with no group list below, returns the hint with an
        // empty floor list.
        if (response == null) {
            LogUtils.i("MatchSearchKitCtl", "searchResponse is null")
            return ResultData(
                inputHintData = inputHintData,
                floorResults = searchResultList
            )
        }
        val groupResults = response.groupResults()
        val groupResultsSize = groupResults?.size
        val resultCode = response.code()
        val resultTook = response.took()
        LogUtils.i(
            "MatchSearchKitCtl",
            "handleLocalData, groupResultsSize : ${groupResultsSize} resultCode : ${resultCode} took : $resultTook"
        )
        groupResults ?: return ResultData(
            inputHintData = inputHintData,
            floorResults = searchResultList
        )
        // Each group becomes a floor named after its domain and tagged with the query word;
        // returning from this lambda skips only the current group.
        groupResults.forEach { groupResult ->
            val searchResultItem = SearchResultData()
            val itemDataList = ArrayList<LocalCommonData>()
            val domain = groupResult.domain()
            searchResultItem.pkgName = domain
            searchResultItem.keyword = queryWord
            val hitSize = groupResult.hits()?.size
            LogUtils.i(
                "MatchSearchKitCtl",
                "handleLocalData, domain : ${searchResultItem.pkgName} hitSize : $hitSize"
            )
            // Launcher hits can repeat the same entry, so they are grouped by title and url and
            // each pair yields a single item.
            if (domain == "com.hihonor.android.launcher") {
                val groupHits = groupResult.hits()
                val groupedHits: Map<Pair<String?, String?>, List<Pair<HitDoc, CommonItem>>> = if (groupHits != null) {
                    // Hits with no CommonItem, an empty title or an empty url are dropped before
                    // grouping and never reach the launcher floor.
                    groupHits.mapNotNull { hit ->
                        val item = hit.doc(CommonItem::class.java)
                        if (item != null
                            && !item.title.isNullOrEmpty()
                            && !item.url.isNullOrEmpty()
                        ) {
                            Pair(hit, item)
                        } else {
                            null
                        }
                    }.groupBy { member ->
                        val item = member.second
                        Pair(item.title, item.url)
                    }
                } else {
                    emptyMap()
                }
                groupedHits.forEach { (_, members) ->
                    if (members.isEmpty()) return@forEach
                    val representative: Pair<HitDoc, CommonItem>
                    if (members.size == 1) {
                        representative = members.first()
                    } else {
                        // Prefer a member on a positive screen, then one on screen "-2", else the first
                        var picked: Pair<HitDoc, CommonItem>? = null
                        // Worked example: with screens "-2", "0" and "3" in that order, "-2" is
                        // taken first, "0" changes nothing, and "3" is positive, so it replaces
                        // the pick and ends the loop. Among several "-2" members the first one
                        // stays, because picked is only set while it is still null.
                        for (member in members) {
                            val hit = member.first
                            val screenValue = hit.doc()?.getAsString("screen")
                            // A screen value that is missing or not an integer gives null, so that
                            // member can match only the "-2" text test.
                            val screenNum = screenValue?.toIntOrNull()
                            if (screenNum != null && screenNum > 0) {
                                picked = member
                                break
                            }
                            if (picked == null && hit.doc()?.getAsString("screen") == "-2") {
                                picked = member
                            }
                        }
                        representative = picked ?: members.first()
                    }
                    val hit = representative.first
                    val item = representative.second
                    LogUtils.i(
                        "MatchSearchKitCtl",
                        "grouped member , title : ${item.getTitle()}, url : ${item.getUrl()}"
                    )
                    // Highlight and package name are set after conversion because the factories
                    // fill only fields taken from the CommonItem.
                    val itemData = getItemDataByType(domain, hit, item)
                    if (itemData != null) {
                        itemData.highlight = hit.getHighlight()
                        itemData.pkgName = domain
                        itemDataList.add(itemData)
                    }
                }
            } else {
                // Every hit of other domains is converted; a hit whose conversion fails or is
                // filtered out adds nothing.
                groupResult.hits()?.forEach { doc ->
                    val item = doc.doc(CommonItem::class.java)
                    LogUtils.d(
                        "MatchSearchKitCtl", "converter hit : contentType = ${item.contentType}"
                    )
                    // For the collection domain, each hit asks CollectLockManager for the lock
                    // state. When it is locked, the hit is skipped unless the app holds the custom
                    // auth permission; a permission check that throws counts as not granted.
                    if (domain == "com.hihonor.collectcenter") {
                        val isLocked = CollectLockManager.updateLockStatus(
                            queryWord,
                            needVerify
                        )
                        if (isLocked) {
                            val hasPermission = runCatching {
                                ContextCompat.checkSelfPermission(
                                    AppContextHolder2.getAppContext(),
                                    "com.hihonor.permission.coauth.USE_AUTH"
                                ) == PackageManager.PERMISSION_GRANTED
                            }.getOrDefault(false)
                            LogUtils.i("CollectLockManager", "cp:$hasPermission")
                            if (!hasPermission) {
                                LogUtils.i(
                                    "MatchSearchKitCtl",
                                    "isShowCollectFloor: no permission"
                                )
                                // Skips only this hit; without the permission every hit is
                                // skipped, so the empty-list check below drops the whole floor.
                                return@forEach
                            }
                        }
                    }
                    val itemData = getItemDataByType(domain, doc, item)
                    if (itemData != null) {
                        itemData.highlight = doc.getHighlight()
                        itemData.pkgName = domain
                        itemDataList.add(itemData)
                    }
                }
            }
            // A group with no usable items produces no floor at all.
            if (itemDataList.isEmpty()) {
                LogUtils.i("MatchSearchKitCtl", "itemDataList is empty")
                return@forEach
            } else {
                if (groupResult.domain() == "com.hihonor.searchservice.appservice") {
                    // The app-service items go through SearchTime.handleAppServiceItems, together
                    // with the floors built so far, before this floor is added.
                    SearchTime.handleAppServiceItems(queryWord, searchResultList, itemDataList)
                    searchResultItem.itemResults = itemDataList
                    searchResultList.add(searchResultItem)
                } else if (groupResult.domain() == "com.hihonor.android.launcher") {
                    val appItemDataList = ArrayList<LocalCommonData>()
                    // Each app item gets its sub-services, requested with a flag that is true only
                    // when the search type is "8", and a recommend copy built from it. Items that
                    // are not AppItemData are left out of the recommend list.
                    itemDataList.forEach {
                        if (it is AppItemData) {
                            it.serviceData =
                                AppSubServiceController.getAppSubServices(
                                    it.packageName,
                                    localSearchType == "8"
                                )
                            val appItemData =
                                SearchTime.toRecommendAppItem(it)
                            appItemDataList.add(appItemData)
                        }
                    }
                    searchResultItem.itemResults = itemDataList
                    searchResultList.add(searchResultItem)
                    // The recommend floor uses the fixed name "localSearchRecommendApp", which the
                    // numbering below skips; SearchTime.addRecommendApp decides how it and the
                    // hint end up in the list.
                    val searchResultItemRecommendApp: SearchResultData =
                        SearchResultData(
                            "localSearchRecommendApp",
                            appItemDataList,
                            ArrayList(),
                            0,
                            0,
                            true,
                            queryWord,
                            false
                        )
                    SearchTime.addRecommendApp(
                        searchResultList,
                        appItemDataList,
                        searchResultItemRecommendApp,
                        noResultHint = inputHintData
                    )
                } else if (groupResult.domain() == "com.hihonor.android.recovery_apps") {
                    itemDataList.forEach {
                        LogUtils.i(
                            "MatchSearchKitCtl", "recovery_apps: appname = ${it.title}"
                        )
                    }
                    // filterRecoveryApp works on the list in place; if it removes every app, no
                    // floor is added.
                    SearchTime.filterRecoveryApp(
                        itemDataList
                    )
                    if (itemDataList.size > 0) {
                        searchResultItem.itemResults = itemDataList
                        searchResultList.add(searchResultItem)
                    } else {
                        LogUtils.i("MatchSearchKitCtl", "filterRecoveryApp empty list")
                    }
                } else if (groupResult.domain() == "com.hihonor.collectcenter") {
                    // The lock state is asked for again so the floor itself carries it, using the
                    // same query word and verify flag as the per-hit checks.
                    searchResultItem.isLocked = (
                        CollectLockManager.updateLockStatus(queryWord, needVerify)
                    )

                    searchResultItem.itemResults = itemDataList
                    searchResultList.add(searchResultItem)
                } else {
                    searchResultItem.itemResults = itemDataList
                    searchResultList.add(searchResultItem)
                }
            }
        }
        // Floors get consecutive positions in list order, skipping the recommend floor; for
        // example, contacts, launcher, recommend and settings get 0, 1, nothing and 2.
        var floorPosition = 0
        searchResultList.forEach {
            if (it.pkgName != "localSearchRecommendApp") {
                it.floorPosition = floorPosition++
            }
        }
        return ResultData(
            inputHintData = inputHintData,
            floorResults = searchResultList
        )
    }


    /**
     * Chooses the factory by domain and reads the hit's typed payload for it. Any exception while
     * reading or building is logged and gives null, so one bad hit drops only itself. Unknown
     * domains fall back to a plain LocalCommonData holding just the common fields.
     */
    fun getItemDataByType(domain: String, doc: HitDoc, item: CommonItem): LocalCommonData? {

        try {
            when (domain) {
                "com.hihonor.android.launcher" -> {
                    // Launcher items also carry the device's launcher type and the raw screen and
                    // container values, each set only when the key is present and its value is a
                    // String.
                    return createAppItemData(
                        item,
                        doc.doc(AppItem::class.java),
                        DeviceHelperDelegate.instance
                            .getLauncherType(AppContextHolder2.getAppContext()), doc.explanation(),
                        screen = if (doc.doc().containsKey("screen")) doc.doc().get("screen") as? String else null,
                        container = if (doc.doc().containsKey("container")) doc.doc().get("container") as? String else null
                    )
                }

                "com.hihonor.android.recovery_apps" -> {
                    // Recovered apps pass a key read from the app payload instead of the empty
                    // default.
                    return createAppItemData(
                        item,
                        doc.doc(AppItem::class.java),
                        DeviceHelperDelegate.instance
                            .getLauncherType(AppContextHolder2.getAppContext()),
                        doc.explanation(),
                        key = doc.doc(AppItem::class.java).pkgname.yes
                    )
                }

                "com.hihonor.searchservice.appservice" -> {
                    return createAppServiceItemData(item, doc.doc(AppServiceItem::class.java),
                        doc.explanation())
                }

                "com.hihonor.contacts", "com.android.providers.contacts" -> {
                    return createContactItemData(
                        item,
                        doc.doc(ContactItem::class.java)
                            .apply { potentialAction },
                    )
                }

                "com.hihonor.mms" -> {
                    return createMessageItemData(item, doc.doc(MessageItem::class.java))
                }

                "com.hihonor.photos" -> {
                    val photo: PhotoItem = doc.doc(PhotoItem::class.java)
                    // Photos are returned only when the file path is non-empty and the file still
                    // exists on disk, so pictures that are no longer on disk are left out.
                    val exist = !photo.getFilePath().isNullOrEmpty() && File(
                        photo.getFilePath()
                    ).exists()

                    if (exist) {
                        return createPhotoItemData(item, photo, doc.explanation())
                    } else {
                        LogUtils.i("MatchSearchKitCtl", "photo not exist")
                        return null
                    }
                }

                "com.hihonor.email" -> {
                    return createEmailItemData(item, doc.doc(EmailItem::class.java))
                }

                FileSuggestConfig.FILE_SUGGEST_PACKAGE -> {
                    val docItem = doc.doc(DocumentItem::class.java)
                    val suffix = docItem.suffix
                    // Document hits are kept only when their suffix passes
                    // isSupportedDocumentSuffix; otherwise the hit yields null.
                    return if (isSupportedDocumentSuffix(suffix)) {
                        createDocumentItemData(item, docItem)
                    } else {
                        null
                    }
                }

                "com.android.providers.calendar", "com.hihonor.calendar" -> {
                    return createCalendarItemData(item, doc.doc(EventItem::class.java))
                }

                "com.android.settings" -> {
                    return createSettingItemData(item, doc.doc(SettingItem::class.java))
                }

                "com.hihonor.collectcenter" -> {
                    return createHnCollectItemData(item, doc)
                }

                else -> {
                    // Any domain not listed above, including ones added later on the service side,
                    // still yields an item with the common fields.
                    return createDefaultLocalData(item)
                }
            }
        } catch (e: Exception) {
            LogUtils.i("MatchSearchKitCtl", "getItemDataByType error : ${e.message}")
            return null
        }

    }

    /**
     * Reads content, type, source, creation time and url from the first value of each named doc
     * field, defaulting to empty text. Returns null when both the title and the resulting content
     * are blank.
     */
    fun createHnCollectItemData(item: CommonItem, doc: HitDoc): HnCollectItemData? {
        var realContent: String? = doc.doc()?.getValues()?.get("content")?.firstOrNull()?.toString()
        val hiCollectItemType = doc.doc()?.getValues()?.get("hnCollectItemType")?.firstOrNull()?.toString() ?: ""
        if (realContent == null || realContent.isBlank()) {
            realContent =
                if ("6" == hiCollectItemType) item.getDescription() else ""//此处，如果是特殊类型，有对content字段特殊处理展示逻辑
        }
        // Example: a blank title with content "abc" is kept, while a blank title with blank
        // content and a type other than "6" returns null.
        if ((item.getTitle() == null || item.getTitle().isBlank()) &&
            (realContent == null || realContent.isBlank())
        ) {
            LogUtils.w("MatchSearchKitCtl", "createHnCollectItemData, title is null")
            return null
        }
        var source = doc.doc()?.getValues()?.get("source_simple")?.firstOrNull()?.toString() ?: ""
        // For type "17" the source text is replaced by the label of a fixed package.
        if ("17" == hiCollectItemType) {
            source = PackageUtils.getAppLabel("com.hihonor.magicvoice")
        }
        val time: String = doc.doc()?.getValues()?.get("dateCreateDisplay")?.firstOrNull()?.toString() ?: ""
        val url: String = doc.doc()?.getValues()?.get("url")?.firstOrNull()?.toString() ?: ""
        // A null content is passed on as empty text; the common fields are filled after
        // construction.
        return HnCollectItemData(source,
            time,
            url,
            hiCollectItemType,
            content = realContent ?: "").apply {
            fillCommonData(item)
        }
    }

    /**
     * Each list field is copied into a new mutable list; the contact id is the item's "contact_id"
     * value.
     */
    fun createContactItemData(item: CommonItem, contact: ContactItem): ContactItemData {
        return ContactItemData(
            potentialAction = contact.getPotentialAction().toMutableList(),
            phone = contact.getPhone().toMutableList(),
            email = contact.getEmail().toMutableList(),
            address = contact.getAddress().toMutableList(),
            company = contact.getCompany(),
            note = contact.getNote(),
            nickname = contact.getNickName().toMutableList(),
            position = contact.getPosition(),
            website = contact.getWebsite().toMutableList(),
            ims = contact.getIms().toMutableList(),
            name = contact.getName(),
            phoneType = contact.getPhoneType().toMutableList(),
            contactId = item.getAsString("contact_id"),
        ).apply {
            fillCommonData(item)
        }
    }

    /**
     * Every address and name list is copied with toList; content and identifier type are taken as
     * they are.
     */
    fun createEmailItemData(item: CommonItem, email: EmailItem): EmailItemData {
        return EmailItemData(
            bccEmail = email.getBccEmail().toList(),
            bccName = email.getBccName().toList(),
            ccEmail = email.getCcEmail().toList(),
            ccName = email.getCcName().toList(),
            toEmail = email.getToEmail().toList(),
            toName = email.getToName().toList(),
            senderEmail = email.getSenderEmail().toList(),
            senderName = email.getSenderName().toList(),
            content = email.getContent(),
            identifierType = email.getIdentifierType()
        ).apply {
            fillCommonData(item)
        }
    }

    /**
     * Accepts a suffix when it contains any listed extension text; for example, "DOCX" lowercases
     * to "docx", contains "doc" and passes, while "mp3" matches nothing and fails.
     */
    @JvmStatic
    fun isSupportedDocumentSuffix(suffix: String): Boolean {
        val normalized = suffix.lowercase(Locale.getDefault())
        return normalized.contains("doc") ||
                normalized.contains("xls") ||
                suffix.endsWith("et") ||
                suffix.endsWith("csv") ||
                normalized.contains("ppt") ||
                normalized.contains("pdf") ||
                normalized.contains("zip") ||
                normalized.contains("rar") ||
                normalized.contains("7z") ||
                normalized.contains("txt") ||
                normalized.contains("bmp") ||
                normalized.contains("jpg") ||
                normalized.contains("jpeg") ||
                normalized.contains("png") ||
                normalized.contains("gif")
    }

    /**
     * The size is stored as text and the category list is copied with toList.
     */
    fun createDocumentItemData(item: CommonItem, document: DocumentItem): DocumentItemData {
        return DocumentItemData(
            author = document.getAuthor(),
            isFolder = document.getIsFolder(),
            suffix = document.getSuffix(),
            size = document.getSize().toString(),
            content = document.getContent(),
            path = document.getPath(),
            category = document.getCategory().toList()
        ).apply {
            fillCommonData(item)
        }
    }

    /**
     * Extra fields come from named values of the common item; the OCR flag and the OCR hits both
     * come from the explanation for the "ocr_text" field.
     */
    fun createPhotoItemData(
        value: CommonItem,
        photo: PhotoItem,
        explanation: Explanation
    ): PhotoItemData {
        return PhotoItemData(
            miniKey = value.getAsString("mini_key"),
            filePath = photo.getFilePath(),
            mediaType = photo.getMediatype(),
            orientation = value.getAsString("orientation"),
            showDateTaken = value.getAsString("show_date_taken"),
            primaryId = value.getIdentifier(),
            showOcr = explanation.isHitMultiField("ocr_text"),
            ocrHits = explanation.getFieldHit("ocr_text")
        ).apply {
            fillCommonData(value)
        }

    }

    fun createDefaultLocalData(item: CommonItem): LocalCommonData {
        return LocalCommonData().apply {
            fillCommonData(item)
        }
    }

    /**
     * isTitleOrKeywordHit is true when the query hit either the title field or the keywords field;
     * serviceType is the item's "service_type" value.
     */
    fun createAppServiceItemData(
        value: CommonItem,
        appServiceItem: AppServiceItem,
        explanation: Explanation
    ): AppServiceItemData {
        return AppServiceItemData(
            packageName = appServiceItem.getPkgname(),
            appName = appServiceItem.getAppName(),
            isTitleOrKeywordHit = explanation.isHitMultiField("title")
                    || explanation.isHitMultiField("keywords"),
            serviceType = value.getAsString("service_type")
        ).apply {
            LogUtils.d(
                "MatchSearchKitCtl",
                "appServiceLogTag: appName:${appServiceItem.getAppName()},serviceType:${serviceType}"
            )
            fillCommonData(value)
        }
    }

    /**
     * Sender fields are taken as they are and the recipient lists are copied with toList.
     */
    fun createMessageItemData(item: CommonItem, message: MessageItem): MessageItemData {
        return MessageItemData(
            senderName = message.senderName,
            senderPhone = message.senderPhone,
            recipientName = message.recipientName.toList(),
            recipientPhone = message.recipientPhone.toList(),
            content = message.content
        ).apply {
            fillCommonData(item)
        }
    }

    /**
     * Start and end dates are converted to Long with toLong.
     */
    fun createCalendarItemData(item: CommonItem, calendar: EventItem): CalendarItemData {
        return CalendarItemData(
            startDate = calendar.getStartDate().toLong(),
            endDate = calendar.getEndDate().toLong(),
            location = calendar.getLocation()
        ).apply {
            fillCommonData(item)
        }
    }

    /**
     * Only the setting path and summary come from the setting payload; everything else comes from
     * the common item.
     */
    fun createSettingItemData(item: CommonItem, setting: SettingItem): SettingItemData {
        return SettingItemData(
            settingPath = setting.getSettingPath(),
            settingSummary = setting.getSettingSummary(),
        ).apply {
            fillCommonData(item)
        }
    }

    /**
     * Builds the app item positionally, with the second argument fixed at 0. The boolean argument
     * is true when the AI search switch is off, when AI search is enabled, or when the query hit
     * keywords but not the app name, since && binds tighter than ||. Example: with the switch on,
     * AI search not enabled, and both keywords and app name hit, it is false.
     */
    fun createAppItemData(
        item: CommonItem,
        appItem: AppItem,
        launcherType: Int,
        explanation: Explanation,
        key: String = "",
        screen: String? = null,
        container: String? = null,
    ): AppItemData {
        return AppItemData(
            appItem.getPkgpath(),
            0,
            appItem.getShortCutId(),
            appItem.getPkgname(),
            appItem.getCategory().toList(),
            appItem.getAppName(),
            !SearchCallbackHub.isAiSearchSwitchOn()
                    || SearchCallbackHub.isAiSearchEnabled()
                    || explanation.isHitMultiField("keywords") && !explanation.isHitMultiField("app_name"),
            key,
            screen,
            container
        ).apply {
            // launcherType is set after construction, before the common fields are filled.
            this.launcherType = launcherType
            fillCommonData(item)
        }
    }

    /**
     * Copies the fields every item type shares from the CommonItem, with the item url becoming
     * intentUri. Each factory calls it last inside apply, and handleLocalData sets highlight and
     * package name afterwards.
     */
    fun LocalCommonData.fillCommonData(item: CommonItem) {
        val localCommonData = this
        localCommonData.identifier = item.getIdentifier()
        localCommonData.title = item.getTitle()
        localCommonData.subTitle = item.getSubTitle()
        localCommonData.description = item.getDescription()
        localCommonData.thumbnailData = item.getThumbnailData()
        localCommonData.thumbnailUrl = item.getThumbnailUrl()
        localCommonData.intentUri = item.getUrl()
        localCommonData.dateCreateDisplay = item.getDateCreateDisplay()
        localCommonData.validateUrl = item.getValidateUrl()
    }
}
