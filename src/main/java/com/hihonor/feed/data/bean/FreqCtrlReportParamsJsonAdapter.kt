/*
 * Converts FreqCtrlReportParams to and from a JSON object with the keys type, value and extra.
 * Reading walks the object once: it matches each name against the options table and hands the
 * value to either a string adapter or a list adapter taken from the Moshi instance. Writing emits
 * the three keys in that same fixed order.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FreqCtrlReportParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FreqCtrlReportParams>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is type, 1 is value, 2 is
   * extra.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "value", "extra")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  private val nullableListOfFreqCtrlReportExtraParamsAdapter: JsonAdapter<List<FreqCtrlReportExtraParams>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      FreqCtrlReportExtraParams::class.java), emptySet(), "extra")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("FreqCtrlReportParams").append(')') }

  override fun fromJson(reader: JsonReader): FreqCtrlReportParams {
    var type: String? = null
    var value: String? = null
    var extra: List<FreqCtrlReportExtraParams>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice keeps its last value, and a key that never appears leaves its
      // property null.
      when (reader.selectName(options)) {
        0 -> type = nullableStringAdapter.fromJson(reader)
        1 -> value = nullableStringAdapter.fromJson(reader)
        2 -> extra = nullableListOfFreqCtrlReportExtraParamsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FreqCtrlReportParams(
        type = type,
        value = value,
        extra = extra
    )
  }

  /**
   * Rejects a null object, so callers that want null output must use the nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: FreqCtrlReportParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.name("extra")
    nullableListOfFreqCtrlReportExtraParamsAdapter.toJson(writer, value_.extra)
    writer.endObject()
  }
}
