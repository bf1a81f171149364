/*
 * Moshi JSON adapter for AppSubServiceInfo that maps all seven fields by name, using one shared
 * string adapter and separate list adapters for the sub-service list and the keywords. Reading
 * matches each key against a fixed options table and skips unknown keys, while writing emits every
 * field in declaration order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class AppSubServiceInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppSubServiceInfo>() {
  /**
   * Index order here must match the branches in fromJson, where 0 is businessId and 6 is keyWord.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("businessId", "appName",
      "appPkgName", "appType", "appSubServiceList", "serviceStyle", "keyWord")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "businessId")

  /**
   * The element type is built with Types.newParameterizedType so that Moshi resolves an adapter
   * for List<AppSubServiceList> rather than for a raw List.
   */
  private val nullableListOfAppSubServiceListAdapter: JsonAdapter<List<AppSubServiceList>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AppSubServiceList::class.java),
      emptySet(), "appSubServiceList")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "keyWord")

  /**
   * No presence mask is needed because the class declares no defaults: a missing key leaves its
   * field null, and a repeated key keeps the last value read.
   */
  override fun fromJson(reader: JsonReader): AppSubServiceInfo {
    var businessId: String? = null
    var appName: String? = null
    var appPkgName: String? = null
    var appType: String? = null
    var appSubServiceList: List<AppSubServiceList>? = null
    var serviceStyle: String? = null
    var keyWord: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> businessId = nullableStringAdapter.fromJson(reader)
        1 -> appName = nullableStringAdapter.fromJson(reader)
        2 -> appPkgName = nullableStringAdapter.fromJson(reader)
        3 -> appType = nullableStringAdapter.fromJson(reader)
        4 -> appSubServiceList = nullableListOfAppSubServiceListAdapter.fromJson(reader)
        5 -> serviceStyle = nullableStringAdapter.fromJson(reader)
        6 -> keyWord = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AppSubServiceInfo(
        businessId = businessId,
        appName = appName,
        appPkgName = appPkgName,
        appType = appType,
        appSubServiceList = appSubServiceList,
        serviceStyle = serviceStyle,
        keyWord = keyWord
    )
  }

  /**
   * A null value throws instead of writing JSON null; whether null fields are emitted or dropped
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: AppSubServiceInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("businessId")
    nullableStringAdapter.toJson(writer, value_.businessId)
    writer.name("appName")
    nullableStringAdapter.toJson(writer, value_.appName)
    writer.name("appPkgName")
    nullableStringAdapter.toJson(writer, value_.appPkgName)
    writer.name("appType")
    nullableStringAdapter.toJson(writer, value_.appType)
    writer.name("appSubServiceList")
    nullableListOfAppSubServiceListAdapter.toJson(writer, value_.appSubServiceList)
    writer.name("serviceStyle")
    nullableStringAdapter.toJson(writer, value_.serviceStyle)
    writer.name("keyWord")
    nullableListOfStringAdapter.toJson(writer, value_.keyWord)
    writer.endObject()
  }

  /**
   * 39 is the exact length of "GeneratedJsonAdapter(AppSubServiceInfo)".
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AppSubServiceInfo").append(')')
  }
}
