/*
 * Maps BodyWeb to and from a JSON object with the single key url. fromJson reads url if present
 * and skips every other key. A one-bit mask decides whether the constructor runs directly or
 * through a cached reflective defaults constructor. toJson always writes the url key.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BodyWebJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BodyWeb>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val urlAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<BodyWeb>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("BodyWeb").append(')')
    }

    override fun fromJson(reader: JsonReader): BodyWeb {
        var url: String? = null
        // Only bit 0 is used; it is cleared when url is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // url
                    url = urlAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"url":"x"} gives 0xfffffffe and a direct constructor call. {} leaves mask0 at -1, so
        // the reflective path gives url its default.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            BodyWeb(
                url = url
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<BodyWeb> = this.constructorRef ?:
                BodyWeb::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the defaults constructor's signature: the value, the mask, then
            // null for the marker parameter.
            localConstructor.newInstance(
                url,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BodyWeb?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The url name is written even when the value is null; the writer's null handling decides
        // whether it appears.
        writer.beginObject()
        writer.name("url")
        urlAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
