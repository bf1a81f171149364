/*
 * Moshi adapter for ActivePageCfg.AdConfig, an object holding positionConfig and
 * replacePackageConfig, each converted by the adapter Moshi supplies for its type. fromJson clears
 * bit 0 or bit 1 of a mask as each name is read. With both present it calls the constructor
 * directly; otherwise the reflective default-arguments constructor, cached after its first lookup,
 * receives the mask so missing properties take their defaults. toJson writes both names in the
 * same order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ActivePageCfg_AdConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ActivePageCfg.AdConfig>() {
  /**
   * positionConfig is index 0 and bit 0; replacePackageConfig is index 1 and bit 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("positionConfig",
      "replacePackageConfig")

  private val nullablePositionConfigAdapter: JsonAdapter<ActivePageCfg.PositionConfig?> =
      moshi.adapter(ActivePageCfg.PositionConfig::class.java, emptySet(), "positionConfig")

  private val nullableReplacePackageConfigAdapter: JsonAdapter<ActivePageCfg.ReplacePackageConfig?> =
      moshi.adapter(ActivePageCfg.ReplacePackageConfig::class.java, emptySet(),
      "replacePackageConfig")

  @Volatile
  private var constructorRef: Constructor<ActivePageCfg.AdConfig>? = null

  @OptIn(ExperimentalStdlibApi::class)
  override fun fromJson(reader: JsonReader): ActivePageCfg.AdConfig? {
    var positionConfig: ActivePageCfg.PositionConfig? = null
    var replacePackageConfig: ActivePageCfg.ReplacePackageConfig? = null
    // A set bit marks a property that was not read and keeps its default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          positionConfig = nullablePositionConfigAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          replacePackageConfig = nullableReplacePackageConfigAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The whole unknown value is consumed so the next name can be read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits were cleared. If only positionConfig appears the mask is
    // 0xfffffffd, so bit 1 stays set and replacePackageConfig gets its default; a JSON null for it
    // would instead clear the bit and store null.
    if (mask0 == 0xfffffffc.toInt()) {
      return ActivePageCfg.AdConfig(
          positionConfig = positionConfig,
          replacePackageConfig = replacePackageConfig
      )
    } else {
      // Some properties are missing, use the default-arguments constructor.
      val localConstructor: Constructor<ActivePageCfg.AdConfig> = this.constructorRef ?:
          ActivePageCfg.AdConfig::class.java.getDeclaredConstructor(
          ActivePageCfg.PositionConfig::class.java, ActivePageCfg.ReplacePackageConfig::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The two values, then the mask, then null for the marker parameter.
      return localConstructor.newInstance(
          positionConfig,
          replacePackageConfig,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ActivePageCfg.AdConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("positionConfig")
    nullablePositionConfigAdapter.toJson(writer, value_.positionConfig)
    writer.name("replacePackageConfig")
    nullableReplacePackageConfigAdapter.toJson(writer, value_.replacePackageConfig)
    writer.endObject()
  }

  /**
   * 44 is the exact length: 21 + 22 + 1.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ActivePageCfg.AdConfig").append(')') }
}
