/*
 * Converts a LocalAiCfg to and from a JSON object that has three optional keys, each holding a
 * nested LocalAiScenario. Reading makes one pass over the object, matches each name against a
 * prebuilt options table and passes the matched value to a single shared scenario adapter. Unknown
 * keys are skipped. Writing emits all three keys in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LocalAiCfgJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocalAiCfg>() {
    /**
     * The position in this list is what selectName returns: 0 is searchFile, 1 is qAndA and 2 is
     * deviceSetting, so reordering the names means reordering the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("searchFile", "qAndA", "deviceSetting")
    private val nullableLocalAiScenarioAdapter: JsonAdapter<LocalAiScenario?> =
        moshi.adapter(LocalAiScenario::class.java, emptySet(), "searchFile")

    override fun fromJson(reader: JsonReader): LocalAiCfg {
        var searchFile: LocalAiScenario? = null
        var qAndA: LocalAiScenario? = null
        var deviceSetting: LocalAiScenario? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> searchFile = nullableLocalAiScenarioAdapter.fromJson(reader)
                1 -> qAndA = nullableLocalAiScenarioAdapter.fromJson(reader)
                2 -> deviceSetting = nullableLocalAiScenarioAdapter.fromJson(reader)
                -1 -> {
                    // The name and its value must both be skipped to keep the reader aligned, so
                    // an extra "foo": {...} is dropped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key absent from the input leaves its field null.
        return LocalAiCfg(
            searchFile = searchFile,
            qAndA = qAndA,
            deviceSetting = deviceSetting
        )
    }

    override fun toJson(writer: JsonWriter, cfg: LocalAiCfg?) {
        // A null top-level value throws instead of producing JSON null.
        if (cfg == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("searchFile")
        nullableLocalAiScenarioAdapter.toJson(writer, cfg.searchFile)
        writer.name("qAndA")
        nullableLocalAiScenarioAdapter.toJson(writer, cfg.qAndA)
        writer.name("deviceSetting")
        nullableLocalAiScenarioAdapter.toJson(writer, cfg.deviceSetting)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LocalAiCfg)"
}
