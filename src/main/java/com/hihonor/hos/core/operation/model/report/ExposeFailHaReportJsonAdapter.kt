/*
 * Reads and writes ExposeFailHaReport as a single-key JSON object for Moshi. fromJson reads until
 * the object ends, keeping the last "code" value and skipping other keys, then throws if code
 * never appeared. A JSON null for code throws immediately. toJson rejects a null report and writes
 * only the code field.
 */
package com.hihonor.hos.core.operation.model.report

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ExposeFailHaReportJsonAdapter(moshi: Moshi) : JsonAdapter<ExposeFailHaReport>() {

  private val options: JsonReader.Options = JsonReader.Options.of("code")

  private val codeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "code")

  override fun fromJson(reader: JsonReader): ExposeFailHaReport {
    reader.beginObject()
    var code: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and the value of an unknown entry are discarded, so reading continues at
          // the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ExposeFailHaReport(
        code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, report: ExposeFailHaReport?) {
    if (report == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    codeAdapter.toJson(writer, report.code)
    writer.endObject()
  }

  /**
   * Capacity 40 is the exact length of the produced string: 21 for the prefix, 18 for the name, 1
   * for the parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ExposeFailHaReport").append(')') }
}
