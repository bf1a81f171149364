/*
 * Reads and writes SuggestDataAlgorithm as a JSON object with the keys appList, degradation,
 * algoId and algoTraceId. fromJson records in a bit mask which keys appeared. Once the object
 * ends, it calls the plain constructor if all four were present, and otherwise a cached
 * default-arguments constructor found by reflection, so missing fields take their declared
 * defaults. toJson always writes all four keys in that order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("CONTEXT_RECEIVERS_DEPRECATED", "DEPRECATION", "unused")
public class SuggestDataAlgorithmJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SuggestDataAlgorithm>() {
  private val options: JsonReader.Options = JsonReader.Options.of("appList", "degradation",
      "algoId", "algoTraceId")

  private val nullableListOfAlgoPkgAdapter: JsonAdapter<List<AlgoPkg>?> = moshi.adapter(Types.newParameterizedType(List::class.java, AlgoPkg::class.java), emptySet(),
      "appList")

  /**
   * This delegate is non-null, unlike the other two, because degradation is a plain Int.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "degradation")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "algoId")

  @Volatile
  private var constructorRef: Constructor<SuggestDataAlgorithm>? = null

  public override fun fromJson(reader: JsonReader): SuggestDataAlgorithm {
    var mask0 = -1
    // It starts at 0 only so that it is initialized. When the key is absent, the mask makes the
    // constructor use its own default, which is also 0.
    var degradation: Int = 0
    reader.beginObject()
    var appList: List<AlgoPkg>? = null
    var algoId: String? = null
    var algoTraceId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          appList = nullableListOfAlgoPkgAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          // A JSON null for degradation is rejected with an error that names the field, because an
          // Int cannot hold it.
          degradation = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("degradation",
              "degradation", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          algoId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          algoTraceId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four low bits were cleared, so every key was present.
    if (mask0 == 0xfffffff0.toInt()) {
      return SuggestDataAlgorithm(
        appList,
        degradation,
        algoId,
        algoTraceId
      )
    } else {
      // The parameter list follows the class: a List, a primitive int, two Strings, then the Int
      // mask and the marker. For {"algoId":"x"}, the mask is 0xFFFFFFFB, so appList, degradation
      // and algoTraceId take their defaults of null, 0 and null.
      val localConstructor: Constructor<SuggestDataAlgorithm> =
          this.constructorRef ?: SuggestDataAlgorithm::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, String::class.java, String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        appList,
        degradation,
        algoId,
        algoTraceId,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SuggestDataAlgorithm?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appList")
    nullableListOfAlgoPkgAdapter.toJson(writer, value_.appList)
    writer.name("degradation")
    intAdapter.toJson(writer, value_.degradation)
    writer.name("algoId")
    nullableStringAdapter.toJson(writer, value_.algoId)
    writer.name("algoTraceId")
    nullableStringAdapter.toJson(writer, value_.algoTraceId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SuggestDataAlgorithm").append(')') }
}
