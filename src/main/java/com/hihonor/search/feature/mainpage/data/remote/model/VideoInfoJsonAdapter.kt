/*
 * Converts VideoInfo between JSON objects and instances using Moshi. fromJson matches each key
 * against a fixed name table and reads its value through one of two shared nullable adapters,
 * String or Int. It also records which keys appeared in a bit mask. If every key appeared, the
 * plain constructor is called; otherwise a constructor that takes the mask is looked up, kept in a
 * volatile field for later calls, and left to apply VideoInfo's own defaults for absent keys.
 * toJson writes all ten fields back in the same fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VideoInfo>() {
    /**
     * Filled on first need. Concurrent first calls may each look it up, and whichever store lands
     * last is kept; each would have stored the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<VideoInfo>? = null

    /**
     * Position n in this list is case n in fromJson and mask bit 1 shl n, so names, cases and bits
     * must be changed together or values land in the wrong field.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "definition",
            "vtype",
            "bitrate",
            "vheight",
            "vwidth",
            "size",
            "mainUrl",
            "backupUrl",
            "codecType",
            "urlExpire",
        )

    /**
     * One adapter serves all eight string fields and is created once per adapter instance rather
     * than per read.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "definition",
        )

    /**
     * Int::class.javaObjectType requests the boxed Integer adapter, matching the Int? type of
     * vheight and vwidth.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "vheight",
        )

    override fun toString(): String = "GeneratedJsonAdapter(VideoInfo)"

    /**
     * Expects the reader to be at a JSON object. Keys may come in any order, and a repeated key
     * overwrites the earlier value. Example: an object with only definition and mainUrl clears 0x1
     * and 0x40, leaving mask -66, so the constructor path below supplies defaults for the other
     * eight fields.
     */
    override fun fromJson(reader: JsonReader): VideoInfo {
        reader.beginObject()
        var definition: String? = null
        // Each cleared bit marks a field that was present in the JSON
        var mask = -1
        var vtype: String? = null
        var bitrate: String? = null
        var vheight: Int? = null
        var vwidth: Int? = null
        var size: String? = null
        var mainUrl: String? = null
        var backupUrl: String? = null
        var codecType: String? = null
        var urlExpire: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    definition = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    vtype = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    bitrate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    vheight = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    vwidth = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    size = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    mainUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    backupUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    codecType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    urlExpire = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                -1 -> {
                    // selectName returns -1 without consuming the unknown name, so the name is
                    // skipped first and then its value, whatever its shape.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1024 is -1 with its low ten bits cleared, so every key appeared, even if some held
        // null, and the plain constructor needs no defaults.
        if (mask == -1024) {
            return VideoInfo(
                definition = definition,
                vtype = vtype,
                bitrate = bitrate,
                vheight = vheight,
                vwidth = vwidth,
                size = size,
                mainUrl = mainUrl,
                backupUrl = backupUrl,
                codecType = codecType,
                urlExpire = urlExpire,
            )
        }

        // Missing fields: go through the synthetic defaults constructor
        val localConstructor: Constructor<VideoInfo> =
            this.constructorRef
                ?: VideoInfo::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }

        // A bit still set in mask makes the constructor use the default for that parameter and
        // ignore the null passed here; the final null fills the marker parameter.
        return localConstructor.newInstance(
            definition,
            vtype,
            bitrate,
            vheight,
            vwidth,
            size,
            mainUrl,
            backupUrl,
            codecType,
            urlExpire,
            mask,
            null,
        )
    }

    /**
     * Throws NullPointerException for a null value. Null fields go through the nested adapter, so
     * whether their names appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: VideoInfo?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("definition")
        nullableStringAdapter.toJson(
            writer,
            value_.definition,
        )

        writer.name("vtype")
        nullableStringAdapter.toJson(
            writer,
            value_.vtype,
        )

        writer.name("bitrate")
        nullableStringAdapter.toJson(
            writer,
            value_.bitrate,
        )

        writer.name("vheight")
        nullableIntAdapter.toJson(
            writer,
            value_.vheight,
        )

        writer.name("vwidth")
        nullableIntAdapter.toJson(
            writer,
            value_.vwidth,
        )

        writer.name("size")
        nullableStringAdapter.toJson(
            writer,
            value_.size,
        )

        writer.name("mainUrl")
        nullableStringAdapter.toJson(
            writer,
            value_.mainUrl,
        )

        writer.name("backupUrl")
        nullableStringAdapter.toJson(
            writer,
            value_.backupUrl,
        )

        writer.name("codecType")
        nullableStringAdapter.toJson(
            writer,
            value_.codecType,
        )

        writer.name("urlExpire")
        nullableStringAdapter.toJson(
            writer,
            value_.urlExpire,
        )

        writer.endObject()
    }
}
