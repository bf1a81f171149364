/*
 * Reads and writes QueryRewriteLabel as a JSON object with five keys: four are decoded by one
 * shared String adapter and threshold by a boxed Float adapter. While reading, a bit mask records
 * which keys appeared. If all five keys appeared, the primary constructor runs directly. Otherwise
 * a reflectively found constructor receives the mask, so the missing keys take their declared
 * defaults.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QueryRewriteLabelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QueryRewriteLabel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("subLabelId", "originKey",
      "valuePath", "thresholdPath", "threshold")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "subLabelId")

  private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "threshold")

  @Volatile
  private var constructorCache: Constructor<QueryRewriteLabel>? = null

  override fun fromJson(reader: JsonReader): QueryRewriteLabel {
    // Every bit starts set, and bit n is cleared when the key at options index n is read, even if
    // its value is an explicit JSON null; a repeated key only overwrites the earlier value.
    var _mask = -1
    reader.beginObject()
    var subLabelId: String? = null
    var originKey: String? = null
    var valuePath: String? = null
    var thresholdPath: String? = null
    var threshold: Float? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          subLabelId = stringAdapter.fromJson(reader)
          _mask = _mask and 0xfffffffe.toInt()
        }
        1 -> {
          originKey = stringAdapter.fromJson(reader)
          _mask = _mask and 0xfffffffd.toInt()
        }
        2 -> {
          valuePath = stringAdapter.fromJson(reader)
          _mask = _mask and 0xfffffffb.toInt()
        }
        3 -> {
          thresholdPath = stringAdapter.fromJson(reader)
          _mask = _mask and 0xfffffff7.toInt()
        }
        4 -> {
          threshold = floatAdapter.fromJson(reader)
          _mask = _mask and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means bits 0–4 are all cleared, so every key was present. For example,
    // {"originKey":"a","threshold":0.5} leaves 0xffffffed, so bits 0, 2 and 3 give subLabelId,
    // valuePath and thresholdPath their defaults.
    if (_mask == 0xffffffe0.toInt()) {
      return QueryRewriteLabel(
          subLabelId = subLabelId,
          originKey = originKey,
          valuePath = valuePath,
          thresholdPath = thresholdPath,
          threshold = threshold
      )
    }
    // The extra Int and marker parameters match Kotlin's default-argument constructor. The field
    // is read once into a local so the check and the use see the same value, and @Volatile makes
    // the stored constructor visible to other threads.
    val localConstructorCache = this.constructorCache
    val localConstructor = if (localConstructorCache == null) {
      val newConstructor =
          QueryRewriteLabel::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Float::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorCache = newConstructor
      newConstructor
    } else {
      localConstructorCache
    }
    return localConstructor.newInstance(
        subLabelId,
        originKey,
        valuePath,
        thresholdPath,
        threshold,
        _mask,
        null
    )
  }

  /**
   * A null receiver throws here instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: QueryRewriteLabel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subLabelId")
    stringAdapter.toJson(writer, value_.subLabelId)
    writer.name("originKey")
    stringAdapter.toJson(writer, value_.originKey)
    writer.name("valuePath")
    stringAdapter.toJson(writer, value_.valuePath)
    writer.name("thresholdPath")
    stringAdapter.toJson(writer, value_.thresholdPath)
    writer.name("threshold")
    floatAdapter.toJson(writer, value_.threshold)
    writer.endObject()
  }

  /**
   * 39 is the exact length of the result: 21 prefix characters, 17 for the class name and 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("QueryRewriteLabel").append(')') }
}
