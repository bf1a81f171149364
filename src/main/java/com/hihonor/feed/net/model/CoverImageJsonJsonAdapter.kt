/*
 * Reads and writes a CoverImageJson as a JSON object with the keys coverMode and coverImageList,
 * using one boxed Int adapter and one list adapter taken from Moshi at construction. It keeps no
 * bit mask, so a key that is absent or unknown simply leaves its value null.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

/**
 * json适配器
 */
class CoverImageJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CoverImageJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("coverMode",
        "coverImageList")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "coverMode")

    private val nullableListOfCoverImageListJsonAdapter: JsonAdapter<List<CoverImageListJson>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CoverImageListJson::class.java),
            emptySet(), "coverImageList")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): CoverImageJson {
        reader.beginObject()
        var coverMode: Int? = null
        var coverImageList: List<CoverImageListJson>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Without bit tracking, a missing key and an explicit null both give null, and the
                // primary constructor is called every time.
                0 -> coverMode = this.nullableIntAdapter.fromJson(reader)
                1 -> coverImageList = this.nullableListOfCoverImageListJsonAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CoverImageJson(coverMode, coverImageList)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: CoverImageJson?) {
        // Null input throws; callers that want null output wrap the adapter with nullSafe().
        val checkNotNull = value_
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("coverMode")
        this.nullableIntAdapter.toJson(writer, checkNotNull.coverMode)
        writer.name("coverImageList")
        this.nullableListOfCoverImageListJsonAdapter.toJson(writer, checkNotNull.coverImageList)
        writer.endObject()
    }

    /**
     * 36 is the exact length of the returned text.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CoverImageJson").append(')') }
}
