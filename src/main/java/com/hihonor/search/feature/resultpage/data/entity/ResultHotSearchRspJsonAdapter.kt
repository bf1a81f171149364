/*
 * Maps ResultHotSearchRsp to and from JSON using its one property, hotSearchApp, which is read and
 * written through a HotSearchApp adapter from Moshi. While reading, it tracks in a mask whether
 * the name appeared; while writing, it always emits the name.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchApp
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("LocalVariableName")
public class ResultHotSearchRspJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResultHotSearchRsp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hotSearchApp")

  private val hotSearchAppAdapter: JsonAdapter<HotSearchApp> =
      moshi.adapter(HotSearchApp::class.java, emptySet(), "hotSearchApp")

  /**
   * The constructor is looked up the first time it is needed and reused by later decodes.
   */
  @Volatile
  private var constructorRef: Constructor<ResultHotSearchRsp>? = null

  override fun fromJson(reader: JsonReader): ResultHotSearchRsp? {
    var hotSearchApp: HotSearchApp? = null
    // Bit 0 is cleared once hotSearchApp is read, including when the JSON value is an explicit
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
          hotSearchApp = hotSearchAppAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means the field was present, so its value goes straight to the constructor. For
    // {}, mask0 stays -1 and the reflective path is taken.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ResultHotSearchRsp(
        hotSearchApp = hotSearchApp
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ResultHotSearchRsp> = this.constructorRef ?:
          ResultHotSearchRsp::class.java.getDeclaredConstructor(HotSearchApp::class.java,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // With mask0 at -1, bit 0 is set, so the synthetic constructor uses the declared default for
      // hotSearchApp; the null fills the marker parameter.
      localConstructor.newInstance(
          hotSearchApp,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ResultHotSearchRsp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hotSearchApp")
    hotSearchAppAdapter.toJson(writer, value_.hotSearchApp)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ResultHotSearchRsp").append(')') }
}
