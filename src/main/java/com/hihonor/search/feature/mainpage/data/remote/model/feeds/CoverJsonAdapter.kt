/*
 * Reads and writes Cover as a JSON object keyed by its six property names. Each value goes to a
 * nested adapter taken from the Moshi instance at construction. fromJson matches known keys by
 * index, skips unknown keys, and records in a bit mask whether imageList appeared. If imageList
 * appeared, it calls the primary constructor. Otherwise it calls the defaults constructor, which
 * it finds by reflection and caches in a volatile field. toJson writes the six keys in a fixed
 * order and lets each nested adapter write its value.
 */
package com.hihonor.search.feature.mainpage.data.remote.model.feeds

import com.hihonor.search.feature.mainpage.data.remote.model.ImageListInfo
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CoverJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Cover>() {
  /**
   * Indices follow this order (0 coverType through 5 imageList) and must match the when branches
   * in fromJson, or values land in the wrong variable.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("coverType", "imgCover",
      "videoCover", "linkList", "textCover", "imageList")

  /**
   * Uses the boxed Integer type so coverType can stay nullable.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "coverType")

  private val nullableImgCoverAdapter: JsonAdapter<ImgCover?> = moshi.adapter(ImgCover::class.java,
      emptySet(), "imgCover")

  private val nullableVideoCoverAdapter: JsonAdapter<VideoCover?> =
      moshi.adapter(VideoCover::class.java, emptySet(), "videoCover")

  private val nullableListOfLinkInfoAdapter: JsonAdapter<List<LinkInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LinkInfo::class.java),
      emptySet(), "linkList")

  private val nullableTextCoverAdapter: JsonAdapter<TextCover?> =
      moshi.adapter(TextCover::class.java, emptySet(), "textCover")

  private val nullableListOfImageListInfoAdapter: JsonAdapter<List<ImageListInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ImageListInfo::class.java),
      emptySet(), "imageList")

  @Volatile
  private var constructorRef: Constructor<Cover>? = null

  public override fun fromJson(reader: JsonReader): Cover {
    var coverType: Int? = null
    var imgCover: ImgCover? = null
    var videoCover: VideoCover? = null
    var linkList: List<LinkInfo>? = null
    var textCover: TextCover? = null
    var imageList: List<ImageListInfo>? = null
    // All bits start set, and a set bit tells the defaults constructor to use that parameter's
    // default. Bit 5 is cleared once imageList is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown key: skip both the name and its whole value, so extra server fields are
          // ignored.
          reader.skipName()
          reader.skipValue()
        }
        // A key that appears twice keeps its last value, because each branch overwrites its
        // variable.
        0 -> coverType = nullableIntAdapter.fromJson(reader)
        1 -> imgCover = nullableImgCoverAdapter.fromJson(reader)
        2 -> videoCover = nullableVideoCoverAdapter.fromJson(reader)
        3 -> linkList = nullableListOfLinkInfoAdapter.fromJson(reader)
        4 -> textCover = nullableTextCoverAdapter.fromJson(reader)
        5 -> {
          imageList = nullableListOfImageListInfoAdapter.fromJson(reader)
          // 0xffffffdf clears bit 5 (value 32), which belongs to the sixth parameter, imageList.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xffffffdf only when imageList was present, so no default is needed.
    // Example: JSON without imageList leaves mask0 at -1, so the else branch runs. Absent keys
    // other than imageList simply stay null.
    return if (mask0 == 0xffffffdf.toInt()) {
      Cover(
        coverType = coverType,
        imgCover = imgCover,
        videoCover = videoCover,
        linkList = linkList,
        textCover = textCover,
        imageList = imageList
      )
    } else {
      // Looks up the constructor that takes the six properties, the int mask and a marker. The
      // lookup happens only on first need.
      val localConstructor = constructorRef ?:
          Cover::class.java.getDeclaredConstructor(Int::class.javaObjectType, ImgCover::class.java,
          VideoCover::class.java, List::class.java, TextCover::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The trailing null fills the marker parameter. The set bit 5 makes the constructor use
      // imageList's default of null.
      localConstructor.newInstance(
        coverType,
        imgCover,
        videoCover,
        linkList,
        textCover,
        imageList,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: Cover?) {
    // The value must not be null; callers that need null must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coverType")
    nullableIntAdapter.toJson(writer, value.coverType)
    writer.name("imgCover")
    nullableImgCoverAdapter.toJson(writer, value.imgCover)
    writer.name("videoCover")
    nullableVideoCoverAdapter.toJson(writer, value.videoCover)
    writer.name("linkList")
    nullableListOfLinkInfoAdapter.toJson(writer, value.linkList)
    writer.name("textCover")
    nullableTextCoverAdapter.toJson(writer, value.textCover)
    writer.name("imageList")
    nullableListOfImageListInfoAdapter.toJson(writer, value.imageList)
    writer.endObject()
  }

  /**
   * The capacity of 27 is the exact length of "GeneratedJsonAdapter(Cover)".
   */
  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Cover").append(')') }
}
