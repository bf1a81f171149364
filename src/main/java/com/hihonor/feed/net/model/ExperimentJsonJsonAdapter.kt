/*
 * Reads and writes ExperimentJson with Moshi's streaming reader and writer. It matches the three
 * keys by index in a prebuilt options table and collects their values into locals. A bit mask
 * records which defaulted parameters appeared. When both appeared it calls the ordinary
 * constructor; otherwise it calls the default-aware constructor, found once by reflection and
 * cached in constructorRef.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "UNCHECKED_CAST", "UnsafeCast", "RedundantVisibilityModifier", "DEPRECATION", "USELESS_CAST", "REDUNDANT_PROJECTION", "PlatformExtensions")
class ExperimentJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ExperimentJson>() {
    @Volatile
    private var constructorRef: Constructor<ExperimentJson>? = null

    /**
     * Index order here must match the when branches in fromJson: 0 is expId, 1 is policyId, 2 is
     * extInfo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "expId",
            "policyId",
            "extInfo")

    private val nullableStringAdapter: JsonAdapter<String?> =
          moshi.adapter<String?>(String::class.java, emptySet(), "expId")

    public override fun fromJson(reader: JsonReader): ExperimentJson {
        var expId: String? = null
        var policyId: String? = null
        var extInfo: String? = null
        // All bits start set, meaning every parameter uses its default; bit 1 stands for policyId
        // and bit 2 for extInfo. expId has no default, so its bit is never cleared.
        var mask = -1
            reader.beginObject()
            while (reader.hasNext()) {
              when (reader.selectName(this.options)) {
                0 -> {
                    expId = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    policyId = nullableStringAdapter.fromJson(reader)
                    // A key whose value is JSON null still counts as present and clears its bit.
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    extInfo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
          reader.skipName()
                    reader.skipValue()
                }
              }
            }
            reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared. For example, input with only expId and
        // policyId leaves mask 0xfffffffd and takes the else branch.
        return if (mask == 0xfffffff9.toInt()) {
            // All parameters are present
            ExperimentJson(
                expId = expId,
                policyId = policyId,
                extInfo = extInfo
              )
          } else {
            val localConstructor: Constructor<ExperimentJson> = this.constructorRef ?:
                ExperimentJson::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The trailing arguments are the mask, whose set bits make the constructor apply
            // defaults, and null for the marker slot.
            localConstructor.newInstance(
                expId,
                policyId,
                extInfo,
                mask,
                null
        )
    }
  }

  public override fun toJson(writer: JsonWriter, ExperimentJson: ExperimentJson?) {
    if (ExperimentJson == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
        writer.name("expId")
        this.nullableStringAdapter.toJson(writer, ExperimentJson.expId)
        writer.name("policyId")
        this.nullableStringAdapter.toJson(writer, ExperimentJson.policyId)
        writer.name("extInfo")
        this.nullableStringAdapter.toJson(writer, ExperimentJson.extInfo)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(ExperimentJson)") }
}
