/*
 * Converts GuideConfig.GuideConfigItem to and from a JSON object of eight fields: three optional
 * strings, an optional string list, a required Int, a required Int list, a required Boolean and an
 * optional string list. Each field type has its own adapter from Moshi. fromJson sends each
 * matched name to the right adapter and clears one mask bit per field. The non-nullable fields
 * throw when the JSON holds null for them. They may still be absent, in which case the class's
 * defaults apply through a cached reflective constructor. toJson writes all eight fields in a
 * fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// 代码生成自：com.hihonor.search.feature.mainpage.data.remote.model.GuideConfig.GuideConfigItem


public class GuideConfig_GuideConfigItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<GuideConfig.GuideConfigItem>() {
  /**
   * selectName returns the position in this list, so the order must match the when branches and
   * the mask bits 1 through 0x80.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("styleCode", "title", "content",
      "picUrl", "showState", "shownList", "isExposure", "redDotHotList")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "styleCode")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "picUrl")

  /**
   * Adapters for non-nullable types; fromJson still checks their result and raises
   * Util.unexpectedNull, a JsonDataException naming the field and its path in the JSON.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "showState")

  /**
   * Built for a List of boxed Integer elements and typed as MutableList to match the shownList
   * constructor parameter.
   */
  private val mutableListOfIntAdapter: JsonAdapter<MutableList<Int>> =
      moshi.adapter<MutableList<Int>>(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "shownList")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isExposure")

  private val nullableMutableListOfStringAdapter: JsonAdapter<MutableList<String>?> =
      moshi.adapter<MutableList<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "redDotHotList")

  @Volatile
  private var constructorRef: Constructor<GuideConfig.GuideConfigItem>? = null

  override fun fromJson(reader: JsonReader): GuideConfig.GuideConfigItem {
    var styleCode: String? = null
    var title: String? = null
    var content: String? = null
    var picUrl: List<String>? = null
    // 0, null and false are placeholders only: when a field is absent its mask bit stays set and
    // the constructor replaces the placeholder with the declared default.
    var showState: Int = 0
    var shownList: MutableList<Int>? = null
    var isExposure: Boolean = false
    var redDotHotList: MutableList<String>? = null
    // A bit still set marks a property that was absent and takes its default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          styleCode = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          title = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          content = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          picUrl = this.nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          // A JSON null here throws instead of clearing the bit, so showState, shownList and
          // isExposure may be missing but never null.
          showState = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showState",
              "showState", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          shownList = this.mutableListOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "shownList", "shownList", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          isExposure = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isExposure",
              "isExposure", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          redDotHotList = this.nullableMutableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -256 is -1 with all eight low bits cleared. Example: if everything except redDotHotList is
    // present, the mask is -128, bit 0x80 stays set, and redDotHotList takes its default. On this
    // path shownList went through a throwing branch, so the cast below never sees null.
    if (mask0 == -256) {
      return GuideConfig.GuideConfigItem(
          styleCode = styleCode,
          title = title,
          content = content,
          picUrl = picUrl,
          showState = showState,
          shownList = shownList as MutableList<Int>,
          isExposure = isExposure,
          redDotHotList = redDotHotList
      )
    }
    // The parameters mirror the eight properties in order, with List::class.java standing for
    // every list type because generics are erased, followed by the Int mask and the marker.
    val localConstructor: Constructor<GuideConfig.GuideConfigItem> = this.constructorRef
        ?: GuideConfig.GuideConfigItem::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
            List::class.java, Boolean::class.javaPrimitiveType, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // Absent fields are passed as their placeholder values, and their set mask bits make the
    // constructor use the defaults instead.
    return localConstructor.newInstance(styleCode, title, content, picUrl, showState, shownList,
        isExposure, redDotHotList, mask0, null)
  }

  override fun toJson(writer: JsonWriter, item: GuideConfig.GuideConfigItem?) {
    // Null input throws; wrap this adapter with nullSafe() to write nullable values.
    if (item == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("styleCode")
    this.nullableStringAdapter.toJson(writer, item.styleCode)
    writer.name("title")
    this.nullableStringAdapter.toJson(writer, item.title)
    writer.name("content")
    this.nullableStringAdapter.toJson(writer, item.content)
    writer.name("picUrl")
    this.nullableListOfStringAdapter.toJson(writer, item.picUrl)
    writer.name("showState")
    this.intAdapter.toJson(writer, item.showState)
    writer.name("shownList")
    // toMutableList copies the list into a new mutable one before writing, matching the
    // MutableList type of these adapters; the safe call passes null through unchanged.
    this.mutableListOfIntAdapter.toJson(writer, item.shownList?.toMutableList())
    writer.name("isExposure")
    this.booleanAdapter.toJson(writer, item.isExposure)
    writer.name("redDotHotList")
    this.nullableMutableListOfStringAdapter.toJson(writer, item.redDotHotList?.toMutableList())
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("GuideConfig.GuideConfigItem").append(')') }
}
