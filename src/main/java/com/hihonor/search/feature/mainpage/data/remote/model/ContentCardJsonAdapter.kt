/*
 * Converts ContentCard objects to and from JSON objects with five keys, handing each value to the
 * Moshi adapter for its type. Reading walks the keys once and records in a bitmask which keys
 * appeared. It then builds the card with a direct constructor call, or, when any key was missing,
 * through a default-argument constructor found by reflection and cached in constructorRef. Writing
 * emits the same five keys in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.BrandAdWrapper

public class ContentCardJsonAdapter(moshi: Moshi) : JsonAdapter<ContentCard>() {
  /**
   * Key order here fixes the indices that selectName returns, so it must match the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cardTemplateId", "cpBrand",
      "cpBrandLinkList", "content", "button")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "cardTemplateId")

  private val nullableCpBrandInfoAdapter: JsonAdapter<CpBrandInfo?> =
      moshi.adapter(CpBrandInfo::class.java, emptySet(), "cpBrand")

  private val nullableMutableListOfCpBrandLinkListAdapter:
      JsonAdapter<MutableList<CpBrandLinkList>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      CpBrandLinkList::class.java), emptySet(), "cpBrandLinkList")

  private val nullableMutableListOfContentInfoAdapter: JsonAdapter<MutableList<ContentInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContentInfo::class.java),
      emptySet(), "content")

  private val nullableButtonInfoAdapter: JsonAdapter<ButtonInfo?> =
      moshi.adapter(ButtonInfo::class.java, emptySet(), "button")

  @Volatile
  private var constructorRef: Constructor<ContentCard>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ContentCard").append(')') }

  override fun fromJson(reader: JsonReader): ContentCard {
    var cardTemplateId: String? = null
    var cpBrand: CpBrandInfo? = null
    var cpBrandLinkList: MutableList<CpBrandLinkList>? = null
    var content: MutableList<ContentInfo>? = null
    var button: ButtonInfo? = null
    // Every bit starts set, and each key read clears its own bit even when its value is JSON null,
    // so that field keeps the null rather than its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cardTemplateId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x001.inv()
        }
        1 -> {
          cpBrand = nullableCpBrandInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0x002.inv()
        }
        2 -> {
          cpBrandLinkList = nullableMutableListOfCpBrandLinkListAdapter.fromJson(reader)
          mask0 = mask0 and 0x004.inv()
        }
        3 -> {
          content = nullableMutableListOfContentInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0x008.inv()
        }
        4 -> {
          button = nullableButtonInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0x010.inv()
        }
        -1 -> {
          // Keys not in options make selectName return -1, and both the name and the value are
          // consumed.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The value -1 with its five low bits cleared is 0xffffffe0, meaning every key was present.
    // Example: a card with only "content" gives 0xfffffff7 and takes the reflective path.
    if (mask0 == 0xffffffe0.toInt()) {
      return ContentCard(
        cardTemplateId = cardTemplateId, 
        cpBrand = cpBrand, 
        cpBrandLinkList = cpBrandLinkList, 
        content = content, 
        button = button
      )
    } else {
      // The parameter list is the five JSON fields, then a Boolean, a BrandAdWrapper and a boolean
      // that JSON never sets, then the int mask and Moshi's marker type.
      val localConstructor: Constructor<ContentCard> = this.constructorRef ?:
          ContentCard::class.java.getDeclaredConstructor(String::class.java, CpBrandInfo::class.java,
          MutableList::class.java, MutableList::class.java, ButtonInfo::class.java, Boolean::class.javaObjectType,
          BrandAdWrapper::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Set bits tell the constructor which parameters take their declared defaults; bits 5 and up
      // stay set, so the trailing null, null and false arguments give way to defaults.
      return localConstructor.newInstance(cardTemplateId, cpBrand, cpBrandLinkList, content,
          button, null, null, false, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ContentCard?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardTemplateId")
    nullableStringAdapter.toJson(writer, value.cardTemplateId)
    writer.name("cpBrand")
    nullableCpBrandInfoAdapter.toJson(writer, value.cpBrand)
    writer.name("cpBrandLinkList")
    // toMutableList copies the list into the MutableList type the adapter was built for.
    nullableMutableListOfCpBrandLinkListAdapter.toJson(writer, value.cpBrandLinkList?.toMutableList())
    writer.name("content")
    nullableMutableListOfContentInfoAdapter.toJson(writer, value.content?.toMutableList())
    writer.name("button")
    nullableButtonInfoAdapter.toJson(writer, value.button)
    writer.endObject()
  }
}
