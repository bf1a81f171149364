/*
 * Reads and writes AppConfigRequest as a JSON object with a single "application" string, using
 * Moshi's streaming reader and writer. fromJson records in a bit mask whether the field appeared.
 * If it did, the primary constructor is called directly. If not, the synthetic defaults
 * constructor is looked up once by reflection, cached, and given the mask so the declared default
 * applies. toJson always writes the field.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [AppConfigRequest].
 */
public class AppConfigRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AppConfigRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("application")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "application")

    @Volatile
    private var constructorRef: Constructor<AppConfigRequest>? = null

    override fun fromJson(reader: JsonReader): AppConfigRequest {
        var application: String? = null
        // Each bit left at 1 marks a parameter not yet read, so the mask stays -1 when
        // "application" is absent and becomes 0xfffffffe once it is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for a non-null property is rejected
                    application = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("application", "application", reader)
                    mask0 = mask0 and 0x0001.inv()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters have the expected type
            AppConfigRequest(
                application = application as String
            )
        } else {
            // The reflective lookup runs once and is kept in the volatile field; if two threads
            // race, the lookup is simply repeated.
            val localConstructor: Constructor<AppConfigRequest> = this.constructorRef ?:
                    AppConfigRequest::class.java.getDeclaredConstructor(String::class.java, Int::
                    class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            localConstructor.newInstance(
                application,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AppConfigRequest?) {
        if (value === null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("application")
        stringAdapter.toJson(writer, value.application)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AppConfigRequest").append(')') }
}
