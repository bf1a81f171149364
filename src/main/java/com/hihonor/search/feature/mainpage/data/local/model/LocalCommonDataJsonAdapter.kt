/*
 * Converts LocalCommonData to and from a JSON object using Moshi. fromJson reads the keys in a
 * single pass and matches each one against the options table by its position. It decodes each
 * value with one of the shared delegate adapters built in the constructor and holds it in a local
 * variable. Only after the object is closed does it create a default LocalCommonData and copy in
 * the values that were read. toJson writes every property back under the same key names, in table
 * order.
 */
package com.hihonor.search.feature.mainpage.data.local.model

import com.hihonor.smartsearch.dev.response.HighlightItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LocalCommonDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocalCommonData>() {
    /**
     * selectName matches keys against this table, and a key's position is its branch number in
     * fromJson. For example, "bRequestId" is at position 10 and is handled by branch 10. Inserting
     * or reordering a name without renumbering the branches sends values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "title",
        "subTitle", "description", "thumbnailData", "thumbnailUrl", "intentUri", "pkgName",
        "supportDownload", "launcherType", "bRequestId", "bQuery", "bQueryType",
        "dateCreateDisplay", "validateUrl", "highlight", "isNewKitData", "crossDownloadTaskId",
        "keywordForBindData", "appPriority", "isShowBg")

    /**
     * Shared by all twelve nullable string properties in both directions, not only identifier.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "identifier")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "supportDownload")

    /**
     * javaObjectType gives the boxed Integer adapter, so a JSON null is a valid value;
     * launcherType and appPriority both use it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "launcherType")

    /**
     * Used for bRequestId, bQuery and bQueryType. Its non-null type is why fromJson treats a null
     * result for these keys as an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "bRequestId")

    private val nullableMapOfStringListOfHighlightItemAdapter:
        JsonAdapter<Map<String, List<HighlightItem>>?> = moshi.adapter(Types.newParameterizedType(
            Map::class.java, String::class.javaObjectType,
            Types.newParameterizedType(List::class.java, HighlightItem::class.java)), emptySet(),
        "highlight")

    /**
     * Boolean::class.java is the primitive boolean type, so isNewKitData and isShowBg cannot take
     * null through this adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isNewKitData")

    @Suppress("TooGenericExceptionThrown")
    override fun fromJson(reader: JsonReader): LocalCommonData {
        // Each nullable property has a value plus a Set flag. Null is a legitimate value, so only
        // the flag can tell a missing key from an explicit JSON null. An explicit null overwrites
        // the default, while a missing key keeps it.
        var identifier: String? = null
        var identifierSet = false
        var title: String? = null
        var titleSet = false
        var subTitle: String? = null
        var subTitleSet = false
        var description: String? = null
        var descriptionSet = false
        var thumbnailData: String? = null
        var thumbnailDataSet = false
        var thumbnailUrl: String? = null
        var thumbnailUrlSet = false
        var intentUri: String? = null
        var intentUriSet = false
        var pkgName: String? = null
        var pkgNameSet = false
        var supportDownload: Boolean? = null
        var supportDownloadSet = false
        var launcherType: Int? = null
        var launcherTypeSet = false
        // These three, along with isNewKitData and isShowBg, have no flag because a successful
        // read never leaves them null, so null alone means the key was absent.
        var bRequestId: String? = null
        var bQuery: String? = null
        var bQueryType: String? = null
        var dateCreateDisplay: String? = null
        var dateCreateDisplaySet = false
        var validateUrl: String? = null
        var validateUrlSet = false
        var highlight: Map<String, List<HighlightItem>>? = null
        var highlightSet = false
        var isNewKitData: Boolean? = null
        var crossDownloadTaskId: String? = null
        var crossDownloadTaskIdSet = false
        var keywordForBindData: String? = null
        var keywordForBindDataSet = false
        var appPriority: Int? = null
        var appPrioritySet = false
        var isShowBg: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index, or -1 without consuming the name. If a key
            // appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    identifier = nullableStringAdapter.fromJson(reader)
                    identifierSet = true
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    titleSet = true
                }
                2 -> {
                    subTitle = nullableStringAdapter.fromJson(reader)
                    subTitleSet = true
                }
                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    descriptionSet = true
                }
                4 -> {
                    thumbnailData = nullableStringAdapter.fromJson(reader)
                    thumbnailDataSet = true
                }
                5 -> {
                    thumbnailUrl = nullableStringAdapter.fromJson(reader)
                    thumbnailUrlSet = true
                }
                6 -> {
                    intentUri = nullableStringAdapter.fromJson(reader)
                    intentUriSet = true
                }
                7 -> {
                    pkgName = nullableStringAdapter.fromJson(reader)
                    pkgNameSet = true
                }
                8 -> {
                    supportDownload = nullableBooleanAdapter.fromJson(reader)
                    supportDownloadSet = true
                }
                9 -> {
                    launcherType = nullableIntAdapter.fromJson(reader)
                    launcherTypeSet = true
                }
                10 -> {
                    // An explicit JSON null here aborts the whole parse with a JsonDataException
                    // naming the field and the reader's path, instead of storing null.
                    bRequestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bRequestId",
                        "bRequestId", reader)
                }
                11 -> {
                    bQuery = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bQuery",
                        "bQuery", reader)
                }
                12 -> {
                    bQueryType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bQueryType",
                        "bQueryType", reader)
                }
                13 -> {
                    dateCreateDisplay = nullableStringAdapter.fromJson(reader)
                    dateCreateDisplaySet = true
                }
                14 -> {
                    validateUrl = nullableStringAdapter.fromJson(reader)
                    validateUrlSet = true
                }
                15 -> {
                    highlight = nullableMapOfStringListOfHighlightItemAdapter.fromJson(reader)
                    highlightSet = true
                }
                16 -> {
                    isNewKitData = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNewKitData",
                        "isNewKitData", reader)
                }
                17 -> {
                    crossDownloadTaskId = nullableStringAdapter.fromJson(reader)
                    crossDownloadTaskIdSet = true
                }
                18 -> {
                    keywordForBindData = nullableStringAdapter.fromJson(reader)
                    keywordForBindDataSet = true
                }
                19 -> {
                    appPriority = nullableIntAdapter.fromJson(reader)
                    appPrioritySet = true
                }
                20 -> {
                    isShowBg = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShowBg",
                        "isShowBg", reader)
                }
                -1 -> {
                    // skipName is required because selectName left the unknown name unconsumed.
                    // skipValue then discards the value whatever its shape, so extra keys do not
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object must be closed before building the result, so the reader sits after this
        // object for any caller that continues reading.
        reader.endObject()
        // Only properties present in the JSON are assigned, so absent ones keep their defaults.
        return LocalCommonData().also {
            if (identifierSet) it.identifier = identifier
            if (titleSet) it.title = title
            if (subTitleSet) it.subTitle = subTitle
            if (descriptionSet) it.description = description
            if (thumbnailDataSet) it.thumbnailData = thumbnailData
            if (thumbnailUrlSet) it.thumbnailUrl = thumbnailUrl
            if (intentUriSet) it.intentUri = intentUri
            if (pkgNameSet) it.pkgName = pkgName
            if (supportDownloadSet) it.supportDownload = supportDownload
            if (launcherTypeSet) it.launcherType = launcherType
            // If the key was absent, the elvis keeps the default from the fresh LocalCommonData.
            // For example, a JSON without "bQuery" leaves it.bQuery exactly as the constructor set
            // it.
            it.bRequestId = bRequestId ?: it.bRequestId
            it.bQuery = bQuery ?: it.bQuery
            it.bQueryType = bQueryType ?: it.bQueryType
            if (dateCreateDisplaySet) it.dateCreateDisplay = dateCreateDisplay
            if (validateUrlSet) it.validateUrl = validateUrl
            if (highlightSet) it.highlight = highlight
            it.isNewKitData = isNewKitData ?: it.isNewKitData
            if (crossDownloadTaskIdSet) it.crossDownloadTaskId = crossDownloadTaskId
            if (keywordForBindDataSet) it.keywordForBindData = keywordForBindData
            if (appPrioritySet) it.appPriority = appPriority
            it.isShowBg = isShowBg ?: it.isShowBg
        }
    }

    @Suppress("TooGenericExceptionThrown")
    override fun toJson(writer: JsonWriter, value_: LocalCommonData?) {
        // A null top-level value is refused here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every property is written, even when null. For null values, whether the key appears in
        // the output depends on the writer's serializeNulls setting.
        writer.name("identifier")
        nullableStringAdapter.toJson(writer, value_.identifier)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.name("subTitle")
        nullableStringAdapter.toJson(writer, value_.subTitle)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)

        writer.name("thumbnailData")
        nullableStringAdapter.toJson(writer, value_.thumbnailData)

        writer.name("thumbnailUrl")
        nullableStringAdapter.toJson(writer, value_.thumbnailUrl)

        writer.name("intentUri")
        nullableStringAdapter.toJson(writer, value_.intentUri)

        writer.name("pkgName")
        nullableStringAdapter.toJson(writer, value_.pkgName)

        writer.name("supportDownload")
        nullableBooleanAdapter.toJson(writer, value_.supportDownload)

        writer.name("launcherType")
        nullableIntAdapter.toJson(writer, value_.launcherType)

        writer.name("bRequestId")
        // This goes through the non-null string adapter, matching the way fromJson rejects a null
        // for this key.
        stringAdapter.toJson(writer, value_.bRequestId)

        writer.name("bQuery")
        stringAdapter.toJson(writer, value_.bQuery)

        writer.name("bQueryType")
        stringAdapter.toJson(writer, value_.bQueryType)

        writer.name("dateCreateDisplay")
        nullableStringAdapter.toJson(writer, value_.dateCreateDisplay)

        writer.name("validateUrl")
        nullableStringAdapter.toJson(writer, value_.validateUrl)

        writer.name("highlight")
        nullableMapOfStringListOfHighlightItemAdapter.toJson(writer, value_.highlight)

        writer.name("isNewKitData")
        // Written with the primitive boolean adapter, so the output is always true or false.
        booleanAdapter.toJson(writer, value_.isNewKitData)

        writer.name("crossDownloadTaskId")
        nullableStringAdapter.toJson(writer, value_.crossDownloadTaskId)

        writer.name("keywordForBindData")
        nullableStringAdapter.toJson(writer, value_.keywordForBindData)

        writer.name("appPriority")
        nullableIntAdapter.toJson(writer, value_.appPriority)

        writer.name("isShowBg")
        booleanAdapter.toJson(writer, value_.isShowBg)

        writer.endObject()
    }

    /**
     * The capacity 37 is the exact length of the result: 20 for "GeneratedJsonAdapter", 1 for "(",
     * 15 for "LocalCommonData" and 1 for ")".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter").append('(').append("LocalCommonData").append(')')
    }
}
