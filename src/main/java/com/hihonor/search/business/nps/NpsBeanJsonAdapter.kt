/*
 * Converts NpsBean to and from a JSON object with seven keys, showPosition through expire. It uses
 * four delegate adapters from the supplied Moshi: boxed Int, nullable String for the three text
 * keys, ExtraInfo for the nested object, and boxed Long for both time keys. fromJson accepts keys
 * in any order, skips unknown ones and tracks the keys it sees in a bit mask. When all seven
 * appear it calls the constructor directly; otherwise a cached reflective constructor gives absent
 * keys NpsBean's declared defaults. toJson writes every key in declaration order.
 */
package com.hihonor.search.business.nps

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NpsBeanJsonAdapter(moshi: Moshi) : JsonAdapter<NpsBean>() {
  /**
   * The indexes 0 to 6 from selectName follow this key order and must stay aligned with the when
   * branches and the bit values 0x1 to 0x40 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("showPosition", "imgCoverUrl",
      "imgSpecs", "showWord", "extraInfo", "npsBeginTime", "expire")

  /**
   * javaObjectType requests the boxed Integer adapter, so a JSON null can become a null
   * showPosition.
   */
  private val showPositionAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "showPosition")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "imgCoverUrl")

  private val extraInfoAdapter: JsonAdapter<ExtraInfo?> =
      moshi.adapter(ExtraInfo::class.java, emptySet(), "extraInfo")

  /**
   * npsBeginTime and expire share this adapter; the field name given is only used by Moshi for its
   * messages.
   */
  private val longAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "npsBeginTime")

  @Volatile
  private var constructorRef: Constructor<NpsBean>? = null

  override fun fromJson(reader: JsonReader): NpsBean {
    reader.beginObject()
    var showPosition: Int? = null
    var imgCoverUrl: String? = null
    var imgSpecs: String? = null
    var showWord: String? = null
    var extraInfo: ExtraInfo? = null
    var npsBeginTime: Long? = null
    var expire: Long? = null
    var mask0 = -1
    while (reader.hasNext()) {
      // selectName returns -1 for keys not in options, and that branch drops both the name and its
      // whole value, nested objects included, so extra fields do not stop the parse.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          showPosition = showPositionAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          imgCoverUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          imgSpecs = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          showWord = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          extraInfo = extraInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          npsBeginTime = longAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          expire = longAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Reading all seven keys clears bits 0x1 to 0x40, leaving 0x7f.inv() (-128). JSON with only
    // showPosition and expire leaves -1 with 0x41 cleared (-66), so the other five come from
    // defaults through reflection.
    return when(mask0) {
      // if all parameters actually read from json, directly use constructor
      0x7f.inv() -> NpsBean(showPosition, imgCoverUrl, imgSpecs, showWord, extraInfo, npsBeginTime,
          expire)

      // else use reflect
      else -> {
        // The parameter list mirrors NpsBean's constructor plus the mask int and the defaults
        // marker. If NpsBean's properties change, this list must change with them, or
        // getDeclaredConstructor throws NoSuchMethodException.
        @Suppress("RestrictUnsafeCast")
        val localConstructor: Constructor<NpsBean> = this.constructorRef
            ?: NpsBean::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, ExtraInfo::class.java,
                Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also {
              this.constructorRef = it
            }
        localConstructor.newInstance(showPosition, imgCoverUrl, imgSpecs, showWord, extraInfo,
            npsBeginTime, expire, mask0, null)
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: NpsBean?) {
    // Null is rejected rather than written; wrap with nullSafe() to emit JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("showPosition")
    showPositionAdapter.toJson(writer, value_.showPosition)
    writer.name("imgCoverUrl")
    stringAdapter.toJson(writer, value_.imgCoverUrl)
    writer.name("imgSpecs")
    stringAdapter.toJson(writer, value_.imgSpecs)
    writer.name("showWord")
    stringAdapter.toJson(writer, value_.showWord)
    writer.name("extraInfo")
    extraInfoAdapter.toJson(writer, value_.extraInfo)
    writer.name("npsBeginTime")
    longAdapter.toJson(writer, value_.npsBeginTime)
    writer.name("expire")
    longAdapter.toJson(writer, value_.expire)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(NpsBean)"
}
