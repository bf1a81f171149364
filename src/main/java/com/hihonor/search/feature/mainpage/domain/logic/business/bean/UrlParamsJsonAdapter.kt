/*
 * Converts UrlParams to and from a JSON object with Moshi. Delegate adapters for each field type
 * are fetched from the Moshi instance once, at construction, and fields of the same type share one
 * adapter. Reading gathers each known key into a local variable and records in a bit mask which
 * defaulted fields appeared. It then builds the object through either the primary constructor or
 * the Kotlin defaults constructor. Writing emits every field under its key in a fixed order.
 */
package com.hihonor.search.feature.mainpage.domain.logic.business.bean

import com.hihonor.search.feature.mainpage.domain.logic.business.db.entity.ViewAttr
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(markerClass = [ExperimentalStdlibApi::class])
public class UrlParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UrlParams>() {
  /**
   * The position of a name in this list is the index that selectName returns. Each when branch in
   * fromJson, and each mask bit, depends on this order, so adding or moving a key means
   * renumbering the branches and bits together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("time", "action", "code",
      "extClickType", "extPosition", "extElementPosition", "extComponentPosition", "extDpType",
      "ext", "clickType", "msg", "viewAttr", "urls", "commons", "generateRiskDevice", "eventId",
      "eventType", "resultCode", "resultReason", "extraJson", "channelInfo", "reqMethod",
      "cpTrackData")

  /**
   * The third argument only names the field in error messages. The primitive Long type matches the
   * non-null Long slot that the reflective constructor lookup declares for time.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "time")

  /**
   * One nullable String adapter serves every String field; "action" is just the first field that
   * uses it.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "action")

  /**
   * javaObjectType gives a boxed Int, so an absent integer field can stay null.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "extClickType")

  private val viewAttrAdapter: JsonAdapter<ViewAttr?> = moshi.adapter(ViewAttr::class.java,
      emptySet(), "viewAttr")

  /**
   * Shared by urls, commons and cpTrackData, each decoded as a list of String.
   */
  private val stringListAdapter: JsonAdapter<List<*>?> = moshi.adapter(Types.newParameterizedType(
      List::class.java, String::class.java), emptySet(), "urls")

  /**
   * Primitive boolean, matching the primitive slot used for generateRiskDevice in the defaults
   * constructor.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "generateRiskDevice")

  // Cached synthetic defaults constructor of UrlParams
  @Volatile
  private var constructorRef: Constructor<UrlParams>? = null

  /**
   * Reads one JSON object whose keys may come in any order, skipping unknown keys. A missing time
   * throws Util.missingProperty after the object closes. An explicit null for time or
   * generateRiskDevice throws Util.unexpectedNull as soon as it is read.
   */
  @OptIn(markerClass = [ExperimentalStdlibApi::class])
  public override fun fromJson(reader: JsonReader): UrlParams {
    // Starts at false so the primitive boolean slot never receives null when the key is absent;
    // the still-set mask bit then makes the constructor use its own default.
    var generateRiskDevice: Boolean? = false
    reader.beginObject()
    // Each cleared bit marks a parameter with a default value that was read from JSON
    var mask0 = -1
    // Locals start null; only time's absence is checked through its value, while absence of the
    // others is tracked by mask0.
    var time: Long? = null
    var action: String? = null
    var code: String? = null
    var extClickType: Int? = null
    var extPosition: String? = null
    var extElementPosition: Int? = null
    var extComponentPosition: Int? = null
    var extDpType: Int? = null
    var ext: String? = null
    var clickType: String? = null
    var msg: String? = null
    var viewAttr: ViewAttr? = null
    var urls: List<*>? = null
    var commons: List<*>? = null
    var eventId: String? = null
    var eventType: String? = null
    var resultCode: String? = null
    var resultReason: String? = null
    var extraJson: String? = null
    var channelInfo: String? = null
    var reqMethod: String? = null
    var cpTrackData: List<*>? = null
    while (reader.hasNext()) {
      // Returns the index of the matched name in options, or -1 when the name is not listed.
      when (reader.selectName(this.options)) {
        // time clears no mask bit; its absence is caught after the loop instead.
        0 -> time = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time",
            reader)

        1 -> {
          action = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          code = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          extClickType = this.integerAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          extPosition = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          extElementPosition = this.integerAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          extComponentPosition = this.integerAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          extDpType = this.integerAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          ext = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          clickType = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          msg = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          viewAttr = this.viewAttrAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        // Like time, urls leaves its bit (12) set, which is why the comparison after the loop
        // expects bit 12 to stay set.
        12 -> urls = this.stringListAdapter.fromJson(reader)
        13 -> {
          commons = this.stringListAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          // An explicit JSON null is rejected here rather than falling back to false.
          generateRiskDevice = this.booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("generateRiskDevice", "generateRiskDevice", reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          eventId = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          eventType = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          resultCode = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          resultReason = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          extraJson = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          channelInfo = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          reqMethod = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
        22 -> {
          cpTrackData = this.stringListAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 22).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xff801001 has bits 0, 12 and 23 to 31 set, so this test passes only when bits 1 to 11 and
    // 13 to 22 were all cleared, meaning every defaulted key appeared. For example, JSON lacking
    // only msg leaves bit 10 set and takes the else branch.
    if (mask0 == 0xff801001.toInt()) {
      // All parameters with defaults were read, call the primary constructor directly
      return UrlParams(
          time = time ?: throw Util.missingProperty("time", "time", reader),
          action = action,
          code = code,
          extClickType = extClickType,
          extPosition = extPosition,
          extElementPosition = extElementPosition,
          extComponentPosition = extComponentPosition,
          extDpType = extDpType,
          ext = ext,
          clickType = clickType,
          msg = msg,
          viewAttr = viewAttr,
          urls = urls,
          commons = commons,
          generateRiskDevice = generateRiskDevice ?: false,
          eventId = eventId,
          eventType = eventType,
          resultCode = resultCode,
          resultReason = resultReason,
          extraJson = extraJson,
          channelInfo = channelInfo,
          reqMethod = reqMethod,
          cpTrackData = cpTrackData
      )
    } else {
      // Use the synthetic defaults constructor so missing parameters get their defaults
      val localConstructor: Constructor<UrlParams> = this.constructorRef
          ?: UrlParams::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
              String::class.java, String::class.java, Int::class.javaObjectType,
              String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
              Int::class.javaObjectType, String::class.java, String::class.java,
              String::class.java, ViewAttr::class.java, List::class.java, List::class.java,
              Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the reflective lookup above: 23 field values, then mask0, whose set bits
      // make the constructor substitute each such parameter's default, then null for the marker
      // slot. The constructor found on the first call is kept in the volatile constructorRef and
      // reused afterwards.
      return localConstructor.newInstance(
          time ?: throw Util.missingProperty("time", "time", reader),
          action,
          code,
          extClickType,
          extPosition,
          extElementPosition,
          extComponentPosition,
          extDpType,
          ext,
          clickType,
          msg,
          viewAttr,
          urls,
          commons,
          generateRiskDevice,
          eventId,
          eventType,
          resultCode,
          resultReason,
          extraJson,
          channelInfo,
          reqMethod,
          cpTrackData,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes all 23 keys in a fixed order, whatever was present when the object was read. A null
   * value throws instead of producing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value: UrlParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("time")
    this.longAdapter.toJson(writer, value.time)
    writer.name("action")
    this.stringAdapter.toJson(writer, value.action)
    writer.name("code")
    this.stringAdapter.toJson(writer, value.code)
    writer.name("extClickType")
    this.integerAdapter.toJson(writer, value.extClickType)
    writer.name("extPosition")
    this.stringAdapter.toJson(writer, value.extPosition)
    writer.name("extElementPosition")
    this.integerAdapter.toJson(writer, value.extElementPosition)
    writer.name("extComponentPosition")
    this.integerAdapter.toJson(writer, value.extComponentPosition)
    writer.name("extDpType")
    this.integerAdapter.toJson(writer, value.extDpType)
    writer.name("ext")
    this.stringAdapter.toJson(writer, value.ext)
    writer.name("clickType")
    this.stringAdapter.toJson(writer, value.clickType)
    writer.name("msg")
    this.stringAdapter.toJson(writer, value.msg)
    writer.name("viewAttr")
    this.viewAttrAdapter.toJson(writer, value.viewAttr)
    writer.name("urls")
    this.stringListAdapter.toJson(writer, value.urls)
    writer.name("commons")
    this.stringListAdapter.toJson(writer, value.commons)
    writer.name("generateRiskDevice")
    this.booleanAdapter.toJson(writer, value.generateRiskDevice)
    writer.name("eventId")
    this.stringAdapter.toJson(writer, value.eventId)
    writer.name("eventType")
    this.stringAdapter.toJson(writer, value.eventType)
    writer.name("resultCode")
    this.stringAdapter.toJson(writer, value.resultCode)
    writer.name("resultReason")
    this.stringAdapter.toJson(writer, value.resultReason)
    writer.name("extraJson")
    this.stringAdapter.toJson(writer, value.extraJson)
    writer.name("channelInfo")
    this.stringAdapter.toJson(writer, value.channelInfo)
    writer.name("reqMethod")
    this.stringAdapter.toJson(writer, value.reqMethod)
    writer.name("cpTrackData")
    this.stringListAdapter.toJson(writer, value.cpTrackData)
    writer.endObject()
  }

  /**
   * The capacity of 31 equals the length of the built text, "GeneratedJsonAdapter(UrlParams)".
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter").append('(').append("UrlParams").append(')')
    }
}
