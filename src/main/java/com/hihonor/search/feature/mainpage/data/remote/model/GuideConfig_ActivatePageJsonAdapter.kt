/*
 * Converts GuideConfig.ActivatePage to and from a JSON object with four nested GuideConfigItem
 * fields and a bizId string. One GuideConfigItem adapter from Moshi serves searchInput, darkWord,
 * newFunc and seeMoreRedDot alike, and a nullable String adapter handles bizId. fromJson records
 * the fields it finds in a bit mask. If any field is missing, it builds the object through a
 * cached reflective constructor so that Kotlin defaults fill the gaps. toJson writes all five
 * fields in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// 代码生成自：com.hihonor.search.feature.mainpage.data.remote.model.GuideConfig.ActivatePage


public class GuideConfig_ActivatePageJsonAdapter(moshi: Moshi) :
    JsonAdapter<GuideConfig.ActivatePage>() {
  /**
   * Positions 0 to 4 are the values selectName returns, and they must line up with the when
   * branches and mask bits in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("searchInput", "darkWord",
      "newFunc", "seeMoreRedDot", "bizId")

  /**
   * One adapter shared by all four item fields, although the field name passed to Moshi is only
   * searchInput.
   */
  private val nullableGuideConfigItemAdapter: JsonAdapter<GuideConfig.GuideConfigItem?> =
      moshi.adapter<GuideConfig.GuideConfigItem?>(GuideConfig.GuideConfigItem::class.java,
      emptySet(), "searchInput")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "bizId")

  @Volatile
  private var constructorRef: Constructor<GuideConfig.ActivatePage>? = null

  override fun fromJson(reader: JsonReader): GuideConfig.ActivatePage {
    var searchInput: GuideConfig.GuideConfigItem? = null
    var darkWord: GuideConfig.GuideConfigItem? = null
    var newFunc: GuideConfig.GuideConfigItem? = null
    var seeMoreRedDot: GuideConfig.GuideConfigItem? = null
    var bizId: String? = null
    // A bit still set marks a property that was absent and takes its default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          searchInput = this.nullableGuideConfigItemAdapter.fromJson(reader)
          // Each branch clears one bit, 1, 2, 4, 8 or 0x10, following the option order; a JSON
          // null still counts as present and clears its bit.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          darkWord = this.nullableGuideConfigItemAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          newFunc = this.nullableGuideConfigItemAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          seeMoreRedDot = this.nullableGuideConfigItemAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          bizId = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName consumes nothing when it returns -1, so the name has to be skipped before
          // its value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -32 means all five low bits were cleared. Example: input holding only bizId leaves the mask
    // at -17, so the four item fields get their defaults through the reflective path.
    if (mask0 == -32) {
      return GuideConfig.ActivatePage(
          searchInput = searchInput,
          darkWord = darkWord,
          newFunc = newFunc,
          seeMoreRedDot = seeMoreRedDot,
          bizId = bizId
      )
    }
    // The parameter types must match the five properties in declaration order, followed by the Int
    // mask and the marker; any mismatch makes getDeclaredConstructor throw NoSuchMethodException.
    val localConstructor: Constructor<GuideConfig.ActivatePage> = this.constructorRef
        ?: GuideConfig.ActivatePage::class.java.getDeclaredConstructor(
            GuideConfig.GuideConfigItem::class.java, GuideConfig.GuideConfigItem::class.java,
            GuideConfig.GuideConfigItem::class.java, GuideConfig.GuideConfigItem::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Stored in the volatile field so later calls on any thread skip the lookup; threads
          // racing on a first call may each perform the lookup and store the result.
          this.constructorRef = it
        }
    return localConstructor.newInstance(searchInput, darkWord, newFunc, seeMoreRedDot, bizId,
        mask0, null)
  }

  override fun toJson(writer: JsonWriter, page: GuideConfig.ActivatePage?) {
    // Null is refused rather than written; wrap this adapter with nullSafe() to allow it.
    if (page == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("searchInput")
    this.nullableGuideConfigItemAdapter.toJson(writer, page.searchInput)
    writer.name("darkWord")
    this.nullableGuideConfigItemAdapter.toJson(writer, page.darkWord)
    writer.name("newFunc")
    this.nullableGuideConfigItemAdapter.toJson(writer, page.newFunc)
    writer.name("seeMoreRedDot")
    this.nullableGuideConfigItemAdapter.toJson(writer, page.seeMoreRedDot)
    writer.name("bizId")
    this.nullableStringAdapter.toJson(writer, page.bizId)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("GuideConfig.ActivatePage").append(')') }
}
