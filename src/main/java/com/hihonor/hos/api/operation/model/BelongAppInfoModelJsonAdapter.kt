/*
 * Converts BelongAppInfoModel to and from JSON with Moshi. fromJson matches member names against a
 * fixed option table and copies into a new model only the fields that appeared. toJson always
 * writes all four names, with null for unset properties. One String adapter serves the three text
 * fields.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BelongAppInfoModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<BelongAppInfoModel>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is appIconUrl, 1 is appName,
   * 2 is id and 3 is packageName.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appIconUrl", "appName", "id",
      "packageName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "appIconUrl")

  /**
   * javaObjectType asks for the boxed Long, so a JSON null reads as null instead of failing as a
   * primitive would.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  public override fun fromJson(reader: JsonReader): BelongAppInfoModel {
    var appIconUrl: String? = null
    var appName: String? = null
    var id: Long? = null
    var packageName: String? = null

    // The Set flags tell a key sent with a null value apart from an absent key, so only keys
    // present in the JSON are assigned to the result.
    var appIconUrlSet: Boolean = false
    var appNameSet: Boolean = false
    var idSet: Boolean = false
    var packageNameSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          appIconUrl = nullableStringAdapter.fromJson(reader)
          appIconUrlSet = true
        }

        1 -> {
          appName = nullableStringAdapter.fromJson(reader)
          appNameSet = true
        }

        2 -> {
          id = nullableLongAdapter.fromJson(reader)
          idSet = true
        }

        3 -> {
          packageName = nullableStringAdapter.fromJson(reader)
          packageNameSet = true
        }

        -1 -> {
          // Names not in options are skipped together with their values, so extra JSON members are
          // ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = BelongAppInfoModel()
    if (appIconUrlSet) {
      result.appIconUrl = appIconUrl
    }
    if (appNameSet) {
      result.appName = appName
    }
    if (idSet) {
      result.id = id
    }
    if (packageNameSet) {
      result.packageName = packageName
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: BelongAppInfoModel?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appIconUrl")
    nullableStringAdapter.toJson(writer, value_.appIconUrl)
    writer.name("appName")
    nullableStringAdapter.toJson(writer, value_.appName)
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("packageName")
    nullableStringAdapter.toJson(writer, value_.packageName)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("BelongAppInfoModel").append(')') }
}
