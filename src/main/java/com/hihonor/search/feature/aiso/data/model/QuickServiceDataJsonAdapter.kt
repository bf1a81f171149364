/*
 * Reads and writes QuickServiceData as a JSON object holding an error code, an error message and a
 * list of QuickService entries. Reading clears one mask bit per key seen. When all three keys are
 * present, the primary constructor runs; otherwise the cached reflective defaults constructor
 * fills in the absent ones.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuickServiceDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuickServiceData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("quickServiceErrorCode",
      "quickServiceErrorMessage", "quickService")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "quickServiceErrorCode")

  /**
   * This adapter is built for the parameterized type List<QuickService>, so each element is
   * decoded by whatever adapter Moshi resolves for QuickService.
   */
  private val listAdapter: JsonAdapter<List<QuickService>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QuickService::class.java),
      emptySet(), "quickService")

  @Volatile
  private var constructorCache: Constructor<QuickServiceData>? = null

  override fun fromJson(reader: JsonReader): QuickServiceData {
    // Bits 0–2 track the three keys in options order. Unrecognised keys leave the mask untouched,
    // so extra fields do not fail the read.
    var _mask = -1
    reader.beginObject()
    var quickServiceErrorCode: String? = null
    var quickServiceErrorMessage: String? = null
    var quickService: List<QuickService>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          quickServiceErrorCode = stringAdapter.fromJson(reader)
          _mask = _mask and 0xfffffffe.toInt()
        }
        1 -> {
          quickServiceErrorMessage = stringAdapter.fromJson(reader)
          _mask = _mask and 0xfffffffd.toInt()
        }
        2 -> {
          quickService = listAdapter.fromJson(reader)
          _mask = _mask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0–2 are all cleared. For example, a body with only quickService leaves
    // 0xfffffffb, so bits 0 and 1 give the error code and message their defaults.
    if (_mask == 0xfffffff8.toInt()) {
      return QuickServiceData(
          quickServiceErrorCode = quickServiceErrorCode,
          quickServiceErrorMessage = quickServiceErrorMessage,
          quickService = quickService
      )
    }
    val localConstructorCache = this.constructorCache
    val localConstructor = if (localConstructorCache == null) {
      // This constructor is looked up once and then cached. The trailing Int and marker parameters
      // are those of Kotlin's default-argument constructor.
      val newConstructor =
          QuickServiceData::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorCache = newConstructor
      newConstructor
    } else {
      localConstructorCache
    }
    return localConstructor.newInstance(
        quickServiceErrorCode,
        quickServiceErrorMessage,
        quickService,
        _mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: QuickServiceData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("quickServiceErrorCode")
    stringAdapter.toJson(writer, value_.quickServiceErrorCode)
    writer.name("quickServiceErrorMessage")
    stringAdapter.toJson(writer, value_.quickServiceErrorMessage)
    writer.name("quickService")
    listAdapter.toJson(writer, value_.quickService)
    writer.endObject()
  }

  /**
   * 38 is the exact length of the result: 21 prefix characters, 16 for the class name and 1
   * parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("QuickServiceData").append(')') }
}
