/*
 * Maps AiNegativeFeedBack to and from JSON, with wordCode and wordDesc both nullable strings read
 * through one shared adapter. fromJson records which keys appeared in a bit mask. When both did,
 * it calls the plain constructor; otherwise it calls a cached reflective constructor so that the
 * missing property gets its default.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AiNegativeFeedBackJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AiNegativeFeedBack>() {
  private val options: JsonReader.Options = JsonReader.Options.of("wordCode", "wordDesc")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "wordCode")

  @Volatile
  private var constructorRef: Constructor<AiNegativeFeedBack>? = null

  override fun fromJson(reader: JsonReader): AiNegativeFeedBack {
    var wordCode: String? = null
    var wordDesc: String? = null
    // Bit 0 tracks wordCode and bit 1 tracks wordDesc; clearing both gives -4, the value checked
    // after the loop.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          wordCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          wordDesc = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -4) {
      return AiNegativeFeedBack(
        wordCode = wordCode,
        wordDesc = wordDesc
      )
    } else {
      // With only wordDesc present the mask is -1 & ~2 = -3, so bit 0 stays set and wordCode takes
      // its default.
      val localConstructor: Constructor<AiNegativeFeedBack> = this.constructorRef ?:
          AiNegativeFeedBack::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Cached in the volatile field so that later partial bodies skip the reflective lookup.
          this.constructorRef = it
      }
      return localConstructor.newInstance(
          wordCode,
          wordDesc,
          mask0,          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: AiNegativeFeedBack?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("wordCode")
    nullableStringAdapter.toJson(writer, value_.wordCode)
    writer.name("wordDesc")
    nullableStringAdapter.toJson(writer, value_.wordDesc)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AiNegativeFeedBack").append(')') }
}
