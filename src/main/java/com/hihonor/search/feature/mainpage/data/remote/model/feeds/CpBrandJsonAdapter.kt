/*
 * Maps CpBrand to and from a JSON object with the keys cpName, iconUrl, isV and cpBrandLinkList.
 * No CpBrand property has a default, so fromJson always calls the constructor directly and leaves
 * any absent key null. Unknown keys are skipped. toJson writes the four keys in a fixed order and
 * rejects a null CpBrand.
 */
package com.hihonor.search.feature.mainpage.data.remote.model.feeds

import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class CpBrandJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CpBrand>() {
  /**
   * Indices 0 to 3 follow this order and must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cpName", "iconUrl", "isV",
      "cpBrandLinkList")

  /**
   * Shared by cpName and iconUrl, since both are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cpName")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "isV")

  private val nullableListOfLinkInfoAdapter: JsonAdapter<List<LinkInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LinkInfo::class.java),
      emptySet(), "cpBrandLinkList")

  public override fun fromJson(reader: JsonReader): CpBrand {
    var cpName: String? = null
    var iconUrl: String? = null
    var isV: Int? = null
    var cpBrandLinkList: List<LinkInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Skips an unknown key and its entire value, so extra fields do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
        // A repeated key keeps its last value, because each branch overwrites the variable.
        0 -> cpName = nullableStringAdapter.fromJson(reader)
        1 -> iconUrl = nullableStringAdapter.fromJson(reader)
        2 -> isV = nullableIntAdapter.fromJson(reader)
        3 -> cpBrandLinkList = nullableListOfLinkInfoAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Any key missing from the JSON arrives here as null, which every parameter accepts.
    return CpBrand(
      cpName = cpName,
      iconUrl = iconUrl,
      isV = isV,
      cpBrandLinkList = cpBrandLinkList
    )
  }

  public override fun toJson(writer: JsonWriter, value: CpBrand?) {
    if (value == null) {
      // The value must not be null; wrap this adapter with nullSafe() to write nulls.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cpName")
    nullableStringAdapter.toJson(writer, value.cpName)
    writer.name("iconUrl")
    nullableStringAdapter.toJson(writer, value.iconUrl)
    writer.name("isV")
    nullableIntAdapter.toJson(writer, value.isV)
    writer.name("cpBrandLinkList")
    nullableListOfLinkInfoAdapter.toJson(writer, value.cpBrandLinkList)
    writer.endObject()
  }

  /**
   * 29 is the exact length of "GeneratedJsonAdapter(CpBrand)".
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("CpBrand").append(')') }
}
