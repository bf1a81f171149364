/*
 * Converts between JSON and LinkInfo with Moshi, using a single list adapter for both fields.
 * fromJson reads only the keys linkList and materialLinkList and skips any other key. A bit mask
 * records which keys appeared, and it decides whether LinkInfo is built directly or through the
 * cached default-argument constructor.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class LinkInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LinkInfo>() {
  /**
   * Index 0 is linkList and index 1 is materialLinkList; these indices are both the when cases and
   * the mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("linkList", "materialLinkList")

  private val nullableListOfMaterialLinkAdapter: JsonAdapter<List<MaterialLink>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MaterialLink::class.java), emptySet(), "linkList")

  @Volatile
  private var constructorRef: Constructor<LinkInfo>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("LinkInfo").append(')') }

  override fun fromJson(reader: JsonReader): LinkInfo {
    var linkList: List<MaterialLink>? = null
    var materialLinkList: List<MaterialLink>? = null
    // Bit 0 stands for linkList and bit 1 for materialLinkList; a set bit tells the constructor to
    // use that parameter's default.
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
          linkList = nullableListOfMaterialLinkAdapter.fromJson(reader)
          // A key that is present with a JSON null still clears its bit, so the field gets null
          // rather than its default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          materialLinkList = nullableListOfMaterialLinkAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    @Suppress("NAME_SHADOWING", "LocalVariableName") val localMask0 = mask0
    // 0xfffffffc means both keys appeared; with only linkList present the mask is 0xfffffffe, and
    // the reflective constructor fills materialLinkList from its default.
    return if (localMask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      LinkInfo(
        linkList = linkList,
        materialLinkList = materialLinkList
      )
    } else {
      // The constructor takes both lists, then the int mask and the marker; it is cached after the
      // first lookup.
      val localConstructor: Constructor<LinkInfo> = this.constructorRef ?:
          LinkInfo::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
          linkList,
          materialLinkList,
          localMask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LinkInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("linkList")
    nullableListOfMaterialLinkAdapter.toJson(writer, value_.linkList)
    writer.name("materialLinkList")
    nullableListOfMaterialLinkAdapter.toJson(writer, value_.materialLinkList)
    writer.endObject()
  }
}
