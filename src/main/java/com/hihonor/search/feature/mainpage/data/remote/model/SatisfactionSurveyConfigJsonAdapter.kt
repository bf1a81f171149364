/*
 * Reads and writes SatisfactionSurveyConfig JSON objects whose four keys each hold a
 * SurveyModuleConfig, all handled by one shared nullable adapter. fromJson clears one mask bit for
 * each key found. When all four keys appear, it calls the constructor directly. Otherwise it
 * passes the mask to Kotlin's default-argument constructor, which is looked up by reflection once
 * and kept in a volatile field. toJson emits the four keys in table order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SatisfactionSurveyConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SatisfactionSurveyConfig>() {
    /**
     * Each name's index here equals the when branch and the mask bit for that key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "localTab",
            "combineTab",
            "appTab",
            "gameTab",
        )

    /**
     * One adapter serves all four tabs because they share a type.
     */
    private val nullableSurveyModuleConfigAdapter: JsonAdapter<SurveyModuleConfig?> =
        moshi.adapter(
            SurveyModuleConfig::class.java,
            emptySet(),
            "localTab",
        )

    /**
     * Cached after the first reflective lookup; volatile makes it visible across threads, and a
     * race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SatisfactionSurveyConfig>? = null

    override fun fromJson(reader: JsonReader): SatisfactionSurveyConfig {
        var localTab: SurveyModuleConfig? = null
        var combineTab: SurveyModuleConfig? = null
        var appTab: SurveyModuleConfig? = null
        var gameTab: SurveyModuleConfig? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped with their values. A repeated key keeps its last value, and
            // an explicit null still clears its bit.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    localTab = nullableSurveyModuleConfigAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    combineTab = nullableSurveyModuleConfigAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    appTab = nullableSurveyModuleConfigAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    gameTab = nullableSurveyModuleConfigAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 has the low four bits cleared, meaning every tab key was present.
        if (mask == 0xfffffff0.toInt()) {
            return SatisfactionSurveyConfig(
                localTab,
                combineTab,
                appTab,
                gameTab,
            )
        } else {
            // Example: if only appTab is present, the mask is 0xfffffffb. Bits 0, 1 and 3 stay
            // set, so localTab, combineTab and gameTab take their null defaults.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor =
                    SatisfactionSurveyConfig::class.java.getDeclaredConstructor(
                        SurveyModuleConfig::class.java,
                        SurveyModuleConfig::class.java,
                        SurveyModuleConfig::class.java,
                        SurveyModuleConfig::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                constructorRef = localConstructor
            }
            return localConstructor.newInstance(
                localTab,
                combineTab,
                appTab,
                gameTab,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: SatisfactionSurveyConfig?,
    ) {
        // Null is refused here; wrapping the adapter in nullSafe() handles null before this point.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null tabs still get a name; the writer's serializeNulls setting decides whether they are
        // output.
        writer.beginObject()
        writer.name("localTab")
        nullableSurveyModuleConfigAdapter.toJson(writer, value.localTab)
        writer.name("combineTab")
        nullableSurveyModuleConfigAdapter.toJson(writer, value.combineTab)
        writer.name("appTab")
        nullableSurveyModuleConfigAdapter.toJson(writer, value.appTab)
        writer.name("gameTab")
        nullableSurveyModuleConfigAdapter.toJson(writer, value.gameTab)
        writer.endObject()
    }

    /**
     * 46 is the exact length of "GeneratedJsonAdapter(SatisfactionSurveyConfig)": 21 + 24 + 1
     * characters.
     */
    override fun toString(): String =
        buildString(46) {
            append("GeneratedJsonAdapter(")
                .append("SatisfactionSurveyConfig")
                .append(')')
        }
}
