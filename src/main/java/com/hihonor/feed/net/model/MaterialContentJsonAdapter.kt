/*
 * Converts MaterialContent to and from a JSON object with the nullable string keys imgUrl, title
 * and subTitle, all served by one shared nullable String adapter. fromJson records in a bit mask
 * which keys appeared. When all three appear it calls the constructor directly; otherwise it
 * reflectively finds the Kotlin default-arguments constructor, caches it and passes the mask.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * json 转化对象
 */
class MaterialContentJsonAdapter(moshi: Moshi) : JsonAdapter<MaterialContent>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("imgUrl", "title", "subTitle")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imgUrl")

    /**
     * Cached so the reflective lookup usually runs once; two threads may both look it up, and both
     * store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<MaterialContent>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MaterialContent").append(')')
    }

    override fun fromJson(reader: JsonReader): MaterialContent {
        var imgUrl: String? = null
        var title: String? = null
        var subTitle: String? = null
        // Bit i starts set and is cleared when key i is read; a bit still set tells the
        // default-arguments constructor to use that parameter's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    imgUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    subTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 means bits 0 to 2 were all cleared. For example, reading only imgUrl and title gives
        // -1 & ~1 & ~2 = -4, so the reflective path runs and subTitle is defaulted.
        if (mask == -8) {
            return MaterialContent(
                imgUrl = imgUrl,
                title = title,
                subTitle = subTitle
            )
        }
        val constructor = this.constructorRef ?:
            MaterialContent::class.java.getDeclaredConstructor(
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter, which exists only to give this constructor
        // a distinct signature.
        return constructor.newInstance(
            imgUrl,
            title,
            subTitle,
            mask,
            null,
            )
    }

    override fun toJson(writer: JsonWriter, content: MaterialContent?) {
        if (content == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imgUrl")
        nullableStringAdapter.toJson(writer, content.imgUrl)
        writer.name("title")
        nullableStringAdapter.toJson(writer, content.title)
        writer.name("subTitle")
        nullableStringAdapter.toJson(writer, content.subTitle)
        writer.endObject()
    }
}
