/*
 * Maps RecoveryTextBean to and from a JSON object of three string fields using Moshi, with one
 * String adapter shared by all three. fromJson throws when any field is a JSON null and marks each
 * field it finds in a bit mask. It then builds the object directly, or, if a field is absent,
 * through a cached reflective constructor that supplies the class default for that field. toJson
 * writes the three strings in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class RecoveryTextBeanJsonAdapter(moshi: Moshi) : JsonAdapter<RecoveryTextBean>() {
    /**
     * The position in this list is the selectName result, which is tied to mask bits 1, 2 and 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appName", "packageName", "appDesc")

    /**
     * Typed as non-null String; the elvis branches below turn any null result into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "appName"
    )

    /**
     * Looked up once, on the first object that is missing a key, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<RecoveryTextBean>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("RecoveryTextBean").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): RecoveryTextBean {
        var appName: String? = null
        var packageName: String? = null
        var appDesc: String? = null
        // Reaches -8 only when all three keys appeared, and that is also what makes the casts
        // below hold.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws the exception built by Util.unexpectedNull, which names
                    // the field and the reader's path, instead of storing null in a non-null
                    // property.
                    appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "appName",
                        "appName",
                        reader
                    )
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    packageName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "packageName",
                        "packageName",
                        reader
                    )
                    mask0 = mask0 and (2).inv()
                }
                2 -> {
                    appDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "appDesc",
                        "appDesc",
                        reader
                    )
                    mask0 = mask0 and (4).inv()
                }
            }
        }
        reader.endObject()
        // All three properties were present, so no defaults are needed
        return if (mask0 == -8) {
            // Each variable is non-null here, because reaching -8 means all three branches ran and
            // each one either stored a string or threw.
            RecoveryTextBean(appName as String, packageName as String, appDesc as String)
        } else {
            // Example: {"appName":"x","appDesc":"y"} gives mask0 = -1 & ~1 & ~4 = -6, so only
            // packageName keeps bit 2 and takes its default.
            val localConstructor: Constructor<RecoveryTextBean> = this.constructorRef ?:
                RecoveryTextBean::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).apply {
                    this@RecoveryTextBeanJsonAdapter.constructorRef = this
                }

            localConstructor.newInstance(
                appName,
                packageName,
                appDesc,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: RecoveryTextBean?) {
        if (value_ == null) {
            // Only non-null values are accepted; wrapping the adapter with nullSafe() writes a
            // JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appName")
        stringAdapter.toJson(writer, value_.appName)

        writer.name("packageName")
        stringAdapter.toJson(writer, value_.packageName)

        writer.name("appDesc")
        stringAdapter.toJson(writer, value_.appDesc)

        writer.endObject()
    }
}
