package unnamed

import android.os.Build
import android.os.SystemClock
import com.hihonor.search.feature.mainpage.data.local.model.CalendarItemData
import com.hihonor.search.feature.mainpage.data.local.model.DocumentItemData
import com.hihonor.search.feature.mainpage.data.local.model.HnCollectItemData
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData
import com.hihonor.search.feature.mainpage.data.local.model.NotePadItemData
import com.hihonor.search.feature.mainpage.data.local.model.PersonalHotelItemData
import com.hihonor.search.feature.mainpage.data.local.model.PhotoItemData
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import com.hihonor.search.feature.resultpage.data.entity.Chunks
import com.hihonor.search.feature.resultpage.data.entity.DataSource
import com.hihonor.search.feature.resultpage.data.entity.Doc
import com.hihonor.search.feature.resultpage.data.entity.HotelInfo
import com.hihonor.search.feature.resultpage.data.entity.Item
import com.hihonor.search.feature.resultpage.data.entity.OriginalQuery
import com.hihonor.search.feature.resultpage.data.entity.PreprocessedQuery
import com.hihonor.search.feature.resultpage.data.entity.Segments
import com.hihonor.search.feature.resultpage.data.entity.Slot
import com.hihonor.search.utils.LogUtils
import com.hihonor.searchservice.basic.kit.search.GlobalSearchResponse
import com.hihonor.searchservice.common.queryu.QueryUnderstandResponse
import com.hihonor.searchservice.common.transport.CommonItem
import com.hihonor.searchservice.common.transport.DocumentItem
import com.hihonor.searchservice.common.transport.EventItem
import com.hihonor.searchservice.common.transport.NotepadItem
import com.hihonor.searchservice.common.transport.PhotoItem
import com.hihonor.smartsearch.dev.index.IndexData
import com.hihonor.smartsearch.dev.response.HitDoc
import com.hihonor.smartsearch.dev.response.StatisticsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LocalAiSearchController 端侧搜索
 */
object LocalAiSearchController {
    /**
     * Holds the most recent availability check, so checkRunning can cancel it before starting
     * another.
     */
    var aiSearchJob: Job? = null
    /**
     * Runs on the IO dispatcher under a SupervisorJob, so a failing child does not cancel its
     * siblings; the scope itself is never cancelled here.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * The brain agent client is created on first use and then shared by every caller of this object.
     */
    val lazyDispatcher = lazy { BrainAgentClient(AppContextHolder2.getAppContext()) }
    /**
     * Exposed as a plain static field to Java callers; it starts false until something writes it.
     */
    @JvmField
    val isRunning = AtomicBoolean(false)

    /**
     * Reading the lazy value builds the client with the application context on the first call;
     * later calls return the same instance.
     */
    fun getSearchScope(): BrainAgentClient = lazyDispatcher.value

    /**
     * Checks again, off the main thread, whether the device's local AI service runs: DelayedBooleanUpdate writes
     * isRunning, which the local tab's AI card and local AI search read. The home page starts it each time it starts.
     */
    fun checkRunning() {
        // Cancelling first leaves at most one launched check in flight from this method.
        aiSearchJob?.cancel()
        // The launch returns at once; the check runs later on the IO scope.
        aiSearchJob = scope.launch { DelayedBooleanUpdate()() }
    }

    /**
     * DelayedBooleanUpdate's check: whether the device's local AI service, the brain agent, answers. Without a
     * connection the agent is bound (false when this app may not bind it; a local AI query's bind on its way is
     * waited for instead), the check waits for the connection, then pings the agent's binder. What the check bound
     * it releases once it has its answer (or its time is up): a local AI query binds the agent for itself.
     */
    suspend fun delayAndExecute(): Boolean {
        // The agent client is shared, so a connection made by a local AI query is reused here
        // rather than bound again.
        val client = getSearchScope()
        // True only when neither an API handle nor a callback exists; in that case this call owns
        // the bind and must release it.
        val binds = client.brainApi == null && client.callback == null
        // A bind that returns false ends the check at once with false, and the finally block is
        // not reached.
        if (binds && !client.bindService(null)) {
            return false
        }
        try {
            // Polls every 50 ms with no limit of its own; the loop ends only when the API handle
            // appears or the coroutine is cancelled, and cancellation thrown from delay still runs
            // the finally block.
            while (client.brainApi == null) {
                delay(50L)
            }
            // pingBinder reports whether the agent's process is still alive; a null handle at this
            // point also yields false.
            return client.brainApi?.asBinder()?.pingBinder() == true
        } finally {
            // disconnect unbinds a connected agent; a bind still waiting for its connection is dropped here
            if (binds && !client.disconnect()) {
                // Any error from unbinding is swallowed, so the release step never replaces the
                // check's result or exception.
                runCatching { client.context.unbindService(client.serviceConnection) }
            }
        }
    }

    /**
     * Both conditions must hold: the brain package's metadata key must read exactly 1, and the
     * device must run Android 11 (API 30) or later.
     */
    fun isLocalAiEnabled(): Boolean = (AppMetaDataUtils.getMetaValue(
        0, "com.hihonor.brain", "local_search_with_new_generate_module"
    ) == 1) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    /**
     * Returns the slots with the fetch time and the slot-building time in milliseconds. On any
     * exception the slots are null and the times are whatever had been measured so far, so a fetch
     * that throws reports a time of 0.
     */
    suspend fun getAiSearchUnderstand(
        keyword: String?,
        webReqId: String?,
        reqId: String?
    ): Triple<List<Slot>?, Long, Long> {
        // Measured with the elapsed-since-boot clock, so changes to the wall clock do not skew the
        // duration.
        val startTime = SystemClock.elapsedRealtime()
        var understandTime = 0L
        var httpCode = ""
        var result = ""
        // Local helper that reads the variables as they stand when it runs; it is called only from
        // the finally block, so it sees the last values written.
        fun report() {
            val analyticsMap = mutableMapOf<String, String?>("search_type" to "10")
            analyticsMap["search_time"] = understandTime.toString()
            // requests slower than one second are reported as timed out
            analyticsMap["rsp_code"] = if (understandTime > 1000L) "-1" else httpCode
            analyticsMap["rsp_msg"] = result
            analyticsMap["web_req_id"] = webReqId
            analyticsMap["req_id"] = reqId
            AnalyticsHolder.reporter.report("881301133", analyticsMap)
        }
        var handleTime = 0L
        try {
            // A null client or API makes the response null without throwing; a response of another
            // type fails the cast and lands in the catch block.
            val queryResult = SearchKitContainer.getSearchClient()?.searchApi?.fetchDetail(keyword) as QueryUnderstandResponse?
            understandTime = SystemClock.elapsedRealtime() - startTime
            // With a null response this becomes the text "null", which is what gets reported as
            // the code.
            httpCode = queryResult?.code().toString()
            result = queryResult?.message() ?: ""
            val st = SystemClock.elapsedRealtime()
            // Timed separately from the fetch so the report and the caller can tell network time
            // from local parsing time.
            val slots = handleAiSearchUnderstand(queryResult)
            handleTime = SystemClock.elapsedRealtime() - st
            return Triple(slots, understandTime, handleTime)
        } catch (e: Exception) {
            // CancellationException is also an Exception, so a cancelled caller ends up here and
            // receives a null-slot result instead of the cancellation.
            LogUtils.e("LocalAiSearchCtrl", "Error: getAiSearchUnderstand")
            return Triple(null, understandTime, handleTime)
        } finally {
            // Runs on success, failure and cancellation alike, so each call produces exactly one
            // analytics event.
            report()
        }
    }

    /**
     * Returns the converted documents, the converted local cards and the repository's second
     * value, along with the search time and the conversion time. A failure from the repository
     * passes through unchanged and is not reported.
     */
    @JvmName("getAiSearchLocalData")
    suspend fun getAiSearchLocalData(
        pageSize: Long,
        keyword: String?,
        webReqId: String?,
        reqId: String?
    ): Result<LocalAiDataWrapper> {
        val startTime = SystemClock.elapsedRealtime()
        // The dispatcher provider is cast to the repository, and its untyped result is cast to a
        // pair of a search Result and an optional string.
        @Suppress("UNCHECKED_CAST")
        val searchPair = (ServiceLocator2.getDispatcherProvider() as LocalRepository)
            .searchAiLocalData(keyword.orEmpty(), webReqId.orEmpty(), pageSize) as Pair<Result<GlobalSearchResponse?>, String?>
        // Covers only the repository call; conversion time is measured separately inside the
        // mapping.
        val searchTime = SystemClock.elapsedRealtime() - startTime
        // mapCatching runs only on success, and any exception thrown during conversion or
        // reporting turns the whole result into a failure.
        return searchPair.first.mapCatching { globalResponse ->
            LogUtils.i("LocalAiSearchCtrl", "getAiSearchLocalData")
            val st = SystemClock.elapsedRealtime()
            val docs = toDocs(globalResponse)
            val dt = SystemClock.elapsedRealtime() - st
            val localData = LocalSearchConverter2.handleLocalData(
                globalResponse, AppContextHolder2.getAppContext(), keyword.orEmpty(), "", true
            )
            val analyticsMap = LinkedHashMap<String, String?>()
            analyticsMap["search_type"] = "9"
            // Joins search time, conversion time and their sum with dashes, for example
            // 120-15-135.
            analyticsMap["search_time"] = "$searchTime-$dt-${searchTime + dt}"
            // A null response or group list gives the text "null" instead of a number.
            analyticsMap["data_size"] = globalResponse?.groupResults()?.size.toString()
            analyticsMap["rsp_code"] = globalResponse?.code().toString()
            analyticsMap["rsp_msg"] = globalResponse?.message() ?: ""
            analyticsMap["web_req_id"] = webReqId
            analyticsMap["req_id"] = reqId
            // Summarises each file document as its suffix and segment count, joined with " | ",
            // for example "pdf:3 | docx:1"; files lacking either value are left out.
            analyticsMap["chunk_str"] = docs.filter { it.docType == FileSuggestConfig.FILE_SUGGEST_PACKAGE }.mapNotNull { doc ->
                val suffix = doc.docMeta["suffix"]?.firstOrNull() as String?
                val size = doc.segmentsMap["content_segments"]?.size
                if (suffix != null && size != null) "$suffix:$size" else null
            }.joinToString(" | ")
            AnalyticsHolder.reporter.report("881301133", analyticsMap)
            LocalAiDataWrapper(docs, localData, searchPair.second, searchTime, dt)
        }
    }

    /**
     * Flattens the group results into Docs. Only the collect center, calendar, photos, file and
     * notepad domains are handled, and groups from any other domain are skipped. Each Doc carries
     * the domain, the identifier, a metadata map whose values are all turned into strings, the
     * segment map built by buildSegmentMap and the chunks found by collectChunks.
     */
    private fun toDocs(event: GlobalSearchResponse?): List<Doc> {
        // A null response yields an empty list rather than an error.
        if (event == null) return emptyList()
        val list = mutableListOf<Doc>()

        // Groups and hits keep their response order, and null groups are skipped.
        for (groupResult in event.groupResults()) {
            if (groupResult != null) {
                when (groupResult.domain()) {
                    "com.hihonor.collectcenter" -> {
                        LogUtils.i("LocalAiSearchCtrl", "hnCollectPkg size ${groupResult.hits()?.size}")
                        groupResult.hits()?.forEach {
                            // Inside with(item), domain, identifier, title and values refer to the
                            // collect item's own properties.
                            val item = it.doc(CommonItem::class.java)
                            with(item) {
                                val id = identifier
                                val meta = mutableMapOf<String, List<Any>>()
                                // Absent optional values become empty lists, so every metadata key
                                // is present even when it has no value.
                                meta["create_time"] = dateCreate?.toString()?.let { date -> listOf(date) } ?: emptyList()
                                // Only the first element of an array value is kept; a missing key
                                // gives an empty list.
                                meta["hnCollectItemType"] = (values["hnCollectItemType"] as Array<Any>?)?.firstOrNull()
                                    ?.toString()?.let { type -> listOf(type) } ?: emptyList()
                                meta["source"] = (values["source_simple"] as Array<Any>?)?.firstOrNull()
                                    ?.toString()?.let { source -> listOf(source) } ?: emptyList()
                                meta["title"] = listOf(title)
                                meta["caption"] = (values["caption"] as Array<Any>?)?.firstOrNull()
                                    ?.toString()?.let { caption -> listOf(caption) } ?: emptyList()
                                // Each hit is converted separately, so the same item appearing in
                                // two hits yields two Docs.
                                list.add(Doc(domain, id, meta.mapValues { e -> e.value.map { v -> v.toString() } }, buildSegmentMap(it, domain), collectChunks(it)))
                            }
                        }
                    }
                    "com.hihonor.calendar" -> {
                        LogUtils.i("LocalAiSearchCtrl", "calendarPkg size ${groupResult.hits()?.size}")
                        groupResult.hits()?.forEach {
                            val item = it.doc(EventItem::class.java)
                            with(item) {
                                val id = identifier
                                val meta = mutableMapOf<String, List<Any>>()
                                meta["startDate"] = startDate?.toString()?.let { date -> listOf(date) } ?: emptyList()
                                meta["endDate"] = endDate?.toString()?.let { date -> listOf(date) } ?: emptyList()
                                meta["road"] = listOf(location)
                                meta["source_type"] = (values["source_simple"] as Array<Any>?)?.firstOrNull()
                                    ?.toString()?.let { source -> listOf(source) } ?: emptyList()
                                meta["title"] = listOf(title)
                                meta["identifierType"] = listOf(identifierType)
                                meta["description"] = listOf(description)
                                list.add(Doc(domain, id, meta.mapValues { e -> e.value.map { v -> v.toString() } }, buildSegmentMap(it, domain), collectChunks(it)))
                            }
                        }
                    }
                    "com.hihonor.photos" -> {
                        LogUtils.i("LocalAiSearchCtrl", "PHOTOS_PACKAGE size ${groupResult.hits()?.size}")
                        groupResult.hits()?.forEach {
                            val item = it.doc(PhotoItem::class.java)
                            // Only media types "1" and "3" are kept; photo hits of any other type
                            // are dropped.
                            if ((item.mediatype == "1") || (item.mediatype == "3")) {
                                val domain = item.domain
                                val id = item.identifier
                                val meta = mutableMapOf<String, List<Any>>()
                                // The date taken is stored as it is, without the toString call
                                // used for the other domains' dates.
                                meta["create_time"] = item.datetaken?.let { date -> listOf(date) } ?: emptyList()
                                meta["local_country_name"] = listOf(item.localCountryName)
                                meta["local_admin_area"] = listOf(item.localAdminArea)
                                meta["local_locality"] = listOf(item.localLocality)
                                meta["local_sub_locality"] = listOf(item.localSubLocality)
                                meta["local_feature_name"] = listOf(item.localFeatureName)
                                meta["people_name"] = listOf(item.peopleName)
                                meta["album_name"] = listOf(item.albumName)
                                meta["contentType"] = listOf(item.contentType)
                                meta["media_type"] = listOf(item.mediatype)
                                meta["title"] = listOf(item.title)
                                meta["ocr_text"] = listOf(item.ocrText)
                                meta["tag_name"] = listOf(item.tagName)
                                list.add(Doc(domain, id, meta.mapValues { e -> e.value.map { v -> v.toString() } }, buildSegmentMap(it, item.domain), collectChunks(it)))
                            }
                        }
                    }
                    // File documents take their creation time from the modify date.
                    FileSuggestConfig.FILE_SUGGEST_PACKAGE -> {
                        LogUtils.i("LocalAiSearchCtrl", "fileSuggestPackage size ${groupResult.hits()?.size}")
                        groupResult.hits()?.forEach {
                            val item = it.doc(DocumentItem::class.java)
                            with(item) {
                                val id = identifier
                                val meta = mutableMapOf<String, List<Any>>()
                                meta["create_time"] = modifyDate?.toString()?.let { date -> listOf(date) } ?: emptyList()
                                meta["contentType"] = listOf(item.contentType)
                                meta["suffix"] = listOf(item.suffix)
                                meta["source_type"] = (values["source_simple"] as Array<Any>?)?.firstOrNull()
                                    ?.toString()?.let { source -> listOf(source) } ?: emptyList()
                                meta["title"] = listOf(title)
                                // Subtitle and OCR keys are set to empty lists so file Docs have
                                // the same keys as the other domains.
                                meta["subTitle"] = emptyList()
                                meta["ocr_text"] = emptyList()
                                list.add(Doc(domain, id, meta.mapValues { e -> e.value.map { v -> v.toString() } }, buildSegmentMap(it, domain), collectChunks(it)))
                            }
                        }
                    }
                    "com.hihonor.notepad" -> {
                        LogUtils.i("LocalAiSearchCtrl", "notepadPkg size ${groupResult.hits()?.size}")
                        groupResult.hits()?.forEach {
                            val item = it.doc(NotepadItem::class.java)
                            with(item) {
                                val id = identifier
                                val meta = mutableMapOf<String, List<Any>>()
                                meta["dateCreate"] = dateCreate?.toString()?.let { date -> listOf(date) } ?: emptyList()
                                meta["title"] = listOf(title)
                                // Unlike the other array fields, every OCR value is kept, not just
                                // the first.
                                meta["ocr_text"] = (values["ocr_text"] as Array<Any>?)?.mapNotNull { o -> o.toString() }
                                    ?: emptyList()
                                meta["subTitle"] = listOf(subTitle)
                                list.add(Doc(domain, id, meta.mapValues { e -> e.value.map { v -> v.toString() } }, buildSegmentMap(it, domain), collectChunks(it)))
                            }
                        }
                    }
                }
            }
        }

        return list
    }

    /**
     * Turns the understood query into eight slots in a fixed order. A missing entity or list
     * becomes an empty slot, so the list always has all eight names whenever it is built.
     */
    private fun handleAiSearchUnderstand(queryResult: QueryUnderstandResponse?): List<Slot> {
        // A null response gives an empty list, with no slots at all.
        if (queryResult == null) return emptyList()
        queryResult.result?.toJson()
        return try {
            // The order here sets the order in which slots appear in the result.
            val slots = listOf(
                Slot("address", queryResult.result?.entities?.address?.elements ?: emptyList()),
                Slot("time", queryResult.result?.entities?.time?.elements ?: emptyList()),
                Slot("people", queryResult.result?.entities?.people?.elements ?: emptyList()),
                Slot("synonyms", queryResult.result?.synonyms ?: emptyList()),
                Slot("keyWords", queryResult.result?.keyWords ?: emptyList()),
                Slot(
                    "originalQuery",
                    if (!queryResult.result?.originalQuery.isNullOrBlank()) {
                        // A blank or missing query yields a default OriginalQuery rather than an
                        // empty slot.
                        listOf(OriginalQuery(queryResult.result?.originalQuery))
                    } else {
                        listOf(OriginalQuery())
                    }
                ),
                Slot(
                    "preprocessedQuery",
                    if (!queryResult.result?.preprocessedQuery.isNullOrBlank()) {
                        listOf(PreprocessedQuery(queryResult.result?.preprocessedQuery))
                    } else {
                        listOf(PreprocessedQuery())
                    }
                ),
                Slot("tokenization", queryResult.result?.tokenization ?: emptyList())
            )
            MoshiHolder.toJson(slots)
            slots
        } catch (e: Exception) {
            // Any exception while building the slots discards them all and returns an empty list.
            LogUtils.e("LocalAiSearchCtrl", "handleAiSearchUnderstand: exception")
            emptyList()
        }
    }

    /**
     * Passes the request id to the search API's fetchSynonyms and waits up to one second. Timeouts
     * and all other exceptions are logged and dropped, so the call never throws.
     */
    suspend fun cancelAiLocalSearch(requestId: String?) {
        try {
            // When the limit is reached, TimeoutCancellationException is thrown; it is an
            // Exception, so the catch below handles it.
            withTimeout(1000L) {
                SearchKitContainer.getSearchClient()?.searchApi?.fetchSynonyms(requestId)
            }
        } catch (e: Exception) {
            LogUtils.e("LocalAiSearchCtrl", "cancelAiLocalSearch: exception")
        }
    }

    /**
     * 获取端侧AI搜索结果
     * @param searchDatas 搜索结果
     * @param keyword 关键词
     * @return 搜索结果列表
     */
    fun groupResults(
        searchDatas: List<DataSource>,
        keyword: String,
        isCrossDevice: Boolean?,
        spaceName: String?,
        reqId: String,
        taskId: String?,
        sessionId: String?
    ): MutableList<SearchResultData> {
        // Builds one card per device from the AI data sources. For example, kept items whose
        // sudIds are A, B and A give two cards, with A holding two items. Items whose source
        // cannot be converted are dropped.
        val resultList = mutableListOf<SearchResultData>()
        if (searchDatas.isEmpty()) {
            LogUtils.i("LocalAiSearchCtrl", "searchResponse is null")
            return resultList
        }
        // results are grouped by the device they come from
        val hashMap = LinkedHashMap<String?, SearchResultData>()
        // A null sudId is a valid key in the map, so items without one share a single card.
        for (document in searchDatas) {
            // The package name comes from the data source, so every item from one source gets the
            // same package.
            val pkg = resolvePackageName(document)
            document.items?.forEach { item ->
                dataSourceItemToLocal(document, item)?.let {
                    it.pkgName = pkg
                    val sudId = item.sudId
                    // The first item seen for a device creates its card, and the card's device
                    // fields come from that first item only.
                    if (hashMap.containsKey(sudId)) {
                        hashMap[sudId]?.itemResults?.add(it)
                    } else {
                        val searchData = SearchResultData(
                            keyword = keyword,
                            // The card's sub tp id (the cross-device card's H54); SearchResultData
                            // has no household flag, space name, task or session id field, so those
                            // are not kept on the card.
                            subTpId = "H54",
                            isClientDeviceInfo = if (isCrossDevice == true) item.isClientDeviceInfo else true,
                            sudId = item.sudId,
                            udid = item.udid,
                            deviceType = item.deviceType,
                            terminalType = item.terminalType,
                            deviceAliasName = item.deviceAliasName,
                            reqId = reqId,
                        )
                        // Cards are added to the result in order of first appearance; the map is
                        // only used to find them again.
                        searchData.itemResults.add(it)
                        resultList.add(searchData)
                        hashMap[sudId] = searchData
                    }
                    // Every kept item gets a new random task id on each call, even if the item was
                    // seen before.
                    it.crossDownloadTaskId = UUID.randomUUID().toString()
                }
            }
        }
        if (resultList.size > 1) {
            // The sort is stable and puts cards with a true flag first, ahead of false and null.
            // When isCrossDevice is not true, every card is marked true, so the order stays as it
            // was.
            resultList.sortWith(compareByDescending { it.isClientDeviceInfo == true })
        }
        for (result in resultList) {
            // Items are re-sorted only on cards for other devices; the client device's card keeps
            // the source order.
            if (result.isClientDeviceInfo == false) {
                val itemResults = result.itemResults
                if (itemResults.size > 1) {
                    // Newest first by display date; items with equal dates keep their relative
                    // order.
                    itemResults.sortWith(compareByDescending { it.dateCreateDisplay })
                }
            }
        }
        return resultList
    }

    /**
     * Fills the given map with text segments for each matched *_segments field, reading the
     * segIndex-th entry of that field from the hit's values. Chunk start and end come from the
     * entry's chunkSubStart and chunkSubEnd. The same list object is stored under every matched
     * field, so segments from all fields gather in one list.
     */
    private fun fillNoteSegments(
        doc: HitDoc,
        segmentsList: ArrayList<Segments>,
        map: LinkedHashMap<String, List<Segments>>
    ) {
        // Chunks are taken again from the hit, independent of any list the caller may already
        // hold.
        collectChunks(doc).let {
            val uniqueSet = HashSet<String>()
            val rrfData: MutableList<Chunks> = ArrayList<Chunks>()
            it.forEach { item ->
                val segIndexAndCol = "${item.segIndex}_${item.hitCol}"
                // Keeps the first chunk for each index and field pair. For example,
                // content_segments at 2 seen twice, plus title at 0, leaves two chunks, and only
                // the first is a segment field.
                if (uniqueSet.add(segIndexAndCol)) {
                    rrfData.add(item)
                }
            }
            rrfData.forEach { item ->
                val segmentsField = item.hitCol
                // Chunks on fields without the _segments suffix contribute nothing.
                if (segmentsField.endsWith("_segments")) {
                    runCatching {
                        // An index past the array end gives null, and the cast then throws;
                        // runCatching swallows that, so the chunk is skipped.
                        val subSegment = (doc.doc().values[segmentsField] as Array<Any?>?)
                            ?.getOrNull(item.segIndex) as IndexData
                        // Takes only the first content value; a missing one becomes empty, and
                        // empty content is not added.
                        val content = (subSegment.values["content"] as Array<Any?>?)?.firstOrNull()?.toString() ?: ""
                        val contentChunkSubStart = (doc.doc().values[segmentsField] as Array<Any?>?)
                            ?.getOrNull(item.segIndex) as IndexData
                        // A missing value prints as "null", which does not parse as a number, so
                        // the offset falls back to 0; the end offset works the same way.
                        val contentChunkSubStartValue = (contentChunkSubStart.values["chunkSubStart"] as Array<Any?>?)
                            ?.firstOrNull().toString().toIntOrNull() ?: 0
                        val contentChunkSubEnd = (doc.doc().values[segmentsField] as Array<Any?>?)
                            ?.getOrNull(item.segIndex) as IndexData
                        val contentChunkSubEndValue = (contentChunkSubEnd.values["chunkSubEnd"] as Array<Any?>?)
                            ?.firstOrNull().toString().toIntOrNull() ?: 0
                        // Blank text is dropped, but the field is still recorded in the map below.
                        if (!content.isBlank()) {
                            segmentsList.add(
                                Segments(item.segIndex, contentChunkSubStartValue, contentChunkSubEndValue, content)
                            )
                        }
                    }
                    // The field key is set even when nothing was added for this chunk.
                    map[segmentsField] = segmentsList
                }
            }
        }
    }

    /**
     * Chooses a segment strategy by package and returns a map from segment field to segments.
     * Notes and files use fillNoteSegments, collect center items use offsets paired across
     * entries, calendar items always read content_copy_to_segments, and photos and unknown
     * packages get an empty map.
     */
    private fun buildSegmentMap(doc: HitDoc, pkg: String?): LinkedHashMap<String, List<Segments>> {
        val segmentsList = ArrayList<Segments>()
        val map = LinkedHashMap<String, List<Segments>>()
        val rrfData: ArrayList<Chunks> = collectChunks(doc)
        // collectChunks is called here even for photos, where its result goes unused.
        when (pkg) {
            "com.hihonor.notepad" -> {
                fillNoteSegments(doc, segmentsList, map)
            }
            "com.hihonor.collectcenter" -> {
                // Same de-duplication by index and field as in fillNoteSegments.
                val uniqueSet = HashSet<String>()
                val uniqueChunks: MutableList<Chunks> = ArrayList<Chunks>()
                rrfData.forEach { item ->
                    val segIndexAndCol = "${item.segIndex}_${item.hitCol}"
                    if (uniqueSet.add(segIndexAndCol)) {
                        uniqueChunks.add(item)
                    }
                }
                uniqueChunks.forEach { item ->
                    if (item.hitCol.endsWith("_segments")) {
                        // Collects start and end pairs from every entry of the field, in order,
                        // into one flat list.
                        val segmentIndexes = ArrayList<Pair<Int, Int>>()
                        val segmentsField = item.hitCol
                        (doc.doc().values[segmentsField] as Array<Any?>?)?.forEach {
                            (it as IndexData).apply {
                                val chunkSubStartList = (values["chunkSubStart"] as Array<Any>?)
                                    ?.mapNotNull { it1 -> it1.toString().toIntOrNull() }
                                val chunkSubEndList = (values["chunkSubEnd"] as Array<Any>?)
                                    ?.mapNotNull { it1 -> it1.toString().toIntOrNull() }
                                if (chunkSubStartList != null) {
                                    // zip stops at the shorter list, and a missing end list gives
                                    // no pairs for that entry.
                                    segmentIndexes.addAll(chunkSubStartList.zip(chunkSubEndList ?: emptyList()))
                                }
                            }
                        }
                        // Picks the pair at position segIndex in the flat list. With one start and
                        // end per entry, that is the entry's own offsets; for example, offsets
                        // 0–40 and 40–95 with segIndex 1 give 40–95. Too few pairs skips the chunk
                        // and leaves the field out of the map.
                        segmentIndexes.getOrNull(item.segIndex)?.let { segmentIndexAndText ->
                            runCatching {
                                val subSegment = (doc.doc().values[segmentsField] as Array<Any?>?)
                                    ?.getOrNull(item.segIndex) as IndexData
                                val content = (subSegment.values["content"] as Array<Any?>?)?.firstOrNull()?.toString() ?: ""
                                if (!content.isBlank()) {
                                    segmentsList.add(
                                        Segments(item.segIndex, segmentIndexAndText.first, segmentIndexAndText.second, content)
                                    )
                                }
                            }
                            // Set only when a pair exists for the chunk, even if the text turned
                            // out blank.
                            map[segmentsField] = segmentsList
                        }
                    }
                }
            }
            "com.hihonor.calendar" -> {
                // Calendar chunks are de-duplicated by index alone, whatever field they hit.
                val uniqueSet = HashSet<Int>()
                val uniqueChunks: MutableList<Chunks> = ArrayList<Chunks>()
                rrfData.forEach { item ->
                    if (uniqueSet.add(item.segIndex)) uniqueChunks.add(item)
                }
                uniqueChunks.forEach { item ->
                    runCatching {
                        // The chunk's field is ignored, and the text is always read from
                        // content_copy_to_segments.
                        val subSegment = (doc.doc().values["content_copy_to_segments"] as Array<Any?>?)
                            ?.getOrNull(item.segIndex) as IndexData
                        val content = (subSegment.values["content"] as Array<Any?>?)?.firstOrNull().toString()
                        if (!content.isBlank()) {
                            segmentsList.add(Segments(item.segIndex, 0, 0, content))
                        }
                    }
                }
                // The key is always present for calendar items, even with no segments.
                map["content_copy_to_segments"] = segmentsList
            }
            "com.hihonor.photos" -> {
            }
            // Files follow the notes path first; spreadsheets then get extra trimming.
            FileSuggestConfig.FILE_SUGGEST_PACKAGE -> {
                fillNoteSegments(doc, segmentsList, map)
                // The suffix comparison is exact and case-sensitive.
                val isExcel: Boolean = doc.doc(DocumentItem::class.java).suffix == "xlsx" ||
                    doc.doc(DocumentItem::class.java).suffix == "xls"
                // Trimming applies only when a spreadsheet has exactly one content segment.
                if (map["content_segments"]?.size == 1 && isExcel) {
                    map["content_segments"]?.firstOrNull()?.let {
                        var c = it.content
                        // drop the text before the second "##" marker
                        val end = c.indexOf("##", c.indexOf("##") + 2)
                        // For example, "A##B##C" finds the first marker at 1 and the second at 4,
                        // leaving "##C". With fewer than two markers the text is unchanged.
                        if (end != -1) {
                            c = c.substring(end)
                        }
                        // The segment object already in the list is changed in place.
                        it.content = c
                    }
                }
            }
        }
        // The map's insertion order follows the order in which chunks were found.
        return map
    }

    /**
     * Lists the matched chunks of a hit from its explanation details, in first-seen order. If any
     * top-level detail is of type rrf_hit, only the rrf_hit details are used; otherwise the
     * diffusion, term and vector rules apply.
     */
    private fun collectChunks(doc: HitDoc): ArrayList<Chunks> {
        val chunkSet = LinkedHashSet<Chunks>()
        // A hit without an explanation, or with no details, counts as having no rrf hit.
        val hasRrfHit = doc.explanation()?.details?.any { it.type == "rrf_hit" } == true
        if (!hasRrfHit) {
            // A value that truncates to -1 is always marked diffusion, whatever its type; for
            // example, -1.7 does, while -0.5 truncates to 0 and does not.
            doc.explanation()?.details?.forEach { detail ->
                if (detail.value.toInt() == -1) {
                    chunkSet.add(Chunks(detail.name, detail.position, "diffusion", detail.value.toDouble()))
                } else if (detail.type == "hit") {
                    chunkSet.add(Chunks(detail.name, detail.position, "term", detail.value.toDouble()))
                } else if (detail.type == "nested_hit") {
                    // Every nested_hit detail gathers the nested hits of all four segment fields,
                    // each tagged with this detail's name and the nested position.
                    listOf("content_segments", "content_copy_to_segments", "description_segments", "ocr_text_segments")
                        .flatMap { field ->
                            doc.explanation().getNestedHitExplanation(field)?.map { it.details } ?: emptyList()
                        }
                        .flatten()
                        .forEach { nested ->
                            chunkSet.add(Chunks(detail.name, nested.position, "vector", nested.value.toDouble()))
                        }
                }
            }
        } else {
            // In this branch, details that are not rrf_hit are ignored.
            doc.explanation()?.details?.forEach { detail ->
                if (detail.type == "rrf_hit") {
                    // Reads two levels down: each rrf_hit holds details, and those hold the actual
                    // hits.
                    detail.details.forEach { rrfDetail ->
                        rrfDetail.details.forEach { hit ->
                            when (hit.name) {
                                "description" -> chunkSet.add(
                                    Chunks("description_segments", hit.position, "vector", hit.value.toDouble())
                                )
                                "content" -> chunkSet.add(
                                    Chunks("content_segments", hit.position, "vector", hit.value.toDouble())
                                )
                                "ocr_text" -> chunkSet.add(
                                    Chunks("ocr_text_segments", hit.position, "vector", hit.value.toDouble())
                                )
                                "content_copy_to" -> chunkSet.add(
                                    Chunks("content_copy_to_segments", hit.position, "vector", hit.value.toDouble())
                                )
                                else -> chunkSet.add(Chunks(hit.name, hit.position, "vector", hit.value.toDouble()))
                            }
                        }
                    }
                }
            }
        }
        // Returned as a new ArrayList copy of the set.
        return ArrayList(chunkSet)
    }

    /**
     * Maps a data source's short name to a package; an unknown source gives an empty string, not
     * null.
     */
    private fun resolvePackageName(dataSource: DataSource): String = when (dataSource.source) {
        "collectcenter" -> "com.hihonor.collectcenter"
        "photos" -> "com.hihonor.photos"
        "calendar" -> "com.hihonor.calendar"
        "file" -> FileSuggestConfig.FILE_SUGGEST_PACKAGE
        "personalknowledge" -> "com.hihonor.brain.personalknowledge"
        "notepad" -> "com.hihonor.notepad"
        else -> ""
    }

    /**
     * Builds the card item type that matches the source, copying the fields that type shows. It
     * returns null for unknown sources and for personal knowledge items that are not valid hotels;
     * callers drop those items.
     */
    private fun dataSourceItemToLocal(
        dataSource: DataSource,
        item: Item
    ): LocalCommonData? = when (dataSource.source) {
        "collectcenter" -> HnCollectItemData().let { pkgItem ->
            pkgItem.identifier = item.identifier
            pkgItem.url = item.url
            pkgItem.title = item.title
            pkgItem.description = item.description
            pkgItem.sourceApp = item.sourceSimple
            pkgItem.displayDate = item.dateCreateDisplay
            pkgItem.thumbnailUrl = item.thumbnailUrl
            pkgItem
        }
        "photos" -> PhotoItemData().let { pkgItem ->
            pkgItem.identifier = item.identifier
            pkgItem.primaryId = item.identifier
            pkgItem.title = item.title
            pkgItem.showDateTaken = item.showDateTaken
            pkgItem.miniKey = item.miniKey
            pkgItem.mediaType = item.mediaType
            pkgItem.filePath = item.filePath
            pkgItem.orientation = item.orientation
            pkgItem.thumbnailUrl = item.thumbnailUrl
            pkgItem.size = item.galleryDataSize
            pkgItem
        }
        "calendar" -> CalendarItemData().let { pkgItem ->
            pkgItem.identifier = item.identifier
            pkgItem.title = item.title
            pkgItem.description = item.description
            pkgItem.dateCreateDisplay = item.dateCreateDisplay
            pkgItem.intentUri = item.url
            pkgItem.startDate = item.startDate
            pkgItem.endDate = item.endDate
            pkgItem
        }
        "file" -> DocumentItemData().let { pkgItem ->
            pkgItem.identifier = item.identifier
            pkgItem.title = item.title
            pkgItem.dateCreateDisplay = item.dateCreateDisplay
            pkgItem.size = item.size
            pkgItem.suffix = item.suffix
            pkgItem.path = item.path
            pkgItem
        }
        "personalknowledge" -> {
            // only hotel reservations are shown from the personal knowledge source
            if (item.itemTypeId != "1020100071") {
                LogUtils.i("LocalAiSearchCtrl", "${item.itemTypeId} is not hotel")
                null
            } else {
                // The return exits the whole function with null when the hotel text does not
                // parse.
                val hotelInfo = MoshiHolder.fromJson<HotelInfo>(item.reserveText1 ?: "") ?: return null
                // A hotel needs a name, an address and a start time; if any of them is missing,
                // the item is dropped.
                if (hotelInfo.poiName == null || hotelInfo.address == null || hotelInfo.eventContentStartTime == null) {
                    null
                } else {
                    PersonalHotelItemData().let { pkgItem ->
                        pkgItem.identifier = item.identifier
                        pkgItem.event = item.event
                        pkgItem.hotelInfo = hotelInfo
                        pkgItem.status = item.eventStatus
                        pkgItem
                    }
                }
            }
        }
        "notepad" -> NotePadItemData().let { pkgItem ->
            pkgItem.identifier = item.identifier
            pkgItem.intentUri = item.url
            pkgItem.title = item.title
            pkgItem.description = item.description
            pkgItem.dateCreateDisplay = item.dateCreateDisplay
            pkgItem.thumbnailUrl = item.thumbnailUrl
            pkgItem
        }
        else -> null
    }

    /**
     * 组装本地搜索结果数据
     */
    fun toSearchResults(keyword: String,
        list: List<DataSource>
    ): List<SearchResultData> {
        // Unlike groupResults, this builds exactly one card per data source, in input order, with
        // no grouping by device and no sorting.
        val resultList = mutableListOf<SearchResultData>()
        if (list.isEmpty()) {
            LogUtils.i("LocalAiSearchCtrl", "searchResponse is null")
            return resultList
        }
        // A source whose items all fail conversion still yields a card, with an empty item list.
        for (document in list) {
            // Each card is built from a fresh default SearchResultData, so device fields keep
            // their defaults.
            SearchResultData().let { resultData ->
                val itemList = ArrayList<LocalCommonData>()
                resultData.pkgName = resolvePackageName(document)
                // Each item takes its card's package name, so an unknown source leaves both empty.
                document.items?.forEach {
                    dataSourceItemToLocal(document, it)?.let { localData ->
                        localData.pkgName = resultData.pkgName
                        itemList.add(localData)
                    }
                }
                resultData.keyword = keyword
                resultData.itemResults = itemList
                resultList.add(resultData)
            }
        }
        return resultList
    }

    /**
     * Calendar, collect center and notepad results are excluded; a null package yields false.
     */
    fun hasPrimarySearch(pkgName: String?): Boolean {
        // An empty package name falls through to true.
        if (pkgName == null) return false
        return when (pkgName) {
            "com.android.providers.calendar" -> false
            "com.hihonor.calendar" -> false
            "com.hihonor.collectcenter" -> false
            "com.hihonor.notepad" -> false
            else -> true
        }
    }

    /**
     * Adds up the per-package counts for the given keys. Missing keys and values that are not Int
     * count as 0; for example, a file count of 12 plus a photo count of 30 gives 42.
     */
    private fun sumCounts(keys: List<String>, counts: Map<*, *>): Int {
        var total = 0
        for (key in keys) {
            // The safe cast leaves out any Long or other numeric type.
            total += (counts[key] as? Int) ?: 0
        }
        return total
    }

    /**
     * Returns true when analysis tips should be shown: the fetch failed or returned nothing, the
     * service answered with an error, an exception occurred, or the analyzed share or backlog
     * passed its threshold. Every path reports once through the finally block.
     */
    suspend fun checkAnalyzedStatus(
        isSupported: Boolean,
        webRequestId: String?,
        requestId: String?,
        routeVersion: String?
    ): Boolean {
        // The photo scope is added only when the capability is not file-only, and every count
        // below is summed over these packages.
        val scopeList = if (AiCapability.isFileOnly()) {
            listOf("com.hihonor.searchservice.file")
        } else {
            listOf("com.hihonor.searchservice.file", "com.hihonor.photos")
        }
        // The query window is the last seven days of wall-clock time, while durations use the
        // elapsed clock.
        val currentDate = System.currentTimeMillis()
        val startDate = currentDate - TimeUnit.DAYS.toMillis(7L)
        LogUtils.i("LocalAiSearchCtrl", "start $startDate end $currentDate")
        // Timing starts here, before the fetch, and covers only the fetch.
        val initialTimestamp = SystemClock.elapsedRealtime()
        var searchTime = 0L
        var webLastRspCode = ""
        var webLastRspMsg = ""
        var analyzedPercent = 0.0
        var unanalyzedCount = 0
        var showTips = true
        fun reportAnalyzedResult() {
            val analyticsMap = mutableMapOf<String, String?>("search_type" to "11")
            // Outside the home region the route is always reported as v3; otherwise the requested
            // version is paired with the one actually used. For example, v2 without support gives
            // "v2 | v1", and a null version gives " | v1".
            analyticsMap["local_route"] = if (RegionUtils.isOverseas()) {
                "v3"
            } else {
                when (routeVersion) {
                    "v1" -> "$routeVersion | v1"
                    "v2" -> if (isSupported) "$routeVersion | v2" else "$routeVersion | v1"
                    "v3" -> "$routeVersion | v3"
                    else -> " | v1"
                }
            }
            // The reason is added only when v2 was requested and the device cannot run it.
            if (routeVersion == "v2" && !isSupported) {
                analyticsMap["reason_str"] = "notSupport"
            }
            analyticsMap["search_time"] = searchTime.toString()
            // Here the code is kept up to one second, and slower answers are reported as -1; if
            // the fetch threw, the time stays 0 and the code stays empty.
            analyticsMap["rsp_code"] = if (searchTime <= 1000L) webLastRspCode else "-1"
            analyticsMap["rsp_msg"] = webLastRspMsg
            analyticsMap["web_req_id"] = webRequestId
            analyticsMap["req_id"] = requestId
            analyticsMap["analyzed_percent"] = analyzedPercent.toString()
            analyticsMap["unanalyzed_count"] = unanalyzedCount.toString()
            analyticsMap["show_tips"] = showTips.toString()
            AnalyticsHolder.reporter.report("881301133", analyticsMap)
        }
        try {
            // A missing client becomes a failed Result, so it takes the same path as a failed
            // fetch.
            val statisticsResult = SearchKitContainer.getSearchClient()
                ?.fetchRange<StatisticsResponse?>(scopeList, startDate, currentDate)
                ?: Result.failure(RuntimeException("no search kit client"))
            searchTime = SystemClock.elapsedRealtime() - initialTimestamp
            // A failure or a null response shows tips, and the report still runs with empty code
            // and message.
            val statisticsResponse = statisticsResult.getOrNull() ?: return true
            webLastRspCode = statisticsResponse.code().toString()
            webLastRspMsg = statisticsResponse.message() ?: ""
            if (statisticsResponse.successful()) {
                val statistics = statisticsResponse.statistics()
                LogUtils.i("LocalAiSearchCtrl", "statistics $statistics")
                val counts = listOf("analyzedCount", "totalCount", "analyzedCountLimitTime", "totalCountLimitTime")
                    .map { key ->
                        val value = statistics[key]
                        // Each statistic is expected to be a map from package to count; any other
                        // shape counts as 0.
                        if (value != null && value is Map<*, *>) sumCounts(scopeList, value) else 0
                    }
                val analyzedCount = counts[0]
                val totalCount = counts[1]
                val analyzedLimitTimeCount = counts[2]
                val totalLimitTimeCount = counts[3]
                // The percent threshold is read as a whole number and divided by 100, so 95
                // becomes 0.95.
                val limitPercent = AppConfig.instance.get(95, "key_switch_local_ai_analyzed_percent_threshold") / 100.0
                val limitCount = AppConfig.instance.get(10, "key_switch_local_ai_unanalyzed_count_threshold")
                LogUtils.i(
                    "LocalAiSearchCtrl",
                    "totalAnalyzedCount: $analyzedCount totalCount: $totalCount analyzedLimitTimeCount: " +
                        "$analyzedLimitTimeCount totalLimitTimeCount: $totalLimitTimeCount limitPercent: " +
                        "$limitPercent limitCount: $limitCount"
                )
                // Double division: analyzed 90 of 100 gives 0.9, below 0.95, so tips show. A total
                // of 0 gives NaN, which is never below the threshold, so only the backlog check
                // can decide.
                val percent = analyzedCount.toDouble() / totalCount
                analyzedPercent = percent
                // Counts items in the limited time window that are still unanalyzed; for example,
                // 15 total minus 3 analyzed gives 12, which is above 10, so tips show.
                unanalyzedCount = totalLimitTimeCount - analyzedLimitTimeCount
                // tips are shown while too little of the data has been analyzed
                val needTips = percent < limitPercent || unanalyzedCount > limitCount
                showTips = needTips
                return needTips
            } else {
                val code = statisticsResponse.code()
                val msg = statisticsResponse.message()
                LogUtils.e("LocalAiSearchCtrl", "analyzedFail: $code $msg")
                // An unsuccessful answer also shows tips, after its code and message were stored
                // for the report.
                return true
            }
        } catch (e: Exception) {
            LogUtils.e("LocalAiSearchCtrl", "analyzed Exception")
            // Cancellation is an Exception too, so a cancelled caller also gets true here instead
            // of the cancellation.
            return true
        } finally {
            // Runs on every return and exception path, reporting whatever values were set before
            // the exit.
            reportAnalyzedResult()
        }
    }
}
