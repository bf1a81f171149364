/*
 * Converts ResultHotSearchReq to and from JSON with Moshi, handing each of its four properties to
 * an adapter that is taken from the Moshi instance when the adapter is built. fromJson reads names
 * in any order and skips unknown ones. It also keeps a bit mask of which properties it saw. When
 * all four appear, it calls the primary constructor. Otherwise it calls Kotlin's synthetic
 * defaults constructor through reflection, looked up once and cached. toJson writes the four
 * properties in a fixed order and rejects a null value.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.hihonor.search.feature.mainpage.data.remote.model.ExpParam
import com.hihonor.search.feature.mainpage.data.remote.model.TerminalInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("LocalVariableName")
public class ResultHotSearchReqJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResultHotSearchReq>() {
  /**
   * The order of these names sets the indices that selectName returns: 0 sceneCode, 1 expParam, 2
   * tInfo, 3 hotSearchList, and bit n of mask0 belongs to index n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sceneCode", "expParam",
      "tInfo", "hotSearchList")

  private val sceneCodeAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "sceneCode")

  private val expParamAdapter: JsonAdapter<ExpParam> =
      moshi.adapter(ExpParam::class.java, emptySet(), "expParam")

  private val tInfoAdapter: JsonAdapter<TerminalInfo> =
      moshi.adapter(TerminalInfo::class.java, emptySet(), "tInfo")

  /**
   * The adapter is built from a parameterized List<String> type, so the element type stays String
   * and is not a raw List.
   */
  private val hotSearchListAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "hotSearchList")

  @Volatile
  private var constructorRef: Constructor<ResultHotSearchReq>? = null

  override fun fromJson(reader: JsonReader): ResultHotSearchReq? {
    var sceneCode: String? = null
    var expParam: ExpParam? = null
    var tInfo: TerminalInfo? = null
    var hotSearchList: List<String>? = null
    // All bits start set; bit n is cleared once property n is read, even when its JSON value is
    // null.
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
          sceneCode = sceneCodeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          expParam = expParamAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          tInfo = tInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          hotSearchList = hotSearchListAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // Only bits 0–3 cleared means all four were read. For example, {"sceneCode":"x"} leaves mask0
    // at 0xfffffffe, so the other three properties take their defaults through reflection.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ResultHotSearchReq(
        sceneCode,
        expParam,
        tInfo,
        hotSearchList
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ResultHotSearchReq> = this.constructorRef ?:
          ResultHotSearchReq::class.java.getDeclaredConstructor(String::class.java,
          ExpParam::class.java, TerminalInfo::class.java, List::class.java,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // In the trailing mask, a set bit means "use the default"; the null fills the
      // DefaultConstructorMarker parameter.
      localConstructor.newInstance(
          sceneCode,
          expParam,
          tInfo,
          hotSearchList,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ResultHotSearchReq?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sceneCode")
    sceneCodeAdapter.toJson(writer, value_.sceneCode)
    writer.name("expParam")
    expParamAdapter.toJson(writer, value_.expParam)
    writer.name("tInfo")
    tInfoAdapter.toJson(writer, value_.tInfo)
    writer.name("hotSearchList")
    hotSearchListAdapter.toJson(writer, value_.hotSearchList)
    writer.endObject()
  }

  /**
   * 40 is only the initial capacity of the builder.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ResultHotSearchReq").append(')') }
}
