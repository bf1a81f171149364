/*
 * Converts a GuideConfig to and from a JSON object with three fields, searchConfig, activatePage
 * and associatePage. Each field is handled by an adapter for its nested type, obtained from the
 * Moshi instance when this adapter is built. fromJson accepts the fields in any order, skips
 * unknown names and records in a bit mask which fields appeared. toJson writes all three fields in
 * a fixed order. When any field is absent, decoding uses a constructor found by reflection that
 * applies the class's own defaults, and that constructor is kept in a volatile field for later
 * calls.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// 代码生成自：
// com.hihonor.search.feature.mainpage.data.remote.model.GuideConfig


internal class GuideConfigJsonAdapter(moshi: Moshi) : JsonAdapter<GuideConfig>() {
  /**
   * The position of each name here is the value selectName returns, so 0, 1 and 2 must stay
   * matched with the when branches and mask bits in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("searchConfig", "activatePage",
      "associatePage")

  private val nullableSettingCfgAdapter: JsonAdapter<GuideConfig.SettingCfg?> =
      moshi.adapter<GuideConfig.SettingCfg?>(GuideConfig.SettingCfg::class.java, emptySet(),
      "searchConfig")

  private val nullableActivatePageAdapter: JsonAdapter<GuideConfig.ActivatePage?> =
      moshi.adapter<GuideConfig.ActivatePage?>(GuideConfig.ActivatePage::class.java, emptySet(),
      "activatePage")

  private val nullableAssociatePageAdapter: JsonAdapter<GuideConfig.AssociatePage?> =
      moshi.adapter<GuideConfig.AssociatePage?>(GuideConfig.AssociatePage::class.java, emptySet(),
      "associatePage")

  @Volatile
  private var constructorRef: Constructor<GuideConfig>? = null

  override fun fromJson(reader: JsonReader): GuideConfig {
    var searchConfig: GuideConfig.SettingCfg? = null
    var activatePage: GuideConfig.ActivatePage? = null
    var associatePage: GuideConfig.AssociatePage? = null
    // A bit still set marks a property that was absent and takes its default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          searchConfig = this.nullableSettingCfgAdapter.fromJson(reader)
          // A JSON null also clears the bit, so an explicit null in the input gives null rather
          // than the default value.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          activatePage = this.nullableActivatePageAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          associatePage = this.nullableAssociatePageAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed because selectName leaves an unmatched name unconsumed; skipping
          // only the value would leave the reader out of step.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with bits 0 to 2 cleared, meaning every field was present, so the plain constructor
    // is enough. Example: with only searchConfig in the input the mask is -2, bits 1 and 2 stay
    // set, and activatePage and associatePage take their defaults through the path below.
    if (mask0 == -8) {
      return GuideConfig(
          searchConfig = searchConfig,
          activatePage = activatePage,
          associatePage = associatePage
      )
    }
    // The constructor that takes the properties plus an Int mask and a marker applies the Kotlin
    // default for each parameter whose mask bit is set; it is looked up once and then reused.
    val localConstructor: Constructor<GuideConfig> = this.constructorRef
        ?: GuideConfig::class.java.getDeclaredConstructor(GuideConfig.SettingCfg::class.java,
            GuideConfig.ActivatePage::class.java, GuideConfig.AssociatePage::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // The trailing null fills the marker parameter, which only tells this constructor apart from
    // the others.
    return localConstructor.newInstance(searchConfig, activatePage, associatePage, mask0, null)
  }

  override fun toJson(writer: JsonWriter, config: GuideConfig?) {
    // A null value is refused rather than written; callers that need null must wrap this adapter
    // with nullSafe().
    if (config == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("searchConfig")
    this.nullableSettingCfgAdapter.toJson(writer, config.searchConfig)
    writer.name("activatePage")
    this.nullableActivatePageAdapter.toJson(writer, config.activatePage)
    writer.name("associatePage")
    this.nullableAssociatePageAdapter.toJson(writer, config.associatePage)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("GuideConfig").append(')') }
}
