/*
 * Maps SeeMore to and from JSON with three adapters: one shared by the six String properties, one
 * for both URL lists and one for CommonTrackUrl. fromJson clears a mask bit for each defaulted
 * property it reads. deepLinkUrl and packageName have no defaults and are never tracked. When
 * every defaulted property appeared, it calls the constructor directly. Otherwise it calls the
 * cached synthetic defaults constructor through reflection. toJson writes all nine names in
 * declaration order.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.hihonor.search.feature.mainpage.data.remote.model.CommonTrackUrl
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("LocalVariableName")
public class SeeMoreJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SeeMore>() {
  /**
   * Indices 0–8 follow this order, and bit n of mask0 belongs to index n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deepLinkUrl", "webUrl",
      "packageName", "exposureUrl", "clickUrl", "realSearch", "channelInfo", "extraJson",
      "commonTrackUrl")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "deepLinkUrl")

  /**
   * Shared by exposureUrl and clickUrl, which are both List<String>.
   */
  private val listAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "exposureUrl")

  private val commonTrackUrlAdapter: JsonAdapter<CommonTrackUrl?> =
      moshi.adapter(CommonTrackUrl::class.java, emptySet(), "commonTrackUrl")

  @Volatile
  private var constructorRef: Constructor<SeeMore>? = null

  public override fun fromJson(reader: JsonReader): SeeMore? {
    var deepLinkUrl: String? = null
    var webUrl: String? = null
    var packageName: String? = null
    var exposureUrl: List<String>? = null
    var clickUrl: List<String>? = null
    var realSearch: String? = null
    var channelInfo: String? = null
    var extraJson: String? = null
    var commonTrackUrl: CommonTrackUrl? = null
    // Starts with all bits set; only bits 1 and 3–8 are ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // No mask update here: deepLinkUrl has no default, so bit 0 stays set.
        0 -> deepLinkUrl = stringAdapter.fromJson(reader)
        1 -> {
          webUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        // Likewise, packageName has no default, so bit 2 stays set.
        2 -> packageName = stringAdapter.fromJson(reader)
        3 -> {
          exposureUrl = listAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          clickUrl = listAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          realSearch = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          channelInfo = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          extraJson = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          commonTrackUrl = commonTrackUrlAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffe05 is -1 with bits 1 and 3–8 cleared, which leaves bits 0 and 2 set. For example,
    // {"deepLinkUrl":"a","webUrl":"b"} gives 0xfffffffd, so the reflective path fills exposureUrl
    // through commonTrackUrl with their defaults.
    return if (mask0 == 0xfffffe05.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SeeMore(
        deepLinkUrl = deepLinkUrl,
        webUrl = webUrl,
        packageName = packageName,
        exposureUrl = exposureUrl,
        clickUrl = clickUrl,
        realSearch = realSearch,
        channelInfo = channelInfo,
        extraJson = extraJson,
        commonTrackUrl = commonTrackUrl
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SeeMore> = this.constructorRef ?:
          SeeMore::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, List::class.java, List::class.java, String::class.java, String::class.java, String::class.java, CommonTrackUrl::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Bits 0 and 2 are still set, but those parameters have no defaults, so deepLinkUrl and
      // packageName are passed as read, which may be null; the final null fills the marker
      // parameter.
      localConstructor.newInstance(
          deepLinkUrl,
          webUrl,
          packageName,
          exposureUrl,
          clickUrl,
          realSearch,
          channelInfo,
          extraJson,
          commonTrackUrl,
          mask0,
          null
      )
    }
  }

  /**
   * All nine names are passed to the writer whether or not the value is null.
   */
  public override fun toJson(writer: JsonWriter, value_: SeeMore?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deepLinkUrl")
    stringAdapter.toJson(writer, value_.deepLinkUrl)
    writer.name("webUrl")
    stringAdapter.toJson(writer, value_.webUrl)
    writer.name("packageName")
    stringAdapter.toJson(writer, value_.packageName)
    writer.name("exposureUrl")
    listAdapter.toJson(writer, value_.exposureUrl)
    writer.name("clickUrl")
    listAdapter.toJson(writer, value_.clickUrl)
    writer.name("realSearch")
    stringAdapter.toJson(writer, value_.realSearch)
    writer.name("channelInfo")
    stringAdapter.toJson(writer, value_.channelInfo)
    writer.name("extraJson")
    stringAdapter.toJson(writer, value_.extraJson)
    writer.name("commonTrackUrl")
    commonTrackUrlAdapter.toJson(writer, value_.commonTrackUrl)
    writer.endObject()
  }

  /**
   * 29 is only the initial capacity of the builder.
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("SeeMore").append(')') }
}
