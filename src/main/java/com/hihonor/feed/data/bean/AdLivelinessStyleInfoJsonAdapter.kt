/*
 * Reads and writes AdLivelinessStyleInfo as a JSON object with the keys openStyle and openText,
 * passing each value to a nullable String adapter taken from the given Moshi. fromJson uses a bit
 * mask to record which keys were present. If both keys were read, it calls the primary
 * constructor. If either key was missing, it calls the synthetic defaults constructor, so the
 * Kotlin default values fill the gaps.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdLivelinessStyleInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdLivelinessStyleInfo>() {
    /**
     * The order here sets the selectName results: 0 is openStyle and 1 is openText.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("openStyle", "openText")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "openStyle")

    /**
     * The defaults constructor is looked up by reflection the first time it is needed and then
     * cached, and the field is volatile so other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<AdLivelinessStyleInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AdLivelinessStyleInfo)"

    override fun fromJson(reader: JsonReader): AdLivelinessStyleInfo {
        var openStyle: String? = null
        var openText: String? = null
        // All bits start set, and reading key 0 or key 1 clears the matching low bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    openStyle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    openText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits were cleared, so both keys were seen. For example,
        // reading only openStyle leaves the mask at -2 (0xfffffffe), which takes the else path.
        if (mask0 == 0xfffffffc.toInt()) {
            return AdLivelinessStyleInfo(
                openStyle = openStyle,
                openText = openText
            )
        } else {
            val localConstructor = constructorRef
            return if (localConstructor == null) {
                AdLivelinessStyleInfo::class.java.getDeclaredConstructor(
                    java.lang.String::class.java, java.lang.String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            } else {
                localConstructor
            }.newInstance(openStyle, openText, mask0, null)
        }
    }

    /**
     * Both keys are always written, and a null field becomes a JSON null.
     */
    override fun toJson(writer: JsonWriter, value: AdLivelinessStyleInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("openStyle")
        nullableStringAdapter.toJson(writer, value.openStyle)
        writer.name("openText")
        nullableStringAdapter.toJson(writer, value.openText)
        writer.endObject()
    }
}
