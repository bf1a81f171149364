/*
 * Reads and writes StaticCardInfo as a JSON object whose only known key is materialContent, and
 * skips any other key. mask0 records whether materialContent appeared. If it did, the constructor
 * receives the parsed value. Otherwise a cached reflective defaults constructor applies the
 * declared default of null. toJson passes materialContent through the nullable adapter and rejects
 * a null StaticCardInfo.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class StaticCardInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StaticCardInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("materialContent")

  private val nullableMaterialContentAdapter: JsonAdapter<MaterialContent?> =
      moshi.adapter(MaterialContent::class.java, emptySet(), "materialContent")

  @Volatile
  private var constructorRef: Constructor<StaticCardInfo>? = null

  override fun fromJson(reader: JsonReader): StaticCardInfo {
    var materialContent: MaterialContent? = null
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
          materialContent = nullableMaterialContentAdapter.fromJson(reader)
          // -1 and 0xfffffffe gives -2: clearing bit 0 marks materialContent as present, even as
          // JSON null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return StaticCardInfo(
          materialContent = materialContent
      )
    }
    // An empty object such as {} leaves mask0 at -1, so this path runs with every bit set.
    val localConstructor: Constructor<StaticCardInfo> = this.constructorRef ?:
        StaticCardInfo::class.java.getDeclaredConstructor(MaterialContent::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    return localConstructor.newInstance(
        materialContent,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: StaticCardInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("materialContent")
    nullableMaterialContentAdapter.toJson(writer, value_.materialContent)
    writer.endObject()
  }

  /**
   * Capacity 36 equals 21 + 14 + 1 characters.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("StaticCardInfo").append(')') }
}
