/*
 * Converts ServiceInfoAssociate to and from a JSON object with fourteen known keys, reusing three
 * Moshi adapters: one for strings, one for a boxed Int and one for a LinkList list. fromJson reads
 * the keys in any order into locals and clears one bit of a mask for each key it finds. At the end
 * it calls the plain constructor if every key was seen; otherwise it calls a cached reflective
 * constructor that receives the mask, so absent properties take their declared defaults. toJson
 * writes the same keys back in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class ServiceInfoAssociateJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServiceInfoAssociate>() {
  /**
   * The key order sets both the when-branch index and the bit each property clears, from name at 0
   * (0x0001) to cardMinAndroidApiLevel at 13 (0x2000). A new property needs a matching key,
   * branch, bit and constructor parameter type.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "iconUrl", "cornerMarkUrl",
      "serviceId", "type", "cardId", "cardType", "subType", "cardShowPkgName", "linkList",
      "serviceKey", "cardMinVersion", "cardShowClassName", "cardMinAndroidApiLevel")

  /**
   * This one adapter is shared by all twelve String properties, not only name.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * javaObjectType requests the boxed Integer adapter, so a JSON null becomes a null cardType.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "cardType")

  /**
   * The parameterized List type makes Moshi parse each element with the LinkList adapter.
   */
  private val nullableMutableListOfLinkListAdapter: JsonAdapter<List<LinkList>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LinkList::class.java), emptySet(),
      "linkList")

  /**
   * Filled in on the first object that lacks a key, then reused for later ones.
   */
  @Volatile
  private var constructorRef: Constructor<ServiceInfoAssociate>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ServiceInfoAssociate)"

  override fun fromJson(reader: JsonReader): ServiceInfoAssociate {
    // Each property read clears its bit; -16384 means all fourteen were present in the JSON.
    var _flag = -1
    var name: String? = null
    var iconUrl: String? = null
    var cornerMarkUrl: String? = null
    var serviceId: String? = null
    var type: String? = null
    var cardId: String? = null
    var cardType: Int? = null
    var subType: String? = null
    var cardShowPkgName: String? = null
    var linkList: List<LinkList>? = null
    var serviceKey: String? = null
    var cardMinVersion: String? = null
    var cardShowClassName: String? = null
    var cardMinAndroidApiLevel: String? = null
    reader.beginObject()
    // A key that appears twice keeps its last value; its bit was already cleared the first time.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null still clears the bit, so the key counts as present and null is
          // passed on instead of the default.
          name = nullableStringAdapter.fromJson(reader)
          _flag = _flag and 0x0001.inv()
        }
        1 -> {
          iconUrl = nullableStringAdapter.fromJson(reader)
          _flag = _flag and 0x0002.inv()
        }
        2 -> {
          cornerMarkUrl = nullableStringAdapter.fromJson(reader)
          _flag = _flag and 0x0004.inv()
        }
        3 -> {
          serviceId = nullableStringAdapter.fromJson(reader)
          _flag = _flag and 0x0008.inv()
        }
        4 -> {
          type = nullableStringAdapter.fromJson(reader)
          _flag = _flag and 0x0010.inv()
        }
        5 -> {
          cardId = nullableStringAdapter.fromJson(reader)
          _flag = _flag and 0x0020.inv()
        }
        6 -> {
          cardType = nullableIntAdapter.fromJson(reader)
          _flag = _flag and 0x0040.inv()
        }
        7 -> {
          subType = nullableStringAdapter.fromJson(reader)
          _flag = _flag and 0x0080.inv()
        }
        8 -> {
          cardShowPkgName = nullableStringAdapter.fromJson(reader)
          _flag = _flag and 0x0100.inv()
        }
        9 -> {
          linkList = nullableMutableListOfLinkListAdapter.fromJson(reader)
          _flag = _flag and 0x0200.inv()
        }
        10 -> {
          serviceKey = nullableStringAdapter.fromJson(reader)
          _flag = _flag and 0x0400.inv()
        }
        11 -> {
          cardMinVersion = nullableStringAdapter.fromJson(reader)
          _flag = _flag and 0x0800.inv()
        }
        12 -> {
          cardShowClassName = nullableStringAdapter.fromJson(reader)
          _flag = _flag and 0x1000.inv()
        }
        13 -> {
          cardMinAndroidApiLevel = nullableStringAdapter.fromJson(reader)
          _flag = _flag and 0x2000.inv()
        }
        -1 -> {
          // Keys not in options return -1 and are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal to ~0x3FFF, meaning all fourteen low bits are cleared.
    if (_flag == -16384) {
      return ServiceInfoAssociate(
          name,
          iconUrl,
          cornerMarkUrl,
          serviceId,
          type,
          cardId,
          cardType,
          subType,
          cardShowPkgName,
          linkList,
          serviceKey,
          cardMinVersion,
          cardShowClassName,
          cardMinAndroidApiLevel
      )
    } else {

      // The parameter types must follow the declared property order, ending with the Int mask and
      // the marker. Example: if only name and cardType were read, the mask is -1 & ~0x1 & ~0x40 =
      // -66, and the twelve bits still set choose defaults for the other properties.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ServiceInfoAssociate> = this.constructorRef ?:
          ServiceInfoAssociate::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java,String::class.java,String::class.java,String::class.java,
          Int::class.javaObjectType,String::class.java,String::class.java,List::class.java,
          String::class.java,String::class.java,String::class.java,String::class.java,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments are passed in the same order as the looked-up parameter types, with null for the
      // marker slot.
      return localConstructor.newInstance(
          name,
          iconUrl,
          cornerMarkUrl,
          serviceId,
          type,
          cardId,
          cardType,
          subType,
          cardShowPkgName,
          linkList,
          serviceKey,
          cardMinVersion,
          cardShowClassName,
          cardMinAndroidApiLevel,
          _flag,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ServiceInfoAssociate?): Unit {
    // A null value throws here; callers that need to write null must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All fourteen keys are written in the options order whether or not the source JSON had them;
    // whether null values appear in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("name")
    this.nullableStringAdapter.toJson(writer, value_.name)
    writer.name("iconUrl")
    this.nullableStringAdapter.toJson(writer, value_.iconUrl)
    writer.name("cornerMarkUrl")
    this.nullableStringAdapter.toJson(writer, value_.cornerMarkUrl)
    writer.name("serviceId")
    this.nullableStringAdapter.toJson(writer, value_.serviceId)
    writer.name("type")
    this.nullableStringAdapter.toJson(writer, value_.type)
    writer.name("cardId")
    this.nullableStringAdapter.toJson(writer, value_.cardId)
    writer.name("cardType")
    this.nullableIntAdapter.toJson(writer, value_.cardType)
    writer.name("subType")
    this.nullableStringAdapter.toJson(writer, value_.subType)
    writer.name("cardShowPkgName")
    this.nullableStringAdapter.toJson(writer, value_.cardShowPkgName)
    writer.name("linkList")
    this.nullableMutableListOfLinkListAdapter.toJson(writer, value_.linkList)
    writer.name("serviceKey")
    this.nullableStringAdapter.toJson(writer, value_.serviceKey)
    writer.name("cardMinVersion")
    this.nullableStringAdapter.toJson(writer, value_.cardMinVersion)
    writer.name("cardShowClassName")
    this.nullableStringAdapter.toJson(writer, value_.cardShowClassName)
    writer.name("cardMinAndroidApiLevel")
    this.nullableStringAdapter.toJson(writer, value_.cardMinAndroidApiLevel)
    writer.endObject()
  }
}
