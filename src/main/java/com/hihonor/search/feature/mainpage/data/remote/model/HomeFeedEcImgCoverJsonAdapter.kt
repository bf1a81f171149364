/*
 * Converts HomeFeedEcImgCover to and from a JSON object with keys imgType, imgCoverUrl and
 * imgSpecs, using one nullable String adapter for all three. fromJson tracks which keys appeared
 * in a bit mask. When all three appear, it calls the primary constructor; otherwise it uses a
 * constructor found by reflection and cached for later calls.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [HomeFeedEcImgCover] 的 Moshi 适配器。
 *
 * JSON 字段映射：
 * - "imgType" -> imgType
 * - "imgCoverUrl" -> imgUrl
 * - "imgSpecs" -> imgSpecs
 */
class HomeFeedEcImgCoverJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HomeFeedEcImgCover>() {

    /**
     * This is filled on the first incomplete object; if two calls race, each may look it up and
     * the last write stays.
     */
    @Volatile
    private var constructorRef: Constructor<HomeFeedEcImgCover>? = null

    /**
     * The index order here fixes the 0, 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("imgType", "imgCoverUrl", "imgSpecs")

    /**
     * Sharing one nullable adapter means an explicit JSON null is accepted for every field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imgType")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(HomeFeedEcImgCover)")
    }

    override fun fromJson(reader: JsonReader): HomeFeedEcImgCover {
        var imgType: String? = null
        var imgCoverUrl: String? = null
        var imgSpecs: String? = null
        // 每读到一个字段就清除对应位；三个字段都读到时 mask == -8
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    imgType = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is null, so an explicit null counts
                    // as present.
                    mask = mask and 1.inv()
                }
                1 -> {
                    imgCoverUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    imgSpecs = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // selectName returns -1 for a key not in options, so both the name and its
                    // value are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (mask == -8) {
            return HomeFeedEcImgCover(
                imgType = imgType,
                imgUrl = imgCoverUrl,
                imgSpecs = imgSpecs,
            )
        }
        // 缺少字段时通过带默认值的合成构造函数创建
        val localConstructor: Constructor<HomeFeedEcImgCover> = this.constructorRef
            ?: HomeFeedEcImgCover::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Bits still set in mask mark fields to default. With only imgType present, mask is -2, so
        // imgUrl and imgSpecs take their declared defaults. The trailing null fills the marker
        // slot.
        return localConstructor.newInstance(imgType, imgCoverUrl, imgSpecs, mask, null)
    }

    override fun toJson(
        writer: JsonWriter,
        cover: HomeFeedEcImgCover?,
    ) {
        if (cover == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three names are always written; a null field value goes through the writer's own
        // null handling.
        writer.beginObject()
        writer.name("imgType")
        nullableStringAdapter.toJson(writer, cover.imgType)
        writer.name("imgCoverUrl")
        nullableStringAdapter.toJson(writer, cover.imgUrl)
        writer.name("imgSpecs")
        nullableStringAdapter.toJson(writer, cover.imgSpecs)
        writer.endObject()
    }
}
