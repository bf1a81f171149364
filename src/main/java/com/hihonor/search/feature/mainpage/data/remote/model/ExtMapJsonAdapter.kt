/*
 * Maps ExtMap to and from a JSON object with a string key cpSrcType and a string-array key
 * cpPkgInfo, using a separate Moshi adapter for each value type. fromJson records which of the two
 * keys it met in a bitmask. With both keys present it calls the constructor directly; otherwise it
 * calls the cached synthetic constructor, which uses ExtMap's null defaults for the missing keys.
 * toJson writes both names in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ExtMap [JsonAdapter]
 *
 */
internal class ExtMapJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExtMap>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cpSrcType", "cpPkgInfo")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "cpSrcType")

  /**
   * A parameterized List<String> type is needed because List::class.java alone would not tell
   * Moshi the element type.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "cpPkgInfo")

  @Volatile
  private var constructorRef: Constructor<ExtMap>? = null

  override fun fromJson(reader: JsonReader): ExtMap {
    var cpSrcType: String? = null
    var cpPkgInfo: List<String>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          cpSrcType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          cpPkgInfo = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
      }
    }
    reader.endObject()

    // -4 means bits 0x1 and 0x2 are both cleared. If only cpPkgInfo is present the mask is -1 & ~2
    // = -3, so bit 0x1 selects the default for cpSrcType.
    return if (mask0 == -4) {
      ExtMap(
          cpSrcType = cpSrcType,
          cpPkgInfo = cpPkgInfo
      )
    } else {
      // In this lookup, List::class.java is the erased type of cpPkgInfo, and the int plus
      // DefaultConstructorMarker select the defaults-aware constructor rather than the
      // two-argument one.
      val localConstructor: Constructor<ExtMap> = this.constructorRef ?:
          ExtMap::class.java.getDeclaredConstructor(String::class.java,
              List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      localConstructor.newInstance(
          cpSrcType,
          cpPkgInfo,
          mask0,

          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ExtMap?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cpSrcType")
    nullableStringAdapter.toJson(writer, value_.cpSrcType)
    writer.name("cpPkgInfo")
    // A null list is passed to the nullable adapter, so whether the name appears with null depends
    // on the writer's serializeNulls setting.
    nullableListOfStringAdapter.toJson(writer, value_.cpPkgInfo)
    writer.endObject()
  }

  /**
   * The capacity of 28 equals 21 prefix characters, 6 for ExtMap and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(28) {
    append("GeneratedJsonAdapter(").append("ExtMap").append(')')
  }
}
