/*
 * Converts ContentInfo objects to and from JSON objects with nine keys. fromJson reads keys in any
 * order, hands each value to the Moshi adapter for its type, and clears one bit per key seen. If
 * all nine keys appeared it calls the constructor directly; otherwise it calls the
 * default-argument constructor found by reflection and cached in constructorRef. toJson writes the
 * nine keys in a fixed order, and one String adapter serves all five text fields.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.mainpage.data.remote.model.feeds.ImgCover
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.VideoCover
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ContentInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ContentInfo>() {
  /**
   * The indices 0 to 8 from selectName follow this key order and map to bits 0x001 through 0x100
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("coverType", "imgCover",
      "videoCover", "businessId", "title", "subTitle", "sortIndex", "linkList", "button")

  /**
   * This one adapter reads and writes coverType, businessId, title, subTitle and sortIndex,
   * although only the coverType label is passed when it is built.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "coverType")

  private val nullableImgCoverAdapter: JsonAdapter<ImgCover?> =
      moshi.adapter(ImgCover::class.java, emptySet(), "imgCover")

  private val nullableVideoCoverAdapter: JsonAdapter<VideoCover?> =
      moshi.adapter(VideoCover::class.java, emptySet(), "videoCover")

  private val nullableMutableListOfLinkListAdapter: JsonAdapter<MutableList<LinkList>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LinkList::class.java), emptySet(),
      "linkList")

  private val nullableButtonInfoAdapter: JsonAdapter<ButtonInfo?> =
      moshi.adapter(ButtonInfo::class.java, emptySet(), "button")

  /**
   * Filled on the first read that misses a key; later reads that miss a key reuse it.
   */
  @Volatile
  private var constructorRef: Constructor<ContentInfo>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ContentInfo").append(')') }

  override fun fromJson(reader: JsonReader): ContentInfo {
    var coverType: String? = null
    var imgCover: ImgCover? = null
    var videoCover: VideoCover? = null
    var businessId: String? = null
    var title: String? = null
    var subTitle: String? = null
    var sortIndex: String? = null
    var linkList: MutableList<LinkList>? = null
    var button: ButtonInfo? = null
    // Starts with every bit set; a key that is seen clears its bit whether its value is an object
    // or JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          coverType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x001.inv()
        }
        1 -> {
          imgCover = nullableImgCoverAdapter.fromJson(reader)
          mask0 = mask0 and 0x002.inv()
        }
        2 -> {
          videoCover = nullableVideoCoverAdapter.fromJson(reader)
          mask0 = mask0 and 0x004.inv()
        }
        3 -> {
          businessId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x008.inv()
        }
        4 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x010.inv()
        }
        5 -> {
          subTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x020.inv()
        }
        6 -> {
          sortIndex = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x040.inv()
        }
        7 -> {
          linkList = nullableMutableListOfLinkListAdapter.fromJson(reader)
          mask0 = mask0 and 0x080.inv()
        }
        8 -> {
          button = nullableButtonInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        -1 -> {
          // Unrecognised keys make selectName return -1, and they are consumed whole so the loop
          // can move to the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing nine bits from -1 gives 0xfffffe00. Example: JSON with only title and linkList
    // yields -1 & ~0x010 & ~0x080 = 0xffffff6f, so the reflective path runs and the other seven
    // fields get their defaults.
    if (mask0 == 0xfffffe00.toInt()) {
      return ContentInfo(
        coverType = coverType, 
        imgCover = imgCover, 
        videoCover = videoCover, 
        businessId = businessId, 
        title = title, 
        subTitle = subTitle, 
        sortIndex = sortIndex, 
        linkList = linkList, 
        button = button
      )
    } else {
      // The parameter list is the nine fields, then the int mask and Moshi's marker type, which
      // together select the default-argument constructor.
      val localConstructor: Constructor<ContentInfo> = this.constructorRef ?:
          ContentInfo::class.java.getDeclaredConstructor(String::class.java, ImgCover::class.java,
          VideoCover::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, MutableList::class.java, ButtonInfo::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Because every default is null, a missing key and an explicit JSON null end in the same
      // field value.
      return localConstructor.newInstance(coverType, imgCover, videoCover, businessId, title,
          subTitle, sortIndex, linkList, button, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ContentInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coverType")
    nullableStringAdapter.toJson(writer, value.coverType)
    writer.name("imgCover")
    nullableImgCoverAdapter.toJson(writer, value.imgCover)
    writer.name("videoCover")
    nullableVideoCoverAdapter.toJson(writer, value.videoCover)
    writer.name("businessId")
    nullableStringAdapter.toJson(writer, value.businessId)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("subTitle")
    nullableStringAdapter.toJson(writer, value.subTitle)
    writer.name("sortIndex")
    nullableStringAdapter.toJson(writer, value.sortIndex)
    writer.name("linkList")
    // toMutableList copies the list into the MutableList type the adapter was declared with.
    nullableMutableListOfLinkListAdapter.toJson(writer, value.linkList?.toMutableList())
    writer.name("button")
    nullableButtonInfoAdapter.toJson(writer, value.button)
    writer.endObject()
  }
}
