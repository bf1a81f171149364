/*
 * Converts GuideConfig.AssociatePage to and from a JSON object holding an aiSearch item and a
 * bizId string, handing the item to the GuideConfigItem adapter that Moshi supplies. fromJson
 * tracks in a bit mask which of the two names appeared. When both appeared it calls the
 * constructor directly; otherwise it uses a cached reflective constructor that applies the class's
 * defaults. toJson writes both fields in a fixed order and rejects a null page.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// 代码生成自：com.hihonor.search.feature.mainpage.data.remote.model.GuideConfig.AssociatePage


public class GuideConfig_AssociatePageJsonAdapter(moshi: Moshi) :
    JsonAdapter<GuideConfig.AssociatePage>() {
  /**
   * Index 0 is aiSearch and index 1 is bizId, matching the when branches and mask bits 1 and 2 in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("aiSearch", "bizId")

  private val nullableGuideConfigItemAdapter: JsonAdapter<GuideConfig.GuideConfigItem?> =
      moshi.adapter<GuideConfig.GuideConfigItem?>(GuideConfig.GuideConfigItem::class.java,
      emptySet(), "aiSearch")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "bizId")

  @Volatile
  private var constructorRef: Constructor<GuideConfig.AssociatePage>? = null

  override fun fromJson(reader: JsonReader): GuideConfig.AssociatePage {
    var aiSearch: GuideConfig.GuideConfigItem? = null
    var bizId: String? = null
    // A bit still set marks a property that was absent and takes its default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          aiSearch = this.nullableGuideConfigItemAdapter.fromJson(reader)
          // A JSON null clears the bit as well, so an explicit null replaces the default.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          bizId = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unmatched name is still pending after selectName, so both it and its value are
          // skipped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared. Example: JSON with only aiSearch gives a mask of -2, so
    // bizId takes its default through the reflective constructor.
    if (mask0 == -4) {
      return GuideConfig.AssociatePage(
          aiSearch = aiSearch,
          bizId = bizId
      )
    }
    // Looked up once using the two property types, the Int mask and the marker, then cached in the
    // volatile field.
    val localConstructor: Constructor<GuideConfig.AssociatePage> = this.constructorRef
        ?: GuideConfig.AssociatePage::class.java.getDeclaredConstructor(
            GuideConfig.GuideConfigItem::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // mask0 tells the constructor which parameters to replace with defaults; the null fills the
    // marker slot.
    return localConstructor.newInstance(aiSearch, bizId, mask0, null)
  }

  override fun toJson(writer: JsonWriter, page: GuideConfig.AssociatePage?) {
    // A null page throws; use nullSafe() to write null values.
    if (page == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("aiSearch")
    this.nullableGuideConfigItemAdapter.toJson(writer, page.aiSearch)
    writer.name("bizId")
    this.nullableStringAdapter.toJson(writer, page.bizId)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("GuideConfig.AssociatePage").append(')') }
}
