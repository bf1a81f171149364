/*
 * Converts between JSON objects and SearchDarkWord with Moshi, reading seventeen known keys and
 * writing the same seventeen back. fromJson matches each key by its index in options and parses it
 * with a shared per-type adapter into a local variable. For each of six keys whose constructor
 * parameters take defaults, it also clears a bit in an int mask. When all six were seen it calls
 * the constructor directly; otherwise it calls the synthetic defaults constructor through
 * reflection, caching it in constructorRef and passing the mask so unset parameters get their
 * defaults. toJson writes every field back in the same fixed key order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchDarkWordJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchDarkWord>() {
    /**
     * Key order here fixes the indices that selectName returns and that the when branches in
     * fromJson use, so inserting or reordering a key means renumbering those branches and the mask
     * bits tied to them.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "algoId",
            "algoTraceId",
            "businessId",
            "icon",
            "displayWord",
            "realWord",
            "sort",
            "wordType",
            "wordSource",
            "wordFrom",
            "pkgName",
            "supportDownload",
            "linkInfo",
            "searchCode",
            "searchName",
            "tailLabelInfo",
            "searchEngineInfo",
        )

    /**
     * One adapter instance reads and writes all ten String-typed keys; the name argument does not
     * limit it to algoId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "algoId",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "sort")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "supportDownload")

    /**
     * Built from a parameterized List type so Moshi resolves an element adapter for
     * DarkWordLinkInfo rather than treating the value as a raw list.
     */
    private val nullableMutableListOfDarkWordLinkInfoAdapter: JsonAdapter<List<DarkWordLinkInfo>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DarkWordLinkInfo::class.java,
            ),
            emptySet(),
            "linkInfo",
        )

    private val nullableTailLabelAdapter: JsonAdapter<TailLabel?> =
        moshi.adapter(TailLabel::class.java, emptySet(), "tailLabelInfo")

    private val nullableSearchEngineInfoAdapter: JsonAdapter<SearchEngineInfo?> =
        moshi.adapter(SearchEngineInfo::class.java, emptySet(), "searchEngineInfo")

    @Volatile
    private var constructorRef: Constructor<SearchDarkWord>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SearchDarkWord)"

    override fun fromJson(reader: JsonReader): SearchDarkWord {
        reader.beginObject()
        var algoId: String? = null
        var algoTraceId: String? = null
        var businessId: String? = null
        var icon: String? = null
        var displayWord: String? = null
        var realWord: String? = null
        var sort: Int? = null
        var wordType: String? = null
        var wordSource: String? = null
        var wordFrom: String? = null
        var pkgName: String? = null
        var supportDownload: Boolean? = null
        var linkInfo: List<DarkWordLinkInfo>? = null
        var searchCode: String? = null
        var searchName: String? = null
        var tailLabelInfo: TailLabel? = null
        var searchEngineInfo: SearchEngineInfo? = null
        // Starts with every bit set; bit n stands for constructor parameter n, and a cleared bit
        // tells the synthetic constructor to keep the passed value instead of the default. Only
        // bits 9, 11, 13, 14, 15 and 18 are ever cleared here.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys absent from options, isSet and englishSearchword among them, are
                    // dropped together with their whole value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    algoId =
                        nullableStringAdapter
                            .fromJson(reader)
                }

                1 -> {
                    algoTraceId = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    businessId =
                        nullableStringAdapter
                            .fromJson(reader)
                }

                3 ->
                    icon = nullableStringAdapter
                        .fromJson(reader)

                4 -> {
                    displayWord =
                        nullableStringAdapter
                            .fromJson(reader)
                }

                5 ->
                    realWord = nullableStringAdapter
                        .fromJson(reader)

                6 -> {
                    sort =
                        nullableIntAdapter
                            .fromJson(reader)
                }

                7 -> {
                    wordType =
                        nullableStringAdapter
                            .fromJson(reader)
                }

                8 ->
                    wordSource = nullableStringAdapter
                        .fromJson(reader)

                // A key that is present clears its bit even when its value is JSON null, so
                // {"wordFrom":null} yields a null wordFrom rather than the parameter's default;
                // only an absent key leaves the bit set.
                9 -> {
                    wordFrom = nullableStringAdapter.fromJson(reader)
                    // Defaulted: mask out the corresponding bit, but still check for nulls.
                    mask = mask and 0x200.inv()
                }

                10 ->
                    pkgName = nullableStringAdapter.fromJson(reader)

                11 -> {
                    supportDownload =
                        nullableBooleanAdapter
                            .fromJson(reader)
                    // Defaulted: mask out the corresponding bit, but still check for nulls.
                    mask = mask and 0x800.inv()
                }

                12 -> {
                    linkInfo =
                        nullableMutableListOfDarkWordLinkInfoAdapter
                            .fromJson(reader)
                }

                13 -> {
                    searchCode =
                        nullableStringAdapter
                            .fromJson(reader)
                    // Defaulted: mask out the corresponding bit, but still check for nulls.
                    mask = mask and 0x2000.inv()
                }

                14 -> {
                    searchName =
                        nullableStringAdapter
                            .fromJson(reader)
                    // Defaulted: mask out the corresponding bit, but still check for nulls.
                    mask = mask and 0x4000.inv()
                }

                15 -> {
                    tailLabelInfo =
                        nullableTailLabelAdapter
                            .fromJson(reader)
                    // Defaulted: mask out the corresponding bit, but still check for nulls.
                    mask = mask and 0x8000.inv()
                }

                // Bit 18 rather than 16, because the constructor takes isSet and englishSearchword
                // as parameters 16 and 17, ahead of searchEngineInfo.
                16 -> {
                    searchEngineInfo =
                        nullableSearchEngineInfoAdapter
                            .fromJson(reader)
                    // Defaulted: mask out the corresponding bit, but still check for nulls.
                    mask = mask and 0x40000.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffb15ff is -1 with bits 0x200, 0x800, 0x2000, 0x4000, 0x8000 and 0x40000 cleared: the
        // low half 0xFFFF minus 0xEA00 gives 0x15FF and the high half 0xFFFF minus 0x4 gives
        // 0xFFFB, so this branch runs only when all six defaulted keys were present.
        if (mask == 0xfffb15ff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly.
            @Suppress("UNCHECKED_CAST")
            return SearchDarkWord(
                algoId = algoId,
                algoTraceId = algoTraceId,
                businessId = businessId,
                icon = icon,
                displayWord = displayWord,
                realWord = realWord,
                sort = sort,
                wordType = wordType,
                wordSource = wordSource,
                wordFrom = wordFrom,
                pkgName = pkgName,
                supportDownload = supportDownload,
                linkInfo = linkInfo,
                searchCode = searchCode,
                searchName = searchName,
                tailLabelInfo = tailLabelInfo,
                searchEngineInfo = searchEngineInfo,
            )
        } else {
            // The types must match the synthetic constructor exactly: the nineteen parameters,
            // boxed Int and Boolean where nullable and primitive where not, then the int mask and
            // the DefaultConstructorMarker. If this list drifts from SearchDarkWord's signature,
            // getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SearchDarkWord> =
                this.constructorRef
                    ?: SearchDarkWord::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        List::class.java,
                        String::class.java,
                        String::class.java,
                        TailLabel::class.java,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        SearchEngineInfo::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Arguments follow the order of the type list above. Because bits 16 and 17 stay set
            // in mask, the synthetic constructor ignores the false and null passed for isSet and
            // englishSearchword and applies their defaults. For a reply missing only wordFrom,
            // mask is 0xfffb17ff, so wordFrom also gets its default.
            return localConstructor.newInstance(
                algoId,
                algoTraceId,
                businessId,
                icon,
                displayWord,
                realWord,
                sort,
                wordType,
                wordSource,
                wordFrom,
                pkgName,
                supportDownload,
                linkInfo,
                searchCode,
                searchName,
                tailLabelInfo,
                false, // isSet
                null, // englishSearchword
                searchEngineInfo,
                mask,
                null, // DefaultConstructorMarker
            )
        }
    }

    /**
     * isSet and englishSearchword are never written, so they do not survive a round trip through
     * this adapter.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: SearchDarkWord?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields still go through their adapters; whether their keys appear in the output
        // follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("algoId")
        nullableStringAdapter.toJson(writer, value_.algoId)
        writer.name("algoTraceId")
        nullableStringAdapter.toJson(writer, value_.algoTraceId)
        writer.name("businessId")
        nullableStringAdapter.toJson(writer, value_.businessId)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("displayWord")
        nullableStringAdapter.toJson(writer, value_.displayWord)
        writer.name("realWord")
        nullableStringAdapter.toJson(writer, value_.realWord)
        writer.name("sort")
        nullableIntAdapter.toJson(writer, value_.sort)
        writer.name("wordType")
        nullableStringAdapter.toJson(writer, value_.wordType)
        writer.name("wordSource")
        nullableStringAdapter.toJson(writer, value_.wordSource)
        writer.name("wordFrom")
        nullableStringAdapter.toJson(writer, value_.wordFrom)
        writer.name("pkgName")
        nullableStringAdapter.toJson(writer, value_.pkgName)
        writer.name("supportDownload")
        nullableBooleanAdapter.toJson(writer, value_.supportDownload)
        writer.name("linkInfo")
        nullableMutableListOfDarkWordLinkInfoAdapter.toJson(writer, value_.linkInfo)
        writer.name("searchCode")
        nullableStringAdapter.toJson(writer, value_.searchCode)
        writer.name("searchName")
        nullableStringAdapter.toJson(writer, value_.searchName)
        writer.name("tailLabelInfo")
        nullableTailLabelAdapter.toJson(writer, value_.tailLabelInfo)
        writer.name("searchEngineInfo")
        nullableSearchEngineInfoAdapter.toJson(writer, value_.searchEngineInfo)
        writer.endObject()
    }
}
