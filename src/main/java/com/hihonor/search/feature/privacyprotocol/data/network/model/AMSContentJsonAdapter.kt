/*
 * Converts AMSContent to and from JSON with Moshi and hands the list itself to an adapter for
 * List<ChgNoticeInfoList>. fromJson records in a bit mask whether the key was seen, so an absent
 * key keeps the Kotlin default while an explicit null stays null. toJson always writes the key.
 */
package com.hihonor.search.feature.privacyprotocol.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AMSContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AMSContent>() {
    /**
     * selectName returns 0 for this key and -1 for any other.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chgNoticeInfoList")

    private val chgNoticeInfoListAdapter: JsonAdapter<List<ChgNoticeInfoList>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ChgNoticeInfoList::class.java,
            ),
            emptySet(),
            "chgNoticeInfoList",
        )

    /**
     * Holds the synthetic defaults constructor, which is looked up by reflection the first time it
     * is needed and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<AMSContent>? = null

    override fun fromJson(reader: JsonReader): AMSContent {
        reader.beginObject()
        var chgNoticeInfoList: List<ChgNoticeInfoList>? = null
        // All bits set means every property still takes its default; clearing bit 0 records that
        // chgNoticeInfoList was read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    chgNoticeInfoList = chgNoticeInfoListAdapter.fromJson(reader)
                    // Mark the property as present
                    mask0 = mask0 and 0x01.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {} leaves mask0 at -1, so the reflective path passes bit 0 set and the list
        // defaults to empty; {"chgNoticeInfoList":null} gives -2 and AMSContent(null).
        return if (mask0 == -2) {
            // All parameters received, use the primary constructor for (optimal) performance
            AMSContent(chgNoticeInfoList)
        } else {
            // Reflection constructor for default parameters support
            val localConstructor: Constructor<AMSContent> =
                constructorRef ?: AMSContent::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            localConstructor.newInstance(
                chgNoticeInfoList,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AMSContent?,
    ) {
        // A null input is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("chgNoticeInfoList")
        chgNoticeInfoListAdapter.toJson(writer, value_.chgNoticeInfoList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AMSContent)"
}
