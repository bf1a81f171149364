/*
 * Moshi adapter that converts VersionArgInfoBean to and from a JSON object with the keys agrType,
 * branchId and version. fromJson reads the keys in any order, skips unknown ones, and records in a
 * bit mask whether the one defaulted parameter, version, was present. When version was present it
 * calls the constructor directly. Otherwise it calls the synthetic default-argument constructor
 * through reflection, which it looks up once and caches. toJson always writes all three keys,
 * including null values.
 */
package com.hihonor.search.feature.privacyprotocol.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VersionArgInfoBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VersionArgInfoBean>() {
  /**
   * The index of each name here is the number returned by selectName, so it must stay in the same
   * order as the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("agrType", "branchId", "version")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "agrType")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "version")

  @Volatile
  private var constructorRef: Constructor<VersionArgInfoBean>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("VersionArgInfoBean").append(')') }

  override fun fromJson(reader: JsonReader): VersionArgInfoBean {
    var agrType: Int? = null
    var branchId: Int? = null
    var version: Long? = null
    // All bits start set; bit 2 stands for version and is cleared only when that key is read, so a
    // set bit tells the default constructor to apply version's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          agrType = nullableIntAdapter.fromJson(reader)
        }
        1 -> {
          branchId = nullableIntAdapter.fromJson(reader)
        }
        2 -> {
          version = nullableLongAdapter.fromJson(reader)
          // $mask is inverted, so this sets the bit to 0:
          // 0b011
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This equality holds only when version appeared in the JSON: for {"agrType":1} mask0 stays -1
    // and reflection is used, while for {"version":5} it is 0xFFFFFFFB and the plain constructor
    // runs.
    if (mask0 == 0xFFFFFFFB.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return VersionArgInfoBean(
          agrType = agrType,
          branchId = branchId,
          version = version
      )
    }
    // The constructor is looked up on first use and stored in the volatile constructorRef; two
    // threads racing here only repeat the same lookup.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<VersionArgInfoBean> = this.constructorRef ?:
        VersionArgInfoBean::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        Int::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // The mask is passed as the int argument and null as the marker, so the constructor fills
    // version with its default of null where bit 2 is still set.
    return localConstructor.newInstance(
        agrType,
        branchId,
        version,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: VersionArgInfoBean?) {
    if (value_ == null) {
      // Null beans are rejected; a nullable wrapper must be used to write JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agrType")
    nullableIntAdapter.toJson(writer, value_.agrType)
    writer.name("branchId")
    nullableIntAdapter.toJson(writer, value_.branchId)
    writer.name("version")
    nullableLongAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}
