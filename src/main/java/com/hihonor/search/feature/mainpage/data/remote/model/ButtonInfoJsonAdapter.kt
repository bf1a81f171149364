/*
 * Converts ButtonInfo to and from JSON using Moshi. The constructor builds one child adapter per
 * value type once, and every field of that type reuses it. fromJson matches each key by its
 * position in options and fills one local per field, then builds the object after the loop. toJson
 * writes all fifteen keys in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ButtonInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ButtonInfo>() {
  /**
   * selectName returns a key's position in this list, so the order must match the when branches in
   * fromJson. Adding or reordering a name means updating both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("buttonDesc", "title",
      "titleLinkList", "operateType", "brief", "serviceId", "cardId", "cardType", "buttonLinkList",
      "selected", "cardMinVersion", "cardShowPkgName", "cardShowClassName", "serviceKey",
      "cardMinAndroidApiLevel")

  /**
   * Shared by all ten String fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "buttonDesc")

  /**
   * The List<TitleLinkList> type is built at runtime because a class literal cannot carry the
   * element type.
   */
  private val nullableMutableListOfTitleLinkListAdapter: JsonAdapter<List<TitleLinkList>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TitleLinkList::class.java),
      emptySet(), "titleLinkList")

  /**
   * javaObjectType asks for the boxed Integer adapter, so a JSON null reads as a null Int instead
   * of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "operateType")

  private val nullableMutableListOfButtonLinkListAdapter:
      JsonAdapter<List<ButtonLinkList>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ButtonLinkList::class.java), emptySet(), "buttonLinkList")

  /**
   * Keys absent from the input leave their locals null, matching the constructor defaults, and a
   * repeated key overwrites the earlier value. For example, {"operateType":1,"extra":2} yields
   * operateType 1, skips extra and leaves every other field null.
   */
  override fun fromJson(reader: JsonReader): ButtonInfo {
    var buttonDesc: String? = null
    var title: String? = null
    var titleLinkList: List<TitleLinkList>? = null
    var operateType: Int? = null
    var brief: String? = null
    var serviceId: String? = null
    var cardId: String? = null
    var cardType: Int? = null
    var buttonLinkList: List<ButtonLinkList>? = null
    var selected: Int? = null
    var cardMinVersion: String? = null
    var cardShowPkgName: String? = null
    var cardShowClassName: String? = null
    var serviceKey: String? = null
    var cardMinAndroidApiLevel: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that is not listed in options gives -1.
      when (reader.selectName(options)) {
        0 -> buttonDesc = nullableStringAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> titleLinkList = nullableMutableListOfTitleLinkListAdapter.fromJson(reader)
        3 -> operateType = nullableIntAdapter.fromJson(reader)
        4 -> brief = nullableStringAdapter.fromJson(reader)
        5 -> serviceId = nullableStringAdapter.fromJson(reader)
        6 -> cardId = nullableStringAdapter.fromJson(reader)
        7 -> cardType = nullableIntAdapter.fromJson(reader)
        8 -> buttonLinkList = nullableMutableListOfButtonLinkListAdapter.fromJson(reader)
        9 -> selected = nullableIntAdapter.fromJson(reader)
        10 -> cardMinVersion = nullableStringAdapter.fromJson(reader)
        11 -> cardShowPkgName = nullableStringAdapter.fromJson(reader)
        12 -> cardShowClassName = nullableStringAdapter.fromJson(reader)
        13 -> serviceKey = nullableStringAdapter.fromJson(reader)
        14 -> cardMinAndroidApiLevel = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed too, or the next pass of the loop would be out of step with
          // the reader.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are positional and must stay in the constructor's declaration order.
    return ButtonInfo(buttonDesc, title, titleLinkList, operateType, brief, serviceId, cardId,
        cardType, buttonLinkList, selected, cardMinVersion, cardShowPkgName, cardShowClassName,
        serviceKey, cardMinAndroidApiLevel)
  }

  override fun toJson(writer: JsonWriter, value: ButtonInfo?) {
    // A null ButtonInfo cannot be written directly; callers wrap the adapter with nullSafe() to
    // emit JSON null instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null. Whether those nulls appear in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("buttonDesc")
    nullableStringAdapter.toJson(writer, value.buttonDesc)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("titleLinkList")
    nullableMutableListOfTitleLinkListAdapter.toJson(writer, value.titleLinkList)
    writer.name("operateType")
    nullableIntAdapter.toJson(writer, value.operateType)
    writer.name("brief")
    nullableStringAdapter.toJson(writer, value.brief)
    writer.name("serviceId")
    nullableStringAdapter.toJson(writer, value.serviceId)
    writer.name("cardId")
    nullableStringAdapter.toJson(writer, value.cardId)
    writer.name("cardType")
    nullableIntAdapter.toJson(writer, value.cardType)
    writer.name("buttonLinkList")
    nullableMutableListOfButtonLinkListAdapter.toJson(writer, value.buttonLinkList)
    writer.name("selected")
    nullableIntAdapter.toJson(writer, value.selected)
    writer.name("cardMinVersion")
    nullableStringAdapter.toJson(writer, value.cardMinVersion)
    writer.name("cardShowPkgName")
    nullableStringAdapter.toJson(writer, value.cardShowPkgName)
    writer.name("cardShowClassName")
    nullableStringAdapter.toJson(writer, value.cardShowClassName)
    writer.name("serviceKey")
    nullableStringAdapter.toJson(writer, value.serviceKey)
    writer.name("cardMinAndroidApiLevel")
    nullableStringAdapter.toJson(writer, value.cardMinAndroidApiLevel)
    writer.endObject()
  }

  /**
   * Names this adapter in debug output.
   */
  override fun toString(): String = "GeneratedJsonAdapter(ButtonInfo)"
}
