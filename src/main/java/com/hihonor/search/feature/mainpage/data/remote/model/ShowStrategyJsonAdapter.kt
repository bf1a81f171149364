/*
 * Reads and writes ShowStrategy as a JSON object through Moshi. fromJson matches each key against
 * two known names, decodes the value with the delegate adapter for its type, and clears a bit in a
 * mask for each key found. If both keys appeared it calls the constructor directly; otherwise it
 * calls the synthetic defaults constructor, looked up by reflection once and cached. toJson always
 * emits both keys.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [ShowStrategy].
 */
public class ShowStrategyJsonAdapter(moshi: Moshi) : JsonAdapter<ShowStrategy>() {
  /**
   * selectName returns 0 or 1 in this order, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("needInstallApp", "pkgName")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "needInstallApp")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pkgName")

  @Volatile
  private var constructorRef: Constructor<ShowStrategy>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ShowStrategy").append(')')
    }

  override fun fromJson(reader: JsonReader): ShowStrategy {
    var needInstallApp: Int? = null
    var pkgName: String? = null
    // Bit 0 marks needInstallApp and bit 1 marks pkgName; a bit left set means that argument's
    // default is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          needInstallApp = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          pkgName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed entirely so the loop stays aligned with the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: both keys read gives -1 & ~1 & ~2 = 0xfffffffc; only pkgName read leaves
    // 0xfffffffd, so bit 0 makes needInstallApp take its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ShowStrategy(
        needInstallApp = needInstallApp,
        pkgName = pkgName
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      this.constructorRef ?: ShowStrategy::class.java.getDeclaredConstructor(
          Int::class.javaObjectType,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Argument order must match the lookup: the two values, the mask, then null for the marker
      // slot.
      val result = constructorRef!!.newInstance(
          needInstallApp,
          pkgName,
          mask0,
          null
      )
      result
    }
  }

  override fun toJson(writer: JsonWriter, value_: ShowStrategy?) {
    // Throws on a null object; call nullSafe() on the adapter to permit null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("needInstallApp")
    nullableIntAdapter.toJson(writer, value_.needInstallApp)

    writer.name("pkgName")
    nullableStringAdapter.toJson(writer, value_.pkgName)

    writer.endObject()
  }
}
