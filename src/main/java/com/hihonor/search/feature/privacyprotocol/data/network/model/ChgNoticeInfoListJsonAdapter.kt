/*
 * Converts ChgNoticeInfoList to and from a JSON object keyed by the same six names as its
 * properties. The three Moshi adapters fetched in the constructor are shared across fields: the
 * Int adapter serves agrType and branchId, the String adapter serves country, language and
 * chgNotice, and the Long adapter serves version. fromJson fills locals in whatever order the keys
 * arrive, then builds the object once at the end.
 */
package com.hihonor.search.feature.privacyprotocol.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChgNoticeInfoListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChgNoticeInfoList>() {
    /**
     * The index order here is what selectName returns and must line up with the when branches
     * below: version is 3 and chgNotice is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "agrType", "country",
        "branchId", "version", "language", "chgNotice"
    )

    private val intAdapterType: Class<Int> = Int::class.javaObjectType

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(intAdapterType, emptySet(), "agrType")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "country")

    private val longAdapterType: Class<Long> = Long::class.javaObjectType

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(longAdapterType, emptySet(), "version")

    /**
     * Capacity 39 equals the result length: a 21-character prefix, 17 for the class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ChgNoticeInfoList").append(')')
    }

    override fun fromJson(reader: JsonReader): ChgNoticeInfoList {
        // All locals start null, so keys missing from the input leave those properties null in the
        // result.
        var agrType: Int? = null
        var country: String? = null
        var branchId: Int? = null
        var version: Long? = null
        var language: String? = null
        var chgNotice: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key is skipped with its value, so extra fields in the input
                    // are ignored instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> agrType = intAdapter.fromJson(reader)
                1 -> country = stringAdapter.fromJson(reader)
                2 -> branchId = intAdapter.fromJson(reader)
                3 -> version = longAdapter.fromJson(reader)
                4 -> language = stringAdapter.fromJson(reader)
                5 -> chgNotice = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ChgNoticeInfoList(
            agrType = agrType,
            country = country,
            branchId = branchId,
            version = version,
            language = language,
            chgNotice = chgNotice
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChgNoticeInfoList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written under its key in a fixed order; a null bean is rejected above
        // instead of being written.
        writer.beginObject()
        writer.name("agrType")
        intAdapter.toJson(writer, value_.agrType)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("branchId")
        intAdapter.toJson(writer, value_.branchId)
        writer.name("version")
        longAdapter.toJson(writer, value_.version)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("chgNotice")
        stringAdapter.toJson(writer, value_.chgNotice)
        writer.endObject()
    }
}
