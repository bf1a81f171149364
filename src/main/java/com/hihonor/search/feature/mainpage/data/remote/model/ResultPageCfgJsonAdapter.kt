/*
 * Converts ResultPageCfg objects to and from JSON objects with eight keys, each of them nullable.
 * fromJson reads the keys in any order and passes each value to a delegate adapter taken from the
 * Moshi instance. It records in a bit mask which keys appeared, and that mask picks either the
 * plain constructor or a reflected defaults constructor that is cached after its first lookup.
 * toJson writes the same eight keys in a fixed order through the same delegates.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.mainpage.data.remote.model.ResultPageCfg.ResultPageStyle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ResultPageCfgJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResultPageCfg>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches and the
   * bits 0x1 through 0x80 in fromJson must keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pageId", "pageType",
      "pageDesc", "versionCode", "versionName", "version", "pageStyle", "extJson")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "pageId")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "versionCode")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "version")

  private val nullableResultPageStyleAdapter: JsonAdapter<ResultPageStyle?> =
      moshi.adapter<ResultPageStyle?>(ResultPageStyle::class.java, emptySet(), "pageStyle")

  /**
   * Filled on the first parse that lacks some key; volatile so a constructor stored by one thread
   * is seen by others, although simultaneous first parses may each do the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ResultPageCfg>? = null

  override fun fromJson(reader: JsonReader): ResultPageCfg {
    var pageId: String? = null
    var pageType: String? = null
    var pageDesc: String? = null
    var versionCode: Long? = null
    var versionName: String? = null
    var version: Int? = null
    var pageStyle: ResultPageStyle? = null
    var extJson: String? = null
    // A bit stays set for each property that is absent, so its default value is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pageId = nullableStringAdapter.fromJson(reader)
          // A present key clears its bit even when its value is JSON null, so an explicit null
          // replaces the default while a missing key keeps it; a repeated key just overwrites the
          // earlier value.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          pageType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          pageDesc = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          versionCode = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          versionName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          version = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          pageStyle = nullableResultPageStyleAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          extJson = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Eight present keys clear the low eight bits of -1, leaving 0xffffff00. Example: with only
    // pageId and versionCode present, mask0 is 0xfffffff6, so the reflected path runs.
    if (mask0 == 0xffffff00.toInt()) {
      return ResultPageCfg(
          pageId = pageId,
          pageType = pageType,
          pageDesc = pageDesc,
          versionCode = versionCode,
          versionName = versionName,
          version = version,
          pageStyle = pageStyle,
          extJson = extJson
      )
    }
    // Some properties are absent: use the synthetic constructor that fills in defaults.
    val localConstructor: Constructor<ResultPageCfg> = this.constructorRef
        ?: ResultPageCfg::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, Long::class.javaObjectType, String::class.java,
            Int::class.javaObjectType, ResultPageStyle::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // The mask follows the eight values, then a null marker; each set bit i makes the constructor
    // use the default of parameter i, so for 0xfffffff6 pageType, pageDesc, versionName, version,
    // pageStyle and extJson take defaults.
    return localConstructor.newInstance(
        pageId,
        pageType,
        pageDesc,
        versionCode,
        versionName,
        version,
        pageStyle,
        extJson,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: ResultPageCfg?) {
    // A null root value is rejected; after that every key is written, and whether null properties
    // appear in the output depends on the writer's serializeNulls setting.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pageId")
    nullableStringAdapter.toJson(writer, value.pageId)
    writer.name("pageType")
    nullableStringAdapter.toJson(writer, value.pageType)
    writer.name("pageDesc")
    nullableStringAdapter.toJson(writer, value.pageDesc)
    writer.name("versionCode")
    nullableLongAdapter.toJson(writer, value.versionCode)
    writer.name("versionName")
    nullableStringAdapter.toJson(writer, value.versionName)
    writer.name("version")
    nullableIntAdapter.toJson(writer, value.version)
    writer.name("pageStyle")
    nullableResultPageStyleAdapter.toJson(writer, value.pageStyle)
    writer.name("extJson")
    nullableStringAdapter.toJson(writer, value.extJson)
    writer.endObject()
  }

  /**
   * The capacity 35 is the exact length of the label built here.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ResultPageCfg").append(')') }
}
