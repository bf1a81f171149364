/*
 * Converts GuessSearchItem to and from a JSON object with seven keys. One nullable String adapter
 * is shared by the five string fields, a Boolean adapter handles exposureStatus, and a
 * List<LinkInfo> adapter handles linkList. fromJson records the keys it sees in mask0, one bit per
 * field in declaration order. If all seven keys appear, it calls the primary constructor.
 * Otherwise it passes the mask to a reflected defaults constructor, cached in constructorRef, so
 * the absent fields take their declared defaults. toJson writes every key, in declaration order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GuessSearchItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GuessSearchItem>() {

    /**
     * The index order here must match both the bit order in fromJson and the parameter order of
     * the reflected constructor.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bizId",
        "icon",
        "displayWord",
        "realWord",
        "exposureStatus",
        "wordType",
        "linkList",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "bizId",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "exposureStatus",
    )

    private val nullableListOfLinkInfoAdapter: JsonAdapter<List<LinkInfo>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, LinkInfo::class.java),
            emptySet(),
            "linkList",
        )

    /**
     * The constructor is looked up once and reused; a race on the first calls only repeats the
     * lookup, and each thread stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<GuessSearchItem>? = null

    override fun fromJson(reader: JsonReader): GuessSearchItem {
        var bizId: String? = null
        var icon: String? = null
        var displayWord: String? = null
        var realWord: String? = null
        // This holds false until the key is read; the nullable type only receives the adapter's
        // result before the null check.
        var exposureStatus: Boolean? = false
        var wordType: String? = null
        var linkList: List<LinkInfo>? = null

        // The bits are bizId 0x1, icon 0x2, displayWord 0x4, realWord 0x8, exposureStatus 0x10,
        // wordType 0x20 and linkList 0x40; a bit is cleared when its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bizId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    displayWord = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    realWord = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    // A JSON null is rejected because exposureStatus is a non-null Boolean, while
                    // the string and list fields accept null.
                    exposureStatus = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "exposureStatus",
                            "exposureStatus",
                            reader,
                        )
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    wordType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    linkList = nullableListOfLinkInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                -1 -> {
                    // Keys not in options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // ~0x7f means all seven bits were cleared. For example, {"bizId":"a","displayWord":"b"}
        // leaves mask0 = -1 and ~1 and ~4 = ~5, which is not equal, so icon, realWord,
        // exposureStatus, wordType and linkList take their defaults on the reflective branch.
        return if (mask0 == 0x7f.inv()) {
            GuessSearchItem(
                bizId,
                icon,
                displayWord,
                realWord,
                exposureStatus!!,
                wordType,
                linkList,
            )
        } else {
            // Reflection lookup call to cache the reflection constructor for subsequent calls.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // These parameter types must mirror the primary constructor exactly, with Boolean
                // as a primitive, followed by the int mask and the marker; adding or reordering a
                // field means updating this list, options and the bits.
                localConstructor = GuessSearchItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                this.constructorRef = localConstructor
            }
            // When the exposureStatus bit is still set, the false passed here is replaced by the
            // declared default.
            localConstructor.newInstance(
                bizId,
                icon,
                displayWord,
                realWord,
                exposureStatus,
                wordType,
                linkList,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GuessSearchItem?) {
        // A null value throws unless the adapter is wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("bizId")
        nullableStringAdapter.toJson(writer, value.bizId)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.name("displayWord")
        nullableStringAdapter.toJson(writer, value.displayWord)
        writer.name("realWord")
        nullableStringAdapter.toJson(writer, value.realWord)
        writer.name("exposureStatus")
        // exposureStatus is a var, so the output reflects its value at the time of writing, not at
        // parse time.
        booleanAdapter.toJson(writer, value.exposureStatus)
        writer.name("wordType")
        nullableStringAdapter.toJson(writer, value.wordType)
        writer.name("linkList")
        nullableListOfLinkInfoAdapter.toJson(writer, value.linkList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GuessSearchItem)"
}
