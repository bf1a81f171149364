/*
 * Converts RequestFreControlInfo to and from JSON with Moshi and passes the list itself to a list
 * adapter for FreqCtrlFilterParams, built once from the Moshi instance. fromJson uses a bit mask
 * to note whether freqCtrFilterParam was read. When it was, the object is built with the ordinary
 * constructor; when it wasn't, a reflected defaults constructor builds it so the class default
 * applies. toJson always writes the one key.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RequestFreControlInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequestFreControlInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("freqCtrFilterParam")

    private val listOfFreqCtrlFilterParamsAdapter: JsonAdapter<List<FreqCtrlFilterParams>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FreqCtrlFilterParams::class.java),
            emptySet(), "freqCtrFilterParam")

    @Volatile
    private var constructorRef: Constructor<RequestFreControlInfo>? = null

    override fun fromJson(reader: JsonReader): RequestFreControlInfo {
        var freqCtrFilterParam: List<FreqCtrlFilterParams>? = null
        // With every bit set, every defaulted parameter still counts as unsupplied; reading the
        // key clears bit 0 (and -2), which leaves -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    freqCtrFilterParam = listOfFreqCtrlFilterParamsAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here and does not fall back to the
                    // empty-list default.
                    if (freqCtrFilterParam == null) {
                        throw Util.unexpectedNull("freqCtrFilterParam", "freqCtrFilterParam", reader)
                    }
                    mask0 = mask0 and -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == -2) {
            RequestFreControlInfo(
                freqCtrFilterParam!!
            )
        } else {
            // Reached only when the key was absent: mask0 stays -1, so bit 0 tells the synthetic
            // constructor to ignore the null argument and use emptyList().
            val localConstructor: Constructor<RequestFreControlInfo> = this.constructorRef ?:
                RequestFreControlInfo::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(
                freqCtrFilterParam,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, `value_`: RequestFreControlInfo?) {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("freqCtrFilterParam")
        listOfFreqCtrlFilterParamsAdapter.toJson(writer, `value_`.freqCtrFilterParam)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("RequestFreControlInfo").append(')')
    }
}
