/*
 * Reads and writes PreProcessSupportInfo JSON with two required Boolean keys and one optional
 * string key. fromJson collects values into nullable locals and rejects a JSON null for any of the
 * three keys as soon as it is read. It checks that the required booleans are present only after
 * the object closes. Only supportVersion records its presence in a bitmask, and that mask decides
 * whether the plain constructor or the reflective defaults constructor builds the result. toJson
 * always writes all three keys.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
public class PreProcessSupportInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PreProcessSupportInfo>() {
    public override fun fromJson(reader: JsonReader): PreProcessSupportInfo {
        var supportPersonalization: Boolean? = null
        var supportLocalSearch: Boolean? = null
        var supportVersion: String? = null
        // Only bit 2, for supportVersion, is ever cleared; bits 0 and 1 stay set but belong to
        // parameters without defaults, so the defaults constructor ignores them.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                supportPersonalization =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supportPersonalization",
                            "supportPersonalization", reader)
            }
            1 -> {
                supportLocalSearch =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supportLocalSearch",
                            "supportLocalSearch", reader)
            }
            2 -> {
                supportVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supportVersion",
                        "supportVersion", reader)
                mask0 = mask0 and 4.inv()
            }
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // supportVersion present: call the primary constructor directly
        return if (mask0 == 4.inv()) {
            // supportVersion is non-null here because bit 2 is cleared only after a non-null read.
            PreProcessSupportInfo(supportPersonalization ?: throw Util.missingProperty("supportPersonalization",
                    "supportPersonalization", reader), supportLocalSearch ?: throw Util.missingProperty("supportLocalSearch",
                        "supportLocalSearch", reader), supportVersion as String)
        } else {
            // Example: {"supportPersonalization":true,"supportLocalSearch":false} leaves mask0 at
            // -1, so bit 2 is set and the constructor substitutes "V3" for the null supportVersion
            // passed in.
            val localConstructor: Constructor<PreProcessSupportInfo> = this.constructorRef ?:
                    PreProcessSupportInfo::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The booleans are still checked first, so a missing one throws missingProperty before
            // any default is applied.
            localConstructor.newInstance(supportPersonalization ?: throw Util.missingProperty("supportPersonalization",
                    "supportPersonalization", reader), supportLocalSearch ?: throw Util.missingProperty("supportLocalSearch",
                        "supportLocalSearch", reader), supportVersion, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value: PreProcessSupportInfo?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("supportPersonalization")
        booleanAdapter.toJson(writer, value.supportPersonalization)
        writer.name("supportLocalSearch")
        booleanAdapter.toJson(writer, value.supportLocalSearch)
        writer.name("supportVersion")
        stringAdapter.toJson(writer, value.supportVersion)
        writer.endObject()
    }

    public override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(PreProcessSupportInfo)") }

    private val options: JsonReader.Options = JsonReader.Options.of("supportPersonalization",
            "supportLocalSearch", "supportVersion")

    /**
     * One Boolean adapter serves both required flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "supportPersonalization")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "supportVersion")

    @Volatile
    private var constructorRef: Constructor<PreProcessSupportInfo>? = null
}
