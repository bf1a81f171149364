/*
 * Converts SurveyModuleConfig to and from a JSON object through Moshi with one shared nullable
 * String adapter. fromJson records which of the four keys appeared as cleared bits in a mask. With
 * all four present it calls the constructor directly; otherwise it calls a cached, reflectively
 * found defaults constructor. toJson writes the four keys in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SurveyModuleConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SurveyModuleConfig>() {

    /**
     * Index n in this list is both the when branch number and the mask bit that branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("wordWithResult",
        "wordWithoutResult", "likeWord", "dislikeWord")

    /**
     * All four fields share this adapter, so a JSON null is accepted for any of them and no read
     * here throws on null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "wordWithResult")

    @Volatile
    private var constructorRef: Constructor<SurveyModuleConfig>? = null

    override fun fromJson(reader: JsonReader): SurveyModuleConfig {
        var wordWithResult: String? = null
        var wordWithoutResult: String? = null
        var likeWord: String? = null
        var dislikeWord: String? = null
        // Bit n is cleared when the key at index n is read. For example, {"likeWord":"x"} leaves
        // 0xfffffffb and goes the reflective way. Every declared default is null, which matches
        // each local's starting value, so both paths build the same object here.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped along with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    wordWithResult = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    wordWithoutResult = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    likeWord = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    dislikeWord = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four low bits were cleared. An empty object keeps -1 and takes the
        // reflective path.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SurveyModuleConfig(
                wordWithResult = wordWithResult,
                wordWithoutResult = wordWithoutResult,
                likeWord = likeWord,
                dislikeWord = dislikeWord)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<SurveyModuleConfig> = this.constructorRef ?:
                SurveyModuleConfig::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Arguments are the four strings in parameter order, then mask0, whose set low bits
            // select defaults, then null for the marker slot; the higher mask bits are left set.
            return localConstructor.newInstance(
                wordWithResult,
                wordWithoutResult,
                likeWord,
                dislikeWord,
                mask0,
                null)
        }
    }

    /**
     * Writes every key, including those whose value is null; the writer's serializeNulls setting
     * decides whether such null pairs appear. A null config object is rejected.
     */
    override fun toJson(writer: JsonWriter, value_: SurveyModuleConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("wordWithResult")
        nullableStringAdapter.toJson(writer, value_.wordWithResult)
        writer.name("wordWithoutResult")
        nullableStringAdapter.toJson(writer, value_.wordWithoutResult)
        writer.name("likeWord")
        nullableStringAdapter.toJson(writer, value_.likeWord)
        writer.name("dislikeWord")
        nullableStringAdapter.toJson(writer, value_.dislikeWord)
        writer.endObject()
    }

    /**
     * 40 is the exact result length: 21 characters of prefix, 18 of class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SurveyModuleConfig").append(')')
    }
}
