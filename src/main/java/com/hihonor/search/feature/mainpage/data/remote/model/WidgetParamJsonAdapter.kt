/*
 * Maps WidgetParam to and from JSON objects with Moshi, passing all six fields through one shared
 * nullable String adapter. fromJson walks the object's keys, stores each recognized value and
 * clears that key's bit in a mask. It then builds the instance with the plain constructor when all
 * six keys appeared, or else through a reflectively found constructor that fills defaults for
 * absent keys. That constructor is looked up on first need and kept in a volatile field for later
 * calls. toJson writes the six fields in the same fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WidgetParamJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WidgetParam>() {
    @Volatile
    private var constructorRef: Constructor<WidgetParam>? = null

    /**
     * Position n here is case n in fromJson and mask bit 1 shl n, so names, cases and bits must
     * move together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "contentProviderName",
            "minAndroidApiLevel",
            "minVersion",
            "showClassName",
            "showPackageName",
            "versionCode",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "contentProviderName",
        )

    override fun toString(): String = "GeneratedJsonAdapter(WidgetParam)"

    /**
     * Expects the reader at a JSON object. Unknown keys are dropped, and a repeated key keeps its
     * last value. Example: JSON with only showPackageName and versionCode clears 0x10 and 0x20,
     * giving mask -49, which falls through to the constructor path.
     */
    override fun fromJson(reader: JsonReader): WidgetParam {
        reader.beginObject()
        var contentProviderName: String? = null
        // Each cleared bit marks a field that was present in the JSON
        var mask = -1
        var minAndroidApiLevel: String? = null
        var minVersion: String? = null
        var showClassName: String? = null
        var showPackageName: String? = null
        var versionCode: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    contentProviderName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    minAndroidApiLevel = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    minVersion = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    showClassName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    showPackageName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    versionCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                -1 -> {
                    // selectName does not consume an unknown name, so the name is skipped first,
                    // then its value of any shape.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -64 is -1 with bits 0x1 through 0x20 all cleared, meaning every key was present and no
        // defaults are needed.
        if (mask == -64) {
            return WidgetParam(
                contentProviderName = contentProviderName,
                minAndroidApiLevel = minAndroidApiLevel,
                minVersion = minVersion,
                showClassName = showClassName,
                showPackageName = showPackageName,
                versionCode = versionCode,
            )
        }

        // Missing fields: go through the synthetic defaults constructor
        val localConstructor: Constructor<WidgetParam> =
            this.constructorRef
                ?: WidgetParam::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }

        // Bits still set in mask make the constructor use WidgetParam's own defaults for those
        // parameters, ignoring the null passed; the last null fills the marker parameter.
        return localConstructor.newInstance(
            contentProviderName,
            minAndroidApiLevel,
            minVersion,
            showClassName,
            showPackageName,
            versionCode,
            mask,
            null,
        )
    }

    /**
     * Throws NullPointerException on a null value. Null fields are handed to the string adapter,
     * so whether their names are written depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: WidgetParam?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("contentProviderName")
        nullableStringAdapter.toJson(
            writer,
            value_.contentProviderName,
        )

        writer.name("minAndroidApiLevel")
        nullableStringAdapter.toJson(
            writer,
            value_.minAndroidApiLevel,
        )

        writer.name("minVersion")
        nullableStringAdapter.toJson(
            writer,
            value_.minVersion,
        )

        writer.name("showClassName")
        nullableStringAdapter.toJson(
            writer,
            value_.showClassName,
        )

        writer.name("showPackageName")
        nullableStringAdapter.toJson(
            writer,
            value_.showPackageName,
        )

        writer.name("versionCode")
        nullableStringAdapter.toJson(
            writer,
            value_.versionCode,
        )

        writer.endObject()
    }
}
