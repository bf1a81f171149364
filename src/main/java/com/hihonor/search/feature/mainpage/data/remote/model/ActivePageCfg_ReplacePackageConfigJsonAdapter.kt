/*
 * Reads and writes ActivePageCfg.ReplacePackageConfig as a JSON object with the keys "replace" and
 * "replaceCounts". fromJson records in a bitmask which keys were present. When both are present it
 * calls the plain constructor; otherwise it uses a cached reflective constructor that applies the
 * declared defaults for the missing keys. "replace" maps to a non-null Boolean, so an explicit
 * null there fails the parse, while "replaceCounts" accepts null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActivePageCfg_ReplacePackageConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<ActivePageCfg.ReplacePackageConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("replace","replaceCounts")

    /**
     * This adapter handles the primitive boolean, but its fromJson result is still nullable, which
     * is why the read below checks for null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "replace")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "replaceCounts")

    @Volatile
    private var constructorRef: Constructor<ActivePageCfg.ReplacePackageConfig>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ActivePageCfg.ReplacePackageConfig)"

    override fun fromJson(reader: JsonReader): ActivePageCfg.ReplacePackageConfig {
        // This false is only a placeholder: when the key is absent its mask bit stays set, and the
        // constructor's default is used instead.
        var  replace: Boolean = false
        var replaceCounts: Int? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for "replace" throws a JsonDataException naming the field rather
                    // than falling back to a default.
                    replace = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("replace", "replace", reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    replaceCounts = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With both bits cleared the mask is -1 and ~1 and ~2, which is -4. A payload with only
        // "replace" leaves the mask at -2 and takes the reflective path, so replaceCounts gets its
        // default.
        if (mask0 == -4) {
            return ActivePageCfg.ReplacePackageConfig(replace,replaceCounts)
        } else {
            // The lookup happens once and is then cached in constructorRef; the null last argument
            // fills the marker parameter.
            val localConstructor = constructorRef
                    ?: ActivePageCfg.ReplacePackageConfig::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .let { this.constructorRef = it; it }
            return localConstructor.newInstance(replace, replaceCounts, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ActivePageCfg.ReplacePackageConfig?) {
        // Null is rejected here; wrap the adapter with nullSafe to write nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("replace")
        booleanAdapter.toJson(writer, value_.replace)
        writer.name("replaceCounts")
        nullableIntAdapter.toJson(writer, value_.replaceCounts)
        writer.endObject()
    }
}
