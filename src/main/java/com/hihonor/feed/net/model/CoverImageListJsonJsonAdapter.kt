/*
 * Reads and writes a CoverImageListJson as a JSON object with url, width, height and
 * backupCoverImages, passing each value through a nullable adapter taken from Moshi at
 * construction. Reading matches keys by their position in options, skips unknown keys and leaves
 * absent ones null before calling the four-argument constructor. Writing emits all four names in
 * that same order.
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
class CoverImageListJsonJsonAdapter(
	moshi: Moshi
) : JsonAdapter<CoverImageListJson>() {
	private val options: JsonReader.Options = JsonReader.Options.of(
		"url",
		"width",
		"height",
		"backupCoverImages",
	)
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "url")

		/**
		 * Shared by width and height, though requested under the width name.
		 */
		private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "width")

		/**
		 * MutableList and List both map to java.util.List on the JVM, so this yields the same
		 * List<BackupCoverImageListJson> adapter that the property type needs.
		 */
		private val nullableListOfBackupCoverImageListJsonAdapter: JsonAdapter<List<BackupCoverImageListJson>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, BackupCoverImageListJson::class.java), emptySet(), "backupCoverImages")


    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): CoverImageListJson {
        reader.beginObject()
        var url: String? = null
        var width: Int? = null
        var height: Int? = null
        var backupCoverImages: List<BackupCoverImageListJson>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Indices follow the options order, so url is 0 and backupCoverImages is 3; a
                // later duplicate key overwrites the earlier value.
                0 -> url = nullableStringAdapter.fromJson(reader)
                1 -> width = nullableIntAdapter.fromJson(reader)
                2 -> height = nullableIntAdapter.fromJson(reader)
                3 -> backupCoverImages =
                    nullableListOfBackupCoverImageListJsonAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CoverImageListJson(url, width, height, backupCoverImages)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: CoverImageListJson?) {
        val coverImageListJson =
            value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("url")
         nullableStringAdapter.toJson(writer, coverImageListJson.url)
        writer.name("width")
         nullableIntAdapter.toJson(writer, coverImageListJson.width)
        writer.name("height")
         nullableIntAdapter.toJson(writer, coverImageListJson.height)
        writer.name("backupCoverImages")
         nullableListOfBackupCoverImageListJsonAdapter.toJson(writer,
            coverImageListJson.backupCoverImages)
        writer.endObject()
    }

    /**
     * 40 is the exact length of the returned text: 21 + 18 + 1 characters.
     */
    override fun toString(): String = buildString(40) {
		append("GeneratedJsonAdapter(").append("CoverImageListJson").append(')') }
}
