/*
 * Reads and writes HwAdInfoModel as a JSON object with the keys adId and material. The id goes
 * through a nullable String adapter. The material is handed to whatever MaterialModel adapter the
 * Moshi instance supplies, so nested material parsing happens inside this adapter's read loop.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class HwAdInfoModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HwAdInfoModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("adId", "material")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "adId")

  private val nullableMaterialModelAdapter: JsonAdapter<MaterialModel?> =
      moshi.adapter(MaterialModel::class.java, emptySet(), "material")

  public override fun fromJson(reader: JsonReader): HwAdInfoModel {
    reader.beginObject()
    var adId: String? = null
    var adId_set: Boolean = false
    var material: MaterialModel? = null
    var material_set: Boolean = false
    while (reader.hasNext()) {
      // selectName returns 0 for adId and 1 for material, following the order of the options
      // table. Any other key gives -1 and is skipped together with its whole value, nested objects
      // included.
      when (reader.selectName(options)) {
        0 -> {
          adId = nullableStringAdapter.fromJson(reader)
          adId_set = true
        }
        1 -> {
          material = nullableMaterialModelAdapter.fromJson(reader)
          material_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HwAdInfoModel().apply {
      if (adId_set) {
        this.adId = adId
      }
      if (material_set) {
        this.material = material
      }
    }
  }

  /**
   * A null model throws instead of writing JSON null. Null fields go through the nullable
   * adapters, so whether their keys appear depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: HwAdInfoModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("adId")
    nullableStringAdapter.toJson(writer, value_.adId)
    writer.name("material")
    nullableMaterialModelAdapter.toJson(writer, value_.material)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("HwAdInfoModel").append(')')
  }
}
