/*
 * Converts AlgoPkg to and from a JSON object with a single pkgName key. The string value is handed
 * to an adapter taken from the Moshi instance. While reading, a bit mask records whether pkgName
 * appeared. If it did, the object is built directly; if not, a defaults constructor is looked up
 * by reflection and cached for later calls.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlgoPkgJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AlgoPkg>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pkgName")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "pkgName")

  /**
   * Filled the first time the defaults constructor is needed and reused after that; volatile makes
   * a stored value visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<AlgoPkg>? = null

  override fun fromJson(reader: JsonReader): AlgoPkg {
    reader.beginObject()
    var pkgName: String? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pkgName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 0 is in use, so -2 means pkgName was read, even as an explicit JSON null, and the
    // plain constructor can take it.
    if (mask0 == -2) {
      return AlgoPkg(
          pkgName = pkgName,
      )
    }
    // Missing properties fall back to the constructor defaults.
    val localConstructor: Constructor<AlgoPkg> = this.constructorRef
        ?: AlgoPkg::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // Here mask0 is still -1, so the set bit tells the constructor to use its own default for
    // pkgName; the trailing null fills the marker parameter.
    return localConstructor.newInstance(pkgName, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: AlgoPkg?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pkgName")
    stringAdapter.toJson(writer, value.pkgName)
    writer.endObject()
  }

  override fun toString(): String = buildString(29) {
    append("GeneratedJsonAdapter(").append("AlgoPkg").append(')')
  }
}
