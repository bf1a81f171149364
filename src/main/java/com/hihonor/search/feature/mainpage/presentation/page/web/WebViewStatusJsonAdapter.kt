/*
 * Converts WebViewStatus to and from a JSON object whose keys are its seven property names, using
 * Moshi's streaming reader and writer. Reading accepts the keys in any order, collects them in
 * nullable locals, skips unknown keys, and builds the object only after the closing brace. A key
 * with JSON null or a key that never appears throws. Writing emits all seven keys in a fixed
 * order. The scalar fields and the three Wh fields are handled by adapters taken from the Moshi
 * instance once, at construction.
 */
package com.hihonor.search.feature.mainpage.presentation.page.web

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WebViewStatusJsonAdapter(moshi: Moshi) : JsonAdapter<WebViewStatus>() {
    /**
     * The order of this list sets the index that selectName returns: pageName is 0 and
     * showWhWithSoftKeyboard is 6. Reordering it without changing the when branches would send
     * values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pageName",
        "isShow",
        "isA",
        "offsetY",
        "realWh",
        "showWh",
        "showWhWithSoftKeyboard"
    )

    /**
     * The last argument is the property name Moshi reports in error messages for this adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "pageName")

    /**
     * One adapter serves both isShow and isA; the name passed here is only the first field that
     * uses it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isShow")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "offsetY")

    /**
     * All three Wh fields share this adapter, and fromJson turns any null it returns into an
     * exception.
     */
    private val nullableWhAdapter: JsonAdapter<Wh> =
        moshi.adapter(Wh::class.java, emptySet(), "realWh")

    /**
     * The capacity of 35 is the exact length of GeneratedJsonAdapter(WebViewStatus): 21 characters
     * for the prefix, 13 for the name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("WebViewStatus")
        append(')')
    }

    override fun fromJson(reader: JsonReader): WebViewStatus {
        // Every local starts as null, so a null after the loop means the key never appeared.
        var pageName: String? = null
        var isShow: Boolean? = null
        var isA: Boolean? = null
        var offsetY: Int? = null
        var realWh: Wh? = null
        var showWh: Wh? = null
        var showWhWithSoftKeyboard: Wh? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A result of -1 means the name is not in options. Both the name and its value
                    // are consumed so that the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // This throws when the key is present but its value is JSON null, as in
                    // {"pageName":null}.
                    pageName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pageName", "pageName", reader)
                }
                1 -> {
                    isShow = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isShow", "isShow", reader)
                }
                2 -> {
                    isA = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isA", "isA", reader)
                }
                3 -> {
                    offsetY = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("offsetY", "offsetY", reader)
                }
                4 -> {
                    realWh = nullableWhAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("realWh", "realWh", reader)
                }
                5 -> {
                    showWh = nullableWhAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("showWh", "showWh", reader)
                }
                6 -> {
                    showWhWithSoftKeyboard = nullableWhAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("showWhWithSoftKeyboard", "showWhWithSoftKeyboard", reader)
                }
                else -> continue
            }
        }
        // This consumes the closing brace. Any missing-key error below is raised only after the
        // whole object has been read.
        reader.endObject()

        // An absent key throws missingProperty here. A repeated key is not an error, because the
        // last value read overwrites the earlier ones.
        return WebViewStatus(
            pageName = pageName ?: throw Util.missingProperty("pageName", "pageName", reader),
            isShow = isShow ?: throw Util.missingProperty("isShow", "isShow", reader),
            isA = isA ?: throw Util.missingProperty("isA", "isA", reader),
            offsetY = offsetY ?: throw Util.missingProperty("offsetY", "offsetY", reader),
            realWh = realWh ?: throw Util.missingProperty("realWh", "realWh", reader),
            showWh = showWh ?: throw Util.missingProperty("showWh", "showWh", reader),
            showWhWithSoftKeyboard = showWhWithSoftKeyboard
                ?: throw Util.missingProperty(
                    "showWhWithSoftKeyboard",
                    "showWhWithSoftKeyboard",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: WebViewStatus?) {
        // A null value is refused rather than written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Keys are written in declaration order, with each Wh written as a nested object.
        writer.name("pageName")
        stringAdapter.toJson(writer, value.pageName)
        writer.name("isShow")
        booleanAdapter.toJson(writer, value.isShow)
        writer.name("isA")
        booleanAdapter.toJson(writer, value.isA)
        writer.name("offsetY")
        intAdapter.toJson(writer, value.offsetY)
        writer.name("realWh")
        nullableWhAdapter.toJson(writer, value.realWh)
        writer.name("showWh")
        nullableWhAdapter.toJson(writer, value.showWh)
        writer.name("showWhWithSoftKeyboard")
        nullableWhAdapter.toJson(writer, value.showWhWithSoftKeyboard)
        writer.endObject()
    }
}
