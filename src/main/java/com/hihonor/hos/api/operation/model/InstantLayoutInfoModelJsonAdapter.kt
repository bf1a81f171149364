/*
 * Converts InstantLayoutInfoModel to and from JSON by passing each of its five nested objects to a
 * Moshi adapter looked up once at construction. fromJson reads keys in any order into locals with
 * presence flags, skips unknown keys, and assigns only the flagged ones after the object closes;
 * toJson writes all five names in one fixed order.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class InstantLayoutInfoModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InstantLayoutInfoModel>() {
  /**
   * Indices 0 to 4 here must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("typeEightInfo", "typeElevenInfo",
      "typeNineInfo", "typeSevenInfo", "typeTwoInfo")

  /**
   * Each nested type gets its own adapter, obtained from the Moshi instance when this adapter is
   * built and typed as nullable to match the model's properties.
   */
  private val nullableTypeEightInfoModelAdapter: JsonAdapter<TypeEightInfoModel?> =
      moshi.adapter(TypeEightInfoModel::class.java, emptySet(), "typeEightInfo")

  private val nullableTypeElevenInfoModelAdapter: JsonAdapter<TypeElevenInfoModel?> =
      moshi.adapter(TypeElevenInfoModel::class.java, emptySet(), "typeElevenInfo")

  private val nullableTypeNineInfoModelAdapter: JsonAdapter<TypeNineInfoModel?> =
      moshi.adapter(TypeNineInfoModel::class.java, emptySet(), "typeNineInfo")

  private val nullableTypeSevenInfoModelAdapter: JsonAdapter<TypeSevenInfoModel?> =
      moshi.adapter(TypeSevenInfoModel::class.java, emptySet(), "typeSevenInfo")

  private val nullableTypeTwoInfoModelAdapter: JsonAdapter<TypeTwoInfoModel?> =
      moshi.adapter(TypeTwoInfoModel::class.java, emptySet(), "typeTwoInfo")

  /**
   * Returns a fresh model on each call; a key absent from the input leaves that property at its
   * null default, and a key given twice keeps its later value.
   */
  public override fun fromJson(reader: JsonReader): InstantLayoutInfoModel {
    var typeEightInfo: TypeEightInfoModel? = null
    var typeElevenInfo: TypeElevenInfoModel? = null
    var typeNineInfo: TypeNineInfoModel? = null
    var typeSevenInfo: TypeSevenInfoModel? = null
    var typeTwoInfo: TypeTwoInfoModel? = null
    var typeEightInfo_set = false
    var typeElevenInfo_set = false
    var typeNineInfo_set = false
    var typeSevenInfo_set = false
    var typeTwoInfo_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          typeEightInfo = nullableTypeEightInfoModelAdapter.fromJson(reader)
          typeEightInfo_set = true
        }
        1 -> {
          typeElevenInfo = nullableTypeElevenInfoModelAdapter.fromJson(reader)
          typeElevenInfo_set = true
        }
        2 -> {
          typeNineInfo = nullableTypeNineInfoModelAdapter.fromJson(reader)
          typeNineInfo_set = true
        }
        3 -> {
          typeSevenInfo = nullableTypeSevenInfoModelAdapter.fromJson(reader)
          typeSevenInfo_set = true
        }
        4 -> {
          typeTwoInfo = nullableTypeTwoInfoModelAdapter.fromJson(reader)
          typeTwoInfo_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the whole value, including any nested object or array, keeps the reader
          // positioned at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The model is built only after endObject, so a malformed object throws before any model is
    // created.
    val result = InstantLayoutInfoModel()
    if (typeEightInfo_set) {
      result.typeEightInfo = typeEightInfo
    }
    if (typeElevenInfo_set) {
      result.typeElevenInfo = typeElevenInfo
    }
    if (typeNineInfo_set) {
      result.typeNineInfo = typeNineInfo
    }
    if (typeSevenInfo_set) {
      result.typeSevenInfo = typeSevenInfo
    }
    if (typeTwoInfo_set) {
      result.typeTwoInfo = typeTwoInfo
    }
    return result
  }

  /**
   * Rejects a null model outright; writing null needs the nullSafe wrapper named in the message.
   * Nested values are written by their own adapters in the same order as options.
   */
  public override fun toJson(writer: JsonWriter, `value_`: InstantLayoutInfoModel?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("typeEightInfo")
    nullableTypeEightInfoModelAdapter.toJson(writer, `value_`.typeEightInfo)
    writer.name("typeElevenInfo")
    nullableTypeElevenInfoModelAdapter.toJson(writer, `value_`.typeElevenInfo)
    writer.name("typeNineInfo")
    nullableTypeNineInfoModelAdapter.toJson(writer, `value_`.typeNineInfo)
    writer.name("typeSevenInfo")
    nullableTypeSevenInfoModelAdapter.toJson(writer, `value_`.typeSevenInfo)
    writer.name("typeTwoInfo")
    nullableTypeTwoInfoModelAdapter.toJson(writer, `value_`.typeTwoInfo)
    writer.endObject()
  }

  public override fun toString(): String = buildString { append("GeneratedJsonAdapter(").append("InstantLayoutInfoModel").append(")") }
}
